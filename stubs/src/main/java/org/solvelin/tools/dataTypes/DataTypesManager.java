/* Stand-in for the host platform's data types manager: it coerces a value to a data type. */
package org.solvelin.tools.dataTypes;

public class DataTypesManager {

    public Object coerce(int type, Object value) throws CoercionException {
        if (type != DataTypes.STRING) {
            throw new CoercionException("Unknown data type " + type);
        }
        return value == null ? null : value.toString();
    }
}

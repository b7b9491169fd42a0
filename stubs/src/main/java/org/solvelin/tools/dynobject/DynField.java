/* Stand-in for the host platform's field of a definition: the class its values must have. */
package org.solvelin.tools.dynobject;

public class DynField {

    private Class<?> classOfValue = Object.class;

    public DynField setClassOfValue(Class<?> classOfValue) {
        this.classOfValue = classOfValue;
        return this;
    }

    public boolean accepts(Object value) {
        return value == null || classOfValue.isInstance(value);
    }
}

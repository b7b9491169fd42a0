/* Stand-in for the host platform's definition of a persistent class: its name and its fields. */
package org.solvelin.tools.dynobject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynStruct {

    private final String name;
    private final Class<?> theClass;
    private final Map<String, DynField> fields = new HashMap<>();

    public DynStruct(String name, Class<?> theClass) {
        this.name = name;
        this.theClass = theClass;
    }

    public String getName() {
        return name;
    }

    public Class<?> getTheClass() {
        return theClass;
    }

    public DynField getDynField(String fieldName) {
        return fields.get(fieldName);
    }

    public DynField addDynFieldString(String fieldName) {
        return addDynFieldObject(fieldName).setClassOfValue(String.class);
    }

    public DynField addDynFieldDouble(String fieldName) {
        return addDynFieldObject(fieldName).setClassOfValue(Double.class);
    }

    public DynField addDynFieldList(String fieldName) {
        return addDynFieldObject(fieldName).setClassOfValue(List.class);
    }

    public DynField addDynFieldObject(String fieldName) {
        DynField field = new DynField();
        fields.put(fieldName, field);
        return field;
    }
}

/* Stand-in for the host platform's persistent state: the field values of one object, checked
 * against its definition when set. */
package org.solvelin.tools.persistence;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvelin.tools.dynobject.DynField;
import org.solvelin.tools.persistence.exception.PersistenceException;

public class PersistentState implements Serializable {

    private static final long serialVersionUID = 1L;

    final String definitionName;
    final Map<String, Object> values = new HashMap<>();
    private final transient PersistenceManager manager;

    PersistentState(PersistenceManager manager, String definitionName) {
        this.manager = manager;
        this.definitionName = definitionName;
    }

    /** Stores the value in its stream form; fields the definition lacks and values of another class are refused. */
    public void set(String name, Object value) throws PersistenceException {
        DynField field = manager.getDefinition(definitionName).getDynField(name);
        if (field == null || !field.accepts(value)) {
            throw new PersistenceException(String.format("Can not set %1s = %2s in %3s", name, value, definitionName), null);
        }
        values.put(name, manager.toData(value));
    }

    public Object get(String name) {
        return values.get(name);
    }

    public String getString(String name) {
        return (String) get(name);
    }

    public double getDouble(String name) {
        return ((Number) get(name)).doubleValue();
    }

    @SuppressWarnings("rawtypes")
    public List getList(String name) {
        return (List) get(name);
    }
}

/* Stand-in for the host platform's persistence manager: it keeps the definitions, and writes an
 * object to a stream and reads it back. A Persistent object is written through its definition and
 * saveToState, and comes back as a new instance of the definition's class filled by loadFromState;
 * lists come back as DelegatedLists. */
package org.solvelin.tools.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvelin.tools.dynobject.DynStruct;
import org.solvelin.tools.persistence.exception.PersistenceException;
import org.solvelin.tools.persistence.impl.DelegatedList;

public class PersistenceManager {

    private final Map<Object, DynStruct> definitions = new HashMap<>();

    /** The definition of that name, or null. */
    public DynStruct getDefinition(String name) {
        return definitions.get(name);
    }

    public DynStruct addDefinition(Class<?> theClass, String name, String description, String domainName, String domainUrl) {
        DynStruct definition = new DynStruct(name, theClass);
        definitions.put(name, definition);
        definitions.put(theClass, definition);
        return definition;
    }

    public void putObject(OutputStream out, Object object) throws PersistenceException {
        try {
            ObjectOutputStream objectOut = new ObjectOutputStream(out);
            objectOut.writeObject(toData(object));
            objectOut.flush();
        } catch (IOException e) {
            throw new PersistenceException("Can not write " + object, e);
        }
    }

    public Object getObject(InputStream in) throws PersistenceException {
        try {
            return fromData(new ObjectInputStream(in).readObject());
        } catch (IOException | ReflectiveOperationException e) {
            throw new PersistenceException("Can not read an object", e);
        }
    }

    Object toData(Object value) throws PersistenceException {
        if (value instanceof Persistent) {
            PersistentState state = new PersistentState(this, definition(value.getClass()).getName());
            ((Persistent) value).saveToState(state);
            return state;
        }
        if (value instanceof List) {
            List<Object> data = new ArrayList<>();
            for (Object element : (List<?>) value) {
                data.add(toData(element));
            }
            return data;
        }
        return value;
    }

    private Object fromData(Object data) throws PersistenceException, ReflectiveOperationException {
        if (data instanceof PersistentState) {
            PersistentState state = (PersistentState) data;
            for (Map.Entry<String, Object> entry : state.values.entrySet()) {
                entry.setValue(fromData(entry.getValue()));
            }
            Persistent object = (Persistent) definition(state.definitionName).getTheClass().getConstructor().newInstance();
            object.loadFromState(state);
            return object;
        }
        if (data instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) data) {
                list.add(fromData(element));
            }
            return new DelegatedList<>(list);
        }
        return data;
    }

    private DynStruct definition(Object key) throws PersistenceException {
        DynStruct definition = definitions.get(key);
        if (definition == null) {
            throw new PersistenceException("No persistence definition for " + key, null);
        }
        return definition;
    }
}

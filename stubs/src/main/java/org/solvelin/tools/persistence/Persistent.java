/* Stand-in for the host platform's persistent contract: an object that writes itself to a state
 * and reads itself back from one. */
package org.solvelin.tools.persistence;

import org.solvelin.tools.persistence.exception.PersistenceException;

public interface Persistent {

    void saveToState(PersistentState state) throws PersistenceException;

    void loadFromState(PersistentState state) throws PersistenceException;
}

/* Stand-in for the host platform's persistence exception. */
package org.solvelin.tools.persistence.exception;

public class PersistenceException extends Exception {

    private static final long serialVersionUID = 1L;

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}

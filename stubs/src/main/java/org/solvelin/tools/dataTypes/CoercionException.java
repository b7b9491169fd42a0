/* Stand-in for the host platform's coercion exception. */
package org.solvelin.tools.dataTypes;

public class CoercionException extends Exception {

    private static final long serialVersionUID = 1L;

    public CoercionException(String message) {
        super(message);
    }
}

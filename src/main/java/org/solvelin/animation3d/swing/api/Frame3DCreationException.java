package org.solvelin.animation3d.swing.api;

/**
 * Raised when a frame can not be captured from a 3D view.
 */
public class Frame3DCreationException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message is shown as is in the panel's message line.
     */
    public Frame3DCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}

/* Stand-in for the host platform's geometry creation exception. */
package org.solvelin.fmap.geom.exception;

public class CreateGeometryException extends Exception {

    private static final long serialVersionUID = 1L;
}

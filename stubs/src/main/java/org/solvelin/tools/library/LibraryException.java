/* Stand-in for the host platform's library exception. */
package org.solvelin.tools.library;

public class LibraryException extends Exception {

    private static final long serialVersionUID = 1L;
}

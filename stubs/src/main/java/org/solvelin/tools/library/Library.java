/* Stand-in for the host platform's library contract: a library registers itself, then is
 * initialized and post-initialized by LibrariesInitializer. */
package org.solvelin.tools.library;

public interface Library {

    /** The API library this one implements, or null for an API library. */
    Class<? extends Library> getImplementedLibrary();

    void initialize() throws LibraryException;

    void postInitialize() throws LibraryException;
}

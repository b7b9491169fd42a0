package org.solvelin.animation3d.swing.api;

import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

/**
 * The API library, initialized before the library registered as its implementation.
 */
public class Animation3DSwingLibrary extends AbstractLibrary {

    /**
     * Empty: this API library registers, initializes and post-initializes nothing itself.
     */
    @Override
    protected void doRegistration() {
    }

    @Override
    protected void doInitialize() throws LibraryException {
    }

    @Override
    protected void doPostInitialize() throws LibraryException {
    }
}

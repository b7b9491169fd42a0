/*
 * Plugs the animation implementation into the library lifecycle. Registration declares it as the
 * implementation of Animation3DSwingLibrary. Initialization makes DefaultAnimation3DSwingManager
 * the locator's default manager and registers the animation and frame persistence definitions.
 */
package org.solvelin.animation3d.swing.impl;

import org.solvelin.animation3d.swing.api.Animation3DSwingLibrary;
import org.solvelin.animation3d.swing.api.Animation3DSwingLocator;
import org.solvelin.tools.library.AbstractLibrary;
import org.solvelin.tools.library.LibraryException;

public class DefaultAnimation3DSwingLibrary extends AbstractLibrary {

    public void doRegistration() {
        registerAsImplementationOf(Animation3DSwingLibrary.class);
    }

    protected void doInitialize() throws LibraryException {
        Animation3DSwingLocator.registerDefaultManager(DefaultAnimation3DSwingManager.class);
        DefaultAnimation3D.registerPersistenceDefinition();
        DefaultFrame3D.registerPersistenceDefinition();
    }

    protected void doPostInitialize() throws LibraryException {
    }

}

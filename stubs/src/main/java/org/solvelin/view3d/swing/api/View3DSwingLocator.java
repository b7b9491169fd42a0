/* Stand-in for the host's 3D view locator. */
package org.solvelin.view3d.swing.api;

public class View3DSwingLocator {

    private static final View3DSwingManager MANAGER = new View3DSwingManager();

    public static View3DSwingManager getManager() {
        return MANAGER;
    }
}

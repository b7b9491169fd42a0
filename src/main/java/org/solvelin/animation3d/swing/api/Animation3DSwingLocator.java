/*
 * Holds the registered manager class and builds one manager from it on the first request, through
 * its public no-argument constructor. Registering again drops any built instance, so the next
 * request builds from the new class.
 */
package org.solvelin.animation3d.swing.api;

/**
 * Gives the registered Animation3DSwingManager, made once from the registered class.
 */
public class Animation3DSwingLocator {

    private static Class<? extends Animation3DSwingManager> managerClass;
    private static Animation3DSwingManager manager;

    public static synchronized void registerDefaultManager(Class<? extends Animation3DSwingManager> managerClass) {
        Animation3DSwingLocator.managerClass = managerClass;
        manager = null;
    }

    public static synchronized Animation3DSwingManager getManager() {
        if (manager == null) {
            try {
                // registerDefaultManager must have run first. A missing or failing constructor
                // surfaces as IllegalStateException.
                manager = managerClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can not create " + managerClass, e);
            }
        }
        return manager;
    }
}

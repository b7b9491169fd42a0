/* Stand-in for the host platform's base library: it runs the subclass's registration once, then
 * its initialization steps. */
package org.solvelin.tools.library;

public abstract class AbstractLibrary implements Library {

    private boolean registered;
    private Class<? extends Library> implementedLibrary;

    protected void registerAsImplementationOf(Class<? extends Library> library) {
        implementedLibrary = library;
    }

    @Override
    public Class<? extends Library> getImplementedLibrary() {
        if (!registered) {
            registered = true;
            doRegistration();
        }
        return implementedLibrary;
    }

    @Override
    public void initialize() throws LibraryException {
        doInitialize();
    }

    @Override
    public void postInitialize() throws LibraryException {
        doPostInitialize();
    }

    protected abstract void doRegistration();

    protected abstract void doInitialize() throws LibraryException;

    protected abstract void doPostInitialize() throws LibraryException;
}

/* Stand-in for the host platform's start: it finds every library listed in META-INF/services
 * and initializes the API libraries before the ones registered as their implementation. */
package org.solvelin.tools.library;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.ServiceLoader;

public class LibrariesInitializer {

    public static void fullInitialize() throws LibraryException {
        List<Library> libraries = new ArrayList<>();
        for (Library library : ServiceLoader.load(Library.class)) {
            libraries.add(library);
        }
        libraries.sort(Comparator.comparing(library -> library.getImplementedLibrary() != null));
        for (Library library : libraries) {
            library.initialize();
        }
        for (Library library : libraries) {
            library.postInitialize();
        }
    }
}

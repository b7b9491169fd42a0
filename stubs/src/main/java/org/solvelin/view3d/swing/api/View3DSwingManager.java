/* Stand-in for the host's 3D view manager: it makes the 3D view of a view's properties and a
 * type, and finds the one already made. WorldWind is kept offline. */
package org.solvelin.view3d.swing.api;

import gov.nasa.worldwind.WorldWind;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvelin.fmap.mapcontext.layers.ExtendedPropertiesSupport;
import org.solvelin.view3d.swing.impl.DefaultMapControl3D;

public class View3DSwingManager {

    private final Map<List<Object>, MapControl3D> mapControls = new HashMap<>();

    public MapControl3D createMapControl3D(ExtendedPropertiesSupport properties, String type) {
        WorldWind.setOfflineMode(true);
        MapControl3D mapControl3D = new DefaultMapControl3D(type);
        mapControls.put(Arrays.asList(properties, type), mapControl3D);
        return mapControl3D;
    }

    /** The 3D view made for these properties and type, or null when none was. */
    public MapControl3D getMapControl3D(ExtendedPropertiesSupport properties, String type) {
        return mapControls.get(Arrays.asList(properties, type));
    }
}

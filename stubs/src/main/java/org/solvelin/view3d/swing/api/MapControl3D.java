/* Stand-in for the host's 3D view (a host program part, not rebuilt): a Swing component that
 * holds a WorldWind view of a spherical or a flat Earth. */
package org.solvelin.view3d.swing.api;

import java.awt.Component;

import javax.swing.JComponent;

public interface MapControl3D {

    String SPHERICAL = "spherical";
    String FLAT = "flat";

    /** The WorldWind component that draws the view. */
    Component getUnderLineComponent();

    /** SPHERICAL or FLAT. */
    String getType();

    JComponent asJComponent();
}

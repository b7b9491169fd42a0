package org.solvelin.animation3d.swing.api;

import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.tools.persistence.Persistent;

/**
 * One camera keyframe: heading and pitch in degrees, the centre point (longitude as x, latitude
 * as y), the centre elevation and the zoom.
 */
public interface Frame3D extends Persistent {

    String getName();

    void setName(String name);

    double getHeading();

    double getPitch();

    double getElevation();

    /**
     * Longitude as x and latitude as y, in degrees, as the capture test checks.
     */
    Point getPosition();

    double getZoom();
}

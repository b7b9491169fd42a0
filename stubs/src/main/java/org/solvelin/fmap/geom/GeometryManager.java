/* Stand-in for the host platform's geometry manager: it makes points. */
package org.solvelin.fmap.geom;

import org.solvelin.fmap.geom.exception.CreateGeometryException;
import org.solvelin.fmap.geom.primitive.Point;

public class GeometryManager {

    public Point createPoint(double x, double y, double z) throws CreateGeometryException {
        return new Point(x, y, z);
    }
}

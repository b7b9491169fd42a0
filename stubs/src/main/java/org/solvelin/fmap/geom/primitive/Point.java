/* Stand-in for the host platform's point geometry. It is Serializable so that it survives the
 * persistence stand-in. */
package org.solvelin.fmap.geom.primitive;

import java.io.Serializable;

public class Point implements Serializable {

    private static final long serialVersionUID = 1L;

    private final double x;
    private final double y;
    private final double z;

    public Point(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}

package org.solvelin.animation3d.swing.api;

import java.util.List;

import org.solvelin.tools.persistence.Persistent;

/**
 * A named camera fly-through: one frame list for the spherical view and one for the flat view.
 */
public interface Animation3D extends Persistent {

    String getName();

    void setName(String name);

    /**
     * Panel edits change this list in place.
     */
    List<Frame3D> getSphericalFrames();

    List<Frame3D> getFlatFrames();
}

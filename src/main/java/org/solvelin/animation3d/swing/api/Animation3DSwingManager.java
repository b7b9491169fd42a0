/*
 * Declares the service the panel relies on: reading and storing a view's animation list on its
 * extended properties, making animations and frames, building go-to animators over one frame or a
 * list, and adding, querying and stopping the animators of each 3D view.
 */
package org.solvelin.animation3d.swing.api;

import java.util.List;
import java.util.Map;

import org.solvelin.fmap.mapcontext.layers.ExtendedPropertiesSupport;
import org.solvelin.view3d.swing.api.MapControl3D;

/**
 * Keeps animations on a view's properties, captures frames from a 3D view's camera, flies the
 * camera and makes the animation panel.
 */
public interface Animation3DSwingManager {

    List<Animation3D> getAnimations(ExtendedPropertiesSupport properties);

    void setAnimations(ExtendedPropertiesSupport properties, List<Animation3D> animations);

    Animation3D createAnimation3D(String name, List<Frame3D> sphericalFrames, List<Frame3D> flatFrames);

    /**
     * Captures the current camera of the given 3D view. The test shows the default manager
     * throwing IllegalArgumentException when the component is not a World Wind view.
     */
    Frame3D createFrame3D(String name, MapControl3D mapControl3D) throws Frame3DCreationException;

    Animation3DPanel createAnimationPanel(Map<String, ExtendedPropertiesSupport> properties);

    /**
     * The panel passes 2000 and 8000 ms as the two bounds.
     */
    Animator createGoToAnimator(MapControl3D mapControl3D, Frame3D frame, long minMillis, long maxMillis);

    Animator createGoToAnimator(MapControl3D mapControl3D, List<Frame3D> frames, long minMillis, long maxMillis);

    void addAnimator(MapControl3D mapControl3D, Animator animator);

    boolean isAnimating(MapControl3D mapControl3D);

    void stopAnimations(MapControl3D mapControl3D);
}

package org.solvelin.animation3d.swing.impl;

import gov.nasa.worldwind.animation.Animator;
import gov.nasa.worldwind.view.orbit.OrbitView;

import java.util.List;

import org.solvelin.animation3d.swing.api.Frame3D;

/**
 * Flies the orbit view through the frames in list order. Each leg is the fly-to that
 * DefaultAnimation3DSwingManager builds for one frame, made when the leg begins so that it starts
 * from where the view is then. The next leg begins when the current one has no next step.
 */
public class MultipleFlyToOrbitViewAnimator implements Animator {

    private final OrbitView orbitView;
    private final List<Frame3D> frames;
    private final long minMillis;
    private final long maxMillis;

    /**
     * Index of the frame whose leg starts next. Frames before it have had their leg begun.
     */
    private int nextFrame;
    private Animator leg;
    private boolean stopped;

    public MultipleFlyToOrbitViewAnimator(OrbitView orbitView, List<Frame3D> frames, long minMillis, long maxMillis) {
        this.orbitView = orbitView;
        this.frames = frames;
        this.minMillis = minMillis;
        this.maxMillis = maxMillis;
    }

    @Override
    public void next() {
        if (!hasNext()) {
            return;
        }
        // A new leg is made only once the last one is done, so it sets off from where the view
        // then is.
        if (leg == null || !leg.hasNext()) {
            leg = DefaultAnimation3DSwingManager.createFlyToAnimator(orbitView, frames.get(nextFrame++), minMillis, maxMillis);
        }
        leg.next();
    }

    /**
     * Starts again from the first frame.
     */
    @Override
    public void start() {
        // Needed after stop, which otherwise keeps hasNext false.
        nextFrame = 0;
        leg = null;
        stopped = false;
    }

    @Override
    public void stop() {
        stopped = true;
        if (leg != null) {
            leg.stop();
        }
    }

    @Override
    public boolean hasNext() {
        // Done when stopped, or when every frame has had its leg and the last leg is done. An
        // empty list never has a next step.
        return !stopped && (nextFrame < frames.size() || (leg != null && leg.hasNext()));
    }

    @Override
    public void set(double interpolant) {
        // Before the first step there is no leg, so this does nothing. It only moves within the
        // current leg.
        if (leg != null) {
            leg.set(interpolant);
        }
    }
}

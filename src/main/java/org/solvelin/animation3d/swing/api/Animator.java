package org.solvelin.animation3d.swing.api;

/**
 * A camera animation, stepped by the 3D view until it has no next step.
 */
public interface Animator {

    void next();

    void start();

    void stop();

    /**
     * In the multi-frame animator this turns false after stop, whether or not steps remain.
     */
    boolean hasNext();

    void set(double interpolant);
}

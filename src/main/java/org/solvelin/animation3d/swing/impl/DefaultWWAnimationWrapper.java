package org.solvelin.animation3d.swing.impl;

import gov.nasa.worldwind.animation.Animator;

/**
 * Lets a solveLin Animator be added to a WorldWind view, the reverse of DefaultAnimatorWrapper. Each
 * call is forwarded unchanged.
 */
public class DefaultWWAnimationWrapper implements Animator {

    private org.solvelin.animation3d.swing.api.Animator animator;

    public DefaultWWAnimationWrapper(org.solvelin.animation3d.swing.api.Animator animator) {
        this.animator = animator;
    }

    @Override
    public void next() {
        animator.next();
    }

    @Override
    public void start() {
        animator.start();
    }

    @Override
    public void stop() {
        animator.stop();
    }

    @Override
    public boolean hasNext() {
        return animator.hasNext();
    }

    @Override
    public void set(double interpolant) {
        animator.set(interpolant);
    }

}

package org.solvelin.animation3d.swing.impl;

import org.solvelin.animation3d.swing.api.Animator;

/**
 * Adapts a WorldWind animator to the solveLin Animator interface, forwarding every call unchanged.
 * DefaultWWAnimationWrapper handles the opposite direction.
 */
public class DefaultAnimatorWrapper implements Animator {
    
    private gov.nasa.worldwind.animation.Animator wwAnimator;
    
    public DefaultAnimatorWrapper(gov.nasa.worldwind.animation.Animator wwAnimator) {
        this.wwAnimator = wwAnimator;
    }
      
    @Override
    public void next() {
        wwAnimator.next();
    }

    @Override
    public void start() {
        wwAnimator.start();
    }

    @Override
    public void stop() {
        wwAnimator.stop();
    }

    @Override
    public boolean hasNext() {
        return wwAnimator.hasNext();
    }

    @Override
    public void set(double interpolant) {
        wwAnimator.set(interpolant);
    }
    
}

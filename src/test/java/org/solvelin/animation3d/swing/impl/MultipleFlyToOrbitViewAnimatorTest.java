/*
 * Runs MultipleFlyToOrbitViewAnimator on a bare orbit view over an Earth whose terrain is 500
 * everywhere. One test checks that a two-frame flight ends exactly on the last frame; the other
 * checks that stop, or an empty list, ends the run.
 */
package org.solvelin.animation3d.swing.impl;

import static org.junit.Assert.*;
import static org.solvelin.animation3d.swing.impl.Animation3DSwingManagerTest.frame;

import gov.nasa.worldwind.WorldWind;
import gov.nasa.worldwind.geom.Angle;
import gov.nasa.worldwind.globes.Earth;
import gov.nasa.worldwind.view.orbit.BasicOrbitView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.solvelin.animation3d.swing.api.Frame3D;

public class MultipleFlyToOrbitViewAnimatorTest {

    private final BasicOrbitView view = new BasicOrbitView();

    public MultipleFlyToOrbitViewAnimatorTest() {
        // Offline mode keeps World Wind from fetching data while the globe is in use.
        WorldWind.setOfflineMode(true);
        view.setGlobe(new Earth() {
            // A fixed terrain height, so elevation lookups during the flight need no data.
            public double getElevation(Angle latitude, Angle longitude) {
                return 500;
            }
        });
    }

    @Test
    public void fliesThroughTheFramesInOrderAndStopsAtTheLast() throws Exception {
        Frame3D last = frame("b", 40);
        // Legs bounded at 10 to 50 ms keep the whole flight short.
        MultipleFlyToOrbitViewAnimator animator = new MultipleFlyToOrbitViewAnimator(view, Arrays.asList(frame("a", 10), last), 10, 50);
        animator.start();
        // Steps about once a millisecond until the animator is done, with a ten-second cap so that
        // a stuck animator fails the assert instead of hanging.
        for (long end = System.currentTimeMillis() + 10000; animator.hasNext() && System.currentTimeMillis() < end; Thread.sleep(1)) {
            animator.next();
        }
        assertFalse(animator.hasNext());
        // The view must end on every field of the last frame, reading x as longitude and y as
        // latitude.
        assertArrayEquals(new double[] { last.getHeading(), last.getPitch(), last.getZoom(), last.getPosition().getX(), last.getPosition().getY(), last.getElevation() },
            new double[] { view.getHeading().degrees, view.getPitch().degrees, view.getZoom(),
                view.getCenterPosition().getLongitude().degrees, view.getCenterPosition().getLatitude().degrees, view.getCenterPosition().getElevation() }, 1e-6);
    }

    @Test
    public void stopEndsItAndAnEmptyListMakesNoStep() throws Exception {
        // A 5000 ms leg cannot finish in one step, so the animator is still running when it is
        // stopped.
        MultipleFlyToOrbitViewAnimator animator = new MultipleFlyToOrbitViewAnimator(view, Collections.singletonList(frame("a", 40)), 5000, 5000);
        animator.start();
        animator.next();
        assertTrue(animator.hasNext());
        animator.stop();
        assertFalse(animator.hasNext());
        // The heading is still more than 1 degree away from 40, which shows the leg was halted
        // before it finished.
        assertNotEquals(40, view.getHeading().degrees, 1);
        // With no frames, hasNext is false even without start.
        assertFalse(new MultipleFlyToOrbitViewAnimator(view, Collections.<Frame3D>emptyList(), 10, 50).hasNext());
    }
}

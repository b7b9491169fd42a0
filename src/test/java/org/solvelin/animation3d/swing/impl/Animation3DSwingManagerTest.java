/*
 * Checks the default manager after a full library start. It covers the registration and
 * persistence definitions, the animation list kept on a view's properties and its round trip
 * through persistence, the refusal of a component that is not a World Wind view, and capture and
 * flight on a real spherical 3D view. The static manager and the frame helper are shared with the
 * other test classes, which call start themselves.
 */
package org.solvelin.animation3d.swing.impl;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import gov.nasa.worldwind.awt.WorldWindowGLJPanel;
import gov.nasa.worldwind.geom.Angle;
import gov.nasa.worldwind.geom.Position;
import gov.nasa.worldwind.view.orbit.OrbitView;

import java.awt.Component;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.*;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.solvelin.animation3d.swing.api.*;
import org.solvelin.fmap.geom.GeometryLocator;
import org.solvelin.fmap.mapcontext.layers.DefaultExtendedPropertiesSupport;
import org.solvelin.fmap.mapcontext.layers.ExtendedPropertiesSupport;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.library.LibrariesInitializer;
import org.solvelin.tools.persistence.PersistenceManager;
import org.solvelin.tools.persistence.impl.DelegatedList;
import org.solvelin.view3d.swing.api.MapControl3D;
import org.solvelin.view3d.swing.api.View3DSwingLocator;

public class Animation3DSwingManagerTest {

    /**
     * Shared with the panel test, which calls start to fill it.
     */
    static Animation3DSwingManager manager;

    @BeforeClass
    public static void start() throws Exception {
        LibrariesInitializer.fullInitialize();
        manager = Animation3DSwingLocator.getManager();
    }

    /**
     * Builds a frame from one value and its offsets 1 to 5, so every field differs and a mixed-up
     * field shows in a comparison.
     */
    static Frame3D frame(String name, double value) throws Exception {
        return new DefaultFrame3D(name, value, value + 1, value + 2,
            GeometryLocator.getGeometryManager().createPoint(value + 3, value + 4, 0), value + 5);
    }

    /**
     * Same order as the capture test's expected array: heading, pitch, longitude, latitude,
     * elevation, zoom.
     */
    static double[] values(Frame3D frame) {
        return new double[] { frame.getHeading(), frame.getPitch(), frame.getPosition().getX(), frame.getPosition().getY(),
            frame.getElevation(), frame.getZoom() };
    }

    @Test
    public void startRegistersTheManagerAndTheDefinitions() {
        assertTrue(manager instanceof DefaultAnimation3DSwingManager);
        // Persistence definitions under these names must exist before animations and frames can be
        // written.
        assertNotNull(ToolsLocator.getPersistenceManager().getDefinition("defaultAnimation3D"));
        assertNotNull(ToolsLocator.getPersistenceManager().getDefinition("defaultFrame3D"));
    }

    @Test
    public void animationsOnAViewsPropertiesComeBackFromPersistenceAsMutableLists() throws Exception {
        ExtendedPropertiesSupport properties = new DefaultExtendedPropertiesSupport();
        // Empty properties get a new empty list, stored under "animations" and returned as that
        // same object, so later adds are kept with the view.
        List<Animation3D> created = manager.getAnimations(properties);
        assertTrue(created.isEmpty());
        assertSame(created, properties.getProperty("animations"));
        Animation3D animation = manager.createAnimation3D("tour",
            new ArrayList<>(Arrays.asList(frame("a", 10), frame("b", 20))), new ArrayList<>(Arrays.asList(frame("c", 30))));
        created.add(animation);
        // Later calls return the stored list, not a copy.
        assertSame(created, manager.getAnimations(properties));

        PersistenceManager persistence = ToolsLocator.getPersistenceManager();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Round trip through the persistence manager via a byte buffer.
        persistence.putObject(out, created);
        Object read = persistence.getObject(new ByteArrayInputStream(out.toByteArray()));
        // Persistence gives back its own list type, not the ArrayList that was written.
        assertTrue(read instanceof DelegatedList);
        properties.setProperty("animations", read);
        // getAnimations must accept that list as stored and return the same object.
        List<Animation3D> animations = manager.getAnimations(properties);
        assertSame(animations, properties.getProperty("animations"));
        // Adding proves the read-back list accepts changes; the frame list is checked the same way
        // at the end.
        animations.add(animation);
        Animation3D back = animations.get(0);
        assertEquals("tour", back.getName());
        assertEquals(2, back.getSphericalFrames().size());
        // For i equal to 0 and 1 the two spherical frames are compared, and for 2 the single flat
        // one; the numbers must match exactly, with delta 0.
        for (int i = 0; i < 3; i++) {
            Frame3D expected = i < 2 ? animation.getSphericalFrames().get(i) : animation.getFlatFrames().get(0);
            Frame3D actual = i < 2 ? back.getSphericalFrames().get(i) : back.getFlatFrames().get(0);
            assertEquals(expected.getName(), actual.getName());
            assertArrayEquals(values(expected), values(actual), 0);
        }
        back.getFlatFrames().add(animation.getFlatFrames().get(0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aComponentThatIsNotAWorldWindViewIsRefused() throws Exception {
        // A bare MapControl3D whose component is a plain JPanel, which capture must refuse with
        // IllegalArgumentException.
        manager.createFrame3D("f", new MapControl3D() {
            public Component getUnderLineComponent() {
                return new JPanel();
            }

            public String getType() {
                return SPHERICAL;
            }

            public JComponent asJComponent() {
                return null;
            }
        });
    }

    /** JOGL 2.1.5 has OpenGL natives for x86-64 only. */
    @Test
    public void capturesFliesToAndThroughFramesAndStops() throws Exception {
        // The assumption skips the test on other architectures rather than failing it.
        assumeTrue(Arrays.asList("amd64", "x86_64").contains(System.getProperty("os.arch")));
        MapControl3D mapControl3D = View3DSwingLocator.getManager().createMapControl3D(new DefaultExtendedPropertiesSupport(), MapControl3D.SPHERICAL);
        // Reaches the World Wind orbit view behind the 3D view so a known camera can be set.
        OrbitView view = (OrbitView) ((WorldWindowGLJPanel) mapControl3D.getUnderLineComponent()).getView();
        // fromDegrees takes latitude, longitude and elevation, so latitude 40 and longitude -3 are
        // captured as y 40 and x -3.
        view.setCenterPosition(Position.fromDegrees(40, -3, 100));
        view.setHeading(Angle.fromDegrees(20));
        view.setPitch(Angle.fromDegrees(30));
        view.setZoom(50000);
        Frame3D frame = manager.createFrame3D("f", mapControl3D);
        assertArrayEquals(new double[] { 20, 30, -3, 40, 100, 50000 }, values(frame), 1e-6);

        // One single-frame animator and one over a two-frame list, each bounded at 1000 to 2000
        // ms.
        for (Animator animator : Arrays.asList(manager.createGoToAnimator(mapControl3D, frame, 1000, 2000),
            manager.createGoToAnimator(mapControl3D, Arrays.asList(frame, frame), 1000, 2000))) {
            // Each animator must be running right after it is added and gone after stopAnimations.
            manager.addAnimator(mapControl3D, animator);
            assertTrue(manager.isAnimating(mapControl3D));
            manager.stopAnimations(mapControl3D);
            assertFalse(manager.isAnimating(mapControl3D));
        }
    }
}

/*
 * Creates frames, animations, panels and camera animators for a 3D map control backed by a
 * WorldWind orbit view, and keeps each layer's animation list in its "animations" property. Every
 * method that reads or moves the camera first goes through getOrbitView, which throws
 * IllegalArgumentException unless the control's underlying component is a WorldWindowGLJPanel with
 * an OrbitView. createFrame3D captures the current camera as a frame. createGoToAnimator turns one
 * or several frames into WorldWind fly-to animators wrapped as solveLin Animators, and addAnimator
 * wraps such an Animator back and hands it to the view to run.
 */
package org.solvelin.animation3d.swing.impl;

import gov.nasa.worldwind.View;
import gov.nasa.worldwind.WorldWind;
import gov.nasa.worldwind.animation.AnimationSupport;
import gov.nasa.worldwind.avlist.AVKey;
import gov.nasa.worldwind.awt.WorldWindowGLJPanel;
import gov.nasa.worldwind.geom.Angle;
import gov.nasa.worldwind.geom.LatLon;
import gov.nasa.worldwind.geom.Position;
import gov.nasa.worldwind.view.orbit.FlyToOrbitViewAnimator;
import gov.nasa.worldwind.view.orbit.OrbitView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.solvelin.animation3d.swing.api.Animation3D;
import org.solvelin.animation3d.swing.api.Animation3DPanel;
import org.solvelin.animation3d.swing.api.Animation3DSwingManager;
import org.solvelin.animation3d.swing.api.Animator;
import org.solvelin.animation3d.swing.api.Frame3D;
import org.solvelin.animation3d.swing.api.Frame3DCreationException;
import org.solvelin.fmap.geom.GeometryLocator;
import org.solvelin.fmap.geom.exception.CreateGeometryException;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.fmap.mapcontext.layers.ExtendedPropertiesSupport;
import org.solvelin.tools.persistence.impl.DelegatedList;
import org.solvelin.view3d.swing.api.MapControl3D;

public class DefaultAnimation3DSwingManager implements Animation3DSwingManager {

    @Override
    public List<Animation3D> getAnimations(ExtendedPropertiesSupport properties) {
        // There are three cases. A missing property is replaced by a new empty list that is
        // stored, and a DelegatedList is replaced by a copy. Anything else is returned as already
        // stored. Storing the list back means later calls return the same instance, so edits to it
        // stay in the properties.
        Object animationsList = properties.getProperty("animations");
        if(animationsList == null) {
            List<Animation3D> animations = new ArrayList<>();
            setAnimations(properties, animations);
            return animations;
        } else if(animationsList instanceof DelegatedList) {
            // Persisted lists are replaced by a plain mutable copy
            List<Animation3D> animations = new ArrayList<>();
            animations.addAll((Collection<? extends Animation3D>) animationsList);
            setAnimations(properties, animations);
            return animations;
        }
        // The cast only checks that the property is a List; its elements are not checked here.
        return (List<Animation3D>) animationsList;
    }

    public void setAnimations(ExtendedPropertiesSupport properties, List<Animation3D> animations) {
        properties.setProperty("animations", animations);
    }
    
    @Override
    public Frame3D createFrame3D(String name, MapControl3D mapControl3D) throws Frame3DCreationException {
        // Captures the camera as it is now: heading and pitch in degrees, the elevation of the
        // center position, and the view's zoom.
        OrbitView orbitView = getOrbitView(mapControl3D);
        double heading = orbitView.getHeading().getDegrees();
        double pitch = orbitView.getPitch().getDegrees();
        double elevation = orbitView.getCenterPosition().getElevation();
        double zoom = orbitView.getZoom();

        Point position = null;
        double x = orbitView.getCenterPosition().getLongitude().getDegrees();
        double y = orbitView.getCenterPosition().getLatitude().getDegrees();
        try {
            // The point carries longitude as x and latitude as y with z fixed at 0, while the
            // elevation is kept separately in the frame; createFlyToAnimator reads them back in
            // that order.
            position = GeometryLocator.getGeometryManager().createPoint(x, y, 0);
        } catch (CreateGeometryException e) {
            String msg = String.format("Can not create frame position [longitude: %1s latitude: %2s]", x, y);
            throw new Frame3DCreationException(msg, e);
        }
        return createFrame3D(name, heading, pitch, elevation, position, zoom);
    }

    /**
     * Builds a frame from explicit values without reading any view, so it needs no map control.
     */
    public Frame3D createFrame3D(String name, double heading, double pitch, double elevation, Point position, double zoom) {
        return new DefaultFrame3D(name, heading, pitch, elevation, position, zoom);
    }

    @Override
    public Animation3D createAnimation3D(String name, List<Frame3D> sphericalFrames, List<Frame3D> flatFrames) {
        return new DefaultAnimation3D(name, sphericalFrames, flatFrames);
    }

    public Animation3DPanel createAnimationPanel(Map<String, ExtendedPropertiesSupport> properties) {
        return new DefaultAnimation3DPanelController(properties);
    }

    /**
     * Builds a fly-to animation from the current camera center to the frame. The target elevation
     * is the frame's elevation, the absolute center elevation it was captured at.
     */
    @Override
    public Animator createGoToAnimator(MapControl3D mapControl3D, Frame3D frame, long minMillis, long maxMillis) {
        return new DefaultAnimatorWrapper(createFlyToAnimator(getOrbitView(mapControl3D), frame, minMillis, maxMillis));
    }

    /**
     * One leg of a flight, from where the view is now to the frame. MultipleFlyToOrbitViewAnimator
     * builds each of its legs here too.
     */
    static gov.nasa.worldwind.animation.Animator createFlyToAnimator(OrbitView orbitView, Frame3D frame, long minMillis, long maxMillis) {
        // x is longitude and y is latitude, as createFrame3D stores them, while LatLon.fromDegrees
        // takes latitude first.
        double longitude = frame.getPosition().getX();
        double latitude = frame.getPosition().getY();

        Position endPos = new Position(
            LatLon.fromDegrees(latitude, longitude), 
            frame.getElevation()
        );
        // The flight starts at the current center, including its elevation, so the path is
        // measured from where the camera is now.
        Position beginPos = Position.fromDegrees(
            orbitView.getCenterPosition().getLatitude().getDegrees(),
            orbitView.getCenterPosition().getLongitude().getDegrees(),
            orbitView.getCenterPosition().getElevation()
        );
        // The duration lies between minMillis and maxMillis, scaled by the distance between the
        // two positions; near positions get times close to minMillis.
        long timeToMove = AnimationSupport.getScaledTimeMillisecs(beginPos, endPos, minMillis, maxMillis);
        // Heading, pitch and zoom each move from the view's current value to the frame's value.
        // WorldWind.ABSOLUTE treats the end elevation as absolute rather than relative to the
        // terrain.
        return FlyToOrbitViewAnimator.createFlyToOrbitViewAnimator(
            orbitView,
            beginPos,
            endPos,
            orbitView.getHeading(), 
            Angle.fromDegrees(frame.getHeading()), 
            orbitView.getPitch(), 
            Angle.fromDegrees(frame.getPitch()),
            orbitView.getZoom(), 
            frame.getZoom(), 
            timeToMove, 
            WorldWind.ABSOLUTE
        );
    }

    @Override
    public Animator createGoToAnimator(MapControl3D mapControl3D, List<Frame3D> frames, long minMillis, long maxMillis) {
        // Uses the same wrapping as the single-frame overload, so callers get one solveLin
        // Animator for the whole list of frames.
        return new DefaultAnimatorWrapper(new MultipleFlyToOrbitViewAnimator(getOrbitView(mapControl3D), frames, minMillis, maxMillis));
    }

    /**
     * The solveLin animator is wrapped back into a WorldWind animator so the view can run it. Firing
     * the view property change then notifies the view's listeners.
     */
    @Override
    public void addAnimator(MapControl3D mapControl3D, Animator animator) {
        OrbitView orbitView = getOrbitView(mapControl3D);
        orbitView.addAnimator(new DefaultWWAnimationWrapper(animator));
        orbitView.firePropertyChange(AVKey.VIEW, null, orbitView);
    }

    public boolean isAnimating(MapControl3D mapControl3D) {
        // Delegates to the orbit view, so the answer covers whatever animators that view is
        // running, not only ones added through addAnimator.
        return getOrbitView(mapControl3D).isAnimating();
    }

    @Override
    public void stopAnimations(MapControl3D mapControl3D) {
        getOrbitView(mapControl3D).stopAnimations();
    }
    
    private OrbitView getOrbitView(MapControl3D mapControl3D) {
        // Only a WorldWindowGLJPanel whose view is an OrbitView is accepted; any other component
        // or view type falls through to the exception.
        Object underLineComponent = mapControl3D.getUnderLineComponent();
        if(underLineComponent instanceof WorldWindowGLJPanel) {
            WorldWindowGLJPanel wwd = (WorldWindowGLJPanel) underLineComponent;
            View view = wwd.getView();
            if(view instanceof OrbitView) {
                return (OrbitView) view;
            }
        }
        throw new IllegalArgumentException("Can not get WorldWind view from under line MapControl3D component");
    }

}

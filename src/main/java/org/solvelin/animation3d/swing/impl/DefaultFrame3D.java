/*
 * Holds one camera key frame: a name, heading, pitch, elevation, a point for the position, and
 * zoom, each with a getter and setter and no range or null checks. registerPersistenceDefinition
 * declares the six fields with their types once per persistence manager. saveToState and
 * loadFromState write and read those same six keys. The definition, the save and the load
 * therefore have to keep matching names and types.
 */
package org.solvelin.animation3d.swing.impl;

import org.solvelin.animation3d.swing.api.Frame3D;
import org.solvelin.fmap.geom.primitive.Point;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dynobject.DynStruct;
import org.solvelin.tools.persistence.PersistenceManager;
import org.solvelin.tools.persistence.PersistentState;
import org.solvelin.tools.persistence.exception.PersistenceException;

public class DefaultFrame3D implements Frame3D {

    /**
     * Definition key that registerPersistenceDefinition checks first, so repeat calls add nothing.
     */
    private static final String NAME = "defaultFrame3D";
    private static final String DESCRIPTION = "Default persistence definition of Frame 3D";

    /**
     * Field keys shared by the definition, saveToState and loadFromState.
     */
    private static final String NAME_FIELD = "name";
    private static final String HEADING_FIELD = "heading";
    private static final String PITCH_FIELD = "pitch";
    private static final String ELEVATION_FIELD = "elevation";
    private static final String POSITION_FIELD = "position";
    private static final String ZOOM_FIELD = "zoom";

    private String name;
    /**
     * Plain doubles; DefaultAnimation3DSwingManager fills heading and pitch in degrees and turns
     * them back into angles with Angle.fromDegrees.
     */
    private double heading;
    private double pitch;
    /**
     * Elevation is held apart from the position, whose point the manager builds with z set to 0.
     */
    private double elevation;
    private Point position;
    private double zoom;

    /**
     * Leaves the numbers at 0 and the name and position null until the setters or loadFromState
     * run.
     */
    public DefaultFrame3D() {
    }

    /**
     * The point is stored as given, so later changes to it show in the frame.
     */
    public DefaultFrame3D(String name, double heading, double pitch, double elevation, Point position, double zoom) {
        this.name = name;
        this.heading = heading;
        this.pitch = pitch;
        this.position = position;
        this.elevation = elevation;
        this.zoom = zoom;
    }

    @Override
    public double getZoom() {
        return zoom;
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    @Override
    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    @Override
    public double getPitch() {
        return pitch;
    }

    public void setPitch(double pitch) {
        this.pitch = pitch;
    }

    @Override
    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position = position;
    }

    @Override
    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public static void registerPersistenceDefinition() {
        final PersistenceManager persistenceManager = ToolsLocator.getPersistenceManager();
        if (persistenceManager.getDefinition(NAME) == null) {
            DynStruct definition = persistenceManager.addDefinition(
                DefaultFrame3D.class,
                NAME,
                DESCRIPTION,
                null,
                null);
            definition.addDynFieldString(NAME_FIELD);
            definition.addDynFieldDouble(HEADING_FIELD);
            definition.addDynFieldDouble(PITCH_FIELD);
            definition.addDynFieldDouble(ELEVATION_FIELD);
            // Position is an object field limited to Point values, unlike the five string and
            // double fields around it.
            definition.addDynFieldObject(POSITION_FIELD).setClassOfValue(Point.class);
            definition.addDynFieldDouble(ZOOM_FIELD);
        }
    }

    public void saveToState(PersistentState state) throws PersistenceException {
        state.set(NAME_FIELD, getName());
        state.set(HEADING_FIELD, getHeading());
        state.set(PITCH_FIELD, getPitch());
        state.set(ELEVATION_FIELD, getElevation());
        state.set(POSITION_FIELD, getPosition());
        state.set(ZOOM_FIELD, getZoom());
    }

    public void loadFromState(PersistentState state) throws PersistenceException {
        setName(state.getString(NAME_FIELD));
        setHeading(state.getDouble(HEADING_FIELD));
        setPitch(state.getDouble(PITCH_FIELD));
        setElevation(state.getDouble(ELEVATION_FIELD));
        // The stored position is read as a plain object and cast, so a value that is not a Point
        // throws ClassCastException here.
        setPosition((Point) state.get(POSITION_FIELD));
        setZoom(state.getDouble(ZOOM_FIELD));
    }

}

/*
 * Holds a named animation as two lists of camera frames, one for the spherical view and one for
 * the flat view, and persists it through the tools persistence manager.
 * registerPersistenceDefinition has to run before states are written or read, so that the manager
 * knows the definition behind the three keys. saveToState writes the name and both lists under
 * those keys, and loadFromState reads them back under the same keys. The getters return the stored
 * lists themselves, so a caller that edits a returned list edits the animation.
 */
package org.solvelin.animation3d.swing.impl;

import java.util.ArrayList;
import java.util.List;

import org.solvelin.animation3d.swing.api.Animation3D;
import org.solvelin.animation3d.swing.api.Frame3D;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dynobject.DynStruct;
import org.solvelin.tools.persistence.PersistenceManager;
import org.solvelin.tools.persistence.PersistentState;
import org.solvelin.tools.persistence.exception.PersistenceException;

public class DefaultAnimation3D implements Animation3D {
    
    /**
     * Definition key that registerPersistenceDefinition looks up first, so repeat calls add
     * nothing.
     */
    private static final String NAME = "defaultAnimation3D";
    private static final String DESCRIPTION = "Default persistence definition of Animation 3D";

    /**
     * Field keys shared by the definition, saveToState and loadFromState; renaming one means
     * states saved under the old key no longer match.
     */
    private static final String NAME_FIELD = "name";
    private static final String SPHERICAL_FRAMES_FIELD = "sphericalFrames";
    private static final String FLAT_FRAMES_FIELD = "flatFrames";

    private String name;
    private List<Frame3D> sphericalFrames;
    private List<Frame3D> flatFrames;
    
    /**
     * Leaves all three fields null until the setters or loadFromState fill them.
     */
    public DefaultAnimation3D() {
    }

    /**
     * The lists are stored as given, without copying, so later changes the caller makes to them
     * show through here.
     */
    public DefaultAnimation3D(String name, List<Frame3D> sphericalFrames, List<Frame3D> flatFrames) {
        this.name = name;
        this.sphericalFrames = sphericalFrames;
        this.flatFrames = flatFrames;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<Frame3D> getSphericalFrames() {
        return sphericalFrames;
    }

    public void setSphericalFrames(List<Frame3D> frames) {
        this.sphericalFrames = frames;
    }
    
    @Override
    public List<Frame3D> getFlatFrames() {
        return flatFrames;
    }

    public void setFlatFrames(List<Frame3D> frames) {
        this.flatFrames = frames;
    }
    
    public static void registerPersistenceDefinition() {
        final PersistenceManager persistenceManager = ToolsLocator.getPersistenceManager();
        // Only the first call registers; once a definition exists under NAME, the rest of the
        // method is skipped.
        if(persistenceManager.getDefinition(NAME) == null) {
            DynStruct definition = persistenceManager.addDefinition(
                DefaultAnimation3D.class,
                NAME,
                DESCRIPTION,
                null,
                null);
            definition.addDynFieldString(NAME_FIELD);
            // Both frame lists are declared as list fields; their elements are frames, which
            // DefaultFrame3D persists under its own definition.
            definition.addDynFieldList(SPHERICAL_FRAMES_FIELD);
            definition.addDynFieldList(FLAT_FRAMES_FIELD);
        }
    }

    public void saveToState(PersistentState state) throws PersistenceException {
        state.set(NAME_FIELD, getName());
        state.set(SPHERICAL_FRAMES_FIELD, getSphericalFrames());
        state.set(FLAT_FRAMES_FIELD, getFlatFrames());
    }

    public void loadFromState(PersistentState state) throws PersistenceException {
        setName(state.getString(NAME_FIELD));
        // Each persisted list is copied into a new ArrayList, so the animation ends up holding an
        // ordinary list rather than the one the state returns.
        setSphericalFrames(new ArrayList<>(state.getList(SPHERICAL_FRAMES_FIELD)));
        setFlatFrames(new ArrayList<>(state.getList(FLAT_FRAMES_FIELD)));
    }

}

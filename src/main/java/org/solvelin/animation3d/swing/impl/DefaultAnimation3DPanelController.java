/*
 * Builds a Swing panel with two tables. A view combo picks an entry of the given map, the upper
 * table lists that view's animations, and the lower table lists the selected animation's spherical
 * or flat frames, as chosen by the type combo. Any change of view, type or animation selection
 * rebuilds the table models over the manager's own lists, so edits made through the models land in
 * those lists directly. Each button clears the message line and runs one action. An action that
 * needs a selection or an open 3D view of the chosen type reports what is missing through tell and
 * does nothing else.
 */
package org.solvelin.animation3d.swing.impl;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.solvelin.animation3d.swing.api.Animation3D;
import org.solvelin.animation3d.swing.api.Animation3DPanel;
import org.solvelin.animation3d.swing.api.Animation3DSwingLocator;
import org.solvelin.animation3d.swing.api.Animation3DSwingManager;
import org.solvelin.animation3d.swing.api.Frame3D;
import org.solvelin.animation3d.swing.api.Frame3DCreationException;
import org.solvelin.fmap.mapcontext.layers.ExtendedPropertiesSupport;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.view3d.swing.api.MapControl3D;
import org.solvelin.view3d.swing.api.View3DSwingLocator;

/**
 * The animation panel over a map of view name to that view's properties. It shows the chosen
 * view's animations and the spherical or flat frames of the selected one, and flies the chosen
 * view's 3D view of that type. A harmless mistake is told in the message line and changes nothing.
 */
public class DefaultAnimation3DPanelController extends JPanel implements Animation3DPanel {

    private static final long serialVersionUID = 1L;

    /**
     * Index order matches the items of typeCombo, so selectedType maps a combo index back to the
     * type constant.
     */
    private static final String[] TYPES = { MapControl3D.SPHERICAL, MapControl3D.FLAT };
    /**
     * Flight-time bounds in milliseconds, passed to every go-to animator.
     */
    private static final long MIN_MILLIS = 2000;
    private static final long MAX_MILLIS = 8000;

    /**
     * Maps a view's display name to that view's properties; the keys fill viewCombo in the map's
     * iteration order.
     */
    private final Map<String, ExtendedPropertiesSupport> properties;
    /**
     * Fetched at construction, so a manager must be registered before the panel is made.
     */
    private final Animation3DSwingManager manager = Animation3DSwingLocator.getManager();

    private final JComboBox<String> viewCombo;
    private final JComboBox<String> typeCombo = new JComboBox<>();
    /**
     * Package-visible so the tests can drive the tables and read the message line.
     */
    final JTable animationTable = new JTable();
    final JTable frameTable = new JTable();
    final JLabel message = new JLabel(" ");
    private DefaultAnimation3DTableModel animationModel;
    private DefaultFrame3DTableModel frameModel;
    /**
     * The list the frame model edits: the selected animation's own list, or a fresh empty list
     * when no animation is selected.
     */
    private List<Frame3D> frames;

    public DefaultAnimation3DPanelController(Map<String, ExtendedPropertiesSupport> properties) {
        super(new BorderLayout());
        this.properties = properties;
        // The keys are copied once, so views added to the map later do not appear.
        viewCombo = new JComboBox<>(properties.keySet().toArray(new String[0]));
        for (String type : TYPES) {
            // The combo shows translated labels while the constants stay in TYPES.
            typeCombo.addItem(translate(type));
        }
        animationTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        frameTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Switching view reloads the animations, which in turn reloads the frames; switching type
        // or animation selection reloads only the frames.
        viewCombo.addActionListener(e -> showAnimations());
        typeCombo.addActionListener(e -> showFrames());
        animationTable.getSelectionModel().addListSelectionListener(e -> showFrames());

        JPanel animations = new JPanel(new BorderLayout());
        animations.add(panel(new FlowLayout(), new JLabel(translate("view")), viewCombo), BorderLayout.NORTH);
        animations.add(new JScrollPane(animationTable), BorderLayout.CENTER);
        animations.add(panel(new FlowLayout(), button("new_animation", this::newAnimation),
            button("remove_animation", this::removeAnimation)), BorderLayout.SOUTH);
        JPanel framesPanel = new JPanel(new BorderLayout());
        framesPanel.add(typeCombo, BorderLayout.NORTH);
        framesPanel.add(new JScrollPane(frameTable), BorderLayout.CENTER);
        // Seven buttons in three columns; GridLayout(0, 3) adds rows as needed, here three.
        framesPanel.add(panel(new GridLayout(0, 3), button("add_frame", this::addFrame), button("remove_frame", this::removeFrame),
            button("up", this::upFrame), button("down", this::downFrame), button("go_to", this::goTo), button("play", this::play),
            button("stop", this::stop)), BorderLayout.SOUTH);

        add(panel(new GridLayout(2, 1), animations, framesPanel), BorderLayout.CENTER);
        add(message, BorderLayout.SOUTH);
        // Fills both tables for the first view right away.
        showAnimations();
    }

    @Override
    public JComponent asJComponent() {
        return this;
    }

    void showAnimations() {
        ExtendedPropertiesSupport viewProperties = viewProperties();
        // When no view is chosen, the map returns null, and an empty unsaved list is shown instead
        // of calling the manager.
        List<Animation3D> animations = viewProperties == null ? new ArrayList<>() : manager.getAnimations(viewProperties);
        // A new model is made on each load and wraps the manager's list, so added or removed rows
        // change the stored animations.
        animationModel = new DefaultAnimation3DTableModel(animations);
        animationTable.setModel(animationModel);
        showFrames();
    }

    void showFrames() {
        int row = animationTable.getSelectedRow();
        if (row < 0) {
            frames = new ArrayList<>();
        } else {
            Animation3D animation = animationModel.getAnimation(row);
            // Any type other than FLAT reads the spherical frames.
            frames = MapControl3D.FLAT.equals(selectedType()) ? animation.getFlatFrames() : animation.getSphericalFrames();
        }
        frameModel = new DefaultFrame3DTableModel(frames);
        frameTable.setModel(frameModel);
    }

    void newAnimation() {
        // The name is numbered from the row count: with two animations the new one is "animation
        // 3" (translated). After a removal the numbers can repeat.
        String name = translate("animation") + " " + (animationModel.getRowCount() + 1);
        animationModel.addAnimation(manager.createAnimation3D(name, new ArrayList<>(), new ArrayList<>()));
        int row = animationModel.getRowCount() - 1;
        // Selecting the new row fires the selection listener, which shows its empty frame list.
        animationTable.setRowSelectionInterval(row, row);
    }

    void removeAnimation() {
        if (selectedAnimation() != null) {
            animationModel.removeAnimation(animationTable.getSelectedRow());
            showFrames();
        }
    }

    void addFrame() {
        // The animation check runs first, so when no animation is selected only that message
        // shows, not the one about a missing 3D view.
        MapControl3D mapControl3D = selectedAnimation() == null ? null : mapControl3D();
        if (mapControl3D != null) {
            try {
                // With two frames already listed, the new one is named "frame 3".
                frameModel.addFrame(manager.createFrame3D(translate("frame") + " " + (frameModel.getRowCount() + 1), mapControl3D));
            } catch (Frame3DCreationException e) {
                // A capture failure only fills the message line and leaves the list unchanged.
                message.setText(e.getMessage());
            }
        }
    }

    void removeFrame() {
        if (selectedFrame() != null) {
            frameModel.removeFrame(frameTable.getSelectedRow());
        }
    }

    void upFrame() {
        Frame3D frame = selectedFrame();
        if (frame != null) {
            // The model moves the frame one place and does not move it past either end. select
            // then finds its new row so that the highlight follows it.
            frameModel.upFrame(frame);
            select(frame);
        }
    }

    void downFrame() {
        Frame3D frame = selectedFrame();
        if (frame != null) {
            frameModel.downFrame(frame);
            select(frame);
        }
    }

    void goTo() {
        Frame3D frame = selectedFrame();
        // The frame check runs first, so the 3D-view lookup and its message happen only when a
        // frame is selected.
        MapControl3D mapControl3D = frame == null ? null : mapControl3D();
        if (mapControl3D != null) {
            manager.addAnimator(mapControl3D, manager.createGoToAnimator(mapControl3D, frame, MIN_MILLIS, MAX_MILLIS));
        }
    }

    void play() {
        MapControl3D mapControl3D = selectedAnimation() == null ? null : mapControl3D();
        if (mapControl3D != null) {
            // Flies through the whole list shown for the chosen type. An empty list is passed on
            // as it is.
            manager.addAnimator(mapControl3D, manager.createGoToAnimator(mapControl3D, frames, MIN_MILLIS, MAX_MILLIS));
        }
    }

    void stop() {
        // Needs no selection: it stops whatever is running on the 3D view of the chosen view and
        // type.
        MapControl3D mapControl3D = mapControl3D();
        if (mapControl3D != null) {
            manager.stopAnimations(mapControl3D);
        }
    }

    /** The selection follows the moved frame. */
    private void select(Frame3D frame) {
        // frames is the model's own list, so indexOf gives the moved frame's new row.
        int row = frames.indexOf(frame);
        frameTable.setRowSelectionInterval(row, row);
    }

    private ExtendedPropertiesSupport viewProperties() {
        // The selected item is the key string, or null when the combo is empty.
        return properties.get(viewCombo.getSelectedItem());
    }

    private String selectedType() {
        // An unselected combo gives -1, which max clamps to 0, the spherical type.
        return TYPES[Math.max(typeCombo.getSelectedIndex(), 0)];
    }

    /** The selected animation; with none, the user is told and null is given. */
    private Animation3D selectedAnimation() {
        int row = animationTable.getSelectedRow();
        return row < 0 ? tell("select_an_animation") : animationModel.getAnimation(row);
    }

    private Frame3D selectedFrame() {
        int row = frameTable.getSelectedRow();
        return row < 0 ? tell("select_a_frame") : frameModel.getFrame(row);
    }

    /** The chosen view's 3D view of the chosen type; with none open, the user is told and null is given. */
    private MapControl3D mapControl3D() {
        ExtendedPropertiesSupport viewProperties = viewProperties();
        // Asks the view manager for an already open 3D view of that type on these properties; null
        // means none is open.
        MapControl3D mapControl3D = viewProperties == null ? null : View3DSwingLocator.getManager().getMapControl3D(viewProperties, selectedType());
        return mapControl3D == null ? tell("no_3d_view") : mapControl3D;
    }

    /**
     * Generic, so a single call both reports the message and yields null for any return type.
     */
    private <T> T tell(String key) {
        message.setText(translate(key));
        return null;
    }

    private JButton button(String key, Runnable action) {
        JButton button = new JButton(translate(key));
        button.addActionListener(e -> {
            // A single space rather than an empty text keeps the line's height, and it clears the
            // previous action's message.
            message.setText(" ");
            action.run();
        });
        return button;
    }

    private static JPanel panel(LayoutManager layout, JComponent... components) {
        JPanel panel = new JPanel(layout);
        for (JComponent component : components) {
            panel.add(component);
        }
        return panel;
    }

    private static String translate(String key) {
        // All visible text is looked up by key in the host's i18n manager.
        return ToolsLocator.getI18nManager().getTranslation(key);
    }
}

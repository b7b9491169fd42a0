/*
 * Drives the panel over one view whose properties hold the single animation "tour" with three
 * spherical frames. It moves the first frame down, tries to add a frame with no 3D view open and
 * creates an animation, then checks each result against the stored lists.
 */
package org.solvelin.animation3d.swing.impl;

import static org.junit.Assert.*;
import static org.solvelin.animation3d.swing.impl.Animation3DSwingManagerTest.frame;
import static org.solvelin.animation3d.swing.impl.Animation3DSwingManagerTest.manager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.solvelin.animation3d.swing.api.Frame3D;
import org.solvelin.fmap.mapcontext.layers.DefaultExtendedPropertiesSupport;
import org.solvelin.fmap.mapcontext.layers.ExtendedPropertiesSupport;

public class DefaultAnimation3DPanelControllerTest {

    @Test
    public void editsTheChosenViewsAnimationsAndFrames() throws Exception {
        // Called by hand, because the shared manager is filled in the other class's BeforeClass.
        Animation3DSwingManagerTest.start();
        Frame3D first = frame("a", 0);
        List<Frame3D> frames = new ArrayList<>(Arrays.asList(first, frame("b", 0), frame("c", 0)));
        ExtendedPropertiesSupport properties = new DefaultExtendedPropertiesSupport();
        manager.setAnimations(properties, new ArrayList<>(Arrays.asList(manager.createAnimation3D("tour", frames, new ArrayList<>()))));
        DefaultAnimation3DPanelController panel = (DefaultAnimation3DPanelController) manager.createAnimationPanel(Collections.singletonMap("view", properties));

        assertEquals("tour", panel.animationTable.getValueAt(0, 0));
        panel.animationTable.setRowSelectionInterval(0, 0);
        // Selecting the animation loaded its spherical frames, since the type combo defaults to
        // spherical.
        panel.frameTable.setRowSelectionInterval(0, 0);
        panel.downFrame();
        // The model edits the very list that was given to createAnimation3D.
        assertSame(first, frames.get(1));
        assertEquals(1, panel.frameTable.getSelectedRow());

        // No 3D view is open for this view, so nothing is added and the message line shows the
        // no-3D-view text.
        panel.addFrame();
        assertEquals(3, frames.size());
        assertNotEquals(" ", panel.message.getText());

        panel.newAnimation();
        // The new animation lands in the list stored on the view's properties.
        assertEquals(2, manager.getAnimations(properties).size());
    }
}

/*
 * Checks the two table models on plain lists. Renaming through setValueAt stores the value's text.
 * Moving a frame up or down goes one place and does nothing at the ends, and removing an index
 * outside the list leaves it unchanged.
 */
package org.solvelin.animation3d.swing.impl;

import static org.junit.Assert.assertEquals;
import static org.solvelin.animation3d.swing.impl.Animation3DSwingManagerTest.frame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.solvelin.animation3d.swing.api.Animation3D;
import org.solvelin.animation3d.swing.api.Frame3D;

public class TableModelsTest {

    @Test
    public void renameCoercesTheValueToText() throws Exception {
        List<Animation3D> animations = new ArrayList<>(Arrays.asList(new DefaultAnimation3D("a", null, null)));
        // Column 0 holds the name, so the Integer 42 is stored as "42".
        new DefaultAnimation3DTableModel(animations).setValueAt(42, 0, 0);
        assertEquals("42", animations.get(0).getName());
    }

    @Test
    public void upAndDownMoveOnePlaceAndStopAtTheEnds() throws Exception {
        Frame3D a = frame("a", 0), b = frame("b", 0), c = frame("c", 0);
        List<Frame3D> frames = new ArrayList<>(Arrays.asList(a, b, c));
        DefaultFrame3DTableModel model = new DefaultFrame3DTableModel(frames);
        // a is already first and c already last, so these calls change nothing.
        model.upFrame(a);
        model.downFrame(c);
        assertEquals(Arrays.asList(a, b, c), frames);
        // a goes down one place, giving b, a, c; then c goes up one, giving b, c, a.
        model.downFrame(a);
        model.upFrame(c);
        assertEquals(Arrays.asList(b, c, a), frames);
        // Indexes 3 and -1 both fall outside a three-element list and are ignored.
        model.removeFrame(3);
        model.removeFrame(-1);
        assertEquals(3, frames.size());
    }
}

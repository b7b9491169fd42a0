package org.solvelin.animation3d.swing.api;

import javax.swing.JComponent;

/**
 * The panel to edit and play animations; the host shows its Swing component.
 */
public interface Animation3DPanel {

    /**
     * The default panel gives itself, for the host to add.
     */
    JComponent asJComponent();
}

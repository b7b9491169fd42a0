/* Stand-in for the host's 3D view: a panel that shows a WorldWindowGLJPanel with WorldWind's
 * BasicModel, a round Earth for the spherical type, a flat Earth and a flat orbit view for the
 * flat type. */
package org.solvelin.view3d.swing.impl;

import gov.nasa.worldwind.BasicModel;
import gov.nasa.worldwind.Model;
import gov.nasa.worldwind.awt.WorldWindowGLJPanel;
import gov.nasa.worldwind.globes.EarthFlat;
import gov.nasa.worldwind.view.BasicView;
import gov.nasa.worldwind.view.orbit.FlatOrbitView;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.solvelin.view3d.swing.api.MapControl3D;

public class DefaultMapControl3D extends JPanel implements MapControl3D {

    private static final long serialVersionUID = 1L;

    private final String type;
    private final WorldWindowGLJPanel wwd = new WorldWindowGLJPanel();

    public DefaultMapControl3D(String type) {
        super(new BorderLayout());
        this.type = type;
        Model model = new BasicModel();
        if (FLAT.equals(type)) {
            model.setGlobe(new EarthFlat());
            wwd.setView(new FlatOrbitView());
        }
        wwd.setModel(model);
        // The view gets its globe now, so that frames can be captured before the first redraw.
        ((BasicView) wwd.getView()).setGlobe(model.getGlobe());
        add(wwd, BorderLayout.CENTER);
    }

    @Override
    public Component getUnderLineComponent() {
        return wwd;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public JComponent asJComponent() {
        return this;
    }
}

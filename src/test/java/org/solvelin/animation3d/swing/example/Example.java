/*
 * Starts every library and makes two empty view property sets in insertion order. Then, on the
 * Swing event thread, it opens a spherical 3D view on the first set and puts the animation panel
 * beside it in a split frame.
 */
package org.solvelin.animation3d.swing.example;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

import org.solvelin.animation3d.swing.api.Animation3DSwingLocator;
import org.solvelin.fmap.mapcontext.layers.DefaultExtendedPropertiesSupport;
import org.solvelin.fmap.mapcontext.layers.ExtendedPropertiesSupport;
import org.solvelin.tools.library.LibrariesInitializer;
import org.solvelin.view3d.swing.api.MapControl3D;
import org.solvelin.view3d.swing.api.View3DSwingLocator;

/** Plays the host: the animation panel over two views, beside a spherical 3D view of the first. */
public class Example {

    public static void main(String[] args) throws Exception {
        // Must run first, because it registers the manager and the persistence definitions that
        // the locators hand out.
        LibrariesInitializer.fullInitialize();
        // LinkedHashMap keeps "View 1" first, so the panel's combo opens on the view that has a 3D
        // view.
        Map<String, ExtendedPropertiesSupport> views = new LinkedHashMap<>();
        views.put("View 1", new DefaultExtendedPropertiesSupport());
        views.put("View 2", new DefaultExtendedPropertiesSupport());
        SwingUtilities.invokeLater(() -> {
            // Only View 1 gets a spherical 3D view, so choosing View 2 or the flat type leaves the
            // fly buttons reporting no 3D view.
            MapControl3D mapControl3D = View3DSwingLocator.getManager().createMapControl3D(views.get("View 1"), MapControl3D.SPHERICAL);
            JFrame frame = new JFrame("3D animations");
            frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                Animation3DSwingLocator.getManager().createAnimationPanel(views).asJComponent(), mapControl3D.asJComponent()));
            frame.setSize(1200, 700);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setVisible(true);
        });
    }
}

/*
 * Shows a frame list as a two-column Swing table of row index and frame name, and lets the user
 * rename, add, remove and reorder frames. It edits the given list in place, so reordering here
 * reorders the caller's list. Each change fires the matching table event so the view redraws.
 * Headers are looked up through the i18n manager by column key.
 */
package org.solvelin.animation3d.swing.impl;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.solvelin.animation3d.swing.api.Frame3D;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dataTypes.CoercionException;
import org.solvelin.tools.dataTypes.DataTypes;
import org.solvelin.tools.i18n.I18nManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultFrame3DTableModel extends AbstractTableModel {

    private static final long serialVersionUID = -8595029429044669675L;

    private static final Logger LOG = LoggerFactory.getLogger(DefaultFrame3DTableModel.class);

    private List<Frame3D> frames;
    /**
     * Column keys, translated in getColumnName; index 0 is the order column and index 1 is the
     * name column.
     */
    String[] columns;

    public DefaultFrame3DTableModel(List<Frame3D> frames) {
        this.frames = frames;
        this.columns = new String[] { "order", "frame" };
    }

    @Override
    public String getColumnName(int column) {
        I18nManager i18nManager = ToolsLocator.getI18nManager();
        return i18nManager.getTranslation(columns[column]);
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public int getRowCount() {
        return frames.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        if (columnIndex == 0) {
            // The order column shows the 0-based row index itself rather than a stored value, so
            // it renumbers after every move or removal.
            return rowIndex;
        }
        return frames.get(rowIndex).getName();
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        String name;
        try {
            // If coercion to String fails, the rename is dropped with a warning and no event is
            // fired.
            name = (String) ToolsLocator.getDataTypesManager().coerce(DataTypes.STRING, aValue);
        } catch (CoercionException e) {
            LOG.warn(String.format("Can not coerce %1s to String", aValue), e);
            return;
        }

        getFrame(rowIndex).setName(name);
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Only the name column is editable, since the order column is derived from the row index.
        return columnIndex == 1;
    }

    public void addFrame(Frame3D frame) {
        frames.add(frame);
        fireTableRowsInserted(frames.size() - 1, frames.size() - 1);
    }

    public Frame3D getFrame(int index) {
        return frames.get(index);
    }

    public void removeFrame(Frame3D frame) {
        // The index is taken before removal so the delete event names the row the frame occupied;
        // absent frames fire nothing.
        int index = frames.indexOf(frame);
        if (index != -1) {
            frames.remove(frame);
            fireTableRowsDeleted(index, index);
        }
    }

    public void removeFrame(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if (index > -1 && index < frames.size()) {
            frames.remove(index);
            fireTableRowsDeleted(index, index);
        }
    }

    /**
     * Moves the frame one row up. A frame at index 2 is removed and reinserted at 1, and rows 1 to
     * 2 are reported as updated. The first row (index 0) and frames not in the list (index -1) are
     * left alone.
     */
    public void upFrame(Frame3D frame) {
        int index = frames.indexOf(frame);
        if (index > 0 && index < getRowCount()) {
            frames.remove(frame);
            frames.add(index-1, frame);
            fireTableRowsUpdated(index-1, index);
        }
    }

    public void downFrame(Frame3D frame) {
        int index = frames.indexOf(frame);
        // Mirror of upFrame. The last row and absent frames are ignored, and in a list of 4 a
        // frame at index 1 moves to 2 with rows 1 and 2 refreshed.
        if (index > -1 && index < getRowCount()-1) {
            frames.remove(frame);
            frames.add(index+1, frame);
            fireTableRowsUpdated(index, index+1);
        }
    }

}

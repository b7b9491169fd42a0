/*
 * Presents a list of animations as a one-column Swing table of their names, where names can be
 * edited in place and animations added or removed. The model works directly on the list it is
 * given, so every change here also changes that list and any properties that hold it. Each change
 * fires the matching table event so the view redraws. Column headers are looked up through the
 * i18n manager by column key.
 */
package org.solvelin.animation3d.swing.impl;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.solvelin.animation3d.swing.api.Animation3D;
import org.solvelin.tools.ToolsLocator;
import org.solvelin.tools.dataTypes.CoercionException;
import org.solvelin.tools.dataTypes.DataTypes;
import org.solvelin.tools.i18n.I18nManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultAnimation3DTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 482904298368611455L;

    private static final Logger LOG = LoggerFactory.getLogger(DefaultAnimation3DTableModel.class);

    private List<Animation3D> animations;
    private String[] columns;
    
    public DefaultAnimation3DTableModel(List<Animation3D> animations) {
        this.animations = animations;
        // There is a single column key, and getValueAt ignores the column index and returns the
        // name.
        this.columns = new String[] { "animation" };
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
        return animations.size();
    }

    @Override
    public Object getValueAt(int row, int column) {
        return animations.get(row).getName();
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        String name;
        try {
            // Any edited value is coerced to a String first. If coercion fails, the edit is
            // dropped with a warning and no event is fired.
            name = (String) ToolsLocator.getDataTypesManager().coerce(DataTypes.STRING, aValue);
        } catch (CoercionException e) {
            LOG.warn(String.format("Can not coerce %1s to String", aValue), e);
            return;
        }

        getAnimation(rowIndex).setName(name);
        fireTableCellUpdated(rowIndex, columnIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Column 0 is the only column, so every cell is editable.
        return columnIndex == 0;
    }
    
    public void addAnimation(Animation3D animation) {
        animations.add(animation);
        // The new row is the last index; adding to a list of 3 fires an insert for row 3.
        fireTableRowsInserted(animations.size() - 1, animations.size() - 1);
    }
    
    public Animation3D getAnimation(int index) {
        return animations.get(index);
    }
    
    public void removeAnimation(Animation3D animation) {
        // The index is taken before removal so the delete event names the row the animation
        // occupied; remove(Object) drops the first equal element, which is the one indexOf found.
        int index = animations.indexOf(animation);
        if(index != -1) {
            animations.remove(animation);
            fireTableRowsDeleted(index, index);
        }
    }
    
    public void removeAnimation(int index) {
        // Out-of-range indexes are ignored instead of throwing.
        if(index > -1 && index < animations.size()) {
            animations.remove(index);
            fireTableRowsDeleted(index, index);
        }
    }

}

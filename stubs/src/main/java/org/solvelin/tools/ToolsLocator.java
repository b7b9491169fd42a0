/* Stand-in for the host platform's tools locator: it hands out the other stand-ins' managers. */
package org.solvelin.tools;

import org.solvelin.tools.dataTypes.DataTypesManager;
import org.solvelin.tools.i18n.I18nManager;
import org.solvelin.tools.persistence.PersistenceManager;

public class ToolsLocator {

    private static final PersistenceManager PERSISTENCE_MANAGER = new PersistenceManager();
    private static final I18nManager I18N_MANAGER = new I18nManager();
    private static final DataTypesManager DATA_TYPES_MANAGER = new DataTypesManager();

    public static PersistenceManager getPersistenceManager() {
        return PERSISTENCE_MANAGER;
    }

    public static I18nManager getI18nManager() {
        return I18N_MANAGER;
    }

    public static DataTypesManager getDataTypesManager() {
        return DATA_TYPES_MANAGER;
    }
}

/* Stand-in for the host platform's i18n manager: it translates a key from the i18n/text.properties
 * bundle on the class path, and gives the key itself where there is none. */
package org.solvelin.tools.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public class I18nManager {

    private Properties translations;

    public synchronized String getTranslation(String key) {
        if (translations == null) {
            translations = new Properties();
            try (InputStream in = I18nManager.class.getResourceAsStream("/i18n/text.properties")) {
                if (in != null) {
                    translations.load(in);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return translations.getProperty(key, key);
    }
}

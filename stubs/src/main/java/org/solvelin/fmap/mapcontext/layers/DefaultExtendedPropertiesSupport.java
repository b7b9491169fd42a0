/* Stand-in for a host view's properties: a map of extended properties. */
package org.solvelin.fmap.mapcontext.layers;

import java.util.HashMap;
import java.util.Map;

public class DefaultExtendedPropertiesSupport implements ExtendedPropertiesSupport {

    private final Map<Object, Object> properties = new HashMap<>();

    @Override
    public Object getProperty(Object key) {
        return properties.get(key);
    }

    @Override
    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }
}

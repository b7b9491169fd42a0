/* Stand-in for the host platform's holder of extended properties, such as a view's. */
package org.solvelin.fmap.mapcontext.layers;

public interface ExtendedPropertiesSupport {

    Object getProperty(Object key);

    void setProperty(Object key, Object value);
}

/* Stand-in for the host platform's read-only list, the form in which persistence gives lists
 * back. */
package org.solvelin.tools.persistence.impl;

import java.util.AbstractList;
import java.util.List;

public class DelegatedList<E> extends AbstractList<E> {

    private final List<E> delegate;

    public DelegatedList(List<E> delegate) {
        this.delegate = delegate;
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }
}

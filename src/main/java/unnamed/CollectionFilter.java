/*
 * Works as a one-argument function chosen by mode: modes 0 and 1 return whether values contains
 * the argument, and any other mode casts the argument to List, removes from it every element not
 * in values, and returns whether that list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements hv1 {
    public final int mode;
    public final Collection<?> values;

    public CollectionFilter(int mode, Collection<?> values) {
        this.mode = mode;
        this.values = values;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                return Boolean.valueOf(values.contains(value));
            }
            case 1: {
                return Boolean.valueOf(values.contains(value));
            }
            default: {
                return Boolean.valueOf(((List) value).retainAll(values));
            }
        }
    }
}

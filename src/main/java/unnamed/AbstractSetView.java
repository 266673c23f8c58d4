/*
 * Abstract set whose size comes from the subclass's count(); size() is final, so subclasses change
 * the reported size only through count().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSetView extends AbstractSet implements Set, gf2 {
    public AbstractSetView() {}

    public abstract int count();

    @Override
    public final int size() {
        return count();
    }

    public AbstractSetView(int i) {}
}

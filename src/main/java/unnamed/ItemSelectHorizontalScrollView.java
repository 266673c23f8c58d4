/*
 * An abstract HorizontalScrollView that also receives AdapterView item-selection callbacks, which
 * concrete subclasses must implement.
 */
package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectHorizontalScrollView extends HorizontalScrollView
        implements AdapterView.OnItemSelectedListener {
    /**
     * Hands the subclass's Context to the superclass.
     */
    protected ItemSelectHorizontalScrollView(android.content.Context context) {
        super(context);
    }
}

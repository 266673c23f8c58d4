package unnamed;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class ItemSelectHorizontalScrollView extends HorizontalScrollView
        implements AdapterView.OnItemSelectedListener {
    /**
     * Always gives the superclass a null Context; subclasses have no way to supply one.
     */
    protected ItemSelectHorizontalScrollView() {
        super(null);
    }
}

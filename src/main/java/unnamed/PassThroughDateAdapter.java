package unnamed;

import java.util.Date;

// Identity conversion: returns the given date unchanged
public final class PassThroughDateAdapter extends com.google.gson.internal.bind.a {

    /**
     * Null comes back as null, and the caller receives the same Date instance it passed in.
     */
    @Override
    public final Date b(Date date) {
        return date;
    }

    public PassThroughDateAdapter(Class dateClass) {
        super(dateClass);
    }
}

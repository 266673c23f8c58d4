/*
 * Adds display-cutout handling to fi6 over the wrapped WindowInsets c. a consumes the cutout and
 * wraps the result through pi6.c. e returns the cutout in an ma1, or null when there is none.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class hi6 extends fi6 {
    public hi6(pi6 host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public pi6 a() {
        return pi6.c(this.c.consumeDisplayCutout(), null);
    }

    @Override
    public ma1 e() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        ma1 cutout;
        if (displayCutout == null) {
            cutout = null;
        } else {
            cutout = new ma1(displayCutout);
        }

        return cutout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof hi6)) {
            return false;
        } else {
            ei6 impl = (hi6)other;
            // equals also checks g and h, but hashCode uses only c. Equal objects share c, so
            // their hashes still match.
            return Objects.equals(this.c, impl.c) && Objects.equals(this.g, impl.g) && ei6.B(this.h, impl.h);
        }
    }

    @Override
    public int hashCode() {
        return this.c.hashCode();
    }
}

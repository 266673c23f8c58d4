/*
 * Checks work constraints of one of five types, fixed by the constructor. b reads which
 * requirement applies from key.j, d tests a tracked value against it, and c returns the id fixed
 * for the type.
 */
package unnamed;

import android.os.Build;

public final class NetworkConstraint extends c50 {
    public final int type;
    public final int constraintId;

    /**
     * Type 2 or 3 gives id 7 and type 4 gives 9. Any other value, including 0, gives 6. Type 1
     * comes only from the other constructor, with id 5.
     */
    public NetworkConstraint(TrackerContext trackerContext, int i) {
        super(trackerContext);
        this.type = i;
        // getClass() acts as a null check, so a null tracker throws NullPointerException.
        trackerContext.getClass();
        switch (i) {
            case 2:
                this.constraintId = 7;
                return;
            case 3:
                this.constraintId = 7;
                return;
            case 4:
                this.constraintId = 9;
                return;
            default:
                this.constraintId = 6;
                return;
        }
    }

    public NetworkConstraint(k60 constraintTracker) {
        super(constraintTracker);
        this.type = 1;
        constraintTracker.getClass();
        this.constraintId = 5;
    }

    /**
     * Type 0 reads j.c, 1 reads j.e, and 4 or above reads j.f. Type 2 needs network type
     * CONNECTED, and type 3 accepts UNMETERED or, from SDK 30, TEMPORARILY_UNMETERED.
     */
    @Override
    public final boolean b(Key key) {
        switch (this.type) {
            case 0:
                return key.j.c;
            case 1:
                return key.j.e;
            case 2:
                ki3 networkType = key.j.a;
                return networkType == ki3.CONNECTED;
            case 3:
                ki3 networkType2 = key.j.a;
                return networkType2 == ki3.UNMETERED ? true : Build.VERSION.SDK_INT >= 30 && networkType2 == ki3.TEMPORARILY_UNMETERED;
            default:
                return key.j.f;
        }
    }

    /**
     * Every branch returns constraintId, so type matters only through the constructor's mapping.
     */
    @Override
    public final int c() {
        switch (this.type) {
            case 0:
                return this.constraintId;
            case 1:
                return this.constraintId;
            case 2:
                return this.constraintId;
            case 3:
                return this.constraintId;
            default:
                return this.constraintId;
        }
    }

    /**
     * Boolean types return the negated value. Type 2 is true when a or b is false, and type 3 when
     * a is false or c is true. For example, type 3 with a=true and c=false gives false.
     */
    @Override
    public final boolean d(Object obj) {
        switch (this.type) {
            case 0:
                boolean booleanValue = (Boolean) obj;
                return !booleanValue;
            case 1:
                boolean booleanValue2 = (Boolean) obj;
                return !booleanValue2;
            case 2:
                hi3 networkState = (hi3) obj;
                networkState.getClass();
                return !networkState.a || !networkState.b;
            case 3:
                hi3 networkState2 = (hi3) obj;
                networkState2.getClass();
                return !networkState2.a || networkState2.c;
            default:
                boolean booleanValue3 = (Boolean) obj;
                return !booleanValue3;
        }
    }
}

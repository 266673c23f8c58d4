/*
 * Abstract base for argument types that read and write values in a Bundle by key, parse and
 * serialize them, and carry a nullable flag fixed at construction. Subclasses supply get, put,
 * parseValue and getName; the other methods have defaults built on these.
 */
package unnamed;

import android.os.Bundle;

public abstract class NavArgType {
    /**
     * Shared instances built at class load, each pairing a nullable flag with an int passed to its
     * subclass; every BoolIntTypeNullable here is nullable, and typedNullable4 is the only
     * nullable TypedNavType.
     */
    public static final TypedNavType typed2 = new TypedNavType(false, 2);
    public static final BoolIntTypeNullable nullable4 = new BoolIntTypeNullable(true, 4);
    public static final BoolIntTypeNullable nullable5 = new BoolIntTypeNullable(true, 5);
    public static final TypedNavType typed3 = new TypedNavType(false, 3);
    public static final BoolIntTypeNullable nullable6 = new BoolIntTypeNullable(true, 6);
    public static final BoolIntTypeNullable nullable7 = new BoolIntTypeNullable(true, 7);
    public static final TypedNavType typed1 = new TypedNavType(false, 1);
    public static final BoolIntTypeNullable nullable2 = new BoolIntTypeNullable(true, 2);
    public static final BoolIntTypeNullable nullable3 = new BoolIntTypeNullable(true, 3);
    public static final TypedNavType typed0 = new TypedNavType(false, 0);
    public static final BoolIntTypeNullable nullable0 = new BoolIntTypeNullable(true, 0);
    public static final BoolIntTypeNullable nullable1 = new BoolIntTypeNullable(true, 1);
    public static final TypedNavType typedNullable4 = new TypedNavType(true, 4);
    public static final BoolIntTypeNullable nullable8 = new BoolIntTypeNullable(true, 8);
    public static final BoolIntTypeNullable nullable9 = new BoolIntTypeNullable(true, 9);
    public final boolean isNullable;

    public NavArgType(boolean isNullable) {
        this.isNullable = isNullable;
    }

    public abstract Object get(String p0, Bundle p1);

    public abstract String getName();

    public abstract Object parseValue(String p0);

    /**
     * The default ignores defaultValue and parses value alone; a subclass that needs the default
     * must override this.
     */
    public Object parseValueWithDefault(String value, Object defaultValue) {
        return this.parseValue(value);
    }

    public abstract void put(Bundle p0, String p1, Object p2);

    public String serializeAsValue(Object value) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return String.valueOf(value);
    }

    public boolean valuesEqual(Object value, Object other) {
        return ExpressionRevaluationState.areEqual(value, other);
    }

    public final String toString() {
        // A type prints as its name, so subclasses change their text form through getName.
        return this.getName();
    }
}

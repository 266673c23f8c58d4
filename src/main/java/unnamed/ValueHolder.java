package unnamed;

/**
 * Plain mutable value next to a separate state field created from null. Nothing here keeps the two
 * in step.
 */
public final class ValueHolder {
   public Object value;
   public final gv3 state = a52.I((Object)null);
}

/*
 * Single-method factory; the boxed Float sizes let callers pass null bounds.
 */
package unnamed;

public interface ContentFactory {

    Object create(ry4 field, Float minWidth, Float minHeight, hv1 contentPadding, ae5 context);

}

/*
 * A plain mutable holder for a sheet's drag, settle, anchor and height state, with public fields
 * and no logic.
 */
package unnamed;

public final class SheetState {
    public boolean animating;
    public boolean enabled;
    public int position;
    public SheetAnchor anchor;
    public Object value;
    public boolean dragging;
    public boolean settling;
    public int minHeight;
    public int maxHeight;
}

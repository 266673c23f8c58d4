/*
 * Adapts a two-argument predicate to Android's Layout.TextInclusionStrategy: each segment check
 * passes the segment bounds and the area to the predicate and unboxes its Boolean result.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

public final class TextInclusionAdapter implements Layout.TextInclusionStrategy {

    public final SegmentPredicate predicate;

    public TextInclusionAdapter(SegmentPredicate predicate) {
        this.predicate = predicate;
    }

    @Override // android.text.Layout.TextInclusionStrategy
    public final boolean isSegmentInside(RectF segmentBounds, RectF area) {
        return ((Boolean) this.predicate.invoke(segmentBounds, area)).booleanValue();
    }
}

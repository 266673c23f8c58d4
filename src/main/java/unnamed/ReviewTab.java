/*
 * Immutable tab description holding an id, a label, a content description and a has-data flag,
 * with value equality over all four.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ReviewTab {
    public final String contentDescription;
    public final boolean hasData;
    public final String label;
    public final String tabId;

    public ReviewTab(String tabId, String label, String contentDescription, boolean hasData) {
        // Only tabId and label are null-checked through getClass(); hasData and contentDescription
        // are stored as given.
        tabId.getClass();
        label.getClass();
        this.tabId = tabId;
        this.label = label;
        this.hasData = hasData;
        this.contentDescription = contentDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReviewTab)) {
            return false;
        }
        ReviewTab reviewTab = (ReviewTab) obj;
        return Intrinsics.areEqual(this.tabId, reviewTab.tabId) && Intrinsics.areEqual(this.label, reviewTab.label) && this.hasData == reviewTab.hasData && this.contentDescription.equals(reviewTab.contentDescription);
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in the order equals compares them, with factor 31;
        // Objects.hashCode turns null into 0.
        int result = Objects.hashCode(this.tabId);
        result = result * 31 + Objects.hashCode(this.label);
        result = result * 31 + Boolean.hashCode(this.hasData);
        result = result * 31 + Objects.hashCode(this.contentDescription);
        return result;
    }

    @Override
    public final String toString() {
        // Prints tabId under the key id.
        return "AimateeReviewTab(id=" + this.tabId + ", label=" + this.label + ", hasData=" + this.hasData + ", contentDescription=" + this.contentDescription + ")";
    }
}

package unnamed;

public final class ReviewTab {
    public final String contentDescription;
    public final boolean hasData;
    public final String label;
    public final String tabId;

    public ReviewTab(String tabId, String label, String contentDescription, boolean hasData) {
        // Only tabId and label are checked here. contentDescription must also be non-null, because
        // equals and hashCode call methods on it.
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
        return Equality.areEqual(this.tabId, reviewTab.tabId) && Equality.areEqual(this.label, reviewTab.label) && this.hasData == reviewTab.hasData && this.contentDescription.equals(reviewTab.contentDescription);
    }

    @Override
    public final int hashCode() {
        return this.contentDescription.hashCode() + HashUtils2.hashBoolean(HashUtils2.hashString(this.tabId.hashCode() * 31, this.label, 31), 31, this.hasData);
    }

    @Override
    public final String toString() {
        // The label printed here differs from the class name and prints tabId as id=.
        StringBuilder sb = new StringBuilder("AimateeReviewTab(id=");
        sb.append(this.tabId);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", hasData=");
        sb.append(this.hasData);
        sb.append(", contentDescription=");
        sb.append(this.contentDescription);
        sb.append(")");
        return sb.toString();
    }
}

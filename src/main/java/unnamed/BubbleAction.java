package unnamed;

public final class BubbleAction {
    public final String label;
    public final boolean enabled;
    public final boolean destructive;
    public final Action onClick;

    // flags bit 2 forces enabled to true; destructive is true only while bit 4 is clear
    public BubbleAction(
        String label, boolean enabled,
        Action onClick, int flags
    ) {
        // Both calls throw NullPointerException for a null label or onClick, which lets hashCode
        // skip null checks.
        label.getClass();
        onClick.getClass();
        boolean enVal = (flags & 2) != 0 ? true : enabled;
        boolean desVal = (flags & 4) == 0;
        this.label = label;
        this.enabled = enVal;
        this.destructive = desVal;
        this.onClick = onClick;
    }

    /**
     * Compares all four fields; this must stay in step with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BubbleAction)) return false;

        BubbleAction another = (BubbleAction) other;
        if (!Equality.areEqual(this.label, another.label)) return false;
        if (this.enabled != another.enabled) return false;
        if (this.destructive != another.destructive) return false;
        if (!Equality.areEqual(this.onClick, another.onClick)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain in field order, with onClick added last.
        int hash = this.label.hashCode();
        hash = hash * 31;
        hash = HashUtils2.combineBoolean(hash, 31, this.enabled);
        hash = HashUtils2.combineBoolean(hash, 31, this.destructive);
        return this.onClick.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AimateeBubbleAction(label=");
        sb.append(this.label);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", destructive=");
        sb.append(this.destructive);
        sb.append(", onClick=");
        sb.append(this.onClick);
        sb.append(')');
        return sb.toString();
    }
}

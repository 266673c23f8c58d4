package unnamed;

public enum TargetKind {
    /**
     * Constants are declared in this order; reordering changes their ordinal values.
     */
    COHORT,
    FLAG,
    PERSON;

    public static final IndexedSupplier supplier = new IndexedSupplier(20);
}

package unnamed;

/**
 * Category of a memory entry; the order is the order of the memory dashboard's filter chips.
 */
public enum MemoryCategory {
    Personal,
    Work,
    Goals,
    Mistakes,
    Wins,
    Vocabulary;

    /** The category whose name equals {@code name} ignoring case; throws IllegalArgumentException like valueOf. */
    public static MemoryCategory fromName(String name) {
        for (MemoryCategory category : values()) {
            if (category.name().equalsIgnoreCase(name)) {
                return category;
            }
        }
        throw new IllegalArgumentException("No MemoryCategory " + name);
    }
}

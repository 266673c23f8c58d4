package unnamed;

/** An open one-line editor of the settings screen ({@link EditingState2}). */
public interface EditingBase {
}

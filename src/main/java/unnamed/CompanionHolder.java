package unnamed;

/** The (empty) companion object of {@link CallTurnAudioStore}. */
public final class CompanionHolder {
}

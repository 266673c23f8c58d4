package unnamed;

/** The companion object of {@link AudioLevelMeter}; it holds no members. */
public final class AudioLevelMeterCompanion {
}

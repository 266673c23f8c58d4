/*
 * Gathers one shared instance and static default values, taken from ReflectiveLookup, Encoding,
 * Preset and WindowShape constants. Callers can then read rate, encoding, size, pitch, duration,
 * channel and window defaults from one place.
 */
package unnamed;

public final class ConfigDefaults {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();

    public static final ReflectiveLookup rateDefault =
        ReflectiveLookup.DEFAULT;

    public static final Encoding encodingDefault =
        Encoding.DEFAULT;

    public static final Preset sizeDefault =
        Preset.SIZE;

    public static final Preset pitchDefault =
        Preset.PITCH;

    public static final Preset durationDefault =
        Preset.DURATION;

    public static final Preset channelDefault =
        Preset.CHANNEL;

    public static final WindowShape windowDefault =
        WindowShape.DEFAULT;
}

/*
 * Builds one shared registry at class load, pairing three classes with their converters and giving
 * it a fallback encoder.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConverterRegistry {
    public static final Context2 registry;

    static {
        HashMap converters = new HashMap();
        HashMap deserializers = new HashMap();
        DefaultObjectEncoder fallback = MeetingRoomComposables.fixedSizeTwo;

        converters.put(ConverterRegistry.class, RegistryConverter.a);
        deserializers.remove(ConverterRegistry.class);

        converters.put(RegistryEntry.class, EntryConverter.a);
        deserializers.remove(RegistryEntry.class);

        converters.put(RegistryDetail.class, DetailConverter.a);
        deserializers.remove(RegistryDetail.class);

        // Both maps are copied into fresh HashMaps before being handed to Context2; deserializers
        // is empty here, since nothing is ever put into it.
        registry = new Context2(new HashMap(converters), new HashMap(deserializers), fallback, 26);
    }
}

/*
 * findElementIndex first tries the descriptor's own name lookup. It consults a cached
 * alternative-name map only when that lookup misses and the Json configuration enables alternative
 * names. The map lives in json.cache.descriptorMaps, keyed first by descriptor and then by
 * elementIndexCacheKey, and an ElementIndexSupplier builds it on the first miss.
 * getElementIndexOrThrow turns a -3 into a JsonParseException. shouldUseJsonNames reports whether
 * names come from the configuration or from a JsonNames annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Resolves element indices of a {@link SerialDescriptor} by name. When a name is not found
 * directly and alternative names are enabled, a per-descriptor name map is built once and
 * kept in the {@link ElementIndexCache}.
 *
 * <p>An index of -3 means that no element has the given name.
 */
public abstract class ElementIndexLookup {
    /**
     * This is the inner key under which the name map is stored in each descriptor's cache entry;
     * one shared instance makes every lookup hit the same slot.
     */
    public static final ViewCompositionMode elementIndexCacheKey = new ViewCompositionMode(23);

    public static final int findElementIndex(SerialDescriptor descriptor, Json json, String name) {
        descriptor.getClass();
        json.getClass();
        name.getClass();
        validateKind(json, descriptor);
        int index = descriptor.getElementIndex(name);
        // Fast path: a direct hit, or any miss while alternative names are off, is returned as is
        // without touching the cache.
        if (index != -3 || !json.configuration.useAlternativeNames) {
            return index;
        }
        final SerialDescriptor descriptorSnapshot = descriptor;

        ElementIndexCache cache = json.cache;
        ElementIndexSupplier kotlinFunction = new ElementIndexSupplier(descriptorSnapshot, 9, json);
        cache.getClass();
        ConcurrentHashMap map = cache.descriptorMaps;
        ViewCompositionMode modeKey = elementIndexCacheKey;
        Map mode = (Map) map.get(descriptorSnapshot);
        Object bucket = mode != null ? mode.get(modeKey) : null;
        Object obj = bucket != null ? bucket : null;

        // On the first miss the supplier builds the name map. An inner ConcurrentHashMap with
        // capacity 2 is created for the descriptor if none exists yet.
        if (obj == null) {
            obj = kotlinFunction.invoke();
            ConcurrentHashMap storage = map;
            Object vesselRaw = storage.get(descriptorSnapshot);
            if (vesselRaw == null) {
                vesselRaw = new ConcurrentHashMap(2);
                storage.put(descriptorSnapshot, vesselRaw);
            }
            Map target = (Map) vesselRaw;
            target.put(modeKey, obj);
        }
        // A name absent from the alternative map also yields -3.
        Integer match = (Integer) ((Map) obj).get(name);
        if (match != null) {
            return match.intValue();
        }
        return -3;
    }

    public static final int getElementIndexOrThrow(SerialDescriptor descriptor, Json json, String name, String suffix) {
        descriptor.getClass();
        json.getClass();
        name.getClass();
        int index = findElementIndex(descriptor, json, name);
        if (index != -3) {
            return index;
        }
        // suffix is appended verbatim after the quoted name, so callers supply any leading space
        // or punctuation.
        throw new JsonParseException(descriptor.a() + " does not contain element with name '" + name + "'" + suffix);
    }

    public static final boolean shouldUseJsonNames(Json json, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        json.getClass();
        // The global setting short-circuits the annotation scan.
        if (json.configuration.alwaysUseJsonNames) {
            return true;
        }
        List annotations = serialDescriptor.getAnnotations();
        if (annotations == null || !annotations.isEmpty()) {
            Iterator it = annotations.iterator();
            while (it.hasNext()) {
                // A single JsonNames annotation among the descriptor's annotations is enough.
                if ((Annotation) it.next() instanceof JsonNames) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final void validateKind(Json json, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        json.getClass();
        Equality.equal(serialDescriptor.e(), SerialKinds.STRUCTURED);
    }
}

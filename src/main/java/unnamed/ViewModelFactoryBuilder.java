/*
 * Wraps one insertion-ordered LinkedHashMap that three method groups use with different key and
 * value kinds. build and addInitializer use class keys with Initializer values. getOrCreate,
 * remove and removeAllByName use ViewModelKey keys with ViewModelEntry values. addMigration uses
 * Integer keys with TreeMaps of migrations. The constructor argument leaves the map the same, and
 * values are cast to each group's own type, so mixing groups on one instance breaks those casts.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ViewModelFactoryBuilder {
    public final LinkedHashMap entries;

    public ViewModelFactoryBuilder(int i) {
        switch (i) {
            case 1:
                this.entries = new LinkedHashMap<>();
                return;
            case 2:
                this.entries = new LinkedHashMap<>();
                return;
            default:
                this.entries = new LinkedHashMap<>();
                return;
        }
    }

    public i72 build() {
        Collection values = this.entries.values();
        values.getClass();
        // Values are copied in insertion order into an Initializer array, and an empty map yields
        // an empty array.
        Initializer[] initializerArr = new Initializer[0];
        Object[] arrayCopyOf = Arrays.copyOf((Object[]) values.toArray(initializerArr), ((Initializer[]) values.toArray(initializerArr)).length);
        return new i72((Initializer[]) arrayCopyOf);
    }

    public void addInitializer(ik0 kClass, hv1 initializer) {
        initializer.getClass();
        Map map = this.entries;
        // For a duplicate class, kj1.h is called with the message and the method returns, so the
        // first initializer stays in place.
        if (map.containsKey(kClass)) {
            kj1.h("A `initializer` with the same `clazz` has already been added: ", 46, kClass.e());
            return;
        }
        Initializer viewModelInitializer = new Initializer(kClass, initializer);
        map.put(kClass, viewModelInitializer);
    }

    public ViewModelEntry remove(ViewModelKey viewModelKey) {
        viewModelKey.getClass();
        return (ViewModelEntry) this.entries.remove(viewModelKey);
    }

    /**
     * A missing key gets a new ViewModelEntry stored under it, so repeated calls with one key
     * return the same entry.
     */
    public ViewModelEntry getOrCreate(ViewModelKey viewModelIdentity) {
        Map map = this.entries;
        Object obj = map.get(viewModelIdentity);
        if (obj == null) {
            obj = new ViewModelEntry(viewModelIdentity);
            map.put(viewModelIdentity, obj);
        }
        return (ViewModelEntry) obj;
    }

    public List removeAllByName(String str) {
        str.getClass();
        // Matches are gathered first and removed in a second pass, since removing from entries
        // while iterating it would throw ConcurrentModificationException. The returned list keeps
        // insertion order and is empty when nothing matches.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = this.entries;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            if (Equality.equal(((ViewModelKey) entry.getKey()).a, str)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        for (Object key : linkedHashMap.keySet()) {
            linkedHashMap2.remove(key);
        }
        return ListOps.toList((Iterable) linkedHashMap.values());
    }

    public void addMigration(q93 migration) {
        migration.getClass();
        int i = migration.a;
        int i2 = migration.b;
        Integer num = i;
        LinkedHashMap linkedHashMap = this.entries;
        Object obj = linkedHashMap.get(num);
        if (obj == null) {
            // Each a value gets its own TreeMap keyed by b, created on first use, so the targets
            // under one a stay sorted.
            obj = new TreeMap();
            linkedHashMap.put(num, obj);
        }
        TreeMap map = (TreeMap) obj;
        // For a duplicate (a, b) pair, a ROOM warning naming the old and new migration is logged,
        // and the put below then replaces the old one.
        if (map.containsKey(i2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Overriding migration ");
            LinkedHashMap linkedHashMap2 = this.entries;
            Integer num2 = migration.a;
            sb.append(((TreeMap) linkedHashMap2.get(num2)).get(Integer.valueOf(migration.b)));
            sb.append(" with ");
            sb.append(migration);
            Log.w("ROOM", sb.toString());
        }
        map.put(i2, migration);
    }
}

/*
 * Exposes a per-Context preferences DataStore through Kotlin-style property delegation: the static
 * block builds the property reference first, then the delegate for a fixed store name, and
 * getLanguageDataStore passes that reference to the delegate on every call.
 */
package unnamed;

import android.content.Context;

public abstract class LanguageStore {
    public static final PropertyRef[] $$delegatedProperties;
    public static final DataStoreDelegate languageDataStore$delegate;

    static {
        LanguageStoreProperty property = new LanguageStoreProperty(LanguageStore.class, "aimateeLanguageDataStore",
                "getAimateeLanguageDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        ReflectionSupport.factory.getClass();
        $$delegatedProperties = new PropertyRef[]{property};
        languageDataStore$delegate = AppHelpers.preferencesDataStore("aimatee_language", null, null, 14);
    }

    public static final DataStore getLanguageDataStore(Context context) {
        PropertyRef property = $$delegatedProperties[0];
        return (DataStore) languageDataStore$delegate.getValue(context, property);
    }
}

/*
 * One Lambda1 with two behaviours, picked by variant and sharing one DataStoreSpec. Variant 0
 * handles a DataCorruptionException by logging a warning and returning a fresh
 * ConfigAccessor(true). Any other variant turns a Context into a one-element list holding a
 * PrefsKeysChecker for the spec's name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreInitializer implements Lambda1 {
    public final int variant;
    public final DataStoreSpec $descriptor;

    public DataStoreInitializer(DataStoreSpec dataStoreSpec, int i) {
        this.variant = i;
        this.$descriptor = dataStoreSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        DataStoreSpec dataStoreSpec = this.$descriptor;
        switch (i) {
            case 0:
                DataCorruptionException corruptionException = (DataCorruptionException) obj;
                // The getClass call throws NullPointerException on a null exception before
                // anything is logged.
                corruptionException.getClass();
                Log.w(KotlinReflectionHelper.kotlinClassOf(DataStoreSpec.class).getSimpleName(), "CorruptionException in " + dataStoreSpec.name + " DataStore running in process " + android.os.Process.myPid(), corruptionException);
                return new ConfigAccessor(true);
            default:
                Context context = (Context) obj;
                context.getClass();
                String str = dataStoreSpec.name;
                LinkedHashSet defaults = PrefsDefaults.defaults;
                defaults.getClass();
                // The checker gets the spec name, the registered key set, a CoroutineBlock over
                // the shared defaults set and a MigrationStep.
                CoroutineBlock coroutineBlock = new CoroutineBlock(defaults, null, 29);
                MigrationStep migrationStep = new MigrationStep(3, null, 12);
                LinkedHashSet entries = RegisteredKeys.entries;
                return ListFactory.create(new PrefsKeysChecker(context, str, entries, coroutineBlock, migrationStep));
        }
    }
}

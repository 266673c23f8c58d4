/*
 * Builds four stores when constructed, each from the application context of the given Context and
 * the same qk6 factory, and exposes them as final fields. Three are k60 instances that differ only
 * in the last argument, 0, 1 or 2. The fourth store is an ii3.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class ComponentRegistry {

  public final Context context;
  public final et0 primaryStore;
  public final k60 secondaryStore;
  public final et0 fallbackStore;
  public final et0 tertiaryStore;

  public ComponentRegistry(Context context, qk6 injectFactory) {
    this.context = context;

    // requireNonNull makes the constructor throw NullPointerException if getApplicationContext
    // returns null for a k60 store, while the ii3 store gets the value without that check.
    primaryStore =
        new k60(
            Objects.requireNonNull(this.context.getApplicationContext()), injectFactory, 0);
    secondaryStore =
        new k60(
            Objects.requireNonNull(this.context.getApplicationContext()), injectFactory, 1);
    // 値は使わず参照のみ
    String trackerTag = ji3.a;
    fallbackStore =
        new ii3(
            this.context.getApplicationContext(), injectFactory);
    tertiaryStore =
        new k60(
            Objects.requireNonNull(this.context.getApplicationContext()), injectFactory, 2);
  }

}

/*
 * Static wrappers for two platform builder setters that only newer Android releases provide, so
 * callers need an API-level check first.
 */
package unnamed;

import android.app.job.JobInfo;
import android.text.StaticLayout;

public abstract class BuilderCompat {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void setTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }
}

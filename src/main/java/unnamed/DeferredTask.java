/*
 * A Runnable that holds up to four objects and a string, and its kind tag picks one of three jobs:
 * measuring text in a nested mutable snapshot, running an action and reporting the outcome to two
 * receivers, or fetching remote config and applying it to a manager. Both constructors fill the
 * same five slots. run() casts the slots back according to kind, so the objects passed in must
 * match the types that kind's branch expects. The five-argument constructor always sets kind 1;
 * kind 0 and the default branch can only come from the general constructor.
 */
package unnamed;

import android.os.Trace;

import com.posthog.internal.PostHogRemoteConfigResponse;

import java.util.Map;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(): 0 measures text, 1 runs a traced action, and any other value
     * loads remote config.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final String text;
    public final Object third;
    public final Object fourth;

    /**
     * Always builds a kind-1 task; run() only null-checks the marker.
     */
    public DeferredTask(EmptyMarker emptyMarker, String str, Action action, ResultSink resultSink, CompleterRef completerRef) {
        this.kind = 1;
        this.first = emptyMarker;
        this.text = str;
        this.second = action;
        this.third = resultSink;
        this.fourth = completerRef;
    }

    /**
     * Resolves the style for the layout direction and measures the string once, with a nested
     * mutable snapshot made current, then applies that snapshot; the measured width is thrown
     * away. Throws IllegalStateException when the current snapshot is not mutable.
     */
    static void measureInBackground(TextStyle2 textStyle2, LayoutDirection2 layoutDirection2, String str, DensityScope densityScope, FontResolver fontResolver) {
        TextStyle2 resolvedStyle;
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            StateSnapshot current = SnapshotAccess.current();
            MutableStateSnapshot parent = current instanceof MutableStateSnapshot ? (MutableStateSnapshot) current : null;
            MutableStateSnapshot snapshot;
            // A null parent means the current snapshot is not a MutableStateSnapshot. Either that
            // or a failed nesting throws before anything is measured.
            if (parent == null || (snapshot = parent.takeNestedMutable(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // Returns the snapshot that was current, so the finally can restore it even when
                // measurement throws.
                StateSnapshot previous = snapshot.makeCurrent();
                try {
                    resolvedStyle = TextStyleResolver.resolveDefaults(textStyle2, layoutDirection2);
                    eg1 empty = eg1.n;
                    new ParagraphMeasure(str, resolvedStyle, empty, empty, fontResolver, densityScope).computeWidth();
                } finally {
                    StateSnapshot.restoreCurrent(previous);
                }
            } catch (Throwable th) {
                // On failure the nested snapshot is disposed without being applied, and the
                // throwable is rethrown.
                snapshot.dispose();
                throw th;
            }
            // Apply runs only once the earlier snapshot is current again and only if measurement
            // did not throw.
            snapshot.apply().check();
            snapshot.dispose();
        } finally {
            // Pairs with beginSection on every exit, including the read-only-snapshot exception.
            Trace.endSection();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects TextStyle2, LayoutDirection2, DensityScope and FontResolver in
                // first, second, third and fourth.
                measureInBackground((TextStyle2) this.first, (LayoutDirection2) this.second, this.text, (DensityScope) this.third, (FontResolver) this.fourth);
                return;
            case 1:
                EmptyMarker emptyMarker = (EmptyMarker) this.first;
                String str = this.text;
                Action action = (Action) this.second;
                ResultSink resultSink = (ResultSink) this.third;
                CompleterRef completerRef = (CompleterRef) this.fourth;
                // Throws NullPointerException before any work if the marker is null.
                emptyMarker.getClass();
                // Read once, so the same value decides both beginSection and endSection.
                boolean traceEnabled = ComposerSetters.isTraceEnabled();
                try {
                    if (traceEnabled) {
                        Trace.beginSection(ComposerSetters.sectionName(str));
                    }
                    try {
                        // Any Throwable from the action goes to the sink as a FailureResult and to
                        // the completer as its exception. On success both get the same SUCCESS
                        // value, the sink first.
                        action.invoke();
                        SuccessResult success = WindowBoundsStrategy.SUCCESS;
                        resultSink.post(success);
                        completerRef.set(success);
                    } catch (Throwable th) {
                        resultSink.post(new FailureResult(th));
                        completerRef.setException(th);
                    }
                } finally {
                    if (traceEnabled) {
                        Trace.endSection();
                    }
                }
                return;
            default:
                // Default branch: first is the manager, second the dispatcher, text the distinct
                // id, third a String, and fourth the Map handed to loadFeatureFlags.
                RemoteConfigManager configManager = (RemoteConfigManager) this.first;
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.second;
                String str2 = this.text;
                String str3 = (String) this.third;
                Map map = (Map) this.fourth;
                ViewHandle viewHandle = configManager.config.networkStatus;
                // Without a network-status object the load goes ahead. When it reports
                // disconnected, the load completes with null and the loading flag is never
                // touched.
                if (viewHandle != null && !viewHandle.isConnected()) {
                    configManager.config.logger.log("Network isn't connected.");
                    configManager.completeLoad(taskDispatcher, null);
                    return;
                }
                // getAndSet acts as a guard: only the caller that flips the flag from false to
                // true goes on. Another caller logs and returns without completing a load.
                if (configManager.isLoadingRemoteConfig.getAndSet(true)) {
                    configManager.config.logger.log("Remote Config is being loaded already.");
                    return;
                }
                try {
                    PostHogRemoteConfigResponse response = configManager.api.remoteConfig();
                    if (response != null) {
                        // The four config sections are applied together while remoteConfigLock is
                        // held.
                        synchronized (configManager.remoteConfigLock) {
                            configManager.applySessionRecording(response.getSessionRecording(), true);
                            configManager.applySurveys(response.getSurveys());
                            configManager.applyErrorTracking(response.getErrorTracking(), true);
                            configManager.applyCapturePerformance(response.getCapturePerformance(), true);
                            Boolean hasFeatureFlags = response.getHasFeatureFlags();
                            // A null hasFeatureFlags counts as false, so flags are cleared and
                            // marked loaded.
                            if (hasFeatureFlags != null ? hasFeatureFlags.booleanValue() : false) {
                                // With flags present but preloading off, this branch calls neither
                                // loadFeatureFlags nor completeLoad.
                                if (configManager.config.preloadFeatureFlags) {
                                    // A blank distinct id skips flag loading and completes the
                                    // load with null.
                                    if (!StringUtil.isBlank(str2)) {
                                        configManager.loadFeatureFlags(str2, str3, map, taskDispatcher, null, false);
                                    } else {
                                        configManager.config.logger.log("Feature flags not loaded, distinctId is invalid: ".concat(str2));
                                        configManager.completeLoad(taskDispatcher, null);
                                    }
                                }
                            } else {
                                // featureFlagsLock is taken inside remoteConfigLock, so setting
                                // loaded and clearing flags happen as one step.
                                synchronized (configManager.featureFlagsLock) {
                                    configManager.isFeatureFlagsLoaded = true;
                                    configManager.clearFlags();
                                }
                                configManager.completeLoad(taskDispatcher, null);
                            }
                        }
                        try {
                            // The callback runs after remoteConfigLock is released and only when a
                            // response arrived. If it fails, the failure is logged and not
                            // rethrown.
                            RemoteConfigCallback callback = configManager.onRemoteConfigLoaded;
                            if (callback != null) {
                                callback.onLoaded();
                            }
                        } catch (Throwable th2) {
                            configManager.config.logger.log("Executing onRemoteConfigLoaded callback failed: " + th2);
                        }
                    } else {
                        configManager.completeLoad(taskDispatcher, null);
                    }
                } catch (Throwable th3) {
                    // A fetch or apply failure completes the load with null, then logs. If that
                    // step throws too, the flag is reset before rethrowing, so later loads are not
                    // blocked.
                    try {
                        configManager.completeLoad(taskDispatcher, null);
                        configManager.config.logger.log("Loading remote config failed: " + th3);
                    } catch (Throwable th4) {
                        configManager.isLoadingRemoteConfig.set(false);
                        throw th4;
                    }
                }
                // Reached on every path that set the flag and did not rethrow.
                configManager.isLoadingRemoteConfig.set(false);
                return;
        }
    }

    /**
     * General constructor. The caller must pass objects matching the branch that kind i selects.
     */
    public DeferredTask(Object obj, Object obj2, String str, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.text = str;
        this.third = obj3;
        this.fourth = obj4;
    }
}

/*
 * Runs as a coroutine body that deletes stored app data, and caseId chooses what to wipe. Case 0
 * clears call history, call recordings, per-call turn audio, saved calls, meetings, pa_pending and
 * shadow_takes; any other caseId clears only practice_hub. invoke builds a fresh job through
 * create and runs invokeSuspend straight away with Unit. Each step catches and logs its own
 * failure through Timber, so one failing directory does not stop the steps after it. The manager
 * held in owner supplies each store or Context whose directories are wiped.
 */
package unnamed;

import android.content.Context;

import com.fennolor.aimatee.core.voice.CallHistoryStore;

import java.io.File;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import timber.log.Timber;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DataWipeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the scope passed to create; invokeSuspend never reads it.
     */
    public Object result;
    public final int caseId;
    public final MessageCacheOwnerManager owner;

    public DataWipeJob(MessageCacheOwnerManager messageCacheOwnerManager, Continuation continuation2, int i) {
        super(2, continuation2);
        this.caseId = i;
        this.owner = messageCacheOwnerManager;
    }

    /**
     * Copies owner into a new job. Case 0 keeps caseId 0, and every other caseId is rebuilt as 1,
     * which runs the same practice_hub branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = 1;
        MessageCacheOwnerManager messageCacheOwnerManager = this.owner;
        switch (this.caseId) {
            case 0:
                DataWipeJob dataWipeJob = new DataWipeJob(messageCacheOwnerManager, continuation2, 0);
                dataWipeJob.result = obj;
                return dataWipeJob;
            default:
                DataWipeJob dataWipeJob2 = new DataWipeJob(messageCacheOwnerManager, continuation2, i);
                dataWipeJob2.result = obj;
                return dataWipeJob2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // Both branches start a new job rather than reusing this one. They pass Unit as
                // the resume value, which throwOnFailure lets through.
                return ((DataWipeJob) create(coroutineScope, continuation2)).invokeSuspend(unit);
            default:
                return ((DataWipeJob) create(coroutineScope, continuation2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0: {
                // Rethrows if the job was resumed with a failure instead of a value.
                ResultKt.throwOnFailure(obj);
                CallHistoryStore callHistoryStore = this.owner.getVoiceEngine();
                try {
                    // listFiles returns null when the path is not a directory or cannot be listed,
                    // so the null check turns an absent directory into a no-op. Only direct
                    // entries are deleted, and the boolean results of delete are ignored.
                    File[] files = new File(callHistoryStore.context.getFilesDir(), "call_history").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Timber.w(e, "CallHistoryStore clearAll failed");
                }
                CallConversationRecorder conversationRecorder = this.owner.getDispatcher();
                try {
                    File[] files = new File(conversationRecorder.context.getFilesDir(), "call_recordings").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Timber.w(e, "CallConversationRecorder clearAll failed");
                }
                CallTurnAudioStore turnAudioStore = this.owner.getPreferences();
                // The in-memory clip map is cleared while the store's lock is held, and the files
                // are removed afterwards outside the lock.
                synchronized (turnAudioStore.lock) {
                    turnAudioStore.clipsByCall.clear();
                }
                try {
                    File[] files = new File(turnAudioStore.context.getFilesDir(), "call_turns").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            // Unlike the other directories, call_turns entries are deleted
                            // recursively, so subdirectories go along with their contents.
                            FilesKt.deleteRecursively(file);
                        }
                    }
                } catch (Exception e) {
                    Timber.w(e, "CallTurnAudioStore clearAll failed");
                }
                Context context = this.owner.getVoiceListener().context;
                try {
                    File[] files = new File(context.getFilesDir(), "saved-calls").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    // The calls directory is cleared inside the same try, so an exception while
                    // clearing saved-calls also skips it.
                    File[] legacyFiles = new File(context.getFilesDir(), "calls").listFiles();
                    if (legacyFiles != null) {
                        for (File file : legacyFiles) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Timber.w(e, "SavedCallStore clearAll failed");
                }
                Context meetingsContext = this.owner.getContext();
                try {
                    File[] files = new File(meetingsContext.getFilesDir(), "meetings").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Timber.w(e, "MeetingRecorder clearAll failed");
                }
                MessageCacheOwnerManager owner = this.owner;
                Object pendingResult;
                try {
                    // deleteRecursively runs in a try that turns any Throwable into a Result
                    // failure, the way runCatching does. Its boolean result is not checked, so
                    // only thrown errors get logged.
                    pendingResult = FilesKt.deleteRecursively(new File(owner.getContext().getFilesDir(), "pa_pending"));
                } catch (Throwable th) {
                    pendingResult = ResultKt.createFailure(th);
                }
                Throwable pendingError = pendingResult instanceof Result.Failure ? ((Result.Failure) pendingResult).exception : null;
                if (pendingError != null) {
                    Timber.w(pendingError, "wipe: pa_pending delete failed");
                }
                MessageCacheOwnerManager owner2 = this.owner;
                Object shadowResult;
                try {
                    shadowResult = FilesKt.deleteRecursively(new File(owner2.getContext().getCacheDir(), "shadow_takes"));
                } catch (Throwable th) {
                    shadowResult = ResultKt.createFailure(th);
                }
                Throwable shadowError = shadowResult instanceof Result.Failure ? ((Result.Failure) shadowResult).exception : null;
                if (shadowError != null) {
                    Timber.w(shadowError, "wipe: shadow_takes delete failed");
                }
                // The job's result comes from the last step alone: true or false from deleting
                // shadow_takes, or the failure wrapper if that delete threw. Earlier steps do not
                // affect it.
                return shadowResult;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                MessageCacheOwnerManager owner = this.owner;
                Object practiceResult;
                try {
                    // The same guarded delete removes the whole practice_hub tree, and its Boolean
                    // or failure becomes the job's result.
                    practiceResult = FilesKt.deleteRecursively(new File(owner.getContext().getFilesDir(), "practice_hub"));
                } catch (Throwable th) {
                    practiceResult = ResultKt.createFailure(th);
                }
                Throwable practiceError = practiceResult instanceof Result.Failure ? ((Result.Failure) practiceResult).exception : null;
                if (practiceError != null) {
                    Timber.w(practiceError, "wipe: practice_hub delete failed");
                }
                return practiceResult;
            }
        }
    }
}

package unnamed;

import android.content.Context;

import com.fennolor.aimatee.core.voice.CallHistoryStore;

import java.io.File;

public final class DataWipeJob extends SuspendLambda2 implements Function2 {
    public Object result;
    public final int caseId;
    public final MessageCacheOwnerManager owner;

    public DataWipeJob(MessageCacheOwnerManager messageCacheOwnerManager, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.caseId = i;
        this.owner = messageCacheOwnerManager;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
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
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                return ((DataWipeJob) create(coroutineScope, continuation2)).invokeSuspend(unit);
            default:
                return ((DataWipeJob) create(coroutineScope, continuation2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0: {
                ComposeWorkUtils.throwOnFailure(obj);
                CallHistoryStore callHistoryStore = this.owner.callHistoryStore;
                try {
                    File[] files = new File(callHistoryStore.context.getFilesDir(), "call_history").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.log(e, "CallHistoryStore clearAll failed");
                }
                CallConversationRecorder conversationRecorder = this.owner.conversationRecorder;
                try {
                    File[] files = new File(conversationRecorder.context.getFilesDir(), "call_recordings").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.log(e, "CallConversationRecorder clearAll failed");
                }
                CallTurnAudioStore turnAudioStore = this.owner.turnAudioStore;
                synchronized (turnAudioStore.lock) {
                    turnAudioStore.cache.clear();
                }
                try {
                    File[] files = new File(turnAudioStore.context.getFilesDir(), "call_turns").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            FileUtils.deleteRecursively(file);
                        }
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.log(e, "CallTurnAudioStore clearAll failed");
                }
                Context context = this.owner.savedCallStore.context;
                try {
                    File[] files = new File(context.getFilesDir(), "saved-calls").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    File[] legacyFiles = new File(context.getFilesDir(), "calls").listFiles();
                    if (legacyFiles != null) {
                        for (File file : legacyFiles) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.log(e, "SavedCallStore clearAll failed");
                }
                MeetingRecorder meetingRecorder = new MeetingRecorder(this.owner.context);
                try {
                    File[] files = new File(meetingRecorder.context.getFilesDir(), "meetings").listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.log(e, "MeetingRecorder clearAll failed");
                }
                MessageCacheOwnerManager owner = this.owner;
                Object pendingResult;
                try {
                    pendingResult = FileUtils.deleteRecursively(new File(owner.context.getFilesDir(), "pa_pending"));
                } catch (Throwable th) {
                    pendingResult = new ResultFailure(th);
                }
                Throwable pendingError = Result.exceptionOrNull(pendingResult);
                if (pendingError != null) {
                    Logger.INSTANCE.log(pendingError, "wipe: pa_pending delete failed");
                }
                MessageCacheOwnerManager owner2 = this.owner;
                Object shadowResult;
                try {
                    shadowResult = FileUtils.deleteRecursively(new File(owner2.context.getCacheDir(), "shadow_takes"));
                } catch (Throwable th) {
                    shadowResult = new ResultFailure(th);
                }
                Throwable shadowError = Result.exceptionOrNull(shadowResult);
                if (shadowError != null) {
                    Logger.INSTANCE.log(shadowError, "wipe: shadow_takes delete failed");
                }
                return new Result(shadowResult);
            }
            default: {
                ComposeWorkUtils.throwOnFailure(obj);
                MessageCacheOwnerManager owner = this.owner;
                Object practiceResult;
                try {
                    practiceResult = FileUtils.deleteRecursively(new File(owner.context.getFilesDir(), "practice_hub"));
                } catch (Throwable th) {
                    practiceResult = new ResultFailure(th);
                }
                Throwable practiceError = Result.exceptionOrNull(practiceResult);
                if (practiceError != null) {
                    Logger.INSTANCE.log(practiceError, "wipe: practice_hub delete failed");
                }
                return new Result(practiceResult);
            }
        }
    }
}

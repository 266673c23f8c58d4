package com.fennolor.aimatee.core.voice;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.CallConversationRecorder;
import unnamed.CallFileComparator;
import unnamed.CallFileFilter;
import unnamed.CallHistoryStoreCompanion;
import unnamed.CallRecorderCompanion;
import unnamed.FileUtils;
import unnamed.JsonCodec;
import unnamed.ListOps;
import unnamed.Log3;
import unnamed.PluginConfigurer;
import unnamed.SafeNamePattern;
import unnamed.SerializationSaver;
import unnamed.StringUtil;

public final class CallHistoryStore {
    public static final CallHistoryStoreCompanion Companion = new CallHistoryStoreCompanion();
    public static final SafeNamePattern UNSAFE_FILE_CHARS = new SafeNamePattern("[^A-Za-z0-9_.-]");
    public final Context context;
    public final JsonCodec json;

    public CallHistoryStore(Context context) {
        context.getClass();
        this.context = context;
        this.json = AppHelpers.buildJson(new PluginConfigurer(17));
    }

    /**
     * Writes one JSON file per call, then prunes old files. Failures are logged and never thrown.
     */
    public final void record(CallHistoryEntry callHistoryEntry) {
        final Context context = this.context;
        final String str = callHistoryEntry.callId;
        // A blank callId skips both the write and the pruning.
        if (StringUtil.isBlank(str)) {
            return;
        }
        try {
            // Characters outside [A-Za-z0-9_.-] become "_", for example "a/b c" gives
            // "a_b_c.json". The same id overwrites its previous file.
            File file = new File(new File(context.getFilesDir(), "call_history"), UNSAFE_FILE_CHARS.replaceAll(str, "_").concat(".json"));
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FileUtils.writeText(file, this.json.encodeToString((SerializationSaver) CallHistoryEntry.Companion.serializer(), callHistoryEntry));
            Log3.Logger2.a("CallHistoryStore recorded call=%s agent=%s", str, callHistoryEntry.agentId);
        } catch (Exception exception) {
            // A failed write is logged, and pruning still runs.
            Log3.Logger2.l(exception, "CallHistoryStore record failed call=%s", str);
        }
        // Once more than 10 entries exist, the first 10 in comparator order are deleted together with their recordings.
        try {
            File[] files = new File(context.getFilesDir(), "call_history").listFiles(new CallFileFilter(2));
            if (files != null && files.length > 10) {
                CallFileComparator comparator = new CallFileComparator(13);
                if (files.length != 0) {
                    // The listing is copied before it is sorted in place.
                    files = Arrays.copyOf(files, files.length);
                    if (files.length > 1) {
                        Arrays.sort(files, comparator);
                    }
                }
                List list = Arrays.asList(files);
                list.getClass();
                for (File historyFile : (List<File>) ListOps.take(list, 10)) {
                    historyFile.getClass();
                    String name = historyFile.getName();
                    name.getClass();
                    // The recording is looked up by the sanitized name without its extension, not
                    // by the original callId.
                    int dotIndex = StringUtil.lastIndexOf(name, 6, ".");
                    if (dotIndex != -1) {
                        name = name.substring(0, dotIndex);
                    }
                    historyFile.delete();
                    try {
                        CallConversationRecorder.Companion.getClass();
                        CallRecorderCompanion.recordingFileFor(context, name).delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Exception exception2) {
            Log3.Logger2.l(exception2, "CallHistoryStore prune failed");
        }
    }
}

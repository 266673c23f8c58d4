/*
 * Writes each call history entry as its own JSON file in call_history under the app's files
 * directory. It then prunes that directory to the 10 most recently modified files. record names
 * the file after the sanitized call id and writes it in UTF-8. Write failures and prune failures
 * are caught and logged separately, so pruning still runs after a failed write. A blank call id
 * makes record return at once, with no write and no pruning.
 */
package com.fennolor.aimatee.core.voice;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import unnamed.CallConversationRecorder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.SerializationStrategy;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import timber.log.Timber;

public final class CallHistoryStore {
    public static final Companion Companion = new Companion();
    /**
     * Any character other than an ASCII letter, digit, underscore, dot or hyphen becomes an
     * underscore, so call id "a/b:7" turns into "a_b_7.json". Ids that map to the same name share
     * one file, and the later write replaces the earlier.
     */
    public static final Regex UNSAFE_FILE_CHARS = new Regex("[^A-Za-z0-9_.-]");
    public final Context context;
    public final Json json;

    public CallHistoryStore(Context context) {
        context.getClass();
        this.context = context;
        // Ignoring unknown keys affects only decoding; record uses this instance just to encode.
        this.json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    public final void record(CallHistoryEntry callHistoryEntry) {
        final Context context = this.context;
        final String callId = callHistoryEntry.callId;
        if (StringsKt.isBlank(callId)) {
            return;
        }
        try {
            File file = new File(new File(context.getFilesDir(), "call_history"), UNSAFE_FILE_CHARS.replace(callId, "_").concat(".json"));
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            FilesKt.writeText(file, this.json.encodeToString((SerializationStrategy) CallHistoryEntry.Companion.serializer(), callHistoryEntry), Charsets.UTF_8);
            Timber.d("CallHistoryStore recorded call=%s agent=%s", callId, callHistoryEntry.agentId);
        } catch (Exception exception) {
            Timber.e(exception, "CallHistoryStore record failed call=%s", callId);
        }
        // Once more than 10 entries exist, the oldest entries beyond 10 are deleted together with their recordings.
        try {
            File[] files = new File(context.getFilesDir(), "call_history").listFiles(f -> f.getName().endsWith(".json"));
            if (files != null && files.length > 10) {
                // Files are sorted oldest first by modification time, and take(n - 10) picks the
                // excess. With 13 files, the 3 oldest are removed.
                Comparator<File> comparator = (a, b) -> Long.compare(a.lastModified(), b.lastModified());
                if (files.length != 0) {
                    files = Arrays.copyOf(files, files.length);
                    if (files.length > 1) {
                        Arrays.sort(files, comparator);
                    }
                }
                List list = Arrays.asList(files);
                list.getClass();
                for (File historyFile : (List<File>) CollectionsKt.take(list, files.length - 10)) {
                    historyFile.getClass();
                    String name = historyFile.getName();
                    name.getClass();
                    // Cutting the extension recovers the sanitized id, so "a_b_7.json" gives
                    // "a_b_7", which goes to CallConversationRecorder.Companion.fileFor. Any
                    // throwable from deleting that second file is ignored, so the remaining files
                    // are still pruned.
                    int dotIndex = name.lastIndexOf('.');
                    if (dotIndex != -1) {
                        name = name.substring(0, dotIndex);
                    }
                    historyFile.delete();
                    try {
                        CallConversationRecorder.Companion.fileFor(context, name).delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        } catch (Exception exception2) {
            Timber.e(exception2, "CallHistoryStore prune failed");
        }
    }

    public static final class Companion {
    }
}

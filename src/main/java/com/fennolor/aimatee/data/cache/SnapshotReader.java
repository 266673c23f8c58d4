/*
 * Coroutine body that loads the practice-hub snapshot from "snapshot.json" in the owning cache's
 * directory. create binds a fresh instance to the scope and invoke runs invokeSuspend immediately.
 * That method reads the file text and decodes it with the shared ApiClient format. Any throwable
 * becomes a Failure result, which is logged and then turned into null.
 */
package com.fennolor.aimatee.data.cache;

import java.io.File;

import unnamed.TextCharsets;
import unnamed.ResultWrapper;
import unnamed.Unit;
import unnamed.CoroutineScope;
import unnamed.ApiClient;
import unnamed.ComposeWorkUtils;
import unnamed.SuspendLambda2;
import unnamed.Function2;
import unnamed.Continuation2;
import unnamed.Logger2;
import unnamed.Failure;
import unnamed.FileUtils;
import unnamed.DeserializationStrategy;

/**
 * Reads the practice-hub snapshot file; yields null when it is missing,
 * unreadable or of another version.
 */
public final class SnapshotReader extends SuspendLambda2 implements Function2 {
    /**
     * Receives the coroutine scope argument in create and is read back at the start of
     * invokeSuspend.
     */
    public Object scope;

    public final PracticeHubSnapshotCache this$0;

    public SnapshotReader(PracticeHubSnapshotCache praticeHubSnapshotCache, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = praticeHubSnapshotCache;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each run gets its own instance bound to the same cache, so concurrent runs do not share
        // the scope field.
        SnapshotReader reader = new SnapshotReader(this.this$0, continuation);
        reader.scope = obj;
        return reader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SnapshotReader) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ComposeWorkUtils.throwIfFailed(obj);
        PracticeHubSnapshotCache cache = this.this$0;
        Object outcome;
        try {
            File file = new File(cache.directory, "snapshot.json");
            // A missing path or one that is not a regular file, such as a directory, gives null
            // without raising an error, so nothing is logged for it.
            if (!file.isFile()) {
                file = null;
            }
            if (file != null) {
                String str = FileUtils.readText(file, TextCharsets.DEFAULT);
                PracticeHubSnapshotFile snapshot = (PracticeHubSnapshotFile) ApiClient.shared.decode((DeserializationStrategy) PracticeHubSnapshotFile.Companion.serializer(), str);
                outcome = snapshot;
                // A decoded file whose version is not 1 is discarded silently. Only thrown errors
                // are logged.
                if (outcome == null || snapshot.version != 1) {
                    outcome = null;
                }
            } else {
                outcome = null;
            }
        } catch (Throwable th) {
            // Read and decode errors are caught here and wrapped, so they never escape to the
            // caller.
            outcome = new Failure(th);
        }
        Throwable error = ResultWrapper.exceptionOrNull(outcome);
        if (error != null) {
            Logger2.instance.log(error, "Practice hub snapshot unreadable — starting cold");
        }
        // Returns either the accepted snapshot or null. A failure has already been logged above,
        // and the caller receives null in that case too.
        return !(outcome instanceof Failure) ? outcome : null;
    }
}

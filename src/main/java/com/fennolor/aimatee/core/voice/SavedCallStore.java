/*
 * Locates per-call JSON files in the saved-calls folder under the app's files directory. fileFor
 * only builds the path; it neither creates folders nor touches the file.
 */
package com.fennolor.aimatee.core.voice;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class SavedCallStore {
    public static final Companion Companion = new Companion();
    public final Context context;
    public final Json json;

    public SavedCallStore(Context context) {
        context.getClass();
        this.context = context;
        this.json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
    }

    /**
     * The call id is used unchanged, so "abc" maps to saved-calls/abc.json.
     */
    public final File fileFor(String callId) {
        return new File(new File(this.context.getFilesDir(), "saved-calls"), callId + ".json");
    }

    public static final class Companion {
    }
}

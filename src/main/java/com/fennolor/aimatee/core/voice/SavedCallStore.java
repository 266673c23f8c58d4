package com.fennolor.aimatee.core.voice;

import android.content.Context;

import java.io.File;

import unnamed.AppHelpers;
import unnamed.JsonCodec;
import unnamed.SavedCallStoreCompanion;
import unnamed.SavedCallStoreDirFactory;

public final class SavedCallStore {
    public static final SavedCallStoreCompanion Companion = new SavedCallStoreCompanion();
    public final Context context;
    public final JsonCodec json;

    public SavedCallStore(Context context) {
        context.getClass();
        this.context = context;
        this.json = AppHelpers.buildJson(new SavedCallStoreDirFactory(14));
    }

    public final File fileFor(String callId) {
        // callId is used unchanged, for example "abc" gives saved-calls/abc.json.
        return new File(new File(this.context.getFilesDir(), "saved-calls"), callId + ".json");
    }
}

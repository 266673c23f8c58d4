package com.fennolor.aimatee.data.service.pronunciation;

import android.content.Context;

import unnamed.ScoringConfig2;

/** Requests the pron model download through [PronModelSync]. */
public final class WorkManagerPronModelProvisioner implements ScoringConfig2 {
    private final Context appContext;

    public WorkManagerPronModelProvisioner(Context appContext) {
        appContext.getClass();
        // Keeps the application context rather than the one passed in, so an Activity passed here
        // is not retained.
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public void requestDownload() {
        PronModelSync sync = PronModelSync.INSTANCE;
        Context appContext = this.appContext;
        appContext.getClass();
        sync.requestNow(appContext);
    }
}

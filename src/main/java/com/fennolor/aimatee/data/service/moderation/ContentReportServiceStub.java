/*
 * Moderation stub that only logs the report fields and returns Unit at once. The content argument
 * is not logged, and nothing else happens.
 */
package com.fennolor.aimatee.data.service.moderation;

import unnamed.ModerationRepository;
import unnamed.ReportReason;
import unnamed.Logger2;
import unnamed.Unit;
import unnamed.Continuation2;

/**
 * Stub implementation that logs the report and returns success.
 */
public final class ContentReportServiceStub implements ModerationRepository {
    @Override
    public Object report_bMdYcbs(ReportReason reason, String messageId, String content, String threadId, String agentId,
            String note, Continuation2 continuation) {
        Logger2.instance.log("ContentReportServiceStub: reason=%s message=%s thread=%s agent=%s note=%s", reason, messageId,
                threadId, agentId, note);
        // Returns Unit directly, so the call completes without suspending.
        return Unit.INSTANCE;
    }
}

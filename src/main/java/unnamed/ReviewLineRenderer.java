/*
 * Draws the extra controls of a review line in Compose, and functionId picks one of two branches.
 * Branch 0 hands the line and session parameters to NumberUtils.renderLine. The other branch adds
 * a replay button when the line has a replay URL and a practise link when it has practice text.
 * Each of those callbacks is kept in the composer's remembered slot and rebuilt only when its
 * inputs change.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class ReviewLineRenderer implements ComposableFunction {
    public final int functionId;
    public final ReviewLine reviewLine;
    public final SessionParams sessionParams;

    public ReviewLineRenderer(ReviewLine reviewLine, SessionParams sessionParams, int i) {
        this.functionId = i;
        this.reviewLine = reviewLine;
        this.sessionParams = sessionParams;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.functionId) {
            case 0:
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                NumberUtils.renderLine(this.reviewLine, this.sessionParams, composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                // Works out from the changed flags whether this call may be skipped; when
                // shouldRecompose says no, skipToGroupEnd reuses the earlier output.
                boolean parentChanged = (changed & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldRecompose(changed & 1, parentChanged)) {
                    String replayUrl = this.reviewLine.replayUrl;
                    if (replayUrl == null) {
                        // An empty group is opened and closed when there is no replay URL, so the
                        // group structure stays the same in both cases.
                        composerImpl.startGroup(1688247819);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(1688247820);
                        String replayLabel = AgentLookup.stringResource(composerImpl, R.string.meeting_review_line_replay);
                        boolean invalid = composerImpl.changed(this.sessionParams) | composerImpl.changed(replayUrl);
                        Object remembered = composerImpl.rememberedValue();
                        // The callback is rebuilt only when the session parameters or URL changed,
                        // or when nothing has been remembered yet; otherwise the earlier instance
                        // is reused.
                        if (invalid || remembered == ComposerEmpty.EMPTY) {
                            remembered = new BoundCallback(this.sessionParams, 22, replayUrl);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Components.textButton(0, composerImpl, (Action) remembered, null, replayLabel);
                        composerImpl.endGroup(false);
                    }
                    // Practice text that is blank skips the link, and an empty group again keeps
                    // the structure the same.
                    if (!StringUtil.isBlank(this.reviewLine.practice)) {
                        composerImpl.startGroup(1688531904);
                        // The label depends on practiceBetter, and the callback holds the whole
                        // review line, so it is rebuilt whenever that line changes.
                        String practiseLabel = AgentLookup.stringResource(composerImpl, this.reviewLine.practiceBetter ? R.string.meeting_review_line_practise_better : R.string.meeting_review_line_practise);
                        boolean invalid2 = composerImpl.changed(this.sessionParams) | composerImpl.changed(this.reviewLine);
                        Object remembered2 = composerImpl.rememberedValue();
                        if (invalid2 || remembered2 == ComposerEmpty.EMPTY) {
                            remembered2 = new BoundCallback(this.sessionParams, 23, this.reviewLine);
                            composerImpl.updateRememberedValue(remembered2);
                        }
                        NumberUtils.linkButton(0, composerImpl, (Action) remembered2, practiseLabel);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startGroup(1688978769);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Carries the state of ShadowingViewModel.scoreRecording across its suspension points. The fields
 * keep the raw audio bytes, the decoded samples, the reference, the alignment and the
 * pronunciation before and after scoring, and step records progress.
 */
package unnamed;

import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring;

public final class ShadowScoringContinuation extends ContinuationImpl2 {
    public LocalShadowScoring scoring;
    public byte[] audioBytes;
    public short[] samples;
    public ShadowingPronunciation pronunciation;
    public ShadowingReference reference;
    public ShadowingAlignment alignment;
    public ShadowingPronunciation scoredPronunciation;
    public int step;
    public Object result;
    public int label;
    public final ShadowingViewModel owner;

    public ShadowScoringContinuation(ShadowingViewModel shadowingViewModel, ContinuationImpl2 completion) {
        super(completion);
        this.owner = shadowingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then calls scoreRecording again with null arguments and this
        // object. The method therefore resumes from the values stored in these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scoreRecording(null, null, this);
    }
}

/*
 * Bundles three call-summary state updates into one UnaryFunction. The constructor stores a
 * selector and a captured value. invoke then passes that value and the incoming CallSummaryState
 * to the static helper that the selector picks, and returns whatever that helper returns.
 */
package com.fennolor.aimatee.data.service.voice;

import com.fennolor.aimatee.data.dto.VoiceCallSummaryDto;

import unnamed.CallSummaryState;
import unnamed.ChoiceList;
import unnamed.PronunciationTurn;
import unnamed.UnaryFunction;

public final class SummaryLambda implements UnaryFunction {
    /**
     * Selects the branch in invoke: 0 and 1 each pick one helper, and every other value falls
     * through to the third.
     */
    public final int kind;
    /**
     * Must match the type that the chosen branch casts to; otherwise invoke throws
     * ClassCastException.
     */
    public final Object captured;

    public SummaryLambda(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.kind;
        Object obj = this.captured;
        // The argument is always cast to CallSummaryState, so a caller passing another type fails
        // in every branch.
        switch (i) {
            case 0:
                return VoiceServiceHttpImpl$observeCallSummary$1.withPronunciation((ChoiceList) obj, (CallSummaryState) object);
            case 1:
                return VoiceServiceHttpImpl$observeCallSummary$1.applySummary((VoiceCallSummaryDto) obj, (CallSummaryState) object);
            default:
                // Any kind other than 0 or 1 lands here, including negative values, with captured
                // treated as a PronunciationTurn.
                return VoiceServiceHttpImpl$observeCallSummary$1$liveTurnsJob$1$1.applyPronunciationTurn((PronunciationTurn) obj, (CallSummaryState) object);
        }
    }
}

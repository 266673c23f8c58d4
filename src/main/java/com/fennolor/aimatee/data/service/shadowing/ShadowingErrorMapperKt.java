/*
 * Converts a ClientModeError into the matching outcome, with one function producing an attempt
 * outcome and one producing a card outcome. Both follow the same four-way branch. RefStale keeps
 * its paRef, UnavailableOnDevice keeps its reason, and Rejected keeps its code, while the
 * UpdateRequired singleton maps to a singleton outcome. Any other value throws
 * NoWhenBranchMatchedException, so a new error variant needs a branch in both functions.
 */
package com.fennolor.aimatee.data.service.shadowing;

import unnamed.AttemptOutcome;
import kotlin.NoWhenBranchMatchedException;
import unnamed.RefStaleCard;
import unnamed.RefStaleOutcome;
import unnamed.RejectedCard;
import unnamed.RejectedOutcome;
import unnamed.UnavailableCard;
import unnamed.UnavailableOutcome;
import unnamed.UpdateRequiredCard;
import unnamed.UpdateRequiredOutcome;
import unnamed.ValueClass;

/** Maps the internal [ClientModeError] taxonomy onto the attempt
 *  and card outcome types. */
public final class ShadowingErrorMapperKt {
    /**
     * Variants are tested in order, and the first match decides the result.
     */
    public static final AttemptOutcome toAttemptOutcome(ClientModeError e) {
        if (e instanceof ClientModeError.RefStale) {
            return new RefStaleOutcome(((ClientModeError.RefStale) e).getPaRef());
        } else {
            if (e instanceof ClientModeError.UnavailableOnDevice) {
                return new UnavailableOutcome(((ClientModeError.UnavailableOnDevice) e).getReason());
            } else {
                if (e instanceof ClientModeError.Rejected) {
                    return new RejectedOutcome(((ClientModeError.Rejected) e).getCode());
                } else {
                    // UpdateRequired has a single shared instance and carries no data, so it is
                    // matched with equals rather than instanceof.
                    if (e.equals(ClientModeError.UpdateRequired.INSTANCE)) {
                        return UpdateRequiredOutcome.INSTANCE;
                    } else {
                        // Reached only for a ClientModeError that none of the four branches
                        // recognise.
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }

    /**
     * Mirrors toAttemptOutcome branch for branch but builds card types; a change to one should be
     * made in the other.
     */
    public static final ValueClass toCardOutcome(ClientModeError e) {
        if (e instanceof ClientModeError.RefStale) {
            return new RefStaleCard(((ClientModeError.RefStale) e).getPaRef());
        } else {
            if (e instanceof ClientModeError.UnavailableOnDevice) {
                return new UnavailableCard(((ClientModeError.UnavailableOnDevice) e).getReason());
            } else {
                if (e instanceof ClientModeError.Rejected) {
                    return new RejectedCard(((ClientModeError.Rejected) e).getCode());
                } else {
                    if (e.equals(ClientModeError.UpdateRequired.INSTANCE)) {
                        return UpdateRequiredCard.INSTANCE;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }
}

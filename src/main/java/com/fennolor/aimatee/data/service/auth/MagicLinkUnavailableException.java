/*
 * Checked exception signalling that a magic link is unavailable, message only.
 */
package com.fennolor.aimatee.data.service.auth;

public final class MagicLinkUnavailableException extends Exception {
    public MagicLinkUnavailableException(String message) {
        super(message);
    }
}

/*
 * Hands out UserRole's serializer from a cached lazy delegate, returning the same instance after
 * the first call.
 */
package com.fennolor.aimatee.domain.model;

import kotlinx.serialization.KSerializer;

import unnamed.UserRole;

public final class UserRole$Companion {
    public final KSerializer serializer() {
        return (KSerializer) UserRole.$cachedSerializer$delegate.getValue();
    }
}

package com.fennolor.aimatee.data.service.pronunciation

import unnamed.TokenStore

/** Returns the session token (null when signed out) once the stored one has been read. */
internal suspend fun TokenStore.awaitReady(): String? {
    awaitLoaded()
    return currentToken()
}

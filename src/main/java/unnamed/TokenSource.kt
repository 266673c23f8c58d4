package unnamed

/**
 * Hands out the current access token, or null when no session is signed in.
 */
fun interface TokenSource {
    fun accessToken(): String?
}

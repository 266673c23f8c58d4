package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The session token and the last signed-in profile (as the server's JSON), kept in the app's
 * DataStore. The token is also held in memory so requests can read it without suspending.
 */
class TokenStore(val context: Context) {

    companion object {
        @JvmField
        val TOKEN_KEY: Preferences.Key<String> = stringPreferencesKey("session_jwt")

        @JvmField
        val PROFILE_KEY: Preferences.Key<String> = stringPreferencesKey("profile_snapshot")
    }

    /** The stored token as last read or written; null when signed out. */
    val tokenRef = AtomicReference<String?>(null)

    private val loaded = CompletableDeferred<Unit>()

    // The last token a validity check saw, and its result.
    @JvmField var lastToken: String? = null
    @JvmField var lastValid: Boolean = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch {
            context.dataStore.data.collect { prefs ->
                tokenRef.set(prefs[TOKEN_KEY])
                loaded.complete(Unit)
            }
        }
    }

    /** Returns once the stored token has been read. */
    suspend fun awaitLoaded() {
        loaded.await()
    }

    fun currentToken(): String? = tokenRef.get()

    /** Stores [token]; null signs out. */
    suspend fun save(token: String?) {
        tokenRef.set(token)
        context.dataStore.edit { prefs ->
            if (token == null) prefs.remove(TOKEN_KEY) else prefs[TOKEN_KEY] = token
        }
    }

    /** Whether [prefs] hold a session: a token that is not blank. */
    fun hasSession(prefs: Preferences): Boolean = !prefs[TOKEN_KEY].isNullOrBlank()

    suspend fun persistSnapshot(raw: String) {
        context.dataStore.edit { it[PROFILE_KEY] = raw }
    }

    suspend fun readSnapshot(): String? = context.dataStore.data.first()[PROFILE_KEY]
}

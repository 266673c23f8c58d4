package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The app's preferences store: session token, profile snapshot and small settings. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "aimatee")

/*
 * Lists library licences in a scrolling column: a back button and title, then one card whose rows
 * expand one at a time to show a licence text. The list shown is the caller's, or the built-in one
 * when none is given; an empty list shows a message instead of the card.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import com.fennolor.aimatee.core.navigation.FeatureNavigationCallbacks

/**
 * Shared licence texts, reused by every entry under that licence.
 */
private const val APACHE_2 = "Apache License, Version 2.0. https://www.apache.org/licenses/LICENSE-2.0"
private const val MIT = "MIT License. https://opensource.org/license/mit"
private const val ANDROID_SDK = "Android Software Development Kit License. https://developer.android.com/studio/terms"

/** The open-source libraries the app ships, with their licences. */
val APP_LICENSES: List<LicenseEntry> = listOf(
    LicenseEntry("androidx", "AndroidX (Activity, Compose, Core, DataStore, Lifecycle, Navigation, WorkManager)", APACHE_2),
    LicenseEntry("kotlin", "Kotlin standard library", APACHE_2),
    LicenseEntry("kotlinx-coroutines", "kotlinx.coroutines", APACHE_2),
    LicenseEntry("kotlinx-serialization", "kotlinx.serialization", APACHE_2),
    LicenseEntry("kotlinx-collections-immutable", "kotlinx.collections.immutable", APACHE_2),
    LicenseEntry("ktor", "Ktor client", APACHE_2),
    LicenseEntry("okhttp", "OkHttp", APACHE_2),
    LicenseEntry("koin", "Koin", APACHE_2),
    LicenseEntry("timber", "Timber", APACHE_2),
    LicenseEntry("posthog", "PostHog Android", MIT),
    LicenseEntry("onnxruntime", "ONNX Runtime", MIT),
    LicenseEntry("firebase-messaging", "Firebase Cloud Messaging", APACHE_2),
    LicenseEntry("play-billing", "Google Play Billing Library", ANDROID_SDK),
    LicenseEntry("credentials", "AndroidX Credential Manager, Google ID", APACHE_2),
)

/**
 * The licences screen (LicensesRoute): one row per library; a row opens its licence. A null
 * [modifier] is [Modifier]; null [entries] are the app's own list.
 */
@Composable
fun LicensesScreen(callbacks: FeatureNavigationCallbacks, modifier: Modifier?, entries: List<LicenseEntry>?) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    val list = entries ?: APP_LICENSES
    // Holds the id of the one expanded row, or null when all are closed; rows that share an id
    // open and close together.
    var open by remember { mutableStateOf<String?>(null) }
    // The bottom padding comes after verticalScroll, so it pads the scrolled content rather than
    // the screen.
    Column(
        (modifier ?: Modifier)
            .fillMaxSize()
            .background(colors.background.asColor())
            .verticalScroll(rememberScrollState())
            .padding(bottom = 24.dp),
    ) {
        Row(Modifier.padding(start = 4.dp, top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The back button's only visible text is the arrow, so its spoken description comes
            // from this string.
            val back = stringResource(R.string.settings_role_switch_back_content_desc)
            TextButton(onClick = callbacks::navigateBack, modifier = Modifier.semantics { contentDescription = back }) { Text("←") }
            Text(stringResource(R.string.settings_about_licenses_title), style = styles.titleLarge, color = colors.textPrimary.asColor())
        }
        // An empty list shows the message and returns from the column early, so neither the card
        // nor any divider is drawn.
        if (list.isEmpty()) {
            Text(stringResource(R.string.settings_licenses_empty), modifier = Modifier.padding(16.dp), style = styles.body, color = colors.textSecondary.asColor())
            return@Column
        }
        SectionCard {
            // Dividers go before every row but the first, so n rows get n - 1 dividers.
            list.forEachIndexed { index, entry ->
                if (index > 0) RowDivider()
                // Tapping the open row closes it; tapping another row opens that one and closes
                // the previous. Example: with A open, tapping B sets open to B's id.
                Column(Modifier.fillMaxWidth().clickable { open = if (open == entry.id) null else entry.id }.padding(14.dp)) {
                    Text(entry.title, style = styles.bodyMedium, color = colors.textPrimary.asColor())
                    // Only the open entry's licence body is composed.
                    if (open == entry.id) Text(entry.body, style = styles.bodySmall, color = colors.textSecondary.asColor())
                }
            }
        }
    }
}

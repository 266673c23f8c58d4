/*
 * Fills the screen with a centred title, body text and one button that tries to open this
 * package's page in an app store, taking colours and text styles from composition locals.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fennolor.aimatee.R
import timber.log.Timber

/**
 * What an outdated build shows instead of the app once [ForceUpdateGateCheck] says the server no
 * longer supports it: the message and "Update now", which opens the app's store listing.
 */
@Composable
fun ForceUpdateScreen() {
    val colors = LocalAppColors.current
    val type = WeekFocalStyleLocal.LOCAL.current
    val context = LocalContext.current
    // Fills the whole screen on the theme background; spacedBy with CenterVertically keeps the
    // three items 12 dp apart and centres the group vertically.
    Column(
        modifier = Modifier.fillMaxSize().background(colors.background.asColor()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.force_update_title), color = colors.textPrimary.asColor(), style = type.titleLarge, textAlign = TextAlign.Center)
        Text(stringResource(R.string.force_update_body), color = colors.textSecondary.asColor(), style = type.body, textAlign = TextAlign.Center)
        // The intent asks for the store details URI of this package's own name;
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not an Activity, and
        // runCatching turns a missing handler into a logged warning so the screen stays up.
        OnboardingButton(stringResource(R.string.force_update_action), onClick = {
            val listing = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            runCatching { context.startActivity(listing.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                .onFailure { Timber.w(it, "No store to open for the update") }
        })
    }
}

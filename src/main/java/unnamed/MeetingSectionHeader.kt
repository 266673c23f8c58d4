/*
 * Gives meeting screens one section-title style: the text upper-cased with the root locale so it
 * does not change with the device language, secondary colour, and 16dp above and 6dp below.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

/** A meeting screen's section title, upper-cased (Locale.ROOT) in the secondary colour. */
@Composable
internal fun MeetingSectionHeader(text: String) {
    Text(
        text.uppercase(Locale.ROOT),
        style = WeekFocalStyleLocal.LOCAL.current.labelSmall,
        color = LocalAppColors.current.textSecondary.asColor(),
        modifier = Modifier.padding(top = 16.dp, bottom = 6.dp),
    )
}

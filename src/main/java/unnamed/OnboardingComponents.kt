/*
 * Holds two composables shared by the onboarding screens: a full-width button and a selectable
 * answer card. Both read LocalAppColors and build one modifier chain of rounded background,
 * optional border, click handling and inner padding. A tap anywhere inside the padded shape counts
 * as a click.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The onboarding screens' full-width button: filled in the accent colour, or outlined ([primary] false). */
@Composable
internal fun OnboardingButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, primary: Boolean = true) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(14.dp)
    // An outlined button always fills with surface, whether or not it is enabled. A primary button
    // uses accent, or accentDisabled when disabled. For example, primary=true with enabled=false
    // gives accentDisabled.
    val fill = when {
        !primary -> colors.surface
        enabled -> colors.accent
        else -> colors.accentDisabled
    }
    // The caller's modifier is applied first, so any padding it adds sits outside the coloured
    // shape. Padding comes after clickable, which keeps the padding inside the tap area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(fill.asColor(), shape)
            .then(if (primary) Modifier else Modifier.border(1.dp, colors.outlineStrong.asColor(), shape))
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour depends only on primary. A disabled primary button still draws its text
        // in onAccent.
        Text(
            text,
            color = (if (primary) colors.onAccent else colors.textPrimary).asColor(),
            style = WeekFocalStyleLocal.LOCAL.current.labelLarge,
        )
    }
}

/** One answer of a choice list: a card outlined in the accent colour while [selected]. */
@Composable
internal fun OnboardingChoice(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(12.dp)
    // A selected card gets the highlight fill and a 2dp accent border. An unselected card gets the
    // surface fill and a 1dp outline border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background((if (selected) colors.highlight else colors.surface).asColor(), shape)
            .border(if (selected) 2.dp else 1.dp, (if (selected) colors.accent else colors.outline).asColor(), shape)
            .semantics { this.selected = selected }
            .clickable(role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        Text(label, color = colors.textPrimary.asColor(), style = WeekFocalStyleLocal.LOCAL.current.body)
    }
}

@file:JvmName("ChatDmWidgets")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.res.stringResource
import com.fennolor.aimatee.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Pieces the meta chat, inbox, DM and agent profile screens share, in the app's colours and text styles. */

/** A screen's top bar: back, a title with a status line under it, and trailing actions. */
@Composable
internal fun ChatTopBar(
    title: String,
    subtitle: String?,
    backLabel: String,
    onBack: (() -> Unit)?,
    actions: @Composable RowScope.() -> Unit = {},
) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Row(
        Modifier.fillMaxWidth().background(colors.surface.asColor()).padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) TextButton(onClick = onBack) { Text(backLabel) }
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(title, style = styles.titleMedium, color = colors.textPrimary.asColor())
            if (!subtitle.isNullOrBlank()) Text(subtitle, style = styles.caption, color = colors.textSecondary.asColor())
        }
        actions()
    }
}

/**
 * One message: the user's on the right in the accent colour, the others' on the left. A tap opens the
 * message's [actions] under it (a row of text buttons, a destructive one in red); [notes] are lines under the text (a translation, a
 * failure, a pronunciation score).
 */
@Composable
internal fun ChatBubble(
    text: String,
    mine: Boolean,
    time: String,
    notes: List<String>,
    expanded: Boolean,
    onToggle: () -> Unit,
    actions: List<BubbleAction>,
) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalAlignment = if (mine) Alignment.End else Alignment.Start,
    ) {
        Box(
            Modifier.widthIn(max = 300.dp)
                .background((if (mine) colors.accent else colors.surface).asColor(), RoundedCornerShape(14.dp))
                .clickable(onClick = onToggle)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        ) {
            Text(text, style = styles.body, color = (if (mine) colors.onAccent else colors.textPrimary).asColor())
        }
        for (note in notes) Text(note, style = styles.caption, color = colors.textSecondary.asColor())
        if (time.isNotBlank()) Text(time, style = styles.labelSmall, color = colors.textTertiary.asColor())
        if (expanded && actions.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (action in actions) {
                    TextButton(onClick = { action.onClick.invoke() }, enabled = action.enabled) {
                        Text(action.label, color = (if (action.destructive) colors.danger else colors.accent).asColor())
                    }
                }
            }
        }
    }
}

/** The composer: a text field with its hint, a send button, and what else the screen adds before it. */
@Composable
internal fun ChatComposer(
    draft: String,
    hint: String,
    sendLabel: String,
    enabled: Boolean,
    onDraftChange: (String) -> Unit,
    onSend: () -> Unit,
    leading: @Composable RowScope.() -> Unit = {},
) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().background(colors.surface.asColor()).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        OutlinedTextField(
            value = draft,
            onValueChange = onDraftChange,
            modifier = Modifier.weight(1f),
            placeholder = { Text(hint) },
            enabled = enabled,
        )
        TextButton(onClick = onSend, enabled = enabled) { Text(sendLabel) }
    }
}

/** A notice with an action: an error with retry, a cap reached with the upgrade. */
@Composable
internal fun ChatNotice(text: String, actionLabel: String?, onAction: () -> Unit, danger: Boolean = false) {
    val colors = LocalAppColors.current
    val styles = WeekFocalStyleLocal.LOCAL.current
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)
            .background(colors.highlight.asColor(), RoundedCornerShape(10.dp)).padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text, Modifier.weight(1f), style = styles.bodySmall,
            color = (if (danger) colors.danger else colors.textPrimary).asColor(),
        )
        if (actionLabel != null) TextButton(onClick = onAction) { Text(actionLabel) }
    }
}

/** The reasons a message can be reported for, and cancel. */
@Composable
internal fun ReportReasons(onPick: (ReportReason) -> Unit, onCancel: () -> Unit) {
    Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
        for (reason in ReportReason.entries) {
            TextButton(onClick = { onPick(reason) }) { Text(stringResource(reportReasonLabel(reason))) }
        }
        TextButton(onClick = onCancel) { Text(stringResource(R.string.chat_cancel)) }
    }
}

private fun reportReasonLabel(reason: ReportReason): Int = when (reason) {
    ReportReason.INAPPROPRIATE -> R.string.chat_report_inappropriate
    ReportReason.INACCURATE -> R.string.chat_report_inaccurate
    ReportReason.OTHER -> R.string.chat_report_other
}

/*
 * Defines the app's single light palette, its text styles and a holder for motion specs, and
 * AimateeTheme provides them to screens as composition locals over a Material theme. Colours are
 * kept as packed Long values that Java composables can pass on. The private c packs an ARGB
 * literal into that form, and asColor turns it back into a Compose Color. The Material colour
 * scheme is built from the same palette, so Material components and custom screens agree. Outside
 * AimateeTheme, the locals fall back to FocalColors.Light and WeekFocalStyle.Default.
 */
@file:JvmName("AppThemeKt")

package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's colour palette, read by the screens from [FocalColorsLocal]. Each field is a packed
 * Compose colour (Color.value), the `long` the Java composables pass on; Kotlin reads it with
 * [asColor].
 */
class FocalColors(
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val brandSurface: Long,
    @JvmField val onBrandSurface: Long,
    @JvmField val accent: Long,
    @JvmField val onAccent: Long,
    @JvmField val accentDisabled: Long,
    @JvmField val textPrimary: Long,
    @JvmField val textSecondary: Long,
    @JvmField val textTertiary: Long,
    @JvmField val outline: Long,
    @JvmField val outlineStrong: Long,
    @JvmField val divider: Long,
    @JvmField val highlight: Long,
    @JvmField val success: Long,
    @JvmField val onSuccess: Long,
    @JvmField val warning: Long,
    @JvmField val danger: Long,
    @JvmField val overlayColor: Long,
    @JvmField val micIdle: Long,
    @JvmField val micRecording: Long,
    @JvmField val micBorder: Long,
) {
    /**
     * Light is the only palette, and both AimateeTheme and the FocalColorsLocal default use it.
     * micIdle, micRecording and micBorder repeat the values of accent, danger and outline rather
     * than referring to them, so editing one of those leaves the mic colours unchanged.
     * overlayColor is the only entry that is not fully opaque (alpha 0x99).
     */
    companion object {
        /** The accent is the notification accent (res/values/colors.xml). */
        @JvmField
        val Light = FocalColors(
            background = c(0xFFF7F7FA),
            surface = c(0xFFFFFFFF),
            surfaceVariant = c(0xFFEDEEF4),
            brandSurface = c(0xFF1F2A6B),
            onBrandSurface = c(0xFFFFFFFF),
            accent = c(0xFF3949AB),
            onAccent = c(0xFFFFFFFF),
            accentDisabled = c(0xFFB8BEE3),
            textPrimary = c(0xFF15171F),
            textSecondary = c(0xFF545866),
            textTertiary = c(0xFF8A8E9B),
            outline = c(0xFFD9DBE3),
            outlineStrong = c(0xFFA9ADBA),
            divider = c(0xFFE6E7ED),
            highlight = c(0xFFFFF4C2),
            success = c(0xFF2E7D32),
            onSuccess = c(0xFFFFFFFF),
            warning = c(0xFFB26A00),
            danger = c(0xFFC62828),
            overlayColor = c(0x99000000),
            micIdle = c(0xFF3949AB),
            micRecording = c(0xFFC62828),
            micBorder = c(0xFFD9DBE3),
        )
    }
}

/** A packed colour from its ARGB form. */
private fun c(argb: Long): Long = Color(argb).value.toLong()

/** A packed colour (a FocalColors field) as a Compose colour. */
fun Long.asColor(): Color = Color(toULong())

object FocalColorsLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<FocalColors> = staticCompositionLocalOf { FocalColors.Light }
}

/** The colours of the navigation shell; the same palette the screens read. */
val LocalAppColors: ProvidableCompositionLocal<FocalColors>
    get() = FocalColorsLocal.LOCAL

/** The app's text styles, read by the screens from [WeekFocalStyleLocal]. */
class WeekFocalStyle(
    @JvmField val titleLarge: TextStyle,
    @JvmField val titleMedium: TextStyle,
    @JvmField val titleStyle: TextStyle,
    @JvmField val subtitleStyle: TextStyle,
    @JvmField val body: TextStyle,
    @JvmField val bodyMedium: TextStyle,
    @JvmField val bodySmall: TextStyle,
    @JvmField val bodyStyle: TextStyle,
    @JvmField val label: TextStyle,
    @JvmField val labelLarge: TextStyle,
    @JvmField val labelMedium: TextStyle,
    @JvmField val labelSmall: TextStyle,
    @JvmField val labelStyle: TextStyle,
    @JvmField val caption: TextStyle,
    @JvmField val captionStyle: TextStyle,
    @JvmField val link: TextStyle,
) {
    companion object {
        @JvmField
        val Default: WeekFocalStyle = run {
            // These shared styles are reused by reference. titleStyle is title, body and bodyStyle
            // are body, label, labelMedium and labelStyle are label, and caption and captionStyle
            // are caption, so each group always matches.
            val title = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold)
            val subtitle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium)
            val body = TextStyle(fontSize = 15.sp, lineHeight = 21.sp)
            val label = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
            val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
            // titleMedium is the 16sp/22sp subtitle raised to SemiBold, and link is the 15sp/21sp
            // body set in Medium. copy keeps size and line height and changes only the weight.
            WeekFocalStyle(
                titleLarge = TextStyle(fontSize = 26.sp, lineHeight = 32.sp, fontWeight = FontWeight.Bold),
                titleMedium = subtitle.copy(fontWeight = FontWeight.SemiBold),
                titleStyle = title,
                subtitleStyle = subtitle,
                body = body,
                bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
                bodySmall = TextStyle(fontSize = 13.sp, lineHeight = 18.sp),
                bodyStyle = body,
                label = label,
                labelLarge = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
                labelMedium = label,
                labelSmall = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
                labelStyle = label,
                caption = caption,
                captionStyle = caption,
                link = body.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
}

/**
 * This is the Java-readable holder for the text styles, built the same way as FocalColorsLocal,
 * and its default is WeekFocalStyle.Default.
 */
object WeekFocalStyleLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<WeekFocalStyle> = staticCompositionLocalOf { WeekFocalStyle.Default }
}

/**
 * The app's motion specs (MotionSpecs.defaultSpatialSpec holds the values): two springs, for
 * presses and for effects, and three tweens, for standard changes, entering and exiting.
 */
class ThemeTokens(
    @JvmField val pressSpec: SpringSpec<Float>,
    @JvmField val effectsSpec: SpringSpec<Float>,
    @JvmField val standardSpec: TweenSpec<Float>,
    @JvmField val enterSpec: TweenSpec<Float>,
    @JvmField val exitSpec: TweenSpec<Float>,
)

/**
 * The app's theme: the palette, the text styles and the motion specs as composition locals, over
 * a Material theme in the same colours.
 */
@Composable
fun AimateeTheme(content: @Composable () -> Unit) {
    /**
     * The palette is fixed here, so no dark or dynamic scheme is ever chosen.
     */
    val colors = FocalColors.Light
    /**
     * lightColorScheme fills every role not set here with Material's own light defaults, so roles
     * such as secondary and tertiary do not come from FocalColors.
     */
    val scheme = lightColorScheme(
        primary = colors.accent.asColor(),
        onPrimary = colors.onAccent.asColor(),
        background = colors.background.asColor(),
        onBackground = colors.textPrimary.asColor(),
        surface = colors.surface.asColor(),
        onSurface = colors.textPrimary.asColor(),
        surfaceVariant = colors.surfaceVariant.asColor(),
        onSurfaceVariant = colors.textSecondary.asColor(),
        outline = colors.outline.asColor(),
        error = colors.danger.asColor(),
    )
    /**
     * All three values are provided before MaterialTheme is entered, so the content sees the
     * palette, the styles and the spatial spec as the effects spec alongside the Material scheme.
     */
    CompositionLocalProvider(
        FocalColorsLocal.LOCAL provides colors,
        WeekFocalStyleLocal.LOCAL provides WeekFocalStyle.Default,
        MotionSpecs.defaultEffectsSpec provides MotionSpecs.defaultSpatialSpec,
    ) {
        // The content runs inside MaterialTheme, so Material components pick up the scheme built
        // from the same palette that custom composables read from FocalColorsLocal.
        MaterialTheme(colorScheme = scheme, content = content)
    }
}

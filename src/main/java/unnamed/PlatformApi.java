/*
 * Static wrappers that each forward to one Android platform call: building fonts, shaping text,
 * audio mode listeners, scroll capture targets and expedited jobs. None of them checks
 * Build.VERSION, so the API level check falls to callers.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.AudioManager;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class PlatformApi {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font firstGlyphFont(PositionedGlyphs glyphs) {
        // Returns the font of glyph index 0 of the shaped run.
        return glyphs.getFont(0);
    }

    /**
     * Shapes a single space, with both the text and context range 0 to 1, left-to-right and at
     * origin 0,0, using the paint's settings.
     */
    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static AudioManager.OnModeChangedListener toModeChangedListener(Object listener) {
        // Plain cast: an object of any other type throws ClassCastException.
        return (AudioManager.OnModeChangedListener) listener;
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView view, Rect rect, Point point, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, rect, point, callback);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void addModeChangedListener(AudioManager audioManager, AudioManager.OnModeChangedListener onModeChangedListener) {
        // Mode-change callbacks are delivered through PlatformExecutors.MAIN rather than the
        // calling thread.
        audioManager.addOnModeChangedListener(PlatformExecutors.MAIN, onModeChangedListener);
    }
}

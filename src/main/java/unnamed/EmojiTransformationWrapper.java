/*
 * Chains a delegate transformation with emoji processing: the delegate, if any, runs first, and
 * its output is passed to EmojiHolder only when the load state is 1. Focus changes are only
 * forwarded.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Wraps another TransformationMethod and passes its result through EmojiHolder
 * once the holder reports load state 1.
 */
public final class EmojiTransformationWrapper implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationWrapper(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // In edit mode the source comes back untouched, skipping both the delegate and emoji
        // processing.
        if (view.isInEditMode()) {
            return source;
        }
        CharSequence charSequence = source;
        // With no delegate the original text goes straight to the emoji step.
        if (this.delegate != null) {
            charSequence = this.delegate.getTransformation(source, view);
        }
        source = charSequence;
        // A null delegate result is returned as null, with no emoji processing.
        if (charSequence == null) {
            return source;
        }
        source = charSequence;
        // In any other load state the delegate's output is returned unprocessed.
        if (EmojiHolder.getInstance().getLoadState() == 1) {
            // The whole text, from 0 to its length, is processed.
            source = EmojiHolder.getInstance().process(0, charSequence.length(), 0, charSequence);
        }
        return source;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // With no delegate, focus changes are ignored.
        if (this.delegate != null) {
            this.delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}

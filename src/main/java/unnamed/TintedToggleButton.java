/*
 * ToggleButton that adds tint support for its background and compound drawables, and routes caps
 * and input filters through an emoji helper. The constructor patches the view, then creates and
 * loads the background helper, the compound-drawable helper and the emoji helper from the same
 * attributes and default style attribute. The background, drawable-state and compound-drawable
 * overrides forward each change to the matching helper, so the tint is reapplied after it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.ToggleButton;

public final class TintedToggleButton extends ToggleButton {
    /**
     * Not final and created lazily, so it has no initializer that could overwrite a helper already
     * created while super(...) was running.
     */
    public EmojiTextViewHelper2 emojiHelper;
    public final BackgroundTintHelper backgroundHelper;
    public final CompoundDrawablesTintHelper compoundDrawablesHelper;

    public TintedToggleButton(Context context, AttributeSet attrs) {
        // buttonStyleToggle is passed both to super and to each helper's loadFromAttributes, so
        // the helpers read the same default style as the button.
        super(context, attrs, android.R.attr.buttonStyleToggle);
        EmojiPatcher.patchTextView(this, getContext());
        BackgroundTintHelper backgroundTintHelper = new BackgroundTintHelper(this);
        this.backgroundHelper = backgroundTintHelper;
        backgroundTintHelper.loadFromAttributes(attrs, android.R.attr.buttonStyleToggle);
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = new CompoundDrawablesTintHelper(this);
        this.compoundDrawablesHelper = compoundDrawablesTintHelper;
        compoundDrawablesTintHelper.loadFromAttributes(attrs, android.R.attr.buttonStyleToggle);
        getEmojiTextViewHelper().loadFromAttributes(attrs, android.R.attr.buttonStyleToggle);
    }

    /**
     * Creates the helper on first use. setAllCaps, setFilters and setEmojiCompatEnabled all go
     * through here, so each finds a helper even before the constructor's last line.
     */
    private EmojiTextViewHelper2 getEmojiTextViewHelper() {
        if (this.emojiHelper == null) {
            this.emojiHelper = new EmojiTextViewHelper2(this);
        }
        return this.emojiHelper;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        // These null checks cover calls that reach the overrides from the superclass constructor,
        // before backgroundHelper and compoundDrawablesHelper are assigned.
        if (backgroundTintHelper != null) {
            backgroundTintHelper.applySupportBackgroundTint();
        }
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getBackgroundTintList();
        }
        return null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            return backgroundTintHelper.getBackgroundTintMode();
        }
        return null;
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return this.compoundDrawablesHelper.getTintList();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return this.compoundDrawablesHelper.getTintMode();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The helper is notified only after super has set the new background.
        super.setBackgroundDrawable(background);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.onBackgroundDrawableSet();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            // The resource id reaches the helper only after super has applied it.
            backgroundTintHelper.onBackgroundResourceSet(resId);
        }
    }

    @Override
    public final void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Compound tint is reapplied after every set, for both absolute and relative placements,
        // so newly set drawables take the current tint.
        super.setCompoundDrawables(left, top, right, bottom);
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesHelper;
        if (compoundDrawablesTintHelper != null) {
            compoundDrawablesTintHelper.applyCompoundDrawablesTint();
        }
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The caller's filter array passes through the emoji helper's inputFilterDelegate first,
        // and super stores the filtered array.
        super.setFilters(((ListUtils) getEmojiTextViewHelper().editTextHelper.inputFilterDelegate).filter(filters));
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper backgroundTintHelper = this.backgroundHelper;
        if (backgroundTintHelper != null) {
            backgroundTintHelper.setBackgroundTintMode(tintMode);
        }
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesHelper;
        // The tint is applied to the current drawables right after it is stored;
        // setSupportCompoundDrawablesTintMode does the same for the mode.
        compoundDrawablesTintHelper.setTintList(tint);
        compoundDrawablesTintHelper.applyCompoundDrawablesTint();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        CompoundDrawablesTintHelper compoundDrawablesTintHelper = this.compoundDrawablesHelper;
        compoundDrawablesTintHelper.setTintMode(tintMode);
        compoundDrawablesTintHelper.applyCompoundDrawablesTint();
    }
}

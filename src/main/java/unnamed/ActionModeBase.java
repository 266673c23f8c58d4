/*
 * Declares the contract for a contextual action mode: title and subtitle as text or resource ids,
 * an optional custom view, its menu and inflater, invalidate and finish. Subclasses supply all
 * behaviour; the base only holds the titleOptional flag and a free tag.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

abstract public class ActionModeBase
{
    /**
     * No code here reads this field; isTitleOptional and setTitleOptional are left to subclasses.
     */
    public boolean titleOptional;
    public Object tag;

    public abstract void setTitle(CharSequence title);
    public abstract void setSubtitle(CharSequence subtitle);
    public abstract CharSequence getTitle();
    public abstract CharSequence getSubtitle();

    public abstract void setTitleResource(int resId);
    public abstract void setSubtitleResource(int resId);

    public abstract void setCustomView(View view);

    public abstract void invalidate();

    public abstract void finish();

    public abstract ModeMenu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract boolean isTitleOptional();

    public abstract View getCustomView();

    public abstract void setTitleOptional(boolean isOptional);
}

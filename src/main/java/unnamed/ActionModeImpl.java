/*
 * Action mode that keeps its own MenuBuilder and forwards title, subtitle and custom view calls to
 * the owner's context bar view. Menu events come back through the menu callback and go to the
 * listener. Every operation that changes state first checks that this mode is still the owner's
 * activeMode, so after finish clears that field, later finish and invalidate calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionModeBase implements MenuPresenterCallback {

    public ActionModeListener callback;

    public final Context context;

    public final MenuBuilder menu;

    public final ActionBarOwner owner;

    /**
     * Weak, so the mode does not keep the custom view alive; getCustomView returns null if no view
     * was set or the view has been collected.
     */
    public WeakReference customViewRef;

    public ActionModeImpl(ActionBarOwner owner, Context context, ActionModeListener listener) {
        this.owner = owner;
        this.context = context;
        this.callback = listener;
        MenuBuilder menuBuilder = new MenuBuilder(context);
        menuBuilder.mDefaultShowAsAction = 1;
        this.menu = menuBuilder;
        // Makes the menu report back to this instance, which is how onActionItemClicked and
        // onCloseMenu reach the listener.
        this.menu.mCallback = this;
    }

    @Override
    public final void finish() {
        ActionBarOwner androidWindowLayout = this.owner;
        // Only the owner's current mode tears down; a second finish call returns here because
        // activeMode was cleared by the first.
        if (androidWindowLayout.activeMode != this) {
            return;
        }
        // While the owner is deferred, the destroy notification is not sent now: this mode and its
        // callback are parked in the owner's pending fields for later delivery.
        if (androidWindowLayout.deferred) {
            androidWindowLayout.pendingMode = this;
            androidWindowLayout.pendingCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        // With callback cleared, onActionItemClicked returns false and onCloseMenu does nothing
        // for this finished mode.
        this.callback = null;
        androidWindowLayout.setDeferred(false);
        ActionBarContextView actionBarContextView = androidWindowLayout.contextView;
        if (actionBarContextView.x == null) {
            actionBarContextView.e();
        }
        androidWindowLayout.overlayLayout.setHideOnContentScrollEnabled(androidWindowLayout.hideOnContentScroll);
        androidWindowLayout.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override
    public final boolean onActionItemClicked(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionModeListener callbackWrapper = this.callback;
        if (callbackWrapper != null) {
            // Reaches the listener's wrapped callback; a finished mode has a null listener and
            // reports the click as unhandled.
            return ((ActionModeCallback) callbackWrapper.callback).onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call, bound to the context given at construction.
        return new MenuInflaterImpl(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.owner.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.owner.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.owner.activeMode != this) {
            return;
        }
        MenuBuilder menuBuilder = this.menu;
        // Item-change dispatch is paused while the listener rebuilds the menu; the finally block
        // resumes it even if onPrepareActionMode throws, so the menu is never left paused.
        menuBuilder.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menuBuilder);
        } finally {
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.owner.contextView.F;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder) {
        // Ignored once finished; otherwise the menu is re-prepared, and the overflow menu is
        // reopened when the context view yields a non-null presenter.
        if (this.callback != null) {
            invalidate();
            ActionMenuPresenter actionMenuPresenter = this.owner.contextView.q;
            if (actionMenuPresenter == null) {
                return;
            }
            actionMenuPresenter.showOverflowMenu();
        }
    }

    @Override
    public final void setCustomView(View view) {
        this.owner.contextView.setCustomView(view);
        this.customViewRef = new WeakReference(view);
    }

    @Override
    public final void setSubtitleResource(int i) {
        setSubtitle(i);
    }

    public final void setSubtitle(int i) {
        // The resource id is resolved through the owner's context, not the mode's own context.
        setSubtitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.owner.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitleResource(int i) {
        setTitle(i);
    }

    public final void setTitle(int i) {
        setTitle(this.owner.context.getResources().getString(i));
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.owner.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean z) {
        // The flag is kept on this mode and also pushed to the view; isTitleOptional reads it back
        // from the view.
        this.titleOptional = z;
        this.owner.contextView.setTitleOptional(z);
    }
}

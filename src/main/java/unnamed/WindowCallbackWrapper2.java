/*
 * Wraps an Android Window.Callback so that key, touch, focus and content-changed events pass
 * through listener lists before reaching the wrapped callback; every other callback is forwarded
 * unchanged to delegate. The listener lists are CopyOnWriteArrayLists, so each dispatch iterates
 * over a snapshot while listeners are added or removed. The constructor sets delegate and
 * activeCallback to the same callback.
 */
package unnamed;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WindowCallbackWrapper2 implements Window.Callback {
    public static final KSerializerElement keySerializer = LazyFactory.of(Category.NONE, ReflectiveLookup.windowCallbackWrapperLookup);

    static {
        LazyFactory.of(Category.NONE, ReflectiveLookup.wrappedFieldLookup);
    }

    /**
     * Weak keys let an entry be dropped once its Window.Callback key is no longer strongly
     * reachable elsewhere.
     */
    public static final WeakHashMap<Window.Callback, WindowCallbackWrapper2> cache = new WeakHashMap<>();

    public static final Object lock = new Object();

    public final LogDropBuilder listeners;

    public final Window.Callback delegate;

    public final Window.Callback activeCallback;

    public WindowCallbackWrapper2(Window.Callback delegate) {
        this.delegate = delegate;
        this.activeCallback = delegate;
        // The LogDropBuilder holds the key, touch, content and focus listener lists read by the
        // dispatch methods below.
        this.listeners = new LogDropBuilder(21);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Window.Callback callback = this.activeCallback;
        // A null key event skips the listener lists and goes straight to the callback.
        if (event == null) {
            return callback.dispatchKeyEvent(event);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.listeners.keyListeners).iterator();
        if (!iterator.hasNext()) {
            // With no listeners, the callback's boolean is mapped to SharedInstance or
            // UnhandledInstance and then tested back, so the result equals the callback's own
            // answer.
            return (callback.dispatchKeyEvent(event) ? SharedInstance.INSTANCE : UnhandledInstance.INSTANCE) instanceof SharedInstance;
        }
        // Registered key listeners are not supported here.
        iterator.next().getClass();
        Failures.fail();
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        // Shortcut, trackball, generic-motion and the remaining callbacks go to delegate rather
        // than activeCallback; both fields hold the same object.
        return this.delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Window.Callback callback = this.activeCallback;
        if (event == null) {
            return callback.dispatchTouchEvent(event);
        }
        Iterator iterator = ((CopyOnWriteArrayList) this.listeners.touchListeners).iterator();
        // TouchDispatchNext gets the same iterator the first listener is taken from, so it sees
        // only the listeners after that one. The method returns true only when the final result is
        // SharedInstance.
        TouchDispatchNext next = new TouchDispatchNext(this, 20, iterator);
        // The first listener gets the event and the remaining chain; without listeners the window handles it.
        return (iterator.hasNext()
                ? ((TouchListener) iterator.next()).dispatch(event, next)
                : callback.dispatchTouchEvent(event) ? SharedInstance.INSTANCE : UnhandledInstance.INSTANCE) instanceof SharedInstance;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return this.delegate.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        // Iterating a CopyOnWriteArrayList snapshot lets each listener be removed from the live
        // list inside the loop without a ConcurrentModificationException.
        Iterator<OneTimeContentListener> iterator =
                ((CopyOnWriteArrayList<OneTimeContentListener>) this.listeners.contentListeners).iterator();
        while (iterator.hasNext()) {
            OneTimeContentListener listener = iterator.next();

            // Each content listener runs once and is then unregistered.
            ((CopyOnWriteArrayList) listener.owner.contentListeners).remove(listener);

            // peekDecorView does not create a decor view, so getClass throws NullPointerException,
            // before the action runs, if none exists yet.
            View decorView = listener.window.peekDecorView();
            decorView.getClass();
            listener.action.invoke(decorView);
        }
        // All one-time content listeners run before the wrapped callback hears about the content
        // change.
        this.activeCallback.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Iterator iterator = ((CopyOnWriteArrayList) this.listeners.focusListeners).iterator();
        // Focus changes reach the callback directly only when no focus listeners are registered. A
        // registered listener ends in Failures.fail(), as with key events.
        if (!iterator.hasNext()) {
            this.activeCallback.onWindowFocusChanged(hasFocus);
            return;
        }
        iterator.next().getClass();
        Failures.fail();
    }

    @Override
    public void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @Override
    public boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        this.delegate.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        this.delegate.onActionModeFinished(mode);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        this.delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        this.delegate.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.delegate.onWindowStartingActionMode(callback, type);
    }
}

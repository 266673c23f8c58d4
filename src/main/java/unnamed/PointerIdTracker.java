/*
 * Converts each Android MotionEvent into PointerData records for a Compose view, giving each
 * platform pointer id a long id that stays the same while the pointer is tracked.
 * toPointerInputEvent runs the steps in a fixed order: it clears state on cancel or outside, calls
 * resetOnDeviceChange, then trackPointerDown, builds one record per pointer, and finally calls
 * pruneReleasedPointers. The two sparse maps, nextId and the pointers list persist between calls,
 * so one tracker must see a view's events in sequence.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class PointerIdTracker {
    public final PointerEventBuffer buffer = new PointerEventBuffer(null);
    /**
     * -1 matches no tool type (0 to 4), so the first single-pointer event always counts as a
     * device change.
     */
    public int lastSource = -1;
    public int lastToolType = -1;
    /**
     * Never reset when the maps are cleared, so a platform id that returns later gets a fresh long
     * id.
     */
    public long nextId;
    /**
     * One list reused by every call: it is cleared before records are built, then handed to the
     * returned ViewHandle.
     */
    public final ArrayList pointers = new ArrayList();
    public final SparseLongArray pointerIds = new SparseLongArray();
    /**
     * Marks pointers whose down came with tool type 3 (mouse) or that hovered; a marked pointer
     * keeps its mapping when it lifts.
     */
    public final SparseBooleanArray stylusIds = new SparseBooleanArray();

    /**
     * Gives an id on ACTION_DOWN (0) or ACTION_POINTER_DOWN (5) only when the pointer has none, so
     * a pointer already tracked, such as a mouse that hovered first, keeps its id.
     */
    public final void trackPointerDown(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        SparseLongArray pointerIds = this.pointerIds;
        if (actionMasked == 0 || actionMasked == 5) {
            int actionIndex = motionEvent.getActionIndex();
            int pointerId = motionEvent.getPointerId(actionIndex);
            if (pointerIds.indexOfKey(pointerId) < 0) {
                pointerIds.put(pointerId, this.nextId++);
                if (motionEvent.getToolType(actionIndex) == 3) {
                    this.stylusIds.put(pointerId, true);
                }
            }
        } else if (actionMasked == 9) {
            // A hover enter gives the first pointer an id if it has none yet.
            int pointerId = motionEvent.getPointerId(0);
            if (pointerIds.indexOfKey(pointerId) < 0) {
                pointerIds.put(pointerId, this.nextId++);
            }
        }
    }

    /**
     * Only single-pointer events can reset: a tool type or source different from the last one
     * clears both maps, e.g. a finger (tool type 1) followed by a mouse (3). Multi-pointer events
     * leave lastToolType and lastSource unchanged.
     */
    public final void resetOnDeviceChange(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() == 1) {
            int toolType = motionEvent.getToolType(0);
            int source = motionEvent.getSource();
            if (toolType != this.lastToolType || source != this.lastSource) {
                this.lastToolType = toolType;
                this.lastSource = source;
                this.stylusIds.clear();
                this.pointerIds.clear();
            }
        }
    }

    /**
     * Returns null for ACTION_CANCEL (3) or ACTION_OUTSIDE (4) after dropping every mapping. The
     * reset runs before trackPointerDown, because the other order would clear the id just given to
     * a new device's first down.
     */
    public final ViewHandle toPointerInputEvent(MotionEvent motionEvent, AndroidComposeView androidComposeView) {
        int actionMasked = motionEvent.getActionMasked();
        SparseLongArray pointerIds = this.pointerIds;
        SparseBooleanArray stylusIds = this.stylusIds;
        if (actionMasked == 3 || actionMasked == 4) {
            pointerIds.clear();
            stylusIds.clear();
            return null;
        }
        resetOnDeviceChange(motionEvent);
        trackPointerDown(motionEvent);
        // Hover enter, move and exit (9, 7, 10) report no pressed pointer and mark the acting
        // pointer.
        boolean hover = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
        boolean scroll = actionMasked == 8;
        if (hover) {
            stylusIds.put(motionEvent.getPointerId(motionEvent.getActionIndex()), true);
        }
        // Index of the lifting pointer: 0 for ACTION_UP, the action index for ACTION_POINTER_UP,
        // and otherwise -1, which matches no index.
        int upIndex = actionMasked != 1 ? actionMasked != 6 ? -1 : motionEvent.getActionIndex() : 0;
        ArrayList pointers = this.pointers;
        pointers.clear();
        int pointerCount = motionEvent.getPointerCount();
        for (int index = 0; index < pointerCount; index++) {
            // A pointer is down unless this is a hover, it is the lifting pointer, or this is a
            // scroll (ACTION_SCROLL, 8) with no button held.
            boolean down = !hover && index != upIndex && (!scroll || motionEvent.getButtonState() != 0);
            int pointerId = motionEvent.getPointerId(index);
            int indexOfKey = pointerIds.indexOfKey(pointerId);
            long id;
            if (indexOfKey >= 0) {
                id = pointerIds.valueAt(indexOfKey);
            } else {
                id = this.nextId;
                this.nextId = id + 1;
                pointerIds.put(pointerId, id);
            }
            float pressure = motionEvent.getPressure(index);
            float x = motionEvent.getX(index);
            float y = motionEvent.getY(index);
            // x and y packed into the high and low 32 bits
            long position = (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
            long originalPosition = OffsetHelper.copy(0.0f, position, 3);
            long screenPosition;
            // Before API 29 only the first pointer has raw coordinates through getRawX/getRawY, so
            // on older versions the other pointers' screen position comes from their local
            // position through the view.
            if (index == 0) {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                screenPosition = (((long) Float.floatToRawIntBits(rawX)) << 32) | (((long) Float.floatToRawIntBits(rawY)) & 4294967295L);
                position = androidComposeView.D(screenPosition);
            } else if (Build.VERSION.SDK_INT >= 29) {
                float rawX = motionEvent.getRawX(index);
                float rawY = motionEvent.getRawY(index);
                screenPosition = (((long) Float.floatToRawIntBits(rawX)) << 32) | (((long) Float.floatToRawIntBits(rawY)) & 4294967295L);
                position = androidComposeView.D(screenPosition);
            } else {
                screenPosition = androidComposeView.r(position);
            }
            int toolType = motionEvent.getToolType(index);
            int type;
            // Tool types finger 1, stylus 2, mouse 3 and eraser 4 become 1, 3, 2 and 4; any other
            // tool type becomes 0.
            if (toolType == 1) {
                type = 1;
            } else if (toolType == 2) {
                type = 3;
            } else if (toolType == 3) {
                type = 2;
            } else if (toolType == 4) {
                type = 4;
            } else {
                type = 0;
            }
            int historySize = motionEvent.getHistorySize();
            ArrayList historical = new ArrayList(historySize);
            int historyCount = motionEvent.getHistorySize();
            for (int sample = 0; sample < historyCount; sample++) {
                float historicalX = motionEvent.getHistoricalX(index, sample);
                float historicalY = motionEvent.getHistoricalY(index, sample);
                // only samples with finite coordinates are kept
                if ((Float.floatToRawIntBits(historicalX) & 0x7fffffff) < 2139095040 && (Float.floatToRawIntBits(historicalY) & 0x7fffffff) < 2139095040) {
                    long historicalPosition = (((long) Float.floatToRawIntBits(historicalX)) << 32) | (((long) Float.floatToRawIntBits(historicalY)) & 4294967295L);
                    long historicalEventTime = motionEvent.getHistoricalEventTime(sample);
                    historical.add(new HistoricalPoint(historicalEventTime, historicalPosition, historicalPosition));
                }
            }
            long scrollDelta;
            if (motionEvent.getActionMasked() == 8) {
                float horizontal = motionEvent.getAxisValue(10);
                // Axis 10 is horizontal scroll and 9 is vertical; vertical is negated, and adding
                // 0.0f turns -0.0f into 0.0f so a zero axis packs as zero.
                float vertical = (-motionEvent.getAxisValue(9)) + 0.0f;
                scrollDelta = (((long) Float.floatToRawIntBits(horizontal)) << 32) | (((long) Float.floatToRawIntBits(vertical)) & 4294967295L);
            } else {
                scrollDelta = 0;
            }
            boolean flagged = stylusIds.get(motionEvent.getPointerId(index), false);
            long eventTime = motionEvent.getEventTime();
            pointers.add(new PointerData(id, eventTime, screenPosition, position, down, pressure, type, flagged, historical, scrollDelta, originalPosition));
        }
        pruneReleasedPointers(motionEvent);
        motionEvent.getEventTime();
        return new ViewHandle(pointers, 16, motionEvent);
    }

    /**
     * On ACTION_UP or ACTION_POINTER_UP the lifted pointer's mapping is dropped unless stylusIds
     * marks it. If more ids remain than the event holds, each tracked id missing from the event is
     * removed, scanning from the end so removeAt never shifts an unvisited entry; e.g. tracked ids
     * {0,1,2} with an event holding 0 and 2 removes 1.
     */
    public final void pruneReleasedPointers(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        SparseBooleanArray stylusIds = this.stylusIds;
        SparseLongArray pointerIds = this.pointerIds;
        if (actionMasked == 1 || actionMasked == 6) {
            int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            if (!stylusIds.get(pointerId, false)) {
                pointerIds.delete(pointerId);
                stylusIds.delete(pointerId);
            }
        }
        if (pointerIds.size() > motionEvent.getPointerCount()) {
            for (int size = pointerIds.size() - 1; -1 < size; size--) {
                int keyAt = pointerIds.keyAt(size);
                int pointerCount = motionEvent.getPointerCount();
                int i = 0;
                while (true) {
                    if (i < pointerCount) {
                        if (motionEvent.getPointerId(i) == keyAt) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        pointerIds.removeAt(size);
                        stylusIds.delete(keyAt);
                        break;
                    }
                }
            }
        }
    }
}

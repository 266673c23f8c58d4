/*
 * Runs one of several selection operations against a shared SelectionState, chosen by the
 * operation code given at construction. Codes 0 and 1 return the start and end handle positions.
 * Code 2 ends a handle drag and may launch a coroutine with the selected text. Code 3 clears the
 * selection, and code 4 computes the selection's bounds in window coordinates. Code 5 ends a drag,
 * code 6 reports a boolean, and any other code selects the full text of every selectable in the
 * current range and publishes the merged selection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class TextSelectionAction implements Action {
    /**
     * Fixed at construction; each invoke takes the branch matching this code and no other.
     */
    public final int operation;
    public final SelectionState state;

    public TextSelectionAction(SelectionState state, int op) {
        this.operation = op;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        long selectionId;
        switch (this.operation) {
            case 0: {
                OffsetValue pos = (OffsetValue) this.state.startHandlePosition.getValue();
                // Falls back to a fixed packed constant when no start handle position is stored.
                selectionId = pos != null ? pos.packedOffset : 9205357640488583168L;
                return new OffsetValue(selectionId);
            }
            case 1: {
                OffsetValue pos = (OffsetValue) this.state.endHandlePosition.getValue();
                // Uses the same fallback constant as the start handle when no end position is
                // stored.
                selectionId = pos != null ? pos.packedOffset : 9205357640488583168L;
                return new OffsetValue(selectionId);
            }
            case 2: {
                int fromIndex;
                SelectionState selectionManager = this.state;
                // The drag flag is set and both drag handles are cleared before the pending check,
                // so they change even when no text is picked up.
                selectionManager.draggingHandle = true;
                selectionManager.resetDragState();
                selectionManager.dragStartHandle.setValue(null);
                selectionManager.dragEndHandle.setValue(null);
                // Text is looked up only while a selection is pending and canStartSelection
                // agrees.
                if (selectionManager.selectionPending && selectionManager.canStartSelection()) {
                    DataHolder textRef = new DataHolder();
                    DataHolder textRangeRef = new DataHolder();
                    LongHolder lastSelectableRef = new LongHolder();
                    SelectionRegistrar registrar = selectionManager.registrar;
                    ArrayList selectables = registrar.getSelectablesIn(selectionManager.getSelectionRange());
                    // Starts the iterator past the last element so the loop walks the list
                    // backwards.
                    ListIterator iterator = selectables.listIterator(selectables.size());
                    // Find the last selectable whose selection is not collapsed.
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            fromIndex = -1;
                            break;
                        }
                        SelectableInfo selectable = (SelectableInfo) iterator.previous();
                        selectionId = selectable.selectableId;
                        Selection s = (Selection) registrar.getSelectionMap().get(selectionId);
                        if (s != null && s.startAnchor.offset != s.endAnchor.offset) {
                            // After previous() has returned an element, nextIndex() is that
                            // element's own index: for [A, B, C] with C collapsed and B not,
                            // fromIndex becomes 1.
                            fromIndex = iterator.nextIndex();
                            break;
                        }
                    }
                    if (fromIndex != -1) {
                        int i = 0;
                        int count = selectables.size();
                        // Stops at the first selectable that has any selection entry and records
                        // it only when its index is at or after fromIndex; with fromIndex 1, an
                        // entry on A at index 0 ends the loop with nothing recorded.
                        while (i < count) {
                            SelectableInfo selectable = (SelectableInfo) selectables.get(i);
                            selectionId = selectable.selectableId;
                            Selection s = (Selection) registrar.getSelectionMap().get(selectionId);
                            if (s != null) {
                                AnnotatedText text = selectable.getAnnotatedText();
                                long range = NumberUtils.pack(s.startAnchor.offset, s.endAnchor.offset);
                                boolean isLastWithSelection = i >= fromIndex;
                                selectionId = selectable.selectableId;
                                if (isLastWithSelection) {
                                    textRef.value = text;
                                    textRangeRef.value = new ConsentChecks(range);
                                    lastSelectableRef.value = selectionId;
                                }
                                break;
                            }
                            ++i;
                        }
                    }
                    Object selectedText = textRef.value;
                    // The coroutine is launched only when text, range and a non-zero id were all
                    // recorded, the text has length above zero, and a scope exists.
                    if (selectedText != null && textRangeRef.value != null && lastSelectableRef.value != 0L && ((CharSequence) selectedText).length() > 0) {
                        CoroutineScope scope = selectionManager.scope;
                        if (scope != null) {
                            BuildersKt.launch$default(scope, null, null, new ContinuationLambda(selectionManager, textRef, textRangeRef, lastSelectableRef, null, 20), 3);
                        }
                    }
                }
                // Cleared in every case, whether or not text was found.
                selectionManager.selectionPending = false;
                return Unit.INSTANCE;
            }
            case 3: {
                this.state.clearSelection();
                return Unit.INSTANCE;
            }
            case 4: {
                Rect bounds;
                Rect textBounds = ViewConfigurationHelper.EMPTY_RECT;
                SelectionRegistrar registrar = this.state.registrar;
                this.state.layoutTrigger.getValue();
                SelectionSession currentSelection = this.state.getSelectionSession();
                LayoutCoordinates containerLayoutCoordinates = this.state.containerCoordinates;
                // No session, no container coordinates or a detached container gives null instead
                // of bounds.
                if (currentSelection == null || containerLayoutCoordinates == null || !containerLayoutCoordinates.isAttached()) {
                    return null;
                }
                ArrayList selectables = registrar.getSelectablesIn(this.state.getSelectionRange());
                ArrayList collection = new ArrayList<>(selectables.size());
                List results = collection;
                int index = 0;
                int n = selectables.size();
                // Pairs each selectable with its selection entry; selectables without an entry are
                // left out.
                while (index < n) {
                    SelectableInfo selectable = (SelectableInfo) selectables.get(index);
                    Selection selection = (Selection) registrar.getSelectionMap().get(selectable.selectableId);
                    KeyValue keyValue;
                    if (selection != null) {
                        keyValue = new KeyValue(selectable, selection);
                    } else {
                        keyValue = null;
                    }
                    if (keyValue != null) {
                        collection.add(keyValue);
                    }
                    ++index;
                }
                int resultCount = collection.size();
                if (resultCount != 0 && resultCount != 1) {
                    // Only the first and the last selectable are needed for the bounds.
                    results = ListFactory.pairOf(ListOps.first(results), ListOps.last(results));
                }
                if (!results.isEmpty()) {
                    if (results.isEmpty()) {
                        bounds = textBounds;
                    } else {
                        n = results.size();
                        float left = Float.POSITIVE_INFINITY;
                        float top = Float.POSITIVE_INFINITY;
                        float right = Float.NEGATIVE_INFINITY;
                        float bottom = Float.NEGATIVE_INFINITY;
                        for (int i = 0; i < n; ++i) {
                            KeyValue keyValue = (KeyValue) results.get(i);
                            SelectableInfo selectableInfo = (SelectableInfo) keyValue.key;
                            Selection anchorInfos = (Selection) keyValue.value;
                            int firstOffset = anchorInfos.startAnchor.offset;
                            int lastOffset = anchorInfos.endAnchor.offset;
                            // Collapsed selections and selectables without coordinates add nothing
                            // to the bounds.
                            if (firstOffset == lastOffset) continue;
                            LayoutCoordinates selectableLayoutCoordinates = selectableInfo.getCoordinates();
                            if (selectableLayoutCoordinates == null) continue;
                            int startOffset = Math.min(firstOffset, lastOffset);
                            // The end offset is exclusive, so the last selected character is one
                            // less: anchors 8 and 3 give offsets 3 and 7, while anchors 4 and 5
                            // give the single offset 4.
                            int endOffset = Math.max(firstOffset, lastOffset) - 1;
                            int[] offsets = startOffset == endOffset ? new int[]{startOffset} : new int[]{startOffset, endOffset};
                            int offsetCount = offsets.length;
                            float boxLeft = Float.POSITIVE_INFINITY;
                            float boxTop = Float.POSITIVE_INFINITY;
                            float boxRight = Float.NEGATIVE_INFINITY;
                            float boxBottom = Float.NEGATIVE_INFINITY;
                            for (int j = 0; j < offsetCount; ++j) {
                                int lineIndex = offsets[j];
                                TextLayoutResult lineHeight = (TextLayoutResult) selectableInfo.layoutResultProvider.invoke();
                                bounds = Rect.EMPTY;
                                if (lineHeight != null) {
                                    int textLength = lineHeight.input.annotatedText.text.length();
                                    if (textLength >= 1) {
                                        textLength--;
                                        // Each offset is clamped to [0, length - 1] before taking
                                        // its bounding box; empty text or a missing layout leaves
                                        // Rect.EMPTY.
                                        bounds = lineHeight.getBoundingBox(ProjectFileUtils.coerceInInt(lineIndex, 0, textLength));
                                    }
                                }
                                boxLeft = Math.min(boxLeft, bounds.left);
                                boxTop = Math.min(boxTop, bounds.top);
                                boxRight = Math.max(boxRight, bounds.right);
                                boxBottom = Math.max(boxBottom, bounds.bottom);
                            }
                            long leftBits = Float.floatToRawIntBits(boxLeft);
                            int topBits = Float.floatToRawIntBits(boxTop);
                            long rightBits = Float.floatToRawIntBits(boxRight);
                            int bottomBits = Float.floatToRawIntBits(boxBottom);
                            // Each corner is packed with x in the high 32 bits and y in the low 32
                            // bits, converted from the selectable's space into the container's,
                            // and unpacked the same way below.
                            long topLeft = containerLayoutCoordinates.localPositionOf(selectableLayoutCoordinates, topBits & 0xFFFFFFFFL | leftBits << 32);
                            long bottomRight = containerLayoutCoordinates.localPositionOf(selectableLayoutCoordinates, bottomBits & 0xFFFFFFFFL | rightBits << 32);
                            // The running box grows to cover every selectable's corners in
                            // container space.
                            left = Math.min(left, Float.intBitsToFloat((int) (topLeft >> 32)));
                            top = Math.min(top, Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)));
                            right = Math.max(right, Float.intBitsToFloat((int) (bottomRight >> 32)));
                            bottom = Math.max(bottom, Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL)));
                        }
                        bounds = new Rect(left, top, right, bottom);
                    }
                    // Bounds equal to the empty rect give null.
                    if (!bounds.equals(textBounds)) {
                        // The result is combined with the container's own bounds through union,
                        // and a negative width or height ends in null.
                        Rect rect = ViewConfigurationHelper.boundsOf(containerLayoutCoordinates).union(bounds);
                        if (!(rect.right - rect.left < 0.0f) && !(rect.bottom - rect.top < 0.0f)) {
                            // Shifted by the container's window position at its local origin,
                            // turning container space into window space.
                            Rect rect2 = rect.offset(containerLayoutCoordinates.localToWindow(0L));
                            float rectBottom = rect2.bottom;
                            HandleDefaults handleDefaults = HandleConstants.DEFAULT;
                            // Passes the window-space bottom plus 100 to Rect.copy.
                            return Rect.copy(rect2, 0.0f, 0.0f, rectBottom + 100.0f, 7);
                        }
                    }
                }
                return null;
            }
            case 5: {
                this.state.endDrag();
                // The selection is cleared only when isHandleVisible reports true after the drag
                // has ended.
                if (this.state.isHandleVisible()) {
                    this.state.clearSelection();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // True when no handle is being dragged or the handle is not visible; false only
                // while dragging with a visible handle.
                boolean clearSelectionMode = !this.state.draggingHandle || !this.state.isHandleVisible();
                return clearSelectionMode;
            }
            default: {
                SelectionRegistrar registrar = this.state.registrar;
                ArrayList selectables = registrar.getSelectablesIn(this.state.getSelectionRange());
                if (!selectables.isEmpty()) {
                    SelectionManager emptyMap = LongMaps.EMPTY;
                    SelectionManager map = new SelectionManager();
                    int size = selectables.size();
                    Selection firstSelection = null;
                    Selection lastSelection = null;
                    for (int i = 0; i < size; i++) {
                        SelectableInfo info = (SelectableInfo) selectables.get(i);
                        selectionId = info.selectableId;
                        // Selectables with no layout available yet get no selection and are
                        // skipped.
                        TextLayoutResult layoutResult = (TextLayoutResult) info.layoutResultProvider.invoke();
                        Selection selection;
                        if (layoutResult == null) {
                            selection = null;
                        } else {
                            int textLength = layoutResult.input.annotatedText.text.length();
                            TextDirection bidiFirst = layoutResult.getBidiRunDirection(0);
                            SelectionAnchor anchorInfo = new SelectionAnchor(bidiFirst, 0, selectionId);
                            // max(textLength - 1, 0) keeps the direction lookup at offset 0 for
                            // empty text instead of -1.
                            TextDirection bidiLast = layoutResult.getBidiRunDirection(Math.max(textLength - 1, 0));
                            // The end anchor sits at textLength, so each selection covers the
                            // whole text, for example 0 to 12 for a 12-character text.
                            SelectionAnchor anchorInfo2 = new SelectionAnchor(bidiLast, textLength, selectionId);
                            selection = new Selection(anchorInfo, anchorInfo2, false);
                        }
                        if (selection != null) {
                            if (firstSelection == null) {
                                firstSelection = selection;
                            }
                            long key = info.selectableId;
                            // findIndex gives the slot for this key, and the selection is stored
                            // there.
                            int index = map.findIndex(key);
                            Object[] values = map.values;
                            Object prev = values[index];
                            map.keys[index] = key;
                            values[index] = selection;
                            lastSelection = selection;
                        }
                    }
                    if (map.size != 0) {
                        // With more than one selectable, the published selection runs from the
                        // first one's start anchor to the last one's end anchor; a single
                        // selectable is published unchanged.
                        if (firstSelection != lastSelection) {
                            SelectionAnchor start = firstSelection.startAnchor;
                            SelectionAnchor end = lastSelection.endAnchor;
                            firstSelection = new Selection(start, end, false);
                        }
                        registrar.selectionMapState.setValue(map);
                        this.state.onSelectionChanged.invoke(firstSelection);
                        // Runs after the change callback, so previousSelection is cleared once the
                        // new selection has been published.
                        this.state.previousSelection = null;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

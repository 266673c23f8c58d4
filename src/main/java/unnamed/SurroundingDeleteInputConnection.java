/*
 * Wraps an input connection so an EmptyMarker gets the first chance to handle surrounding-text
 * deletions on the TextView's editable text. The wrapped connection handles the deletion only when
 * the marker declines. The constructor also lets EditorSupport adjust the EditorInfo when that
 * support is available.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class SurroundingDeleteInputConnection extends InputConnectionWrapper {

    public final TextView textView;

    public final EmptyMarker emptyMarker;

    public SurroundingDeleteInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap the wrapped
        // connection later.
        super(inputConnection, false);
        EmptyMarker emptyMarker = new EmptyMarker(25);
        this.textView = textView;
        this.emptyMarker = emptyMarker;
        if (EditorSupport.isAvailable()) {
            EditorSupport.get().updateEditorInfo(editorInfo);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        EmptyMarker emptyMarker = this.emptyMarker;
        emptyMarker.getClass();
        // The final false asks for char-based lengths. A true result means the deletion was
        // handled, and the wrapped connection is skipped.
        boolean deleteSurroundingChars = EmptyMarker.deleteSurroundingChars(this, editableText, beforeLength, afterLength, false);
        if (deleteSurroundingChars) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        EmptyMarker emptyMarker = this.emptyMarker;
        emptyMarker.getClass();
        // Same flow, but true makes the lengths count code points.
        boolean deleteSurroundingChars = EmptyMarker.deleteSurroundingChars(this, editableText, beforeLength, afterLength, true);
        if (deleteSurroundingChars) {
            return true;
        }
        return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}

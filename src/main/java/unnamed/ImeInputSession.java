/*
 * Translates the current text field value and keyboard options into an Android EditorInfo, then
 * returns a new connection object built on that same state. The constructor seeds empty text,
 * default options and default callbacks. textFieldValue, imeOptions, inputConnection, editorState
 * and layoutState are read when createInputConnection runs, so they must hold the wanted values
 * before an input method asks for a connection. Each connection it returns is recorded only
 * through a WeakReference in weakSessions.
 */
package unnamed;

import android.graphics.Rect;
import android.os.LocaleList;
import android.view.View;
import android.view.inputmethod.DeleteGesture;
import android.view.inputmethod.DeleteRangeGesture;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;
import android.view.inputmethod.SelectGesture;
import android.view.inputmethod.SelectRangeGesture;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ImeInputSession {

    public final View view;
    public final z72 textInputService;

    public final yi2 handwritingDelegate;

    /**
     * Snapshot read by createInputConnection: a.o is the text reported to the input method, and b
     * packs the selection with the start in the high 32 bits and the end in the low 32 bits.
     */
    public tr5 textFieldValue;

    /**
     * Supplies the action code (e), the keyboard type code (d), the flag a that affects both the
     * action and multi-line handling, the capitalization mode (b), autocorrect (c) and the hint
     * locales (f).
     */
    public j42 imeOptions;

    public hv1 onEditCommand;

    public hv1 onPerformAction;

    public Rect cursorRect;

    public mr5 editorState;

    public z96 layoutState;

    /**
     * Gets one WeakReference per call to createInputConnection; nothing in this class removes
     * entries.
     */
    public final ArrayList weakSessions;

    public ImeInputSession(View view, my2 sessionHolder, z72 textInputService) {
        this.view = view;
        this.textInputService = textInputService;
        this.onEditCommand = new vd2(7);
        this.onPerformAction = new vd2(8);
        this.textFieldValue = new tr5(us5.b, 4, "");
        this.imeOptions = j42.g;
        this.weakSessions = new ArrayList();
        this.handwritingDelegate = f82.K(ql2.NONE, new l6(23, this));
        this.inputMethodHandler = new wl2(sessionHolder, textInputService);
    }

    public final wl2 inputMethodHandler;
    public am2 inputConnection;

    /**
     * Fills outAttrs in a fixed order: action, hint locales, input type and its flags, initial
     * selection and text, the no-fullscreen flag and handwriting support. It then builds the
     * connection. When the action or type code is not listed and vz.r returns, the method returns
     * null and records nothing.
     */
    public final zn4 createInputConnection(EditorInfo outAttrs) {
        String text = textFieldValue.a.o;
        long selection = textFieldValue.b;
        j42 options = imeOptions;

        // Maps the option code to EditorInfo IME_ACTION values, e.g. code 6 becomes
        // IME_ACTION_NEXT (5). Code 1 becomes IME_ACTION_DONE (6) when options.a is true, and
        // IME_ACTION_UNSPECIFIED (0) otherwise.
        int action = options.e;
        if (action == 1) action = options.a ? 6 : 0;
        else if (action == 0) action = 1;
        else if (action == 2) action = 2;
        else if (action == 6) action = 5;
        else if (action == 5) action = 7;
        else if (action == 3) action = 3;
        else if (action == 4) action = 4;
        else if (action == 7) action = 6;
        else {
            vz.r("invalid ImeAction");
            return null;
        }
        // This assignment replaces imeOptions outright, so every later flag is ORed in after it.
        outAttrs.imeOptions = action;

        uq2 hint = options.f;
        // When the hint equals uq2.p the field gets no hint locales. Otherwise the a Locale of
        // each element of hint.n goes into a LocaleList, in list order.
        if (bb2.B0(hint, uq2.p)) {
            outAttrs.hintLocales = null;
        } else {
            List<tq2> source = (List<tq2>) hint.n;
            // fm0.a0 only sizes the list; the loop itself walks hint.n.
            ArrayList<Locale> locales = new ArrayList(fm0.a0(hint, 10));
            for (Iterator<tq2> iterator = source.iterator(); iterator.hasNext(); ) {
                locales.add(iterator.next().a);
            }
            Locale[] arrayPlus = (Locale[]) locales.toArray(new Locale[0]);
            Locale[] result = Arrays.copyOf(arrayPlus, arrayPlus.length);
            outAttrs.hintLocales = new LocaleList(result);
        }
        // Maps the type code to InputType values. Codes 1 and 2 both give TYPE_CLASS_TEXT, and 2
        // also adds IME_FLAG_FORCE_ASCII. Code 7 gives a text password (129), 8 a numeric password
        // (18) and 9 a decimal number (8194).
        int type = options.d;
        if (type == 1) type = 1;
        else if (type == 2) {
            type = 1;
            outAttrs.imeOptions |= 0x80000000;
        }
        else if (type == 3) type = 2;
        else if (type == 4) type = 3;
        else if (type == 5) type = 17;
        else if (type == 6) type = 33;
        else if (type == 7) type = 129;
        else if (type == 8) type = 18;
        else if (type == 9) type = 8194;
        else {
            vz.r("Invalid Keyboard Type");
            return null;
        }
        outAttrs.inputType = type;

        // For a text-class type with options.a false, TYPE_TEXT_FLAG_MULTI_LINE is added. When the
        // action code is also 1, IME_FLAG_NO_ENTER_ACTION is added as well.
        if (!options.a && (outAttrs.inputType & 1) == 1) {
            outAttrs.inputType |= 0x20000;
            if (options.e == 1) {
                outAttrs.imeOptions |= 0x40000000;
            }
        }
        // Only bit 0 is tested, so mapped types 1, 3, 17, 33 and 129 get these flags, while 2, 18
        // and 8194 do not. A b of 1, 2 or 3 asks for capitalized characters, words or sentences,
        // and c adds TYPE_TEXT_FLAG_AUTO_CORRECT.
        if ((outAttrs.inputType & 1) == 1) {
            int v = options.b;
            if (v == 1) {
                outAttrs.inputType |= 0x1000;
            } else if (v == 2) {
                outAttrs.inputType |= 0x2000;
            } else if (v == 3) {
                outAttrs.inputType |= 0x4000;
            }
            if (options.c) {
                outAttrs.inputType |= 0x8000;
            }
        }

        int unusedRangeValue = us5.c;
        // Unpacks the selection: for (3L << 32) | 7 the start is 3 and the end is 7.
        int start = (int) (selection >> 32);
        int end = (int) (selection & 0xffffffffL);
        outAttrs.initialSelStart = start;
        outAttrs.initialSelEnd = end;
        z80.Z(outAttrs, text);
        // IME_FLAG_NO_FULLSCREEN is set on every call that gets this far.
        outAttrs.imeOptions |= 0x2000000;
        // Password codes 7 and 8 never advertise handwriting, whatever wj5.a holds. Otherwise,
        // with wj5.a set, seven gesture classes are declared supported and four of them also get
        // previews.
        boolean isPassword = (options.d == 7 || options.d == 8);
        if (!wj5.a || isPassword) {
            z80.a0(outAttrs, false);
        } else {
            z80.a0(outAttrs, true);
            outAttrs.setSupportedHandwritingGestures(b36.M(new Class[]{
                    SelectGesture.class,
                    DeleteGesture.class,
                    SelectRangeGesture.class,
                    DeleteRangeGesture.class,
                    JoinOrSplitGesture.class,
                    InsertGesture.class,
                    RemoveSpaceGesture.class}));
            outAttrs.setSupportedHandwritingGesturePreviews(a00.W0(new Class[]{
                    SelectGesture.class,
                    DeleteGesture.class,
                    SelectRangeGesture.class,
                    DeleteRangeGesture.class}));
        }
        xl2 controller = yl2.a;
        if (ze1.d()) {
            ze1.a().i(outAttrs);
        }

        // The connection receives these field values as they are at this moment, and autocorrect
        // comes from imeOptions.c.
        tr5 currentState = textFieldValue;
        boolean autoCorrect = imeOptions.c;
        kx1 onDeleteSurroundingText = new kx1(18, this);
        am2 parent = inputConnection;
        mr5 stateManager = editorState;
        z96 layoutState = this.layoutState;
        zn4 connection = new zn4(currentState, onDeleteSurroundingText, autoCorrect, parent, stateManager, layoutState);

        // Only a weak reference is stored, so this list does not by itself keep the connection
        // reachable.
        WeakReference<zn4> weakReference = new WeakReference<>(connection);
        weakSessions.add(weakReference);
        return connection;
    }
}

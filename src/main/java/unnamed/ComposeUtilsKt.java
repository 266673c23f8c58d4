/*
 * Mixes small coroutine and argument-check helpers with several larger groups of code. The first
 * group is a 2-D focus search: searchFocusActive dispatches on the focus node's P0() ordinal into
 * searchFocusFrom, searchFocusChildren and searchFocusNode. Those collect candidates and rank them
 * through findFocusCandidate, isBetterCandidate, isCandidateInDirection, isPreferredOverRival,
 * overlapsInDirection and directionalScore, which all take direction codes 3 to 6. Other groups
 * fill an autofill ViewStructure from semantics configurations, and pack or unpack pairs of floats
 * in a long for pointer tracking and rounded rectangles. There are also TextView metric setters,
 * and UI functions that read colors, typography and dimens through composerImpl.j and reuse
 * InitialAvatar and statusColor.
 */
package unnamed;

import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.TextView;

import com.fennolor.aimatee.R;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ComposeUtilsKt {

    public static e42 defaultDispatcher;
    public static e42 mainDispatcher;

    /**
     * Looks up the element stored under qm4.F and cancels it with the given exception. A context
     * without that element is left as it is, so the call does nothing there.
     */
    public static final void cancelJobInContext(xv0 coroutineContext, CancellationException cancellationException) {
        cc2 job = (cc2) coroutineContext.get(qm4.F);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    /**
     * The cancellation cause is built by x76.i from the message and the cause, which may be null,
     * and the result is what the job receives.
     */
    public static final void cancelWithMessage(cc2 job, String message, Throwable cause) {
        job.cancel(x76.i(message, cause));
    }

    /**
     * Rounds up first and then converts: 2.1F gives 3 and -2.1F gives -2. Math.round(float) maps
     * NaN to 0 and clamps values outside the int range to Integer.MIN_VALUE or MAX_VALUE, so a
     * huge float does not throw.
     */
    public static final int ceilToInt(float f) {
        return Math.round((float) Math.ceil(f));
    }

    /**
     * Returns at once when the condition holds. Otherwise the message goes to vz.o, the same call
     * that requireNotEmpty and requireNotEmptyWithMessage make on failure.
     */
    public static void checkWithMessage(String message, boolean condition) {
        if (condition) {
            return;
        }
        vz.o(message);
    }

    /**
     * A false condition leads to so3.a() with no message. The three TextView setters further down
     * make this same call when given a negative size.
     */
    public static void requireTrue(boolean condition) {
        if (condition) {
            return;
        }
        so3.a();
    }

    /**
     * The two Loopers are compared by identity. A calling thread with no Looper is named "null
     * current looper" in the text, which names the expected thread and the actual one before it is
     * passed to vz.r.
     */
    public static void checkLooperThread(Handler handler) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != handler.getLooper()) {
            String threadName = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            vz.r(i31.k("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", threadName, "."));
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one reaches vz.o with the
     * fixed text. A string of spaces passes.
     */
    public static void requireNotEmpty(String str) {
        if (!TextUtils.isEmpty(str)) {
            return;
        }
        vz.o("Given String is empty or null");
    }

    /**
     * Same test as requireNotEmpty, but the caller's message is passed to vz.o in place of the
     * fixed one.
     */
    public static void requireNotEmptyWithMessage(String str, String message) {
        if (!TextUtils.isEmpty(str)) {
            return;
        }
        vz.o(message);
    }

    /**
     * Only a null reference fails. It is passed to l06.e with the fixed text "null reference",
     * while requireNonNullWithMessage below passes the caller's text instead.
     */
    public static void requireNonNull(Object obj) {
        if (obj != null) {
            return;
        }
        l06.e("null reference");
    }

    public static void requireNonNullWithMessage(String message, Object obj) {
        if (obj != null) {
            return;
        }
        l06.e(message);
    }

    /**
     * Same shape as checkWithMessage. The only difference is that a failed condition goes to vz.r
     * rather than vz.o.
     */
    public static void checkCondition(String message, boolean condition) {
        if (condition) {
            return;
        }
        vz.r(message);
    }

    // Collects focusable descendants; nodes that cannot take focus are searched through recursively.
    public static final void visitChildren(mq1 focusNode, me3 result) {
        // The node's n.A flag is tested before anything else. A node without it leads to o72.b
        // with a message, and then the walk below still runs.
        if (!focusNode.n.A) {
            o72.b("visitChildren called on an unattached node");
        }
        // Work stack for the depth-first walk. It starts with room for 16 entries, and each round
        // takes the entry at index size - 1, the last one.
        me3 stack = new me3(new kb3[16]);
        kb3 self = focusNode.n;
        kb3 child = self.s;
        // When the node's own s link is null, the node itself is handed to x76.F together with the
        // stack. Otherwise that s node is pushed as the only starting entry.
        if (child == null) {
            x76.F(stack, self);
        } else {
            stack.b(child);
        }
        while (true) {
            // The walk ends when stack.p reaches zero. Anything found before then is already in
            // result, so a node with nothing under it adds nothing.
            int size = stack.p;
            if (size == 0) {
                return;
            }
            size--;
            kb3 node = (kb3) stack.l(size);
            // When bit 0x400 of q is clear, this node's s chain is not scanned. Instead x76.F is
            // given the stack and the node, and the loop moves on to the next entry.
            if ((node.q & 0x400) == 0) {
                x76.F(stack, node);
                continue;
            }
            // Follows the s chain to the first node whose p has bit 0x400. That node is processed,
            // and the break below stops this chain, so later siblings on the same chain are not
            // visited here.
            for (; node != null; node = node.s) {
                if ((node.p & 0x400) != 0) {
                    me3 branches = null;
                    while (node != null) {
                        if (node instanceof mq1) {
                            mq1 target = (mq1) node;
                            // A target counts only while its A flag is set and x76.d0(target).b0
                            // is false. When M0().a is true it is added to result. Otherwise its
                            // own descendants are searched by a recursive call, so deep nesting
                            // deepens the Java call stack.
                            if (target.A && !x76.d0(target).b0) {
                                if (target.M0().a) {
                                    result.b(target);
                                } else {
                                    visitChildren(target, result);
                                }
                            }
                        } else if ((node.p & 0x400) != 0 && node instanceof k71) {
                            // For a k71 node, its C chain is scanned for members with bit 0x400 in
                            // p. The first match is held in node. A second match moves the held
                            // node and every further match into branches, which is created on
                            // first need with room for 16.
                            kb3 delegate = ((k71) node).C;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.s) {
                                if ((delegate.p & 0x400) != 0) {
                                    if (++count == 1) {
                                        node = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new me3(new kb3[16]);
                                        }
                                        if (node != null) {
                                            branches.b(node);
                                            node = null;
                                        }
                                        branches.b(delegate);
                                    }
                                }
                            }
                            // Exactly one match continues the inner loop with that delegate. Zero
                            // or several matches fall through, and the next node comes from
                            // x76.G(branches), which receives null when no branches list was made.
                            if (count == 1) {
                                continue;
                            }
                        }
                        node = x76.G(branches);
                    }
                    break;
                }
            }
        }
    }

    /**
     * All four edges are inclusive, with a and c as the horizontal bounds and b and d as the
     * vertical ones. For rect (0, 0, 10, 10), point (10, 10) is inside and (10.1, 5) is not. A NaN
     * coordinate fails every comparison and gives false.
     */
    public static final boolean containsPoint(bo4 rect, float x, float y) {
        float left = rect.a;
        if (x <= rect.c && left <= x) {
            float top = rect.b;
            if (y <= rect.d && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * b36.u runs a z8 built from the dispatcher and the listener. If the returned value is
     * COROUTINE_SUSPENDED, that marker is returned so the caller suspends as well. Any other value
     * is discarded and f56.a is returned in its place.
     */
    public static final Object runSuspending(j24 dispatcher, pq5 progressListener, wu0 continuation) {
        Object result = b36.u(new z8(dispatcher, progressListener, null, 9), continuation);
        if (result == iw0.COROUTINE_SUSPENDED) {
            return result;
        }
        return f56.a;
    }

    /**
     * A context with no element under qm4.F is treated as active and returns normally. A present
     * but inactive job makes this method throw the throwable that job.t() returns.
     */
    public static final void ensureJobActive(xv0 coroutineContext) {
        cc2 job = (cc2) coroutineContext.get(qm4.F);
        if (job != null && !job.isActive()) {
            throw job.t();
        }
    }

    /**
     * Only directions 3 to 6 are accepted. Any other code calls vz.r and returns null. The
     * starting rectangle is focusedRect.i called with plus or minus (width + 1) on the first
     * argument for 3 and 4, or plus or minus (height + 1) on the second for 5 and 6.
     */
    public static final mq1 findFocusCandidate(me3 candidates, bo4 focusedRect, int direction) {
        mq1 best = null;
        bo4 bestRect;
        if (direction == 3) {
            bestRect = focusedRect.i(focusedRect.c - focusedRect.a + 1.0F, 0.0F);
        } else if (direction == 4) {
            bestRect = focusedRect.i(-(focusedRect.c - focusedRect.a + 1.0F), 0.0F);
        } else if (direction == 5) {
            bestRect = focusedRect.i(0.0F, focusedRect.d - focusedRect.b + 1.0F);
        } else {
            if (direction != 6) {
                vz.r("This function should only be used for 2-D focus search");
                return null;
            }
            bestRect = focusedRect.i(0.0F, -(focusedRect.d - focusedRect.b + 1.0F));
        }
        // Reads the backing array n up to the count p and skips entries that it6.y0 rejects. A
        // candidate replaces the current best only when isBetterCandidate says so. If that
        // starting rectangle fails isCandidateInDirection, the first candidate that passes wins
        // through the second clause there, and when two candidates tie on every test the earlier
        // one stays.
        Object[] items = candidates.n;
        int size = candidates.p;
        for (int index = 0; index < size; index++) {
            mq1 candidate = (mq1) items[index];
            if (it6.y0(candidate)) {
                bo4 candidateRect = it6.p0(candidate);
                if (isBetterCandidate(candidateRect, bestRect, focusedRect, direction)) {
                    best = candidate;
                    bestRect = candidateRect;
                }
            }
        }
        return best;
    }

    /**
     * Candidates come from visitChildren. None gives false. A single candidate goes straight to
     * onFound with no geometry at all. Two or more are ranked from a zero-size start rectangle
     * placed at one corner of this node's bounds.
     */
    public static final boolean searchFocusFrom(mq1 focusNode, int direction, hv1 onFound) {
        me3 children = new me3(new mq1[16]);
        visitChildren(focusNode, children);
        int size = children.p;
        if (size <= 1) {
            mq1 only = (mq1) (size == 0 ? null : children.n[0]);
            if (only != null) {
                return (Boolean) onFound.invoke(only);
            }
        } else {
            // Direction 7 is handled as 4 from here on, so it gets 4's corner and 4's ranking.
            if (direction == 7) {
                direction = 4;
            }
            bo4 start;
            // For 4 and 6 the start point is the node's (a, b) corner, and for 3 and 5 it is the
            // (c, d) corner. For example, bounds (10, 20, 110, 70) with direction 3 give the start
            // rectangle (110, 70, 110, 70). Any other direction calls vz.r and returns false.
            if (direction == 4 || direction == 6) {
                bo4 rect = it6.p0(focusNode);
                float left = rect.a;
                float top = rect.b;
                start = new bo4(left, top, left, top);
            } else {
                if (direction != 3 && direction != 5) {
                    vz.r("This function should only be used for 2-D focus search");
                    return false;
                }
                bo4 rect = it6.p0(focusNode);
                float right = rect.c;
                float bottom = rect.d;
                start = new bo4(right, bottom, right, bottom);
            }
            // A null result means no candidate lay in the direction, and false is returned without
            // calling onFound.
            mq1 next = findFocusCandidate(children, start, direction);
            if (next != null) {
                return (Boolean) onFound.invoke(next);
            }
        }
        return false;
    }

    /**
     * Takes an amount in millionths of a unit: 2_500_000 is formatted as 2.5 in the default
     * locale's currency style. If anything in the try throws, such as Currency.getInstance with an
     * unknown code, the throwable is wrapped in a zr4. When as4.a(result) is non-null, the text is
     * the whole-unit quotient plus the raw code instead, so the same input gives "2 XYZ" with the
     * fraction dropped.
     */
    public static String formatCurrency(long micros, String currencyCode) {
        Locale locale = Locale.getDefault();
        // Called only so that a null default locale throws here, outside the try, rather than
        // being caught below.
        locale.getClass();
        Object result;
        try {
            NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
            currencyInstance.setCurrency(Currency.getInstance(currencyCode));
            result = currencyInstance.format(micros / 1E06);
        } catch (Throwable th) {
            result = new zr4(th);
        }
        return (String) (as4.a(result) != null ? micros / 1000000L + " " + currencyCode : result);
    }

    /**
     * The node's own descendants are tried first with searchFocusChildren. If that fails, z21.b0
     * is called with this node, the direction and an oo3 carrying fq1.f() from the focus owner,
     * the node, the rectangle, the direction and the callback. A null answer from z21.b0 counts as
     * false.
     */
    public static final boolean searchFocusNode(int direction, ds onFound, mq1 focusNode, bo4 focusedRect) {
        if (searchFocusChildren(direction, onFound, focusNode, focusedRect)) {
            return true;
        }
        mq1 activeNode = ((fq1) x76.e0(focusNode).getFocusOwner()).f();
        Boolean found = (Boolean) z21.b0(focusNode, direction, new oo3(activeNode, focusNode, focusedRect, direction, onFound, 1));
        if (found != null) {
            return found;
        }
        return false;
    }

    /**
     * Returns the element under qm4.F when present. Otherwise vz.s is given a message and the
     * context, and null is returned if that call comes back.
     */
    public static final cc2 requireJob(xv0 coroutineContext) {
        cc2 job = (cc2) coroutineContext.get(qm4.F);
        if (job != null) {
            return job;
        }
        vz.s("Current context doesn't contain Job in it: ", coroutineContext);
        return null;
    }

    /**
     * Reads the action under y15.a from the configuration's n map. Its b block is invoked with a
     * new empty list, and only a true result returns the list's first element. A block that
     * returns true must add at least one item, or get(0) throws IndexOutOfBoundsException. A
     * missing action, a null block or a false result all give null.
     */
    public static final ks5 findFirstMatching(z15 semanticsConfiguration) {
        ArrayList list = new ArrayList<>();
        l25 key = y15.a;
        Object value = semanticsConfiguration.n.g(key);
        i1 action = (i1) value;
        if (action != null) {
            hv1 block = (hv1) action.b;
            if (block != null && (Boolean) block.invoke(list)) {
                return (ks5) list.get(0);
            }
        }
        return null;
    }

    /**
     * On API 28 and above the parameters come straight from eu.n(textView). Below that they are
     * built by hand from a copy of the view's paint, its break strategy, its hyphenation frequency
     * and a direction heuristic chosen below, which starts as FIRSTSTRONG_LTR.
     */
    public static mc4 createStaticLayout(ex textView) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 28) {
            return new mc4(eu.n(textView));
        }
        // TextPaint's copy constructor makes a separate paint, so the result does not hold the
        // view's own paint object.
        TextPaint paint = new TextPaint(textView.getPaint());
        TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();
        // Text shown through a PasswordTransformationMethod gets LTR, whatever the view's layout
        // or text direction says.
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR;
        } else {
            boolean rtlLayout = true;
            if (sdk >= 28 && (textView.getInputType() & 0xf) == 3) {
                byte directionality = Character.getDirectionality(eu.e(DecimalFormatSymbols.getInstance(textView.getTextLocale()))[0]
                        .codePointAt(0));
                heuristic = directionality != 1 && directionality != 2 ? TextDirectionHeuristics.LTR
                        : TextDirectionHeuristics.RTL;
            } else {
                // rtlLayout stays true only when getLayoutDirection() returns 1. It is read only
                // in the default case of the switch below.
                if (textView.getLayoutDirection() != 1) {
                    rtlLayout = false;
                }
                // Maps the text direction value as follows: 2 gives ANYRTL_LTR, 3 LTR, 4 RTL, 5
                // LOCALE, 7 FIRSTSTRONG_RTL, and 6 keeps the starting FIRSTSTRONG_LTR. Any other
                // value gives FIRSTSTRONG_RTL when rtlLayout is true and keeps FIRSTSTRONG_LTR
                // otherwise.
                switch (textView.getTextDirection()) {
                    case 2:
                        heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case 3:
                        heuristic = TextDirectionHeuristics.LTR;
                        break;
                    case 4:
                        heuristic = TextDirectionHeuristics.RTL;
                        break;
                    case 5:
                        heuristic = TextDirectionHeuristics.LOCALE;
                        break;
                    case 6:
                        break;
                    case 7:
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    default:
                        if (rtlLayout) {
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        }
                        break;
                }
            }
        }
        return new mc4(paint, heuristic, breakStrategy, hyphenationFrequency);
    }

    /**
     * The right shift copies the sign bit in, but the mask keeps only five bits, so the result is
     * in 0 to 31. For example, 0x1F0 with shift 4 gives 31, and -1 with shift 28 also gives 31.
     */
    public static final int extractBits(int i, int shift) {
        return i >> shift & 0x1f;
    }

    /**
     * No work of its own: resolves the node with x76.d0 and calls E() on the result.
     */
    public static final void invalidateLayout(wh2 node) {
        x76.d0(node).E();
    }

    /**
     * A kc2 job registers the handler through its own G method. Any other job's j receives
     * handler.p(), the flag and a z42 adapter that refers to fc2's invoke(Throwable), so the
     * handler is reached through that method reference.
     */
    public static final ra1 invokeOnCompletion(cc2 job, boolean onCancelling, fc2 handler) {
        if (job instanceof kc2) {
            return ((kc2) job).G(onCancelling, handler);
        }
        return job.j(handler.p(), onCancelling, new z42(1, handler, fc2.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 3));
    }

    /**
     * Unlike ensureJobActive, this returns a value and does not throw. A context with no element
     * under qm4.F counts as active and yields true.
     */
    public static final boolean isJobActive(xv0 coroutineContext) {
        cc2 job = (cc2) coroutineContext.get(qm4.F);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    /**
     * Passes the fixed letter "A", the brandSurface and onBrandSurface colors and the caller's
     * size to mm6.b. The body runs only when O(changed & 1, (changed & 3) != 2) returns true. With
     * changed = 2 the second argument is false, and otherwise R() is called instead.
     */
    public static final void InitialAvatar(float size, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(1892373125);
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            mi5 colorsLocal = LocalColors.colors;
            mm6.b("A", ((FocalColors) composerImpl.j(colorsLocal)).brandSurface, null, size, null,
                    ((FocalColors) composerImpl.j(colorsLocal)).onBrandSurface, null, composerImpl, 3078, 84);
        } else {
            composerImpl.R();
        }
        // If r() returns a scope, its d field is set to a j13 holding this call's size and
        // changed, the same values this function received.
        sn4 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new j13(size, changed, 2);
        }
    }

    /**
     * A candidate outside the direction never wins. Inside it, the candidate wins when the current
     * best is outside the direction, or when isPreferredOverRival favours the candidate over the
     * best. Otherwise, if the best is not favoured over it either, the strictly lower
     * directionalScore decides, and a tie keeps the current best.
     */
    public static final boolean isBetterCandidate(bo4 candidate, bo4 currentBest, bo4 focused, int direction) {
        return isCandidateInDirection(direction, candidate, focused)
                && (!isCandidateInDirection(direction, currentBest, focused)
                || isPreferredOverRival(focused, candidate, currentBest, direction)
                || !isPreferredOverRival(focused, currentBest, candidate, direction)
                && directionalScore(direction, focused, candidate) < directionalScore(direction, focused, currentBest));
    }

    /**
     * Greeting row: an avatar with "A" in the accent colors next to a column holding the styled
     * name-and-role line and a fixed explanatory string. The frame is full width with Dimens.large
     * corners, a brandSurface fill, padding 18 and a row gap of 14.
     */
    public static final void CrewGreeting(lb3 modifier, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-1311302773);
        // dirty is changed | 6, so dirty & 3 is 2 when bit 0 of changed is clear and 3 when it is
        // set. The second argument to O therefore follows bit 0 of changed.
        int dirty = changed | 6;
        lb3 usedModifier;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            ConfigHolder config = (ConfigHolder) composerImpl.j(LocalConfig.config);
            String name = a52.O(composerImpl, R.string.onboarding_crew_greeting_name);
            String role = a52.O(composerImpl, R.string.onboarding_crew_greeting_role);
            tt builder = new tt();
            // The name segment is pushed with weight ur1.u and a 0L color, so its color comes from
            // the text style applied later. The role segment instead gets an explicit color.
            int nameStyle = builder.e(new cg5(0L, 0L, ur1.u, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
            // The index returned by builder.e goes back to builder.d in a finally block, so each
            // push is matched even if c throws.
            try {
                builder.c(name);
            } finally {
                builder.d(nameStyle);
            }
            ur1 roleWeight = ur1.s;
            // im0.b combines onBrandSurface with 0.65F, and the resulting color goes into the role
            // segment's style next to weight ur1.s.
            long roleColor = im0.b(0.65F, colors.onBrandSurface);
            int roleStyle = builder.e(new cg5(roleColor, 0L, roleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
            try {
                builder.c(" \u00b7 ");
                builder.c(role);
            } finally {
                builder.d(roleStyle);
            }
            vt greeting = builder.f();
            ib3 empty = ib3.a;
            lb3 fillWidth = vb5.d(empty, 1.0F);
            mi5 dimensLocal = LocalDimensKeys.DIMENS;
            lb3 background = y82.A(ib0.L(fillWidth, ((Dimens) composerImpl.j(dimensLocal)).large), colors.brandSurface, t11.h);
            // Only a null check: a null ConfigHolder from LocalConfig throws here. The value is
            // not read again in this function.
            config.getClass();
            lb3 padded = fa2.X(background, 18.0F);
            // Builds a node in a fixed order. The policy, the hash of composerImpl.T, the locals
            // from l() and the modifier from ab2.y0 are gathered before a0(). Then k(factory) runs
            // when S is set and j0() runs otherwise. Finally the four oq0 setters apply policy,
            // locals, hash and modifier in that order, with oq0.h in between. The other layout
            // blocks in this file repeat the same steps.
            uu4 rowPolicy = tu4.a(new hz(14.0F, true, new i9(26)), p02.x, composerImpl, 0);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            lb3 rowModifier = ab2.y0(composerImpl, padded);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, rowHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, rowModifier);
            mm6.b("A", colors.accent, null, 48.0F, ((Dimens) composerImpl.j(dimensLocal)).circle, colors.onAccent, null, composerImpl, 3078, 68);
            ym0 columnPolicy = wm0.a(new hz(4.0F, true, new i9(26)), p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, empty);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, columnPolicy);
            k92.b0(composerImpl, setLocals, columnLocals);
            // gq3.v is handed the column hash together with the hash setter and oq0.h, in the
            // place where the row used separate N and Z calls.
            gq3.v(columnHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, columnModifier);
            // The annotated greeting uses the label style recolored to onBrandSurface. The fixed
            // line below uses the body style with onBrandSurface at a 0.85 factor through im0.b.
            hs5.d(greeting, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    ct5.a(typography.label, colors.onBrandSurface, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 262142);
            hs5.c(a52.O(composerImpl, R.string.onboarding_crew_aimatee_line), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, ct5.a(typography.body, im0.b(0.85F, colors.onBrandSurface), 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                    131070);
            // The two p(true) calls pair with the two a0() calls above, the column's first and
            // then the row's.
            composerImpl.p(true);
            composerImpl.p(true);
            // When the body ran, the restart value stores ib3.a rather than the modifier argument.
            // The skipped branch keeps the argument.
            usedModifier = empty;
        } else {
            composerImpl.R();
            usedModifier = modifier;
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The id passed to r()'s scope holds changed, the code 4 and the chosen modifier, so a
            // later call gets the same inputs.
            scope.d = new id(changed, 4, usedModifier);
        }
    }

    /**
     * For 3, the rectangle's a must lie below the source's a, and either its c lies below the
     * source's c or the whole rectangle ends at or before the source's a. In short, it sits toward
     * smaller x. For example, with source (100, 0, 200, 50), rect (20, 0, 90, 50) passes and rect
     * (120, 0, 150, 50) fails because 100 > 120 is false. Direction 4 mirrors this toward larger
     * x, and 5 and 6 do the same on b and d.
     */
    public static final boolean isCandidateInDirection(int direction, bo4 rect, bo4 source) {
        if (direction == 3) {
            float sourceRight = source.c;
            float sourceLeft = source.a;
            float right = rect.c;
            return (sourceRight > right || sourceLeft >= right) && sourceLeft > rect.a;
        }
        if (direction == 4) {
            float sourceLeft = source.a;
            float sourceRight = source.c;
            float left = rect.a;
            return (sourceLeft < left || sourceRight <= left) && sourceRight < rect.c;
        }
        if (direction == 5) {
            float sourceBottom = source.d;
            float sourceTop = source.b;
            float bottom = rect.d;
            return (sourceBottom > bottom || sourceTop >= bottom) && sourceTop > rect.b;
        }
        if (direction == 6) {
            float sourceTop = source.b;
            float sourceBottom = source.d;
            float top = rect.b;
            return (sourceTop < top || sourceBottom <= top) && sourceBottom < rect.d;
        }
        vz.r("This function should only be used for 2-D focus search");
        return false;
    }

    /**
     * Single row: the win's emoji at size 28 in the color l72.O gives for colorKey, then a
     * weighted column with the title and caption, then the star text at the end.
     */
    public static final void BiggestWinCard(BiggestWinUi win, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-2124785460);
        // dirty adds 4 when f(win) is true and 2 otherwise. With changed = 0 and f false, dirty &
        // 3 is 2 and O gets false as its second argument.
        int dirty = changed | (composerImpl.f(win) ? 4 : 2);
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            // The caption is the pill string, detail and dateLabel, passed through a00.C0 and then
            // joined by em0.x0 with " · " between parts.
            String caption = em0.x0(a00.C0(new String[]{a52.O(composerImpl, R.string.meta_weekly_report_biggest_win_pill), win.detail, win.dateLabel}),
                    " \u00b7 ", null, null, null, 62);
            lb3 fillWidth = vb5.d(ib3.a, 1.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(new hz(10.0F, true, new i9(26)), centerVertically, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            lb3 rowModifier = ab2.y0(composerImpl, fillWidth);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, rowHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, rowModifier);
            // The emoji color comes from l72.O(win.colorKey, composerImpl), so the color key is
            // resolved at this point.
            mm6.b(win.emoji, l72.O(win.colorKey, composerImpl), null, 28.0F, null, 0L, null, composerImpl, 3072, 116);
            vi2 weight = new vi2(1.0F, true);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, weight);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, columnPolicy);
            k92.b0(composerImpl, setLocals, columnLocals);
            gq3.v(columnHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, columnModifier);
            hs5.c(win.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.body, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            hs5.c(caption, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.p(true);
            // The star text is rj5.z0 applied to the value t92.y returns for win.stars with the
            // bounds 1 and 3, together with the "★" character, in the title style.
            hs5.c(rj5.z0(t92.y(win.stars, 1, 3), "\u2605"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The restart value t53 holds win, changed and the code 3.
            scope.d = new t53(win, changed, 3);
        }
    }

    /**
     * Only 3 to 6 are accepted, and any other code calls vz.r and returns 0. The major distance is
     * the gap from the source's leading edge to the candidate's near edge, clamped at 0. For 3
     * that is source.a - candidate.c, and for 4 it is candidate.a - source.c.
     */
    public static final long directionalScore(int direction, bo4 source, bo4 candidate) {
        float from;
        float to;
        if (direction == 3) {
            from = source.a;
            to = candidate.c;
        } else if (direction == 4) {
            from = candidate.a;
            to = source.c;
        } else if (direction == 5) {
            from = source.b;
            to = candidate.d;
        } else {
            if (direction != 6) {
                vz.r("This function should only be used for 2-D focus search");
                return 0L;
            }
            from = candidate.b;
            to = source.d;
        }
        float gap = from - to;
        // A negative gap means the rectangles overlap along the direction, and it is counted as 0
        // rather than as a bonus. The long cast then drops the fraction.
        long majorDistance = (long) (gap < 0.0F ? 0.0F : gap);
        float sourceCenter;
        float start;
        float end;
        if (direction == 3 || direction == 4) {
            float top = source.b;
            sourceCenter = (source.d - top) / 2.0F + top;
            start = candidate.b;
            end = candidate.d;
        } else {
            if (direction != 5 && direction != 6) {
                vz.r("This function should only be used for 2-D focus search");
                return 0L;
            }
            float left = source.a;
            sourceCenter = (source.c - left) / 2.0F + left;
            start = candidate.a;
            end = candidate.c;
        }
        // The minor distance is the source's center minus the candidate's center on the other
        // axis, truncated toward zero. The score is minor² + 13·major². For example, direction 3
        // with source.a = 100, candidate.c = 60, source center y 50 and candidate center y 30
        // gives 20² + 13·40² = 400 + 20800 = 21200.
        long minorDistance = (long) (sourceCenter - ((end - start) / 2.0F + start));
        return minorDistance * minorDistance + 13L * majorDistance * majorDistance;
    }

    /**
     * One crew card: an initial avatar in the status color, a heading with name and optional role,
     * and an optional description. The frame is full width with Dimens.large corners, a surface
     * fill, padding 18 and a row gap of 14.
     */
    public static final void CrewMemberItem(CrewMember crewMember, boolean usePersonaDescription, lb3 modifier, uq0 composer, int changed) {
        CrewStatus status = crewMember.status;
        String role = crewMember.role;
        String name = crewMember.name;
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(2104330072);
        // dirty gets 4 or 2 from h(crewMember), 32 or 16 from g(usePersonaDescription), and 0x180
        // unconditionally for the modifier slot. Under mask 0x93, the second argument to O is
        // false only when bit 0 is clear and both value slots have their low bits, 2 and 16, set.
        int dirty = changed | (composerImpl.h(crewMember) ? 4 : 2) | (composerImpl.g(usePersonaDescription) ? 32 : 16) | 0x180;
        lb3 usedModifier;
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            ConfigHolder config = (ConfigHolder) composerImpl.j(LocalConfig.config);
            tt builder = new tt();
            int nameStyle = builder.e(new cg5(0L, 0L, ur1.u, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
            try {
                builder.c(name);
            } finally {
                builder.d(nameStyle);
            }
            // The role segment and its " · " separator are added only when kj5.S0(role) is false.
            // Unlike the greeting, a role that S0 flags is left out entirely.
            if (!kj5.S0(role)) {
                ur1 roleWeight = ur1.s;
                long roleColor = colors.textSecondary;
                int roleStyle = builder.e(new cg5(roleColor, 0L, roleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                try {
                    builder.c(" \u00b7 ");
                    builder.c(role);
                } finally {
                    builder.d(roleStyle);
                }
            }
            vt heading = builder.f();
            String description;
            // With usePersonaDescription, status ordinals 0 to 5 each select a fixed sentence, the
            // same ordinal range that statusColor covers. Any other ordinal calls vz.n() and
            // returns before any layout or restart value is produced. Otherwise the member's bio
            // is used.
            if (usePersonaDescription) {
                status.getClass();
                switch (status.ordinal()) {
                    case 0:
                        description = "Leader c\u1ee7a team \u2014 th\u1eb3ng th\u1eafn, \u0111i v\u00e0o vi\u1ec7c. C\u1ee9 h\u1ecfi khi b\u1ecb blocked, \u0111\u1eebng ng\u1ea1i.";
                        break;
                    case 1:
                        description = "Th\u00e2n thi\u1ec7n, hay h\u1ecfi l\u1ea1i \u0111\u1ec3 hi\u1ec3u r\u00f5. Pair \u0111\u01b0\u1ee3c v\u1edbi b\u1ea1n khi g\u1eb7p v\u1ea5n \u0111\u1ec1 kh\u00f3.";
                        break;
                    case 2:
                        description = "C\u1ef1c k\u1ef3 k\u1ef9 t\u00ednh, \u0111\u1ec3 \u00fd t\u1eebng chi ti\u1ebft. S\u1ebd nh\u1eafc b\u1ea1n c\u00e1c tr\u01b0\u1eddng h\u1ee3p d\u1ec5 b\u1ecf s\u00f3t.";
                        break;
                    case 3:
                        description = "L\u00e0m vi\u1ec7c c\u00f3 c\u1ea5u tr\u00fac, r\u00f5 r\u00e0ng. Tr\u00ecnh b\u00e0y m\u1ecdi th\u1ee9 th\u00e0nh l\u1ef1a ch\u1ecdn + \u0111\u00e1nh \u0111\u1ed5i.";
                        break;
                    case 4:
                        description = "\u0110\u00e0n anh \u1ea5m \u00e1p, hay k\u00e8m ng\u01b0\u1eddi m\u1edbi. Tho\u1ea3i m\u00e1i nh\u1edd gi\u1ea3i th\u00edch l\u1ea1i n\u1ebfu ch\u01b0a hi\u1ec3u.";
                        break;
                    case 5:
                        description = "Ng\u01b0\u1eddi m\u1edbi, nhi\u1ec7t t\u00ecnh, hay h\u1ecfi. Xem b\u1ea1n nh\u01b0 \u0111\u1ed3ng \u0111\u1ed9i \u0111\u1ec3 h\u1ecdc h\u1ecfi.";
                        break;
                    default:
                        vz.n();
                        return;
                }
            } else {
                description = crewMember.bio;
            }
            ib3 empty = ib3.a;
            lb3 fillWidth = vb5.d(empty, 1.0F);
            mi5 dimensLocal = LocalDimensKeys.DIMENS;
            lb3 background = y82.A(ib0.L(fillWidth, ((Dimens) composerImpl.j(dimensLocal)).large), colors.surface, t11.h);
            config.getClass();
            lb3 padded = fa2.X(background, 18.0F);
            uu4 rowPolicy = tu4.a(new hz(14.0F, true, new i9(26)), p02.x, composerImpl, 0);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            lb3 rowModifier = ab2.y0(composerImpl, padded);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, rowHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, rowModifier);
            // The avatar text is kj5.L0(name) upper-cased with Character.toUpperCase. A null
            // result from L0 falls back to "?".
            Character initial = kj5.L0(name);
            String initialText;
            if (initial == null || (initialText = String.valueOf(Character.toUpperCase(initial.charValue()))) == null) {
                initialText = "?";
            }
            // The avatar background comes from statusColor, so it follows the same ordinal table
            // as the persona text. The size is 48, with the circle shape from Dimens.
            mm6.b(initialText, statusColor(status, composerImpl), null, 48.0F, ((Dimens) composerImpl.j(dimensLocal)).circle, 0L, null, composerImpl, 3072, 100);
            ym0 columnPolicy = wm0.a(new hz(4.0F, true, new i9(26)), p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, empty);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, columnPolicy);
            k92.b0(composerImpl, setLocals, columnLocals);
            gq3.v(columnHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, columnModifier);
            hs5.d(heading, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    ct5.a(typography.label, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 262142);
            // The description line is emitted only when kj5.S0(description) is false. Both
            // branches call X with their own key and then p(false).
            if (!kj5.S0(description)) {
                composerImpl.X(-920160939);
                hs5.c(description, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.body, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                composerImpl.p(false);
            } else {
                composerImpl.X(-920054268);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
            usedModifier = empty;
        } else {
            composerImpl.R();
            usedModifier = modifier;
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The vc holds changed, the code 8, the member, the modifier chosen above and the
            // flag.
            scope.d = new vc(changed, 8, crewMember, usedModifier, usePersonaDescription);
        }
    }

    /**
     * Field e packs two floats in one long. The first test compares its upper and lower 32-bit
     * halves, so the x and y radii must be bit-identical, and f, g and h must equal e exactly.
     * Because the comparison is on bits, 0.0 and -0.0 count as different, and two NaNs with the
     * same bit pattern count as equal.
     */
    public static final boolean isUniformRadius(hu4 cornerRadii) {
        long radius = cornerRadii.e;
        return radius >>> 32 == (0xffffffffL & radius) && radius == cornerRadii.f && radius == cornerRadii.g && radius == cornerRadii.h;
    }

    /**
     * Summary row: up to three overlapping emoji avatars, then a column with the joined names and
     * a caption counting messages and calls. Its semantics come from a block holding both strings.
     */
    public static final void TalkedSummaryCard(n42 people, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(1576078297);
        // dirty gets 4 or 2 from f(people), and the second argument to O is false only when dirty
        // & 3 equals 2.
        int dirty = (composerImpl.f(people) ? 4 : 2) | changed;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            // rd3(25) is created only when L() returns the sq0.a marker, and it is then stored
            // with g0. Later calls reuse the stored instance for em0.x0 below.
            Object rememberedName = composerImpl.L();
            s66 emptyMarker = sq0.a;
            if (rememberedName == emptyMarker) {
                rememberedName = new rd3(25);
                composerImpl.g0(rememberedName);
            }
            String names = em0.x0(people, " \u00b7 ", null, null, (hv1) rememberedName, 30);
            Iterator iterator = people.iterator();
            int messages = 0;
            // Two separate passes over people sum messageCount and then callCount. An empty
            // collection leaves both at 0.
            while (iterator.hasNext()) {
                messages += ((ScoreItem) iterator.next()).messageCount;
            }
            Iterator callIterator = people.iterator();
            int calls = 0;
            while (callIterator.hasNext()) {
                calls += ((ScoreItem) callIterator.next()).callCount;
            }
            String caption;
            // Both totals positive picks the combined caption with both numbers. Positive messages
            // alone pick the messages caption. Everything else falls to the calls caption,
            // including both totals being zero, so an empty list shows the calls caption with 0.
            if (messages > 0 && calls > 0) {
                composerImpl.X(-1512198910);
                caption = a52.N(R.string.meta_digest_talked_caption_both, new Object[]{messages, calls}, composerImpl);
                composerImpl.p(false);
            } else if (messages > 0) {
                composerImpl.X(-1512193637);
                caption = a52.N(R.string.meta_digest_talked_caption, new Object[]{messages}, composerImpl);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1512190971);
                caption = a52.N(R.string.meta_digest_talked_caption_calls, new Object[]{calls}, composerImpl);
                composerImpl.p(false);
            }
            ib3 empty = ib3.a;
            lb3 fillWidth = vb5.d(empty, 1.0F);
            // The gf block is rebuilt when f reports a change to names or caption, or when nothing
            // is stored yet. The | operator evaluates both f calls every time.
            boolean textChanged = composerImpl.f(names) | composerImpl.f(caption);
            Object rememberedSemantics = composerImpl.L();
            if (textChanged || rememberedSemantics == emptyMarker) {
                rememberedSemantics = new gf(names, 2, caption);
                composerImpl.g0(rememberedSemantics);
            }
            lb3 semantics = b25.b(fillWidth, true, (hv1) rememberedSemantics);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(new hz(10.0F, true, new i9(26)), centerVertically, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            lb3 rowModifier = ab2.y0(composerImpl, semantics);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, rowHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, rowModifier);
            uu4 avatarsPolicy = tu4.a(jz.a, p02.x, composerImpl, 0);
            int avatarsHash = Long.hashCode(composerImpl.T);
            zw3 avatarsLocals = composerImpl.l();
            lb3 avatarsModifier = ab2.y0(composerImpl, empty);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, avatarsPolicy);
            k92.b0(composerImpl, setLocals, avatarsLocals);
            gq3.v(avatarsHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, avatarsModifier);
            composerImpl.X(1987415599);
            // Only the list that em0.R0(people, 3) returns gets avatars, inside an X and p(false)
            // pair.
            Iterator avatarIterator = em0.R0(people, 3).iterator();
            int index = 0;
            while (avatarIterator.hasNext()) {
                Object item = avatarIterator.next();
                int next = index + 1;
                if (index < 0) {
                    b36.W();
                    throw null;
                }
                ScoreItem person = (ScoreItem) item;
                // Avatar i receives i * -6 as the first offset argument to s81.L: 0, -6 and -12
                // for three people.
                mm6.b(person.emoji, l72.O(person.colorKey, composerImpl), s81.L(empty, index * -6, 0.0F), 28.0F, null, 0L, null, composerImpl, 3072, 112);
                index = next;
            }
            composerImpl.p(false);
            composerImpl.p(true);
            // The text column is moved by the same amount. overlap is min(count, 3) - 1, floored
            // at 0, so a count of 5 gives 2 * -6 = -12, and a count of 1 or 0 gives 0.
            int count = ((x) people).a();
            int overlap = (count > 3 ? 3 : count) - 1;
            int overlapCount = overlap < 0 ? 0 : overlap;
            lb3 textOffset = s81.L(new vi2(1.0F, true), overlapCount * -6, 0.0F);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, textOffset);
            pq0.d.getClass();
            rr0 columnFactory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(columnFactory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, oq0.f, columnPolicy);
            k92.b0(composerImpl, oq0.e, columnLocals);
            k92.N(composerImpl, columnHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, columnModifier);
            hs5.c(names, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodyEmphasis, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            hs5.c(caption, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The l31 holds people, changed and the code 4.
            scope.d = new l31(people, changed, 4);
        }
    }

    /**
     * The native text is used only for ReviewLanguage.NATIVE and only when nativeText is non-null.
     * Every other case returns text.
     */
    public static final String resolveLabel(SemanticsLabel semanticsLabel, ReviewLanguage reviewLanguage) {
        String text = semanticsLabel.text;
        reviewLanguage.getClass();
        if (reviewLanguage == ReviewLanguage.NATIVE) {
            String nativeText = semanticsLabel.nativeText;
            if (nativeText != null) {
                return nativeText;
            }
        }
        return text;
    }

    /**
     * Call-to-action bar: a full-width button 56 tall with Dimens.medium corners, whose label and
     * click target depend on loading and failed. It sits in a column with the background color and
     * padding 20, 8, 20, 20.
     */
    public static final void CrewCtaButton(boolean loading, boolean failed, fv1 onStart, fv1 onRetry, lb3 modifier, uq0 composer, int changed) {
        onStart.getClass();
        onRetry.getClass();
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-242298633);
        int dirty;
        // Each parameter owns a three-bit slot (6, 0x30, 0x180, 0xc00, 0x6000). A slot is filled
        // from f, g or h only when the caller left it zero, with a true result giving the slot's
        // upper bit and false its lower one.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(loading) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.g(failed) ? 32 : 16;
        }
        fv1 startAction;
        if ((changed & 0x180) == 0) {
            startAction = onStart;
            dirty |= composerImpl.h(onStart) ? 256 : 128;
        } else {
            startAction = onStart;
        }
        fv1 retryAction;
        if ((changed & 0xc00) == 0) {
            retryAction = onRetry;
            dirty |= composerImpl.h(onRetry) ? 2048 : 1024;
        } else {
            retryAction = onRetry;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(modifier) ? 16384 : 8192;
        }
        // Mask 0x2493 against 0x2492 makes the second argument to O false only when bit 0 is clear
        // and all five slots hold their lower "false" bit. A single true result makes it true.
        if (composerImpl.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            ConfigHolder config = (ConfigHolder) composerImpl.j(LocalConfig.config);
            // onClick is onRetry after a failure and onStart otherwise. Clicks are disabled while
            // loading, whatever failed says.
            fv1 onClick = failed ? retryAction : startAction;
            boolean enabled = !loading;
            String label;
            // loading takes priority over failed. The normal label formats the first-message
            // string with the greeting name, and failed shows the error string.
            if (loading) {
                label = gq3.l(composerImpl, -920738581, R.string.onboarding_crew_cta_loading, composerImpl, false);
            } else if (!failed) {
                composerImpl.X(-920734036);
                label = a52.N(R.string.onboarding_crew_cta_first_message,
                        new Object[]{a52.O(composerImpl, R.string.onboarding_crew_greeting_name)}, composerImpl);
                composerImpl.p(false);
            } else {
                label = gq3.l(composerImpl, -920736279, R.string.onboarding_crew_cta_error, composerImpl, false);
            }
            long barColor = colors.background;
            i12 rectangleShape = t11.h;
            lb3 bar = y82.A(modifier, barColor, rectangleShape);
            config.getClass();
            lb3 padded = fa2.a0(bar, 20.0F, 8.0F, 20.0F, 20.0F);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, padded);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, columnPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, columnLocals);
            Integer columnHashKey = columnHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, columnHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, columnModifier);
            // Full width, height 56, Dimens.medium corners, and accent or accentDisabled depending
            // on loading. x36.J receives enabled, et4(0) and the chosen onClick.
            lb3 button = x36.J(y82.A(ib0.L(vb5.e(vb5.d(ib3.a, 1.0F), 56.0F), ((Dimens) composerImpl.j(LocalDimensKeys.DIMENS)).medium),
                    !loading ? colors.accent : colors.accentDisabled, rectangleShape), enabled, null, new et4(0), onClick, 10);
            xu2 boxPolicy = j90.d(p02.s, false);
            int boxHash = Long.hashCode(composerImpl.T);
            zw3 boxLocals = composerImpl.l();
            lb3 boxModifier = ab2.y0(composerImpl, button);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, boxPolicy);
            k92.b0(composerImpl, setLocals, boxLocals);
            gq3.v(boxHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, boxModifier);
            // Label color is onAccent when not loading and textSecondary while loading, matching
            // the disabled fill.
            hs5.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.label, !loading ? colors.onAccent : colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                    131070);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The sn3 holds every argument and changed, including both callbacks, so the choice
            // between them is made again on each call.
            scope.d = new sn3(loading, failed, onStart, onRetry, modifier, changed);
        }
    }

    /**
     * Ordinals 0 to 5 map to the six status colors, in the same order as the persona texts in
     * CrewMemberItem. Any other ordinal calls vz.n() and then yields 0L.
     */
    public static final long statusColor(CrewStatus crewStatus, uq0 composer) {
        mi5 colorsLocal = LocalColors.colors;
        FocalColors colors = (FocalColors) ((cr0) composer).j(colorsLocal);
        switch (crewStatus.ordinal()) {
            case 0:
                return colors.leaderColor;
            case 1:
                return colors.friendlyColor;
            case 2:
                return colors.meticulousColor;
            case 3:
                return colors.structuredColor;
            case 4:
                return colors.mentorColor;
            case 5:
                return colors.newcomerColor;
            default:
                vz.n();
                return 0L;
        }
    }

    /**
     * Row with a check icon of size 20 and the done string, both in the success color, with a gap
     * of 8. The icon is tinted with colors.success through t32.b.
     */
    public static final void CrewDoneIndicator(lb3 modifier, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-302299925);
        // As in CrewGreeting, | 6 makes the second argument to O follow bit 0 of changed.
        int dirty = changed | 6;
        lb3 usedModifier;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            a70 centerVertically = p02.y;
            ((ConfigHolder) composerImpl.j(LocalConfig.config)).getClass();
            uu4 rowPolicy = tu4.a(new hz(8.0F, true, new i9(26)), centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            ib3 empty = ib3.a;
            lb3 rowModifier = ab2.y0(composerImpl, empty);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, oq0.f, rowPolicy);
            k92.b0(composerImpl, oq0.e, rowLocals);
            k92.N(composerImpl, rowHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, rowModifier);
            t32.b(b42.e0(composerImpl, R.drawable.ic_ms_check_circle_fill), null, vb5.h(empty, 20.0F), colors.success, composerImpl, 440);
            hs5.c(a52.O(composerImpl, R.string.onboarding_crew_done), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(((StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography)).title, colors.success, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0,
                    131070);
            composerImpl.p(true);
            usedModifier = empty;
        } else {
            composerImpl.R();
            usedModifier = modifier;
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The id value holds changed, the code 5 and the modifier, which is ib3.a when the
            // body ran.
            scope.d = new id(changed, 5, usedModifier);
        }
    }

    /**
     * Fills one autofill entry for a semantics node in two reads. The node's own configuration
     * supplies type, value, hints, checked state and flags. The merged configuration of it and its
     * non-merging descendants supplies the disabled flag and the display text. Values are only
     * collected during the scans and written to the structure after them, except a few that are
     * set immediately.
     */
    public static final void populateAutofillStructure(ViewStructure structure, fi2 node, AutofillId autofillId, String packageName, do4 requestHolder) {
        z15 config = node.x();
        xd3 props;
        boolean sensitiveFlag;
        rn dataType;
        int isEditText;
        lu0 contentType;
        Boolean selected;
        int isPassword;
        Number maxTextLength;
        vx5 toggleState;
        vt editableText;
        mo textValue;
        et4 role;
        // A null configuration or null map leaves every collected value at its default. Otherwise
        // props is read directly as three parallel arrays: control words in a, keys in b and
        // values in c.
        if (config != null && (props = config.n) != null) {
            Object[] keys = props.b;
            Object[] values = props.c;
            long[] metadata = props.a;
            // lastGroup is metadata.length - 2. A length below 2 skips the scan and uses the same
            // defaults as a missing configuration.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                // sensitiveFlag starts true, so the data is reported sensitive unless key i25.n
                // supplies false.
                sensitiveFlag = true;
                int group = 0;
                dataType = null;
                isEditText = 0;
                toggleState = null;
                editableText = null;
                textValue = null;
                contentType = null;
                selected = null;
                role = null;
                isPassword = 0;
                maxTextLength = null;
                while (true) {
                    long word = metadata[group];
                    // -9187201950435737472L equals 0x8080808080808080 as a signed long. The
                    // expression keeps the high bit of every byte whose high bit is set and whose
                    // lowest bit is clear. When all eight bytes qualify, such as a word of all
                    // 0x80 bytes, none is below 128 and the whole group is skipped.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // slots is 8 for every group before the last. At group == lastGroup the
                        // shifted complement of 0 is 1, so 7 slots are read, and the break below
                        // then ends the scan.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A control byte below 128 marks a slot whose key and value are read.
                            // word >>= 8 after each slot moves the next byte into the low
                            // position.
                            if ((word & 0xffL) < 128L) {
                                // index = group * 8 + slot addresses the same position in the keys
                                // and values arrays.
                                int index = (group << 3) + slot;
                                Object keyObject = keys[index];
                                Object value = values[index];
                                l25 key = (l25) keyObject;
                                // The if/else chain lets each entry match at most one key. Keys
                                // i25.a and i25.k and the y15 click, long-click and focus keys are
                                // written to the structure at once, while the others are kept for
                                // the steps after both scans.
                                if (bb2.B0(key, i25.r)) {
                                    value.getClass();
                                    dataType = (rn) value;
                                } else if (bb2.B0(key, i25.a)) {
                                    value.getClass();
                                    // Only the value em0.r0 takes from the description list is
                                    // used, and a null result sets nothing.
                                    String description = (String) em0.r0((List) value);
                                    if (description != null) {
                                        structure.setContentDescription(description);
                                    }
                                } else if (bb2.B0(key, i25.q)) {
                                    value.getClass();
                                    contentType = (lu0) value;
                                } else if (bb2.B0(key, i25.s)) {
                                    value.getClass();
                                    textValue = (mo) value;
                                } else if (bb2.B0(key, i25.F)) {
                                    value.getClass();
                                    editableText = (vt) value;
                                } else if (bb2.B0(key, i25.k)) {
                                    value.getClass();
                                    structure.setFocused((Boolean) value);
                                } else if (bb2.B0(key, i25.O)) {
                                    value.getClass();
                                    maxTextLength = (Integer) value;
                                } else if (bb2.B0(key, i25.K)) {
                                    // i25.K counts by its presence alone, and its value is not
                                    // read.
                                    isPassword = 1;
                                } else if (bb2.B0(key, i25.n)) {
                                    value.getClass();
                                    sensitiveFlag = (Boolean) value;
                                } else if (bb2.B0(key, i25.y)) {
                                    value.getClass();
                                    role = (et4) value;
                                } else if (bb2.B0(key, i25.I)) {
                                    value.getClass();
                                    selected = (Boolean) value;
                                } else if (bb2.B0(key, i25.J)) {
                                    value.getClass();
                                    toggleState = (vx5) value;
                                } else if (bb2.B0(key, y15.b)) {
                                    structure.setClickable(true);
                                } else if (bb2.B0(key, y15.c)) {
                                    structure.setLongClickable(true);
                                } else if (bb2.B0(key, y15.w)) {
                                    structure.setFocusable(true);
                                } else if (bb2.B0(key, y15.k)) {
                                    // y15.k marks the node as editable. That later selects type 1
                                    // when no explicit data type exists, and selects the EditText
                                    // class name.
                                    isEditText = 1;
                                }
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            } else {
                sensitiveFlag = true;
                dataType = null;
                isEditText = 0;
                toggleState = null;
                editableText = null;
                textValue = null;
                contentType = null;
                selected = null;
                role = null;
                isPassword = 0;
                maxTextLength = null;
            }
        } else {
            sensitiveFlag = true;
            toggleState = null;
            editableText = null;
            textValue = null;
            role = null;
            dataType = null;
            isEditText = 0;
            contentType = null;
            selected = null;
            isPassword = 0;
            maxTextLength = null;
        }
        // Merge the configurations of non-merging descendants into a copy of this node's configuration.
        z15 mergedConfig = node.x();
        // Merging happens only when p is set and q is clear. Descendants whose own p is set are
        // left out, and a descendant's children are added only when its q is clear.
        if (mergedConfig != null && mergedConfig.p && !mergedConfig.q) {
            mergedConfig = mergedConfig.c();
            nd3 queue = new nd3(((me3) ((ld3) node.n()).o).p);
            queue.c(node.n());
            while (queue.i()) {
                // queue.k(queue.b - 1) takes the entry at the last index, so descendants are
                // processed in last-in order.
                fi2 child = (fi2) queue.k(queue.b - 1);
                z15 childConfig = child.x();
                if (childConfig != null && !childConfig.p) {
                    mergedConfig.e(childConfig);
                    if (!childConfig.q) {
                        queue.c(child.n());
                    }
                }
            }
        }
        // This scan reads the merged configuration, so a disabled key or text from a merged
        // descendant applies to this node. i25.i disables the structure as soon as it is seen.
        List texts = null;
        if (mergedConfig != null) {
            xd3 mergedProps = mergedConfig.n;
            if (mergedProps != null) {
                Object[] keys = mergedProps.b;
                Object[] values = mergedProps.c;
                long[] metadata = mergedProps.a;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((word & 0xffL) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object keyObject = keys[index];
                                    Object value = values[index];
                                    l25 key = (l25) keyObject;
                                    if (bb2.B0(key, i25.i)) {
                                        structure.setEnabled(false);
                                    } else if (bb2.B0(key, i25.B)) {
                                        value.getClass();
                                        texts = (List) value;
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
            }
        }
        // The semantics id becomes the virtual id unless node.v() is null. In that case -1 goes to
        // both setAutofillId and setId.
        Integer semanticsId = node.o;
        if (node.v() == null) {
            semanticsId = null;
        }
        int virtualId;
        if (semanticsId != null) {
            virtualId = semanticsId;
        } else {
            virtualId = -1;
        }
        structure.setAutofillId(autofillId, virtualId);
        structure.setId(virtualId, packageName, null, null);
        Number autofillType;
        // Type precedence: first the explicit data type's a, then 1 for editable text, then 2 for
        // a toggle. These are View.AUTOFILL_TYPE_TEXT and AUTOFILL_TYPE_TOGGLE. With none of them,
        // no type is set.
        if (dataType != null) {
            autofillType = dataType.a;
        } else if (isEditText != 0) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.intValue());
        }
        // editableText is written first and textValue second, so when both keys were present the
        // mo value replaces the one built from editableText.o.
        if (editableText != null) {
            structure.setAutofillValue(AutofillValue.forText(editableText.o));
        }
        if (textValue != null) {
            structure.setAutofillValue(textValue.a);
        }
        if (contentType != null) {
            String[] hints = mm6.G(contentType);
            if (hints != null) {
                structure.setAutofillHints(hints);
            }
        }
        // An a34 wrapping this structure is stored in requestHolder.a under node.o. This happens
        // even for a node with no configuration.
        requestHolder.a.l(node.o, new a34(structure));
        if (selected != null) {
            structure.setSelected(selected);
        }
        // A toggle state wins: the structure is checkable, and checked means vx5.On. Without one,
        // selected also makes it checkable unless role.a is 4, in which case only setSelected
        // applies.
        if (toggleState != null) {
            structure.setCheckable(true);
            structure.setChecked(toggleState == vx5.On);
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true);
            structure.setChecked(selected);
        }
        lu0.a.getClass();
        // The password hint is the first string mm6.G returns for ku0.b. If that array is empty,
        // everything after this point is skipped and vz.u is called with "Array is empty.", so
        // sensitivity, visibility, text and class name stay unset.
        String[] passwordHints = mm6.G(ku0.b);
        passwordHints.getClass();
        if (passwordHints.length != 0) {
            String passwordHint = passwordHints[0];
            String[] hints;
            boolean hasPasswordHint = contentType != null && (hints = mm6.G(contentType)) != null && a00.n0(hints, passwordHint);
            // A field counts as a password when i25.K was present, or when its own content-type
            // hints contain that password hint string.
            boolean isPasswordField = isPassword != 0 || hasPasswordHint;
            structure.setDataIsSensitive(isPasswordField || sensitiveFlag);
            // Visibility is View.VISIBLE (0) unless node.S.d.c1() is true, in which case it is
            // View.INVISIBLE (4).
            structure.setVisibility(!node.S.d.c1() ? 0 : 4);
            if (texts != null) {
                int size = texts.size();
                String joined = "";
                for (int index = 0; index < size; index++) {
                    vt text = (vt) texts.get(index);
                    // Each text's o is added to the running string through to3.p with a newline
                    // character. The result is set as text, and the class name becomes TextView.
                    joined = to3.p(new StringBuilder().append(joined), text.o, '\n');
                }
                structure.setText(joined);
                structure.setClassName("android.widget.TextView");
            }
            // The role's class name applies only to a node with no children that also has a role.
            // Roles missing from widgetClassName's table keep whatever name was set before.
            if (((ld3) node.n()).isEmpty() && role != null) {
                String className = widgetClassName(role.a);
                if (className != null) {
                    structure.setClassName(className);
                }
            }
            // Editable text replaces any earlier class name. The length limit is set only on API
            // 28 and above. A password field gets input type 129, which is TYPE_CLASS_TEXT (1)
            // plus TYPE_TEXT_VARIATION_PASSWORD (128).
            if (isEditText != 0) {
                structure.setClassName("android.widget.EditText");
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength.intValue());
                }
                if (isPasswordField) {
                    structure.setInputType(129);
                }
            }
            return;
        }
        vz.u("Array is empty.");
    }

    /**
     * Error card with the error title in the error color and a message below in textSecondary. The
     * frame is full width with Dimens.medium corners, a surface fill, padding 16 and a gap of 6.
     */
    public static final void ThreadHintText(String message, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-2087152509);
        int dirty = changed | (composerImpl.f(message) ? 4 : 2);
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            lb3 card = fa2.X(y82.A(ib0.L(vb5.d(ib3.a, 1.0F), ((Dimens) composerImpl.j(LocalDimensKeys.DIMENS)).medium), colors.surface, t11.h), 16.0F);
            ym0 columnPolicy = wm0.a(new hz(6.0F, true, new i9(26)), p02.A, composerImpl, 6);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, card);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, oq0.f, columnPolicy);
            k92.b0(composerImpl, oq0.e, columnLocals);
            k92.N(composerImpl, columnHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, columnModifier);
            hs5.c(a52.O(composerImpl, R.string.onboarding_crew_error_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, ct5.a(typography.label, colors.error, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            String shownMessage;
            // A null message switches to the fallback string through gq3.l. The non-null branch
            // calls X with its own key and p(false) before using the message as given.
            if (message == null) {
                shownMessage = gq3.l(composerImpl, 1617539504, R.string.onboarding_crew_error_fallback, composerImpl, false);
            } else {
                composerImpl.X(1617539008);
                composerImpl.p(false);
                shownMessage = message;
            }
            hs5.c(shownMessage, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.body, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The kf0 holds message, changed and the code 13.
            scope.d = new kf0(message, changed, 13);
        }
    }

    /**
     * Returns change.c unchanged when orientation is null or when axisLock.a is neither 1 nor 2.
     * Otherwise one float is taken from the packed long, the high half for 1 and the low half for
     * 2. It is put back on the orientation's axis with 0 on the other. For example, c holding
     * (3.5, 7.0) with axis 2 and Horizontal gives (7.0, 0.0).
     */
    public static final long readAllAsLong(i62 change, lq3 orientation, h62 axisLock) {
        if (orientation == null) {
            return change.c;
        }
        int axis = axisLock.a;
        float value;
        if (axis == 1) {
            value = Float.intBitsToFloat((int) (change.c >> 32));
        } else {
            if (axis != 2) {
                return change.c;
            }
            value = Float.intBitsToFloat((int) (change.c & 0xffffffffL));
        }
        long low;
        long high;
        if (orientation == lq3.Horizontal) {
            long x = Float.floatToRawIntBits(value);
            low = Float.floatToRawIntBits(0.0F);
            high = x << 32;
        } else {
            long x = Float.floatToRawIntBits(0.0F);
            low = Float.floatToRawIntBits(value);
            high = x << 32;
        }
        // Masking low with 0xffffffffL stops a negative float's int bits from sign-extending into
        // the high half when the kept value goes in the low half.
        return high | 0xffffffffL & low;
    }

    /**
     * A column with a gap of 10 holding three full-width blocks, each 88 tall with Dimens.large
     * corners and a surface fill. With no value parameters, the second argument to O is simply
     * changed != 0.
     */
    public static final void ProcessingDotsRow(uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-1086655612);
        if (composerImpl.O(changed & 1, changed != 0)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            ib3 empty = ib3.a;
            lb3 fillWidth = vb5.d(empty, 1.0F);
            ((ConfigHolder) composerImpl.j(LocalConfig.config)).getClass();
            ym0 columnPolicy = wm0.a(new hz(10.0F, true, new i9(26)), p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, fillWidth);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, oq0.f, columnPolicy);
            k92.b0(composerImpl, oq0.e, columnLocals);
            k92.N(composerImpl, columnHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, columnModifier);
            composerImpl.X(-229759272);
            // The three identical blocks come from a fixed loop inside an X and p(false) pair. No
            // data decides how many there are.
            for (int index = 0; index < 3; index++) {
                j90.a(y82.A(ib0.L(vb5.e(vb5.d(empty, 1.0F), 88.0F), ((Dimens) composerImpl.j(LocalDimensKeys.DIMENS)).large), colors.surface, t11.h), composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new v22(changed, 23);
        }
    }

    /**
     * Same axis handling as readAllAsLong, applied to change.g instead of change.c. A null
     * orientation or an axis code other than 1 or 2 returns g unchanged.
     */
    public static final long lockedPreviousPosition(i62 change, lq3 orientation, h62 axisLock) {
        long previous = change.g;
        if (orientation == null) {
            return previous;
        }
        int axis = axisLock.a;
        float value;
        if (axis == 1) {
            value = Float.intBitsToFloat((int) (previous >> 32));
        } else {
            if (axis != 2) {
                return previous;
            }
            value = Float.intBitsToFloat((int) (previous & 0xffffffffL));
        }
        if (orientation == lq3.Horizontal) {
            return (long) Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
        }
        // The vertical case masks the kept value into the low half and puts 0's bits in the high
        // half, which gives the same packing as readAllAsLong.
        long zero = Float.floatToRawIntBits(0.0F);
        return Float.floatToRawIntBits(value) & 0xffffffffL | zero << 32;
    }

    /**
     * A full-width line with height 1 in the divider color. fa2.Z is given 0 and 12 in between.
     */
    public static final void DividerLine(uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(646994019);
        if (composerImpl.O(changed & 1, changed != 0)) {
            j90.a(y82.A(vb5.e(fa2.Z(vb5.d(ib3.a, 1.0F), 0.0F, 12.0F, 1), 1.0F), ((FocalColors) composerImpl.j(LocalColors.colors)).divider, t11.h), composerImpl, 0);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new kr3(changed, 3);
        }
    }

    /**
     * If the source's buffer has p == 0, E(8192) is called once. If it is still 0 afterwards, -1
     * is returned. When buffer.p() is true, -1 is returned as well.
     */
    public static final int readIntoBuffer(xf5 source, ByteBuffer sink) {
        source.getClass();
        sink.getClass();
        if (source.a().p == 0L) {
            source.E(8192L);
            if (source.a().p == 0L) {
                return -1;
            }
        }
        na0 buffer = source.a();
        buffer.getClass();
        if (!buffer.p()) {
            if (!buffer.p()) {
                b05 head = buffer.n;
                head.getClass();
                // Copies from the head node n only: min(sink.remaining(), c - b) bytes starting at
                // b. For example, 100 bytes in the head and 30 free in the sink copy and skip 30
                // and return 30. A full sink copies 0 and returns 0 without skipping.
                byte[] data = head.a;
                int pos = head.b;
                int limit = head.c;
                int count = Math.min(sink.remaining(), limit - pos);
                sink.put(data, pos, count);
                if (count != 0) {
                    if (count >= 0) {
                        if (count <= head.b()) {
                            buffer.skip(count);
                            return count;
                        }
                        vz.r("Returned too many bytes");
                        return 0;
                    }
                    vz.r("Returned negative read bytes count");
                    return 0;
                }
                return count;
            }
            vz.o("Buffer is empty");
            return 0;
        }
        return -1;
    }

    /**
     * Clickable header row: InitialAvatar at 32, a weighted column with the title and the trailing
     * content, an optional "new" pill, and a chevron of size 18 in textSecondary.
     */
    public static final void ExpandableDigestSection(boolean isNew, boolean expanded, fv1 onToggle, cp0 trailing, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(1751467208);
        // Three value slots fill bits 4/2, 32/16 and 256/128. Mask 0x493 against 0x492 also needs
        // bit 10, which only changed can supply, so the second argument to O is false only when
        // the caller set 0x400, bit 0 is clear and all three slots report false.
        int dirty = changed | (composerImpl.g(isNew) ? 4 : 2) | (composerImpl.g(expanded) ? 32 : 16) | (composerImpl.h(onToggle) ? 256 : 128);
        if (composerImpl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            // The state description switches between the expanded and collapsed strings. The l13
            // block is rebuilt only when f reports a change in that string or nothing is stored
            // yet.
            String stateDescription = a52.O(composerImpl, expanded ? R.string.meta_expander_expanded : R.string.meta_expander_collapsed);
            ib3 empty = ib3.a;
            // Full width with a height argument of 48 and NaN to vb5.f, and Dimens.small corners.
            // x36.J receives false, et4(0) and onToggle.
            lb3 clickable = x36.J(ib0.L(vb5.f(vb5.d(empty, 1.0F), 48.0F, Float.NaN), ((Dimens) composerImpl.j(LocalDimensKeys.DIMENS)).small), false, null, new et4(0),
                    onToggle, 11);
            boolean descriptionChanged = composerImpl.f(stateDescription);
            Object rememberedSemantics = composerImpl.L();
            if (descriptionChanged || rememberedSemantics == sq0.a) {
                rememberedSemantics = new l13(stateDescription, 21);
                composerImpl.g0(rememberedSemantics);
            }
            lb3 semantics = b25.b(clickable, false, (hv1) rememberedSemantics);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.a, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            lb3 rowModifier = ab2.y0(composerImpl, semantics);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, rowHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, rowModifier);
            // Passing changed = 6 gives (6 & 3) == 2, so InitialAvatar's O receives 0 and false.
            InitialAvatar(32.0F, composerImpl, 6);
            g72.n(composerImpl, vb5.l(empty, 10.0F));
            vi2 weight = new vi2(1.0F, true);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, weight);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, columnPolicy);
            k92.b0(composerImpl, setLocals, columnLocals);
            gq3.v(columnHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, columnModifier);
            hs5.c(a52.O(composerImpl, R.string.meta_digest_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            // The trailing content is run through i31.r inside the column, directly under the
            // title.
            i31.r(6, trailing, composerImpl, true);
            if (isNew) {
                composerImpl.X(1979500033);
                g72.n(composerImpl, vb5.l(empty, 8.0F));
                l72.j(0, composerImpl, null, a52.O(composerImpl, R.string.meta_digest_new));
                composerImpl.p(false);
            } else {
                composerImpl.X(1979620158);
                composerImpl.p(false);
            }
            g72.n(composerImpl, vb5.l(empty, 8.0F));
            // The chevron is it6.u0() when expanded and fa2.P() otherwise. It is tinted
            // textSecondary at size 18.
            e42 chevron = expanded ? it6.u0() : fa2.P();
            long tint = colors.textSecondary;
            t32.a(chevron, null, vb5.h(empty, 18.0F), tint, composerImpl, 432, 0);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The hg holds all four arguments and changed.
            scope.d = new hg(isNew, expanded, onToggle, trailing, changed);
        }
    }

    /**
     * Walks descendants like visitChildren, but adds every attached mq1 it meets, with no M0().a
     * or b0 test and without going below it. It then asks findFocusCandidate for the best
     * remaining node. A node with M0().a goes to onFound, one without is searched through
     * searchFocusNode, and a failed one is removed so the next best is tried.
     */
    public static final boolean searchFocusChildren(int direction, ds onFound, mq1 focusNode, bo4 focusedRect) {
        me3 children = new me3(new mq1[16]);
        if (!focusNode.n.A) {
            o72.b("visitChildren called on an unattached node");
        }
        me3 stack = new me3(new kb3[16]);
        kb3 self = focusNode.n;
        kb3 child = self.s;
        if (child == null) {
            x76.F(stack, self);
        } else {
            stack.b(child);
        }
        while (true) {
            int size = stack.p;
            if (size == 0) {
                break;
            }
            size--;
            kb3 node = (kb3) stack.l(size);
            if ((node.q & 0x400) == 0) {
                x76.F(stack, node);
                continue;
            }
            for (; node != null; node = node.s) {
                if ((node.p & 0x400) != 0) {
                    me3 branches = null;
                    while (node != null) {
                        if (node instanceof mq1) {
                            kb3 target = (mq1) node;
                            if (target.A) {
                                children.b(target);
                            }
                        } else if ((node.p & 0x400) != 0 && node instanceof k71) {
                            kb3 delegate = ((k71) node).C;
                            int count = 0;
                            for (; delegate != null; delegate = delegate.s) {
                                if ((delegate.p & 0x400) != 0) {
                                    if (++count == 1) {
                                        node = delegate;
                                    } else {
                                        if (branches == null) {
                                            branches = new me3(new kb3[16]);
                                        }
                                        if (node != null) {
                                            branches.b(node);
                                            node = null;
                                        }
                                        branches.b(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        node = x76.G(branches);
                    }
                    break;
                }
            }
        }
        // The loop ends when the list is empty or no remaining node lies in the direction. Each
        // failed round removes one entry, so the loop runs at most once per collected node.
        while (children.p != 0) {
            mq1 candidate = findFocusCandidate(children, focusedRect, direction);
            if (candidate == null) {
                break;
            }
            if (candidate.M0().a) {
                return (Boolean) onFound.invoke(candidate);
            }
            // searchFocusNode calls searchFocusChildren for the candidate, so each nested level
            // adds one round of this recursion.
            if (searchFocusNode(direction, onFound, candidate, focusedRect)) {
                return true;
            }
            children.k(candidate);
        }
        return false;
    }

    /**
     * One caption line listing up to three parts joined by " · ": the win label when biggestWin is
     * non-null, the plural words label when coworkers is not empty, and the focus label when
     * kj5.S0(nextFocus) is false.
     */
    public static final void DigestSummaryLine(ProgressOverviewUiState progressOverviewUiState, uq0 composer, int changed) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-1318863643);
        int dirty = (composerImpl.f(progressOverviewUiState) ? 4 : 2) | changed;
        sn4 scope;
        tr3 restart;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            String winLabel = a52.O(composerImpl, R.string.meta_digest_summary_win);
            BiggestWinUi biggestWin = progressOverviewUiState.biggestWin;
            Collection coworkers = progressOverviewUiState.coworkers;
            String winPart = biggestWin == null ? null : winLabel;
            Object[] args = new Object[1];
            x counted = (x) coworkers;
            // The plural resource gets ((x) coworkers).a() both as its quantity and as its only
            // format argument.
            int count = counted.a();
            args[0] = counted.a();
            String wordsLabel = a52.K(R.plurals.meta_digest_summary_words, count, args, composerImpl);
            String wordsPart = coworkers.isEmpty() ? null : wordsLabel;
            String focusLabel = a52.O(composerImpl, R.string.meta_digest_summary_focus);
            ArrayList parts = a00.C0(new String[]{winPart, wordsPart, !kj5.S0(progressOverviewUiState.nextFocus) ? focusLabel : null});
            // When a00.C0 returns an empty list, the function stores tr3 with code 0 and returns
            // before emitting any text. The normal path stores code 1 at the end.
            if (parts.isEmpty()) {
                scope = composerImpl.r();
                if (scope != null) {
                    restart = new tr3(progressOverviewUiState, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            hs5.c(em0.x0(parts, " \u00b7 ", null, null, null, 62), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0,
                    ct5.a(((StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography)).caption, ((FocalColors) composerImpl.j(LocalColors.colors)).textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                    16777214), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.R();
        }
        scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        restart = new tr3(progressOverviewUiState, changed, 1);
        scope.d = restart;
    }

    /**
     * Scans getLayoutNodeToHolder entries in iteration order for the first key whose o equals
     * semanticsId. Only a match with a non-null value leads to vz.q(). No match, or a null value,
     * returns normally.
     */
    public static final void ensureNoViewHolder(tr owner, int semanticsId) {
        Iterator iterator = ((Iterable) owner.getLayoutNodeToHolder().entrySet()).iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (((fi2) ((Map.Entry) match).getKey()).o != semanticsId);
        Map.Entry entry = (Map.Entry) match;
        if (entry != null && entry.getValue() != null) {
            vz.q();
        }
    }

    /**
     * Builds a new ec2 from null on every call, so callers do not share an instance.
     */
    public static ec2 emptyInstance() {
        return new ec2(null);
    }

    /**
     * Below API 28 the top padding is set so the first baseline sits the requested distance from
     * the top. The metric used is top when font padding is included and ascent otherwise, and both
     * are negative. For example, 40 with ascent -30 gives top padding 10. A request no larger than
     * |metric| changes nothing. A negative request calls so3.a().
     */
    public static void setFirstBaselineToTopHeight(TextView textView, int firstBaselineToTopHeight) {
        if (firstBaselineToTopHeight >= 0) {
            if (Build.VERSION.SDK_INT >= 28) {
                eu.q(textView, firstBaselineToTopHeight);
                return;
            }
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int fontMetricsTop;
            if (textView.getIncludeFontPadding()) {
                fontMetricsTop = fontMetricsInt.top;
            } else {
                fontMetricsTop = fontMetricsInt.ascent;
            }
            if (firstBaselineToTopHeight > Math.abs(fontMetricsTop)) {
                textView.setPadding(textView.getPaddingLeft(), firstBaselineToTopHeight + fontMetricsTop, textView.getPaddingRight(), textView.getPaddingBottom());
            }
            return;
        }
        so3.a();
    }

    /**
     * Column with an upper-cased header, rows for the first words showing word, optional
     * translation and count with "×", and a "more" line for the rest.
     */
    public static final void WordCountList(n42 words, uq0 composer, int changed) {
        z60 start = p02.A;
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-668863659);
        int dirty = changed | (composerImpl.f(words) ? 4 : 2);
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            ym0 columnPolicy = wm0.a(new hz(6.0F, true, new i9(26)), start, composerImpl, 6);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            ib3 empty = ib3.a;
            lb3 columnModifier = ab2.y0(composerImpl, empty);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, oq0.f, columnPolicy);
            k92.b0(composerImpl, oq0.e, columnLocals);
            k92.N(composerImpl, columnHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, columnModifier);
            // Locale.ROOT keeps the upper-casing free of locale-specific rules, so the header does
            // not vary with the device language.
            String header = a52.O(composerImpl, R.string.meta_weekly_report_words_label).toUpperCase(Locale.ROOT);
            header.getClass();
            ct5 overline = typography.overline;
            ct5 caption = typography.caption;
            hs5.c(header, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(overline, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
            composerImpl.X(-49266233);
            // Rows come from em0.R0(words, 3). Each row places a weighted column for word and
            // translation next to the count text.
            for (WordCount entry : (List<WordCount>) em0.R0(words, 3)) {
                a70 centerVertically = p02.y;
                uu4 rowPolicy = tu4.a(jz.a, centerVertically, composerImpl, 48);
                int rowHash = Long.hashCode(composerImpl.T);
                zw3 rowLocals = composerImpl.l();
                lb3 rowModifier = ab2.y0(composerImpl, empty);
                pq0.d.getClass();
                rr0 rowFactory = oq0.b;
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(rowFactory);
                } else {
                    composerImpl.j0();
                }
                hs setPolicy = oq0.f;
                k92.b0(composerImpl, setPolicy, rowPolicy);
                hs setLocals = oq0.e;
                k92.b0(composerImpl, setLocals, rowLocals);
                Integer rowHashKey = rowHash;
                hs setHash = oq0.g;
                k92.N(composerImpl, rowHashKey, setHash);
                im setInit = oq0.h;
                k92.Z(composerImpl, setInit);
                hs setModifier = oq0.d;
                k92.b0(composerImpl, setModifier, rowModifier);
                vi2 weight = new vi2(1.0F, true);
                ym0 textPolicy = wm0.a(jz.c, start, composerImpl, 0);
                int textHash = Long.hashCode(composerImpl.T);
                zw3 textLocals = composerImpl.l();
                lb3 textModifier = ab2.y0(composerImpl, weight);
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(rowFactory);
                } else {
                    composerImpl.j0();
                }
                k92.b0(composerImpl, setPolicy, textPolicy);
                k92.b0(composerImpl, setLocals, textLocals);
                gq3.v(textHash, composerImpl, setHash, composerImpl, setInit);
                k92.b0(composerImpl, setModifier, textModifier);
                hs5.c(entry.word, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.bodyEmphasis, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                String translation = entry.translation;
                // The translation line appears only for a non-null translation that kj5.S0 does
                // not flag. Both branches call X with their own key and p(false).
                if (translation != null && !kj5.S0(translation)) {
                    composerImpl.X(-2000891231);
                    hs5.c(entry.translation, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ct5.a(caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(-2000681733);
                    composerImpl.p(false);
                }
                composerImpl.p(true);
                hs5.c(to3.i(entry.count, "\u00d7"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.micro, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 131070);
                composerImpl.p(true);
            }
            composerImpl.p(false);
            // remaining is ((x) words).a() - 3. A count of 5 shows the "more" string with 2, and a
            // count of 3 or less shows nothing.
            int remaining = ((x) words).a() - 3;
            if (remaining > 0) {
                composerImpl.X(-1526461109);
                hs5.c(a52.N(R.string.meta_digest_words_more, new Object[]{remaining}, composerImpl), null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, ct5.a(caption, colors.textTertiary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl,
                        0, 0, 131070);
                composerImpl.p(false);
            } else {
                composerImpl.X(-1526265065);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new l31(words, changed, 5);
        }
    }

    /**
     * Sets bottom padding so the last baseline sits the requested distance from the bottom. The
     * metric used is bottom when font padding is included and descent otherwise, and both are
     * positive. For example, 20 with descent 8 gives bottom padding 12. A request no larger than
     * the metric changes nothing, and a negative one calls so3.a().
     */
    public static void setLastBaselineToBottomHeight(TextView textView, int lastBaselineToBottomHeight) {
        if (lastBaselineToBottomHeight >= 0) {
            Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
            int fontMetricsBottom;
            if (textView.getIncludeFontPadding()) {
                fontMetricsBottom = fontMetricsInt.bottom;
            } else {
                fontMetricsBottom = fontMetricsInt.descent;
            }
            if (lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
                textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), lastBaselineToBottomHeight - fontMetricsBottom);
            }
            return;
        }
        so3.a();
    }

    /**
     * Card with a header row (InitialAvatar at 28 plus title), the focus text with its longest
     * word styled apart, and a plan button of at least 48 by 48 that calls onPlan.
     */
    public static final void NextWeekCard(int changed, uq0 composer, fv1 onPlan, String focus) {
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(1848539872);
        // focus fills 4 or 2 and onPlan fills 32 or 16. Mask 0x13 against 0x12 makes the second
        // argument to O false only when bit 0 is clear and both report false.
        int dirty = changed | (composerImpl.f(focus) ? 4 : 2) | (composerImpl.h(onPlan) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            StyledLabelBlock typography = (StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography);
            // The whole card's semantics use one description string formatted with focus. The l13
            // block is rebuilt when f reports that string changed.
            String description = a52.N(R.string.meta_weekly_report_next_week_cd, new Object[]{focus}, composerImpl);
            boolean descriptionChanged = composerImpl.f(description);
            Object rememberedSemantics = composerImpl.L();
            s66 emptyMarker = sq0.a;
            if (descriptionChanged || rememberedSemantics == emptyMarker) {
                rememberedSemantics = new l13(description, 22);
                composerImpl.g0(rememberedSemantics);
            }
            hv1 semanticsBlock = (hv1) rememberedSemantics;
            ib3 empty = ib3.a;
            lb3 semantics = b25.b(empty, true, semanticsBlock);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, semantics);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, columnPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, columnLocals);
            Integer columnHashKey = columnHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, columnHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, columnModifier);
            lb3 fillWidth = vb5.d(empty, 1.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(new hz(10.0F, true, new i9(26)), centerVertically, composerImpl, 54);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            lb3 rowModifier = ab2.y0(composerImpl, fillWidth);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, rowPolicy);
            k92.b0(composerImpl, setLocals, rowLocals);
            gq3.v(rowHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, rowModifier);
            InitialAvatar(28.0F, composerImpl, 6);
            String title = a52.O(composerImpl, R.string.meta_weekly_report_next_week_title);
            ct5 titleStyle = ct5.a(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            hs5.c(title, new vi2(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131068);
            composerImpl.p(true);
            g72.n(composerImpl, vb5.e(empty, 8.0F));
            tt builder = new tt();
            char[] separators = {' '};
            String fallback = focus;
            // Underline the longest word of the focus text.
            Iterator iterator = kj5.g1(focus, separators).iterator();
            // The comparison is strictly less-than, so among words of equal length the first one
            // is kept. For example, in "ship the new flow" the word "ship" is kept over "flow".
            Object longest;
            if (!iterator.hasNext()) {
                longest = null;
            } else {
                longest = iterator.next();
                if (iterator.hasNext()) {
                    int longestLength = ((String) longest).length();
                    do {
                        Object word = iterator.next();
                        int length = ((String) word).length();
                        if (longestLength < length) {
                            longest = word;
                            longestLength = length;
                        }
                    } while (iterator.hasNext());
                }
            }
            String highlighted = (String) longest;
            // When kj5.g1 yields nothing, the whole focus string is highlighted.
            if (highlighted == null) {
                highlighted = fallback;
            }
            // The text before the word comes from kj5.p1 and the text after it from kj5.m1 with ""
            // as its last argument. These are appended in the order before, word, after, each
            // under its own style push.
            String before = kj5.p1(focus, highlighted);
            String after = kj5.m1(focus, highlighted, "");
            int beforeStyle = builder.e(new cg5(colors.textPrimary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.c(before);
            } finally {
                builder.d(beforeStyle);
            }
            // The highlighted word's style passes lq5.c with flags 61438, while the plain segments
            // pass flags 65534 and no lq5 value.
            int highlightStyle = builder.e(new cg5(colors.textPrimary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, lq5.c, null, 61438));
            try {
                builder.c(highlighted);
            } finally {
                builder.d(highlightStyle);
            }
            int afterStyle = builder.e(new cg5(colors.textPrimary, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534));
            try {
                builder.c(after);
            } finally {
                builder.d(afterStyle);
            }
            hs5.d(builder.f(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
                    ct5.a(typography.bodyEmphasis, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), composerImpl, 0, 0, 262142);
            g72.n(composerImpl, vb5.e(empty, 10.0F));
            // Minimum size 48 by 48 with Dimens.small corners. x36.J receives false, et4(0) and
            // onPlan. rd3(26) is created once and then reused.
            lb3 button = x36.J(ib0.L(vb5.k(empty, 48.0F, 48.0F, 0.0F, 12), ((Dimens) composerImpl.j(LocalDimensKeys.DIMENS)).small), false, null, new et4(0), onPlan,
                    11);
            Object rememberedButtonSemantics = composerImpl.L();
            if (rememberedButtonSemantics == emptyMarker) {
                rememberedButtonSemantics = new rd3(26);
                composerImpl.g0(rememberedButtonSemantics);
            }
            lb3 buttonSemantics = b25.b(button, true, (hv1) rememberedButtonSemantics);
            xu2 boxPolicy = j90.d(p02.r, false);
            int boxHash = Long.hashCode(composerImpl.T);
            zw3 boxLocals = composerImpl.l();
            lb3 boxModifier = ab2.y0(composerImpl, buttonSemantics);
            pq0.d.getClass();
            rr0 boxFactory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(boxFactory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, oq0.f, boxPolicy);
            k92.b0(composerImpl, oq0.e, boxLocals);
            k92.N(composerImpl, boxHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, boxModifier);
            String cta = a52.O(composerImpl, R.string.meta_digest_plan_cta);
            ct5 ctaStyle = ct5.a(typography.button, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            hs5.c(cta, fa2.Z(empty, 0.0F, 4.0F, 1), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ctaStyle, composerImpl, 48, 0,
                    131068);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            // The g01 holds focus, onPlan, changed and the code 8.
            scope.d = new g01(focus, onPlan, changed, 8);
        }
    }

    /**
     * Adds lineHeight minus the font's getFontMetricsInt(null) height as extra line spacing with
     * multiplier 1. For example, 24 against 19 adds 5, and a smaller request gives negative
     * spacing. An equal value changes nothing, and a negative request calls so3.a().
     */
    public static void setLineHeightCompat(TextView textView, int lineHeight) {
        if (lineHeight >= 0) {
            int fontHeight = textView.getPaint().getFontMetricsInt(null);
            if (lineHeight != fontHeight) {
                textView.setLineSpacing(lineHeight - fontHeight, 1.0F);
            }
            return;
        }
        so3.a();
    }

    /**
     * Row with stacked letter avatars for the first four members and a plural label counting all
     * members in textSecondary.
     */
    public static final void OthersReadyRow(List members, lb3 modifier, uq0 composer, int changed) {
        b70 topStart = p02.o;
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-1616034738);
        // members fills 4 or 2, and 0x30 always sets the modifier slot. Mask 0x13 against 0x12
        // therefore depends only on bit 0 and the members result.
        int dirty = (composerImpl.h(members) ? 4 : 2) | changed | 0x30;
        lb3 usedModifier;
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            ConfigHolder config = (ConfigHolder) composerImpl.j(LocalConfig.config);
            List shown = em0.R0(members, 4);
            ib3 empty = ib3.a;
            lb3 fillWidth = vb5.d(empty, 1.0F);
            a70 centerVertically = p02.y;
            config.getClass();
            uu4 rowPolicy = tu4.a(new hz(12.0F, true, new i9(26)), centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.T);
            zw3 rowLocals = composerImpl.l();
            lb3 rowModifier = ab2.y0(composerImpl, fillWidth);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(composerImpl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(composerImpl, setLocals, rowLocals);
            Integer rowHashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(composerImpl, rowHashKey, setHash);
            im setInit = oq0.h;
            k92.Z(composerImpl, setInit);
            hs setModifier = oq0.d;
            k92.b0(composerImpl, setModifier, rowModifier);
            // Stack width is (shown - 1) * 20 + 28 and height is 28. Four avatars give 88. An
            // empty list gives -20 + 28 = 8.
            lb3 stackSize = vb5.i(empty, (shown.size() - 1) * 20.0F + 28.0F, 28.0F);
            xu2 stackPolicy = j90.d(topStart, false);
            int stackHash = Long.hashCode(composerImpl.T);
            zw3 stackLocals = composerImpl.l();
            lb3 stackModifier = ab2.y0(composerImpl, stackSize);
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, setPolicy, stackPolicy);
            k92.b0(composerImpl, setLocals, stackLocals);
            gq3.v(stackHash, composerImpl, setHash, composerImpl, setInit);
            k92.b0(composerImpl, setModifier, stackModifier);
            composerImpl.X(690317050);
            int index = 0;
            for (Object item : (Iterable) shown) {
                int next = index + 1;
                if (index < 0) {
                    b36.W();
                    throw null;
                }
                CrewMember member = (CrewMember) item;
                // Avatar i gets i * 20 as its first offset, so neighbours overlap by 8 of their
                // 28. Each avatar has circle corners, a background fill and padding 2 around a
                // 24-size letter in the status color.
                lb3 avatarSize = vb5.h(s81.L(empty, index * 20.0F, 0.0F), 28.0F);
                mi5 dimensLocal = LocalDimensKeys.DIMENS;
                lb3 ring = fa2.X(y82.A(ib0.L(avatarSize, ((Dimens) composerImpl.j(dimensLocal)).circle), colors.background, t11.h), 2.0F);
                xu2 avatarPolicy = j90.d(topStart, false);
                int avatarHash = Long.hashCode(composerImpl.T);
                zw3 avatarLocals = composerImpl.l();
                lb3 avatarModifier = ab2.y0(composerImpl, ring);
                pq0.d.getClass();
                rr0 avatarFactory = oq0.b;
                composerImpl.a0();
                if (composerImpl.S) {
                    composerImpl.k(avatarFactory);
                } else {
                    composerImpl.j0();
                }
                k92.b0(composerImpl, oq0.f, avatarPolicy);
                k92.b0(composerImpl, oq0.e, avatarLocals);
                k92.N(composerImpl, avatarHash, oq0.g);
                k92.Z(composerImpl, oq0.h);
                k92.b0(composerImpl, oq0.d, avatarModifier);
                Character initial = kj5.L0(member.name);
                String initialText;
                if (initial == null || (initialText = String.valueOf(Character.toUpperCase(initial.charValue()))) == null) {
                    initialText = "?";
                }
                mm6.b(initialText, statusColor(member.status, composerImpl), null, 24.0F, ((Dimens) composerImpl.j(dimensLocal)).circle, 0L, null, composerImpl, 3072, 100);
                composerImpl.p(true);
                index = next;
            }
            composerImpl.p(false);
            composerImpl.p(true);
            // The label's quantity and argument use members.size(), not the shown count, so six
            // members read as six even though only four avatars appear.
            String label = a52.K(R.plurals.onboarding_crew_others_ready, members.size(), new Object[]{members.size()}, composerImpl);
            ct5 labelStyle = ct5.a(((StyledLabelBlock) composerImpl.j(LocalPaywallTypography.typography)).bodyEmphasis, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
            hs5.c(label, new vi2(1.0F, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131068);
            composerImpl.p(true);
            usedModifier = empty;
        } else {
            composerImpl.R();
            usedModifier = modifier;
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new kz2(members, usedModifier, changed, 11);
        }
    }

    /**
     * Multiplies the two packed float pairs component by component: (2, 3) times (4, 0.5) gives
     * (8, 1.5). The low half is masked so a negative y does not overwrite the high half.
     */
    public static final long multiplyComponents(long value, long factor) {
        float x = Float.intBitsToFloat((int) (value >> 32));
        float scaledX = Float.intBitsToFloat((int) (factor >> 32)) * x;
        float y = Float.intBitsToFloat((int) (value & 0xffffffffL));
        float scaledY = Float.intBitsToFloat((int) (factor & 0xffffffffL)) * y;
        long high = Float.floatToRawIntBits(scaledX);
        return Float.floatToRawIntBits(scaledY) & 0xffffffffL | high << 32;
    }

    /**
     * The first long gives the top-left corner (x, y) and the second the size (w, h). The result
     * is (x, y, x + w, y + h): (10, 20) with (30, 40) gives (10, 20, 40, 60).
     */
    public static final bo4 rectFromOffsets(long j, long j2) {
        return new bo4(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j >> 32)) + Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + Float.intBitsToFloat((int) (j2 & 4294967295L)));
    }

    /**
     * Role codes 0, 1, 3, 5, 6 and 7 map to platform widget class names. Codes 2, 4 and any other
     * value give null.
     */
    public static final String widgetClassName(int i) {
        return i == 0 ? "android.widget.Button" : i == 1 ? "android.widget.CheckBox" : i == 3 ? "android.widget.RadioButton" : i == 5 ? "android.widget.ImageView" : i == 6 ? "android.widget.Spinner" : i == 7 ? "android.widget.NumberPicker" : null;
    }

    /**
     * The radius is unpacked and repacked bit for bit, and the same corner value goes to all four
     * corners. isUniformRadius is therefore true for the result exactly when the two halves of the
     * radius are bit-identical.
     */
    public static final hu4 createRoundRect(float left, float top, float right, float bottom, long radius) {
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        long corner = (long) Float.floatToRawIntBits(radiusX) << 32
                | 0xffffffffL & Float.floatToRawIntBits(radiusY);
        return new hu4(left, top, right, bottom, corner, corner, corner, corner);
    }

    /**
     * XORs every byte the cursor visits with the key, cycling through the key across chunk
     * boundaries. With key {1, 2, 3}, a 5-byte chunk uses indices 0, 1, 2, 0 and 1, and the next
     * chunk starts at index 2. An empty key throws ArithmeticException from % 0 at the first byte.
     */
    public static void xorInPlace(ja0 cursor, byte[] key) {
        cursor.getClass();
        key.getClass();
        int keyLength = key.length;
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.r;
            int start = cursor.s;
            int end = cursor.t;
            if (data != null) {
                while (start < end) {
                    int wrapped = keyIndex % keyLength;
                    data[start] ^= key[wrapped];
                    start++;
                    keyIndex = wrapped + 1;
                }
            }
            long currentOffset = cursor.q;
            ma0 buffer = cursor.n;
            buffer.getClass();
            // When the cursor's q equals the buffer's o, vz.r("no more bytes") is called and the
            // method returns.
            if (currentOffset == buffer.o) {
                vz.r("no more bytes");
                return;
            }
            // The next position is 0 when q is -1, and otherwise q plus the length of the chunk
            // just processed. The loop stops when h returns -1.
            offset = cursor.q;
        } while (cursor.h(offset == -1L ? 0L : offset + (cursor.t - cursor.s)) != -1);
    }

    /**
     * Surface card holding the expandable header and a block shown according to expanded, with
     * enter and exit specs read from the cb.b local. The frame is full width with Dimens.medium
     * corners and padding 14.
     */
    public static final void DigestSectionLayout(ProgressOverviewUiState progressOverviewUiState, boolean expanded, fv1 onToggle, fv1 onPlan, uq0 composer, int changed) {
        progressOverviewUiState.getClass();
        onToggle.getClass();
        onPlan.getClass();
        cr0 composerImpl = (cr0) composer;
        composerImpl.Y(-87218424);
        // Four value slots fill bits 4/2, 32/16, 256/128 and 2048/1024. Mask 0x493 against 0x492
        // makes the second argument to O false only when bit 0 is clear and all four report false.
        int dirty = changed | (composerImpl.f(progressOverviewUiState) ? 4 : 2) | (composerImpl.g(expanded) ? 32 : 16) | (composerImpl.h(onToggle) ? 256 : 128) | (composerImpl.h(onPlan) ? 2048 : 1024);
        if (composerImpl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors colors = (FocalColors) composerImpl.j(LocalColors.colors);
            mi5 motionLocal = cb.b;
            w26 exitSpec = ((bb) composerImpl.j(motionLocal)).e;
            w26 enterSpec = ((bb) composerImpl.j(motionLocal)).c;
            lb3 card = y82.A(ib0.L(vb5.d(ib3.a, 1.0F), ((Dimens) composerImpl.j(LocalDimensKeys.DIMENS)).medium), colors.surface, t11.h);
            ((ConfigHolder) composerImpl.j(LocalConfig.config)).getClass();
            lb3 padded = fa2.X(card, 14.0F);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, composerImpl, 0);
            int columnHash = Long.hashCode(composerImpl.T);
            zw3 columnLocals = composerImpl.l();
            lb3 columnModifier = ab2.y0(composerImpl, padded);
            pq0.d.getClass();
            rr0 factory = oq0.b;
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.j0();
            }
            k92.b0(composerImpl, oq0.f, columnPolicy);
            k92.b0(composerImpl, oq0.e, columnLocals);
            k92.N(composerImpl, columnHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, columnModifier);
            boolean isNew = progressOverviewUiState.isNew;
            cp0 summary = ib0.a0(-1417928143, new vc(9, exitSpec, progressOverviewUiState, expanded), composerImpl);
            int expandedBits = dirty & 0x70;
            // The header's changed keeps this call's bits for expanded (0x70) and onToggle
            // (0x380), leaves the isNew slot empty, and sets 0xc00 for the trailing slot. That
            // supplies the 0x400 bit its own mask compares against.
            ExpandableDigestSection(isNew, expanded, onToggle, summary, composerImpl, dirty & 0x380 | (expandedBits | 0xc00));
            bi1 fadeIn = wh1.b(enterSpec, 2);
            int enterDuration = enterSpec.a;
            int enterDelay = enterSpec.b;
            ce1 enterEasing = enterSpec.c;
            // The enter value combines wh1.b(enterSpec, 2) with wh1.a on a new w26 copied field by
            // field from enterSpec. The exit value is built the same way from exitSpec with wh1.c
            // and wh1.h.
            ci1 enterTransition = fadeIn.a(wh1.a(new w26(enterDuration, enterDelay, enterEasing), 14));
            mj1 fadeOut = wh1.c(exitSpec, 2);
            int exitDuration = exitSpec.a;
            int exitDelay = exitSpec.b;
            ce1 exitEasing = exitSpec.c;
            nj1 exitTransition = fadeOut.a(wh1.h(new w26(exitDuration, exitDelay, exitEasing), 14));
            cp0 content = ib0.a0(1040893690, new im2(progressOverviewUiState, 23, onPlan), composerImpl);
            // mm6.f receives expanded, both transition values and the content lambda. Its changed
            // is 0x180006 plus this call's expanded bits.
            mm6.f(zm0.a, expanded, null, enterTransition, exitTransition, null, content, composerImpl, 0x180006 | expandedBits, 18);
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        sn4 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new r8(progressOverviewUiState, expanded, onToggle, onPlan, changed, 6);
        }
    }

    /**
     * Dispatches on the ordinal of focusNode.P0(). Ordinals 0 and 2 search below the node with
     * searchFocusFrom. Ordinal 3 takes the node itself when M0().a is set, and otherwise searches
     * below it. Ordinal 1 follows the child from it6.s0, and any other ordinal calls vz.n() and
     * returns null.
     */
    public static final Boolean searchFocusActive(int direction, ds onFound, mq1 focusNode, bo4 focusedRect) {
        int ordinal = focusNode.P0().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                mq1 focusedChild = it6.s0(focusNode);
                if (focusedChild != null) {
                    int childOrdinal = focusedChild.P0().ordinal();
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            // A child with ordinal 1 is searched recursively first. Any answer
                            // other than FALSE, which includes null, is returned as it is.
                            Boolean result = searchFocusActive(direction, onFound, focusedChild, focusedRect);
                            if (!bb2.B0(result, Boolean.FALSE)) {
                                return result;
                            }
                            // Without a rectangle, the one from it6.o0 on the child is used. If
                            // that child's state is not lq1.ActiveParent or o0 returns null, vz.r
                            // is called and null returned.
                            if (focusedRect == null) {
                                if (focusedChild.P0() != lq1.ActiveParent) {
                                    vz.r("Searching for active node in inactive hierarchy");
                                    return null;
                                }
                                mq1 activeNode = it6.o0(focusedChild);
                                if (activeNode == null) {
                                    vz.r("ActiveParent must have a focusedChild");
                                    return null;
                                }
                                focusedRect = it6.p0(activeNode);
                            }
                            return searchFocusNode(direction, onFound, focusNode, focusedRect);
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                vz.n();
                                return null;
                            }
                            // Child ordinal 3 calls vz.r("ActiveParent must have a focusedChild")
                            // and returns null, and any other ordinal calls vz.n().
                            vz.r("ActiveParent must have a focusedChild");
                            return null;
                        }
                    }
                    // Child ordinals 0 and 2 search from this node, using the child's rectangle
                    // when none was given.
                    return searchFocusNode(direction, onFound, focusNode, focusedRect == null ? it6.p0(focusedChild) : focusedRect);
                }
                vz.r("ActiveParent must have a focusedChild");
                return null;
            }
            if (ordinal != 2) {
                if (ordinal == 3) {
                    // Ordinal 3 with M0().a set goes straight to onFound. Without it, a missing
                    // rectangle uses searchFocusFrom's own corner start, and a given one uses
                    // searchFocusChildren.
                    if (focusNode.M0().a) {
                        return (Boolean) onFound.invoke(focusNode);
                    }
                    if (focusedRect == null) {
                        return searchFocusFrom(focusNode, direction, onFound);
                    }
                    return searchFocusChildren(direction, onFound, focusNode, focusedRect);
                }
                vz.n();
                return null;
            }
        }
        return searchFocusFrom(focusNode, direction, onFound);
    }

    /**
     * Feeds one pointer change to the tracker under pointer id change.b, after optional smoothing
     * and axis locking. samples.b holds recent changes and samples.a the next slot to overwrite.
     */
    public static final void trackVelocity(as5 tracker, i62 change, lq3 orientation, h62 axisLock, s62 samples, long offset) {
        ArrayList history = samples.b;
        long position = change.c;
        boolean pressed = change.d;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (change.c & 0xffffffffL));
        boolean previousPressed = change.h;
        int index = 0;
        // When h is false and d is true, the history and its index are cleared before this change
        // is considered.
        if (!previousPressed && pressed) {
            samples.a = 0;
            history.clear();
        }
        // Average the position over the last three samples.
        if (!isUnconsumed(change) && (previousPressed || !pressed)) {
            // Smoothing runs only when h equals d (see isUnconsumed). history holds at most three
            // changes: add appends until it is full, then the slot at samples.a is overwritten and
            // the index wraps from 3 to 0. After four accepted changes the slots hold changes 4, 2
            // and 3, and samples.a is 1.
            if (history.size() == 3) {
                history.set(samples.a++, change);
            } else {
                history.add(change);
            }
            if (samples.a == 3) {
                samples.a = 0;
            }
            ArrayList xs = new ArrayList<>(history.size());
            int size = history.size();
            for (int i = 0; i < size; i++) {
                xs.add(Float.valueOf(Float.intBitsToFloat((int) (((i62) history.get(i)).c >> 32))));
            }
            x = (float) em0.h0(xs);
            ArrayList ys = new ArrayList<>(history.size());
            int size1 = history.size();
            for (; index < size1; index++) {
                ys.add(Float.valueOf(Float.intBitsToFloat((int) (((i62) history.get(index)).c & 0xffffffffL))));
            }
            y = (float) em0.h0(ys);
        }
        long smoothed = (long) Float.floatToRawIntBits(x) << 32
                | Float.floatToRawIntBits(y) & 0xffffffffL;
        // With an orientation, one packed float is kept on its axis as in readAllAsLong. An axis
        // code other than 1 or 2 records the smoothed pair unmasked and returns early.
        if (orientation != null) {
            int axis = axisLock.a;
            float value;
            if (axis == 1) {
                value = Float.intBitsToFloat((int) (smoothed >> 32));
            } else {
                if (axis != 2) {
                    long pointerId = change.b;
                    long adjusted = ul3.e(smoothed, offset);
                    ((w61) tracker.n).a(pointerId, adjusted);
                    return;
                }
                value = Float.intBitsToFloat((int) (smoothed & 0xffffffffL));
            }
            if (orientation == lq3.Horizontal) {
                smoothed = (long) Float.floatToRawIntBits(value) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            } else {
                smoothed = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(value) & 0xffffffffL;
            }
        }
        long pointerId = change.b;
        // ul3.e combines the position with offset before it is handed to the w61 inside tracker.n.
        long adjusted = ul3.e(smoothed, offset);
        ((w61) tracker.n).a(pointerId, adjusted);
    }

    /**
     * Only on API 27 and below is a non-null callback wrapped in ht5 with the view. A callback
     * that is already an ht5 is returned as it is, which avoids wrapping it twice.
     */
    public static ActionMode.Callback wrapActionModeCallback(ActionMode.Callback callback, TextView textView) {
        if (Build.VERSION.SDK_INT <= 27 && !(callback instanceof ht5) && callback != null) {
            return new ht5(callback, textView);
        }
        return callback;
    }

    /**
     * True only when h is true and d is false. The other three combinations, such as h false with
     * d true, give false.
     */
    public static final boolean isUnconsumed(i62 change) {
        return change.h && !change.d;
    }

    /**
     * Integer division rounded toward positive infinity. 7 / 2 gives quotient 3 and remainder 1,
     * and the XOR sign test gives +1, so the result is 4. -7 / 2 gives -3 with sign -1, and -3 is
     * returned. A zero divisor throws ArithmeticException, and exact division returns the quotient
     * directly.
     */
    public static int divideCeiling(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    {
                        int absRemainder = Math.abs(remainder);
                        int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
                        if (comparison == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            return quotient;
                        }
                        if (comparison > 0) {
                            break;
                        }
                        return quotient;
                    }
                default:
                    throw new AssertionError();
            }
            quotient += signum;
        }
        return quotient;
    }

    /**
     * NaN counts as near zero, as does any magnitude below 0.5. Exactly 0.5 and -0.5 do not.
     */
    public static final boolean isNearZero(float f) {
        return Float.isNaN(f) || Math.abs(f) < 0.5F;
    }

    /**
     * Each argument is first replaced in place by a string. null becomes "null", and a toString
     * that throws is logged at WARNING and replaced with "<class@hash threw ExceptionClass>". The
     * template holds no "%s", so every argument ends up in the bracket list: (1, null) gives
     * "expected a non-null reference [1, null]".
     */
    public static String formatMessage(Object... args) {
        int argIndex = 0;
        int index = 0;
        int length;
        while (true) {
            length = args.length;
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    String identity = i31.j(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(identity), e);
                    text = i31.k("<", identity, " threw ", e.getClass().getName(), ">");
                }
            }
            args[index] = text;
            index++;
        }
        // The capacity is 16 characters per argument plus the template's 29.
        StringBuilder builder = new StringBuilder(length * 16 + 29);
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            int placeholder = "expected a non-null reference".indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append("expected a non-null reference", templateStart, placeholder);
            builder.append(args[argIndex]);
            argIndex++;
            templateStart = placeholder + 2;
        }
        builder.append("expected a non-null reference", templateStart, 29);
        if (argIndex < argCount) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Upper-cases with Locale.ROOT, so "voice_call" matches too. Each hash branch is confirmed
     * with equals. Any other text, including a hash match with different content, gives
     * MeetingType.UNKNOWN, and a null input throws at toUpperCase.
     */
    public static final MeetingType parseMeetingType(String str) {
        String upperCase = str.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        int hashCode = upperCase.hashCode();
        if (hashCode != -1334213187) {
            if (hashCode != -1000727189) {
                if (hashCode == 1660016155 && upperCase.equals("MEETING")) {
                    return MeetingType.MEETING;
                }
            } else if (upperCase.equals("VOICE_CALL")) {
                return MeetingType.VOICE_CALL;
            }
        } else if (upperCase.equals("DM_VOICE_MEMO")) {
            return MeetingType.DM_VOICE_MEMO;
        }
        return MeetingType.UNKNOWN;
    }

    /**
     * Returns null when either value is null or the duration is zero or negative. A zero-length
     * range is never built.
     */
    public static final ru3 toTimeRange(TimeRangeInput timeRangeInput) {
        Long start = timeRangeInput.start;
        Long duration = timeRangeInput.duration;
        if (start != null && duration != null && duration > 0L) {
            return new ru3(start, duration);
        }
        return null;
    }

    /**
     * Returns false unless the candidate overlaps the source on the perpendicular axis and the
     * rival does not. Then the candidate wins outright when the rival is not wholly beyond the
     * source's leading edge. For 3 and 4 it also wins when the rival is wholly beyond.
     */
    public static final boolean isPreferredOverRival(bo4 source, bo4 candidate, bo4 rival, int direction) {
        boolean rivalOverlaps = overlapsInDirection(direction, rival, source);
        float rivalTop = rival.b;
        float rivalBottom = rival.d;
        float rivalLeft = rival.a;
        float rivalRight = rival.c;
        float sourceBottom = source.d;
        float sourceTop = source.b;
        float sourceRight = source.c;
        float sourceLeft = source.a;
        if (!rivalOverlaps && overlapsInDirection(direction, candidate, source)) {
            if (direction == 3) {
                if (!(sourceLeft >= rivalRight)) {
                    return true;
                }
            } else if (direction == 4) {
                if (!(sourceRight <= rivalLeft)) {
                    return true;
                }
            } else if (direction == 5) {
                if (!(sourceTop >= rivalBottom)) {
                    return true;
                }
            } else {
                if (direction != 6) {
                    vz.r("This function should only be used for 2-D focus search");
                    return false;
                }
                if (!(sourceBottom <= rivalTop)) {
                    return true;
                }
            }
            if (direction == 3 || direction == 4) {
                return true;
            }
            // Reached only for 5 and 6. The candidate's near-edge distance, clamped at 0, must be
            // smaller than the rival's far-edge distance, clamped at 1. For direction 5 with
            // source top 100, candidate bottom 90 gives 10, and rival top 20 gives 80, so the
            // candidate wins.
            float candidateDistance;
            if (direction == 3) {
                candidateDistance = sourceLeft - candidate.c;
            } else if (direction == 4) {
                candidateDistance = candidate.a - sourceRight;
            } else if (direction == 5) {
                candidateDistance = sourceTop - candidate.d;
            } else {
                if (direction != 6) {
                    vz.r("This function should only be used for 2-D focus search");
                    return false;
                }
                candidateDistance = candidate.b - sourceBottom;
            }
            if (candidateDistance < 0.0F) {
                candidateDistance = 0.0F;
            }
            float rivalFarEdge;
            if (direction == 3) {
                rivalFarEdge = sourceLeft - rivalLeft;
            } else if (direction == 4) {
                rivalFarEdge = rivalRight - sourceRight;
            } else if (direction == 5) {
                rivalFarEdge = sourceTop - rivalTop;
            } else {
                if (direction != 6) {
                    vz.r("This function should only be used for 2-D focus search");
                    return false;
                }
                rivalFarEdge = rivalBottom - sourceBottom;
            }
            return candidateDistance < (rivalFarEdge < 1.0F ? 1.0F : rivalFarEdge);
        }
        return false;
    }

    /**
     * For 3 and 4 the vertical spans must overlap, and for 5 and 6 the horizontal spans must. Both
     * use strict comparisons, so rectangles that only touch at an edge do not overlap.
     */
    public static final boolean overlapsInDirection(int direction, bo4 rect, bo4 source) {
        if (direction == 3 || direction == 4) {
            return rect.d > source.b && rect.b < source.d;
        }
        if (direction == 5 || direction == 6) {
            return rect.c > source.a && rect.a < source.c;
        }
        vz.r("This function should only be used for 2-D focus search");
        return false;
    }
}

/*
 * Builds the UI pieces shown while a meeting is running, from a MeetingActiveUiState and a
 * VoiceLevelState. MeetingActiveScreen shows a loading view until the session is ready. After that
 * it shows a column with the header, the task block, goals and time-left row while a task is
 * active, and a scrolling list, with bottom controls, a goal row, a task action and an exit dialog
 * placed in the outer box. BottomControls drives StatusBanner, MicButton and ActionPromptBar, and
 * MicButton shows RecordingIndicator, which draws VoiceWaveform. Every function builds a dirty
 * mask with a three-bit group per parameter from changed, runs its body or impl.R(), and then
 * gives the scope from impl.r() an object holding its arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.fennolor.aimatee.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members: the UI functions, formatDuration and the alphaSteps list. Being
 * abstract, it cannot be instantiated.
 */
public abstract class MeetingActiveKt {
    /**
     * Draws the top bar as one row: a round speaker button, an optional timer, a row of three
     * phase dots, an agenda icon button and an exit icon button. phaseIndex decides which dots
     * read as done, current or upcoming. showTimer together with timeUi.remainingSeconds chooses
     * between the timeUi view, an elapsed-time pill and nothing.
     */
    public static final void MeetingActiveHeader(int phaseIndex, fv1 onSpeakerClick, fv1 onExit, boolean isAgentSpeaking,
            fv1 onOpenAgenda, int elapsedSeconds, boolean showTimer, MeetingTimeUi timeUi, uq0 composer, int changed) {
        // Every function in this class casts the uq0 composer to cr0 first, so a composer of any
        // other type throws ClassCastException before anything is drawn.
        cr0 impl = (cr0) composer;
        impl.Y(-603486258);
        int dirty;
        // Group 0 (bits 1–3) is filled here only when the caller left those bits at zero: 4 when
        // impl.d(phaseIndex) returns true, 2 otherwise. Each later parameter k uses the same pair
        // shifted left by 3k. So onSpeakerClick gets 32/16, onExit 256/128, isAgentSpeaking
        // 2048/1024, and so on up to timeUi at 8388608/4194304.
        if ((changed & 6) == 0) {
            dirty = (impl.d(phaseIndex) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(onSpeakerClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onExit) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.g(isAgentSpeaking) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.h(onOpenAgenda) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.d(elapsedSeconds) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.g(showTimer) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= impl.f(timeUi) ? 8388608 : 4194304;
        }
        // 0x492493 keeps bit 0 and the lower bit of each of the eight groups. 4793490 is 0x492492,
        // the pattern where every group holds 2 and bit 0 is clear. Only that exact pattern passes
        // false as the second argument. When impl.O returns false, impl.R() runs instead of the
        // whole layout.
        if (impl.O(dirty & 1, (0x492493 & dirty) != 4793490)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            Context context = (Context) impl.j(kn.b);
            ib3 companion = ib3.a;
            lb3 rowModifier = fa2.a0(vb5.d(companion, 1.0F), 12.0F, 6.0F, 12.0F, 10.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(new hz(8.0F, true, new i9(26)), centerVertically, impl, 54);
            // Each layout node in this file opens with this sequence: a hash from impl.T, the
            // locals from impl.l(), the modifier resolved by ab2.y0, impl.a0(), then
            // impl.k(nodeFactory) when impl.S is true or impl.j0() otherwise. The k92 writes after
            // it keep one fixed order: policy, locals, hash key, init, modifier.
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, rowModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, rowLocals);
            Integer hashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowNode);
            lb3 buttonSize = vb5.h(companion, 36.0F);
            mi5 shapesLocal = gd.b;
            // The speaker button is sized by vb5.h with 36, clipped to shape i from the fd read at
            // gd.b, and filled with colors.primary. x36.J then attaches onSpeakerClick with et4(0)
            // and the flag value 11.
            lb3 buttonClip = ib0.L(buttonSize, ((fd) impl.j(shapesLocal)).i);
            long primary = colors.primary;
            long onPrimary = colors.onPrimary;
            long textPrimary = colors.textPrimary;
            long highlight = colors.highlight;
            i12 rectShape = t11.h;
            lb3 clickableButton = x36.J(y82.A(buttonClip, primary, rectShape), false, null, new et4(0), onSpeakerClick, 11);
            // 0x1c00 isolates the isAgentSpeaking group (bits 10–12), and reading 2048 means its
            // check returned true. That reading, a true impl.h(context), or a slot still holding
            // sq0.a (as on the first pass) forces a new ec(isAgentSpeaking, context, 3). Otherwise
            // the stored object is reused. The non-short-circuit | keeps impl.h(context) running
            // on every pass.
            boolean speakingChanged = (dirty & 0x1c00) == 2048;
            boolean invalid = impl.h(context) | speakingChanged;
            Object semanticsBlock = impl.L();
            if (invalid || semanticsBlock == sq0.a) {
                semanticsBlock = new ec(isAgentSpeaking, context, 3);
                impl.g0(semanticsBlock);
            }
            lb3 buttonModifier = b25.b(clickableButton, false, (hv1) semanticsBlock);
            xu2 buttonPolicy = j90.d(p02.s, false);
            int buttonHash = Long.hashCode(impl.T);
            zw3 buttonLocals = impl.l();
            lb3 buttonNode = ab2.y0(impl, buttonModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, buttonPolicy);
            k92.b0(impl, setLocals, buttonLocals);
            gq3.v(buttonHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, buttonNode);
            // The icon follows isAgentSpeaking: w82.F() when true, o62.A() when false. The tint is
            // colors.textPrimary either way.
            e42 speakerIcon = isAgentSpeaking ? w82.F() : o62.A();
            long iconTint = colors.textPrimary;
            t32.a(speakerIcon, null, vb5.h(companion, 20.0F), iconTint, impl, 432, 0);
            // Closes the speaker button node, so the timer branch after it becomes the row's next
            // child.
            impl.p(true);
            // Three exclusive cases. Each sits under its own impl.X key and is closed by
            // impl.p(false), the empty one included. showTimer with a non-null remainingSeconds
            // shows the timeUi view; showTimer alone shows the elapsed pill; showTimer false shows
            // nothing. For example, showTimer true with remainingSeconds null gives the pill with
            // formatDuration(elapsedSeconds).
            if (showTimer && timeUi.remainingSeconds != null) {
                impl.X(2038298232);
                // dirty >> 21 & 0xe moves the timeUi group from bits 22–24 down to bits 1–3, so
                // 8388608 becomes 4 and 4194304 becomes 2, matching timeUi's place as the first
                // argument of qa2.d.
                qa2.d(timeUi, null, impl, dirty >> 21 & 0xe);
                impl.p(false);
            } else if (showTimer) {
                impl.X(2038513155);
                // The pill background is onPrimary at 14% alpha, clipped to shape h. Inside it sit
                // a small dot in onPrimary clipped to shape g, then the elapsed text.
                lb3 pillModifier = fa2.Y(y82.A(ib0.L(companion, ((fd) impl.j(shapesLocal)).h), im0.b(0.14F, onPrimary),
                        rectShape), 10.0F, 6.0F);
                uu4 pillPolicy = tu4.a(new hz(6.0F, true, new i9(26)), centerVertically, impl, 54);
                int pillHash = Long.hashCode(impl.T);
                zw3 pillLocals = impl.l();
                lb3 pillNode = ab2.y0(impl, pillModifier);
                impl.a0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.j0();
                }
                k92.b0(impl, setPolicy, pillPolicy);
                k92.b0(impl, setLocals, pillLocals);
                gq3.v(pillHash, impl, setHash, impl, initNode);
                k92.b0(impl, setModifier, pillNode);
                j90.a(y82.A(ib0.L(vb5.h(companion, 6.0F), ((fd) impl.j(shapesLocal)).g), onPrimary, rectShape), impl, 0);
                // With elapsedSeconds 125 the pill reads "2:05" in headline style coloured
                // onPrimary.
                hs5.c(formatDuration(elapsedSeconds), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.headline, colors.onPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                        impl, 0, 0, 131070);
                // The first call closes the pill node and the second closes the group opened with
                // key 2038513155.
                impl.p(true);
                impl.p(false);
            } else {
                impl.X(2039273616);
                impl.p(false);
            }
            vi2 dotsWeight = new vi2(1.0F, true);
            uu4 dotsPolicy = tu4.a(jz.e, centerVertically, impl, 54);
            int dotsHash = Long.hashCode(impl.T);
            zw3 dotsLocals = impl.l();
            lb3 dotsNode = ab2.y0(impl, dotsWeight);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, dotsPolicy);
            k92.b0(impl, setLocals, dotsLocals);
            gq3.v(dotsHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, dotsNode);
            impl.X(1572712511);
            // One dot per phase: finished phases are filled, the current one ringed, upcoming ones plain
            int step = 0;
            // Worked example with phaseIndex 1. Step 0 is below it, so fill and ring are both
            // highlight. Step 1 equals it, so both are textPrimary. Step 2 is above it, so the
            // fill is colors.primary and the ring im0.f, which ProgressDot treats as no ring.
            // phaseIndex 0 marks only the first dot current, 3 or more marks all three done, and a
            // negative value leaves all three upcoming.
            while (step < 3) {
                long doneColor;
                ru3 dotColors;
                long currentColor;
                if (step < phaseIndex) {
                    im0 fill = new im0(doneColor = highlight);
                    im0 ring = new im0(doneColor);
                    dotColors = new ru3(fill, ring);
                    currentColor = textPrimary;
                } else {
                    doneColor = highlight;
                    if (step == phaseIndex) {
                        im0 fill = new im0(currentColor = textPrimary);
                        im0 ring = new im0(currentColor);
                        dotColors = new ru3(fill, ring);
                    } else {
                        currentColor = textPrimary;
                        long upcomingColor = colors.primary;
                        im0 fill = new im0(upcomingColor);
                        long noRing = im0.f;
                        im0 ring = new im0(noRing);
                        dotColors = new ru3(fill, ring);
                    }
                }
                ProgressDot(((im0) dotColors.n).a, ((im0) dotColors.o).a, impl, 0);
                // A 6-unit spacer follows only steps 0 and 1, so three dots get two gaps. Step 2
                // opens an empty group under a different key instead, and both paths close with
                // the shared impl.p(false).
                if (step < 2) {
                    impl.X(-209418110);
                    g72.n(impl, vb5.l(companion, 6.0F));
                } else {
                    impl.X(2098000092);
                }
                impl.p(false);
                step++;
                // These write back the values just read in the branch, so highlight and
                // textPrimary keep the colours taken from colors on every step.
                highlight = doneColor;
                textPrimary = currentColor;
            }
            impl.p(false);
            impl.p(true);
            // The menu vector is built only while g72.b is null and is then stored there, so later
            // calls reuse that one object. It is one path of three subpaths, each ended by
            // path.b(), filled with im0.b and registered on the builder under the name
            // "Filled.Menu".
            e42 menuIcon = g72.b;
            if (menuIcon == null) {
                d42 builder = new d42("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = n86.a;
                if5 fillBrush = new if5(im0.b);
                m02 path = new m02(1);
                path.i(3.0F, 18.0F);
                path.f(18.0F);
                path.n(-2.0F);
                path.g(3.0F, 16.0F);
                path.n(2.0F);
                path.b();
                path.i(3.0F, 13.0F);
                path.f(18.0F);
                path.n(-2.0F);
                path.g(3.0F, 11.0F);
                path.n(2.0F);
                path.b();
                path.i(3.0F, 6.0F);
                path.n(2.0F);
                path.f(18.0F);
                path.g(21.0F, 6.0F);
                path.g(3.0F, 6.0F);
                path.b();
                d42.a(builder, path.a, fillBrush);
                menuIcon = builder.b();
                g72.b = menuIcon;
            }
            // dirty >> 9 & 0x70 brings the onOpenAgenda group (16384/8192 at bits 13–15) down to
            // 32/16, the second group, matching onOpenAgenda's place as the second argument of
            // b36.a.
            b36.a(menuIcon, onOpenAgenda, a52.O(impl, R.string.meeting_active_open_agenda), null, 0.0F, 0.0F, false, impl,
                    dirty >> 9 & 0x70, 504);
            // Same move for onExit: its group sits at bits 7–9, so >> 3 turns 256/128 into 32/16.
            b36.a(z21.M(), onExit, a52.O(impl, R.string.meeting_active_exit), null, 0.0F, 0.0F, false, impl,
                    dirty >> 3 & 0x70, 504);
            // Closes the outer row that holds every child above.
            impl.p(true);
        } else {
            impl.R();
        }
        // Runs whether or not the body ran. When impl.r() returns a scope, its d field gets an mv2
        // holding all eight arguments and the original changed, not dirty.
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new mv2(phaseIndex, onSpeakerClick, onExit, isAgentSpeaking, onOpenAgenda, elapsedSeconds, showTimer,
                    timeUi, changed);
        }
    }

    /**
     * Shows the task header block. A top row holds a live badge with the elapsed time. A title row
     * holds a fixed label and the host persona's name followed by a period. A host row holds the
     * host avatar beside a meta line made from the meeting title, duration text, task number and
     * task count.
     */
    public static final void TaskDetails(MeetingActiveUiState state, uq0 composer, int changed) {
        a70 centerVertically = p02.y;
        cr0 impl = (cr0) composer;
        impl.Y(-1990219441);
        // With a single parameter there is no zero test: the 4 or 2 from impl.f(state) is OR'd
        // straight into changed. A group reading 4 gives (dirty & 3) == 0, so only a pure 2 with
        // bit 0 clear yields false here.
        int dirty = changed | (impl.f(state) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            n42 tasks = state.tasks;
            int durationMin = state.scheduledDurationMin;
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {
                ((ResultModel) iterator.next()).getClass();
            }
            if (tasks == null || !tasks.isEmpty()) {
                Iterator again = tasks.iterator();
                while (again.hasNext()) {
                    ((ResultModel) again.next()).getClass();
                }
            }
            ib3 companion = ib3.a;
            lb3 columnModifier = fa2.a0(vb5.d(companion, 1.0F), 4.0F, 8.0F, 4.0F, 14.0F);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            zw3 columnLocals = impl.l();
            lb3 columnNode = ab2.y0(impl, columnModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, columnPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, columnLocals);
            Integer hashKey = columnHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, columnNode);
            lb3 topRowModifier = vb5.d(companion, 1.0F);
            uu4 topRowPolicy = tu4.a(jz.g, centerVertically, impl, 54);
            int topRowHash = Long.hashCode(impl.T);
            zw3 topRowLocals = impl.l();
            lb3 topRowNode = ab2.y0(impl, topRowModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, topRowPolicy);
            k92.b0(impl, setLocals, topRowLocals);
            gq3.v(topRowHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, topRowNode);
            // LiveBadge receives formatDuration(state.elapsedSeconds). For 3725 seconds that is
            // "62:05", since minutes are never folded into hours.
            LiveBadge(formatDuration(state.elapsedSeconds), impl, 0);
            impl.X(-1164120083);
            impl.p(false);
            i31.t(impl, true, companion, 8.0F, impl);
            uu4 titleRowPolicy = tu4.a(jz.a, p02.x, impl, 0);
            int titleRowHash = Long.hashCode(impl.T);
            zw3 titleRowLocals = impl.l();
            lb3 titleRowNode = ab2.y0(impl, companion);
            rr0 rowFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(rowFactory);
            } else {
                impl.j0();
            }
            hs rowSetPolicy = oq0.f;
            k92.b0(impl, rowSetPolicy, titleRowPolicy);
            hs rowSetLocals = oq0.e;
            k92.b0(impl, rowSetLocals, titleRowLocals);
            Integer rowHashKey = titleRowHash;
            hs rowSetHash = oq0.g;
            k92.N(impl, rowHashKey, rowSetHash);
            im rowInitNode = oq0.h;
            k92.Z(impl, rowInitNode);
            hs rowSetModifier = oq0.d;
            k92.b0(impl, rowSetModifier, titleRowNode);
            hs5.c(a52.O(impl, R.string.meeting_active_meeting_with), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, ct5.a(typography.caption, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            // concat appends a period to the host's name, so "Host" shows as "Host.". A null name
            // would throw NullPointerException at this call.
            hs5.c(state.hostPersona.name.concat("."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.caption, colors.textPrimary, 0L, null, new rr1(1), null, 0L, null, 0, 0L, null,
                            16777206),
                    impl, 0, 0, 131070);
            impl.p(true);
            g72.n(impl, vb5.e(companion, 10.0F));
            uu4 hostRowPolicy = tu4.a(new hz(10.0F, true, new i9(26)), centerVertically, impl, 54);
            int hostRowHash = Long.hashCode(impl.T);
            zw3 hostRowLocals = impl.l();
            lb3 hostRowNode = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(rowFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, rowSetPolicy, hostRowPolicy);
            k92.b0(impl, rowSetLocals, hostRowLocals);
            gq3.v(hostRowHash, impl, rowSetHash, impl, rowInitNode);
            k92.b0(impl, rowSetModifier, hostRowNode);
            mm6.c(state.hostPersona, null, 28.0F, null, null, impl, 384, 26);
            String durationText;
            // A positive scheduledDurationMin formats the minutes string with that number. Zero or
            // a negative value falls back to the unknown-duration string, read through gq3.l under
            // key 652790157.
            if (durationMin > 0) {
                impl.X(652670001);
                durationText = a52.N(R.string.meeting_active_duration_minutes, new Object[]{durationMin}, impl);
                impl.p(false);
            } else {
                durationText = gq3.l(impl, 652790157, R.string.meeting_active_duration_unknown, impl, false);
            }
            String title = state.meetingTitle;
            // The task number is getPhaseSeconds() plus one, so a returned 0 is shown as 1.
            Integer taskNumber = state.getPhaseSeconds() + 1;
            // The count comes from ((x) tasks).a() and is raised to at least 1 before formatting,
            // so an empty task list still shows 1 rather than 0.
            int taskCount = ((x) tasks).a();
            // Format arguments, in order: title, durationText, taskNumber, count. Example: title
            // T, 30 minutes, getPhaseSeconds() 0 and two tasks give T, the 30-minute string, 1 and
            // 2.
            hs5.c(a52.N(R.string.meeting_active_task_meta, new Object[]{title, durationText, taskNumber,
                    taskCount < 1 ? 1 : taskCount}, impl), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.subtitle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 0, 0, 131070);
            // The first call closes the host row and the second closes the outer column.
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new v2(state, changed, 21);
        }
    }

    /**
     * Draws the active task card. A strip in colors.taskAccent sits at the left, then a padded
     * content column. The column holds a header row with an upper-cased ordinal badge and an
     * approximate-time label, the title with its first letter capitalised and a period added, a
     * divider, an upper-cased rubric label and the rubric lines.
     */
    public static final void TaskCard(ResultModel task, JoinMode joinMode, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-706553818);
        int dirty = changed | (impl.f(task) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            mi5 shapesLocal = gd.b;
            lb3 cardClip = ib0.L(fullWidth, ((fd) impl.j(shapesLocal)).j);
            long surface = colors.surface;
            long accent = colors.taskAccent;
            i12 rectShape = t11.h;
            lb3 cardModifier = y82.A(cardClip, surface, rectShape);
            uu4 cardPolicy = tu4.a(jz.a, p02.x, impl, 0);
            int cardHash = Long.hashCode(impl.T);
            zw3 cardLocals = impl.l();
            lb3 cardNode = ab2.y0(impl, cardModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, cardPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, cardLocals);
            Integer hashKey = cardHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, cardNode);
            // The accent strip is a plain node sized by vb5.l with 5 and vb5.e with 140. The
            // content column after it gets padding 14 followed by vi2(1.0F, true).
            j90.a(y82.A(vb5.e(vb5.l(companion, 5.0F), 140.0F), accent, rectShape), impl, 0);
            lb3 contentModifier = fa2.X(companion, 14.0F).d(new vi2(1.0F, true));
            ym0 contentPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int contentHash = Long.hashCode(impl.T);
            zw3 contentLocals = impl.l();
            lb3 contentNode = ab2.y0(impl, contentModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, contentPolicy);
            k92.b0(impl, setLocals, contentLocals);
            gq3.v(contentHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, contentNode);
            lb3 headerModifier = vb5.d(companion, 1.0F);
            a70 centerVertically = p02.y;
            uu4 headerPolicy = tu4.a(jz.g, centerVertically, impl, 54);
            int headerHash = Long.hashCode(impl.T);
            zw3 headerLocals = impl.l();
            lb3 headerNode = ab2.y0(impl, headerModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, headerPolicy);
            k92.b0(impl, setLocals, headerLocals);
            gq3.v(headerHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, headerNode);
            lb3 badgeModifier = fa2.Y(y82.A(ib0.L(companion, ((fd) impl.j(shapesLocal)).h), accent, rectShape), 10.0F, 4.0F);
            xu2 badgePolicy = j90.d(p02.o, false);
            int badgeHash = Long.hashCode(impl.T);
            zw3 badgeLocals = impl.l();
            lb3 badgeNode = ab2.y0(impl, badgeModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, badgePolicy);
            k92.b0(impl, setLocals, badgeLocals);
            gq3.v(badgeHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, badgeNode);
            // The badge shows index + 1, so index 0 displays as 1. Locale.ROOT keeps upper-casing
            // the same on every device language; under a Turkish default, for example, an i would
            // otherwise become a dotted capital.
            String badge = a52.N(R.string.meeting_active_task_active_badge, new Object[]{task.index + 1}, impl);
            Locale locale = Locale.ROOT;
            String badgeUpper = badge.toUpperCase(locale);
            hs5.c(badgeUpper, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.headline, colors.onTaskAccent, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            impl.p(true);
            hs5.c(a52.O(impl, R.string.meeting_active_task_approx_time), null, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, ct5.a(typography.subtitle, colors.highlight, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 0, 0, 131070);
            i31.t(impl, true, companion, 10.0F, impl);
            // Capitalise the first letter of the title
            String title = task.title;
            // Only the first char is upper-cased, so "draft plan" becomes "Draft plan" and then
            // "Draft plan." after concat. An empty title skips this block and renders as a lone
            // period. A title that starts with a surrogate pair passes only half a code point
            // through toUpperCase, which leaves it unchanged.
            if (title.length() > 0) {
                String first = String.valueOf(title.charAt(0));
                String firstUpper = first.toUpperCase(locale);
                title = firstUpper + title.substring(1);
            }
            hs5.c(title.concat("."), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.title, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            g72.n(impl, vb5.e(companion, 14.0F));
            j90.a(y82.A(vb5.e(vb5.d(companion, 1.0F), 1.0F), colors.divider, rectShape), impl, 0);
            // i31.f receives the 10.0F value and the rubric label resource, and its String result
            // is upper-cased with the same ROOT locale as the badge.
            String rubricLabel = i31.f(10.0F, R.string.meeting_active_rubric_label, impl, impl, companion)
                    .toUpperCase(locale);
            hs5.c(rubricLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.headline, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 0, 0, 131070);
            g72.n(impl, vb5.e(companion, 6.0F));
            // Each rubric line is prefixed with as many stars as its position
            Iterable rubric = task.rubric;
            // fm0.a0(rubric, 10) supplies the initial capacity of the list that collects the
            // formatted lines.
            ArrayList lines = new ArrayList<>(fm0.a0(rubric, 10));
            int index = 0;
            for (Object item : rubric) {
                int stars = index + 1;
                // index only goes negative after wrapping past Integer.MAX_VALUE. Then b36.W() is
                // called and, if it returns, throw null raises NullPointerException, so a line
                // with a negative star count is never built.
                if (index < 0) {
                    b36.W();
                    throw null;
                }
                String criterion = (String) item;
                // Worked example: rubric ["clarity", "pace"] gives rj5.z0(1, "★") + " clarity" and
                // rj5.z0(2, "★") + " pace". index then holds the star count of the line just
                // added, which becomes the next line's base.
                lines.add(rj5.z0(stars, "\u2605") + " " + criterion);
                index = stars;
            }
            // The collected lines and a two-space string go to em0.x0, and its result is rendered
            // as one text in bodySmall.
            hs5.c(em0.x0(lines, "  ", null, null, null, 62), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodySmall, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 0, 0, 131070);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new u6(task, joinMode, changed, 28);
        }
    }

    /**
     * Draws a row of thin bars, one per entry of alphaSteps, bottom-aligned by p02.z and spaced by
     * hz(2.0F). Each bar gets its own draw block built from levels, that entry's alpha and colors,
     * so alpha is the only input that differs between bars.
     */
    public static final void VoiceWaveform(VoiceLevelState levels, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-495687409);
        int dirty;
        // levels is the one parameter, filled only when the caller's bits 1–3 are zero: 4 when
        // impl.f(levels) is true, 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (impl.f(levels) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            ib3 companion = ib3.a;
            lb3 rowModifier = vb5.e(companion, 24.0F);
            a70 bottom = p02.z;
            uu4 rowPolicy = tu4.a(new hz(2.0F, true, new i9(26)), bottom, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, rowModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, rowPolicy);
            k92.b0(impl, oq0.e, rowLocals);
            k92.N(impl, rowHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, rowNode);
            impl.X(1870081825);
            // Iterates the static list, which holds eight values; the bars appear in list order
            // inside the group keyed 1870081825.
            Iterator iterator = MeetingActiveKt.alphaSteps.iterator();
            while (iterator.hasNext()) {
                float alpha = ((Number) iterator.next()).floatValue();
                lb3 barModifier = vb5.e(vb5.l(companion, 2.0F), 24.0F);
                // The block is rebuilt when the levels group reads 4, impl.c(alpha) is true,
                // impl.f(colors) is true, or the slot still holds sq0.a. The non-short-circuit |
                // makes both impl calls run on every bar.
                boolean invalid = (dirty & 0xe) == 4 | impl.c(alpha) | impl.f(colors);
                Object drawBlock = impl.L();
                if (invalid || drawBlock == sq0.a) {
                    drawBlock = new un(levels, alpha, colors, 2);
                    impl.g0(drawBlock);
                }
                j90.a(z80.L(barModifier, (hv1) drawBlock), impl, 0);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new pb(levels, changed, 5);
        }
    }

    /**
     * Shows text in body style, coloured onPrimary, inside a full-width padded box tinted
     * onPrimary at 12% alpha and clipped to shape j.
     */
    public static final void InfoBanner(String text, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(1967224690);
        int dirty = changed | (impl.f(text) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            lb3 bannerModifier = fa2.X(y82.A(ib0.L(vb5.d(ib3.a, 1.0F), ((fd) impl.j(gd.b)).j),
                    im0.b(0.12F, colors.onPrimary), t11.h), 14.0F);
            xu2 boxPolicy = j90.d(p02.o, false);
            int boxHash = Long.hashCode(impl.T);
            zw3 boxLocals = impl.l();
            lb3 boxNode = ab2.y0(impl, bannerModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, boxPolicy);
            k92.b0(impl, oq0.e, boxLocals);
            k92.N(impl, boxHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, boxNode);
            // dirty & 0xe forwards the text group unchanged, because text is also the first
            // argument of hs5.c.
            hs5.c(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.body, colors.onPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, dirty & 0xe, 0, 131070);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new kf0(text, changed, 7);
        }
    }

    /**
     * Lays out an avatar for persona beside a weighted column. The column holds the speaker name
     * and subtitle on one centred line, then the message inside a padded bubble filled with
     * colors.surface.
     */
    public static final void ParticipantMessage(Persona persona, String speakerName, String subtitle, String message,
            uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-2037119770);
        // persona is checked through its ordinal() int, so a null persona throws
        // NullPointerException before anything is drawn. The three strings take 32/16, 256/128 and
        // 2048/1024 in groups 1–3.
        int dirty = changed | (impl.d(persona.ordinal()) ? 4 : 2) | (impl.f(speakerName) ? 32 : 16)
                | (impl.f(subtitle) ? 256 : 128) | (impl.f(message) ? 2048 : 1024);
        // 0x493 covers bit 0 plus the lower bit of the four groups, and 1170 is 0x492, the pattern
        // with all four holding 2.
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            ib3 companion = ib3.a;
            lb3 rowModifier = vb5.d(companion, 1.0F);
            a70 top = p02.x;
            uu4 rowPolicy = tu4.a(new hz(10.0F, true, new i9(26)), top, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, rowModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, rowLocals);
            Integer hashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowNode);
            // dirty & 0xe | 0x180 forwards the persona group as the first group and sets both bits
            // of the third group, the same 384 that TaskDetails passes for its host avatar.
            mm6.c(persona, null, 30.0F, null, null, impl, dirty & 0xe | 0x180, 26);
            vi2 columnWeight = new vi2(1.0F, true);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            zw3 columnLocals = impl.l();
            lb3 columnNode = ab2.y0(impl, columnWeight);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, columnPolicy);
            k92.b0(impl, setLocals, columnLocals);
            gq3.v(columnHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, columnNode);
            a70 centerVertically = p02.y;
            uu4 nameRowPolicy = tu4.a(new hz(6.0F, true, new i9(26)), centerVertically, impl, 54);
            int nameRowHash = Long.hashCode(impl.T);
            zw3 nameRowLocals = impl.l();
            lb3 nameRowNode = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, nameRowPolicy);
            k92.b0(impl, setLocals, nameRowLocals);
            gq3.v(nameRowHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, nameRowNode);
            // dirty >> 3, >> 6 and >> 9, each masked with 0xe, bring the speakerName, subtitle and
            // message groups down to bits 1–3, since each string is the first argument of its own
            // hs5.c call.
            hs5.c(speakerName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.label, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, dirty >> 3 & 0xe, 0, 131070);
            hs5.c(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.subtitle, colors.highlight, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, dirty >> 6 & 0xe, 0, 131070);
            i31.t(impl, true, companion, 3.0F, impl);
            lb3 bubbleModifier = fa2.Y(y82.A(ib0.L(companion, ((fd) impl.j(gd.b)).j), colors.surface, t11.h), 12.0F,
                    10.0F);
            xu2 bubblePolicy = j90.d(p02.o, false);
            int bubbleHash = Long.hashCode(impl.T);
            zw3 bubbleLocals = impl.l();
            lb3 bubbleNode = ab2.y0(impl, bubbleModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, bubblePolicy);
            k92.b0(impl, setLocals, bubbleLocals);
            gq3.v(bubbleHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, bubbleNode);
            hs5.c(message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodySmall, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, dirty >> 9 & 0xe, 0, 131070);
            to3.w(impl, true, true, true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new ra(persona, speakerName, subtitle, message, changed, 6);
        }
    }

    /**
     * Shows a pill tinted onPrimary at 18% alpha that holds a pulsing dot and the upper-cased live
     * label built from elapsed.
     */
    public static final void LiveBadge(String elapsed, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1794490315);
        int dirty = (impl.f(elapsed) ? 4 : 2) | changed;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            // The animated value is declared between 0.4F and 1.0F under the labels "Live.pulse"
            // and "Live.alpha", with 1400 and bq4.Reverse passed to pk6. The dot reads pulse.p for
            // its alpha on each pass, so while the value stays in that range the dot never falls
            // below 40% of onPrimary.
            a72 pulse = e72.D(e72.h0("Live.pulse", impl, 0), 0.4F, 1.0F, pk6.e0(pk6.p0(1400, 2, de1.c), bq4.Reverse, 4),
                    "Live.alpha", impl, 29112, 0);
            mi5 shapesLocal = gd.b;
            iu4 badgeShape = ((fd) impl.j(shapesLocal)).h;
            ib3 companion = ib3.a;
            lb3 badgeClip = ib0.L(companion, badgeShape);
            long badgeColor = im0.b(0.18F, colors.onPrimary);
            i12 rectShape = t11.h;
            lb3 badgeModifier = fa2.Y(y82.A(badgeClip, badgeColor, rectShape), 10.0F, 4.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(new hz(6.0F, true, new i9(26)), centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, badgeModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, rowPolicy);
            k92.b0(impl, oq0.e, rowLocals);
            k92.N(impl, rowHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, rowNode);
            lb3 dotModifier = ib0.L(vb5.h(companion, 6.0F), ((fd) impl.j(shapesLocal)).g);
            long onPrimary = colors.onPrimary;
            j90.a(y82.A(dotModifier, im0.b(((Number) pulse.p.getValue()).floatValue(), onPrimary), rectShape), impl, 0);
            // elapsed is the only format argument. The whole formatted label is upper-cased with
            // Locale.ROOT, including any letters inside elapsed.
            String label = a52.N(R.string.meeting_active_live_badge, new Object[]{elapsed}, impl)
                    .toUpperCase(Locale.ROOT);
            hs5.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.headline, colors.onPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new kf0(elapsed, changed, 8);
        }
    }

    /**
     * Shows a task that is not yet open. A header row holds an ordinal chip and the title at 55%
     * alpha of textPrimary, plus a second chip with a glyph and the upper-cased next label. Below
     * them the description is drawn at 70% alpha of textSecondary.
     */
    public static final void LockedTaskCard(ResultModel task, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1177144662);
        int dirty = changed | (impl.f(task) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            mi5 shapesLocal = gd.b;
            lb3 cardClip = ib0.L(fullWidth, ((fd) impl.j(shapesLocal)).j);
            long surface = colors.surface;
            long chipColor = colors.primary;
            i12 rectShape = t11.h;
            lb3 cardModifier = fa2.X(y82.A(cardClip, surface, rectShape), 14.0F);
            ym0 cardPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int cardHash = Long.hashCode(impl.T);
            zw3 cardLocals = impl.l();
            lb3 cardNode = ab2.y0(impl, cardModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, cardPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, cardLocals);
            Integer hashKey = cardHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, cardNode);
            lb3 headerModifier = vb5.d(companion, 1.0F);
            a70 centerVertically = p02.y;
            uu4 headerPolicy = tu4.a(jz.g, centerVertically, impl, 54);
            int headerHash = Long.hashCode(impl.T);
            zw3 headerLocals = impl.l();
            lb3 headerNode = ab2.y0(impl, headerModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, headerPolicy);
            k92.b0(impl, setLocals, headerLocals);
            gq3.v(headerHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, headerNode);
            uu4 titleRowPolicy = tu4.a(new hz(8.0F, true, new i9(26)), centerVertically, impl, 54);
            int titleRowHash = Long.hashCode(impl.T);
            zw3 titleRowLocals = impl.l();
            lb3 titleRowNode = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, titleRowPolicy);
            k92.b0(impl, setLocals, titleRowLocals);
            gq3.v(titleRowHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, titleRowNode);
            lb3 ordinalModifier = fa2.Y(y82.A(ib0.L(companion, ((fd) impl.j(shapesLocal)).h), chipColor, rectShape), 7.0F,
                    3.0F);
            xu2 ordinalPolicy = j90.d(p02.o, false);
            int ordinalHash = Long.hashCode(impl.T);
            zw3 ordinalLocals = impl.l();
            lb3 ordinalNode = ab2.y0(impl, ordinalModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, ordinalPolicy);
            k92.b0(impl, setLocals, ordinalLocals);
            gq3.v(ordinalHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, ordinalNode);
            // task.index + 1 turns the zero-based index into the displayed ordinal. ordinalStyle
            // and lockStyle are both typography.headline, so every header text shares one style
            // with textSecondary.
            String ordinal = a52.N(R.string.meeting_active_locked_task_ordinal, new Object[]{task.index + 1}, impl);
            ct5 ordinalStyle = typography.headline;
            ct5 lockStyle = typography.headline;
            hs5.c(ordinal, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(ordinalStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl,
                    0, 0, 131070);
            // Closes the ordinal chip. The title text that follows becomes the next child of the
            // title row, which the later impl.p(true) closes.
            impl.p(true);
            hs5.c(task.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.body, im0.b(0.55F, colors.textPrimary), 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 0, 0, 131070);
            impl.p(true);
            lb3 nextModifier = fa2.Y(y82.A(ib0.L(companion, ((fd) impl.j(shapesLocal)).h), chipColor, rectShape), 8.0F,
                    4.0F);
            uu4 nextPolicy = tu4.a(new hz(4.0F, true, new i9(26)), centerVertically, impl, 54);
            int nextHash = Long.hashCode(impl.T);
            zw3 nextLocals = impl.l();
            lb3 nextNode = ab2.y0(impl, nextModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, nextPolicy);
            k92.b0(impl, setLocals, nextLocals);
            gq3.v(nextHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, nextNode);
            hs5.c("\ud83d\udd12", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(lockStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 6,
                    0, 131070);
            String nextLabel = a52.O(impl, R.string.meeting_active_next_label).toUpperCase(Locale.ROOT);
            hs5.c(nextLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(lockStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0,
                    0, 131070);
            // The first call closes the next chip and the second closes the header row, leaving
            // the card column open for the spacer and description.
            impl.p(true);
            impl.p(true);
            g72.n(impl, vb5.e(companion, 8.0F));
            hs5.c(task.description, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.subtitle, im0.b(0.7F, colors.textSecondary), 0L, null, null, null, 0L, null, 0, 0L,
                            null, 16777214),
                    impl, 0, 0, 131070);
            // Closes the card column, the outermost node of this function.
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new sv2(task, changed, 0);
        }
    }

    /**
     * Top-level screen. Until state.isSessionReady it shows only a loading view built from the
     * participants' personas, loadingProgress and loadingMessage. After that it builds the main
     * column and, while the meeting is not completed, the bottom controls. The exit dialog, backed
     * by a local Boolean state, is composed after either branch.
     */
    public static final void MeetingActiveScreen(MeetingActiveUiState state, VoiceLevelState levels, hv1 onExitConfirm,
            fv1 onSpeakerClick, hv1 onAction, fv1 onMicDown, fv1 onMicUp, fv1 onMicCancel, fv1 onFinish, hv1 onJoinEvent,
            fv1 onJoinFallback, fv1 onOpenAgenda, fv1 onTaskAction, fv1 onGoalsToggle, fv1 onGoalClick, lb3 modifier,
            uq0 composer, int changed, int changed1) {
        boolean isProcessing = state.isProcessing;
        boolean isAgentSpeaking = state.isAgentSpeaking;
        MeetingTimeUi timeUi = state.timeUi;
        boolean isRecording = state.isRecording;
        String draftText = state.draftText;
        String replyText = state.replyText;
        n42 goals = state.goals;
        cr0 impl = (cr0) composer;
        impl.Y(337932619);
        int flags;
        // dirty covers ten parameters from changed. dirty1 covers the six from onJoinFallback to
        // modifier, taken from changed1 and starting again at bits 1–3. The
        // unchanged16/128/1024/65536 locals only hold the 2-state constants reused in the second
        // word.
        if ((changed & 6) == 0) {
            flags = changed | (impl.f(state) ? 4 : 2);
        } else {
            flags = changed;
        }
        int unchanged16 = 16;
        if ((changed & 0x30) == 0) {
            flags |= impl.f(levels) ? 32 : 16;
        }
        int unchanged128 = 128;
        if ((changed & 0x180) == 0) {
            flags |= impl.h(onExitConfirm) ? 256 : 128;
        }
        int unchanged1024 = 1024;
        if ((changed & 0xc00) == 0) {
            flags |= impl.h(onSpeakerClick) ? 2048 : 1024;
        }
        int unchanged65536 = 65536;
        if ((changed & 0x30000) == 0) {
            flags |= impl.h(onMicDown) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= impl.h(onMicUp) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            flags |= impl.h(onMicCancel) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= impl.h(onFinish) ? 67108864 : 33554432;
        }
        // onJoinEvent sits in bits 28–30 (268435456/536870912). Bits 13–15, where onAction would
        // fall, are never tested or filled, so they keep whatever changed held.
        int dirty = (changed & 0x30000000) == 0 ? flags | (impl.h(onJoinEvent) ? 536870912 : 268435456) : flags;
        int flags1;
        if ((changed1 & 6) == 0) {
            flags1 = changed1 | (impl.h(onJoinFallback) ? 4 : 2);
        } else {
            flags1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            flags1 |= impl.h(onOpenAgenda) ? 32 : unchanged16;
        }
        if ((changed1 & 0x180) == 0) {
            flags1 |= impl.h(onTaskAction) ? 256 : unchanged128;
        }
        if ((changed1 & 0xc00) == 0) {
            flags1 |= impl.h(onGoalsToggle) ? 2048 : unchanged1024;
        }
        if ((changed1 & 0x6000) == 0) {
            flags1 |= impl.h(onGoalClick) ? 16384 : 8192;
        }
        // modifier fills the sixth group of dirty1 with 131072 or 65536.
        int dirty1 = (changed1 & 0x30000) == 0 ? flags1 | (impl.f(modifier) ? 131072 : unchanged65536) : flags1;
        // 0x12490493 also leaves out bits 13–15, so nine groups of dirty count. 306775186 is
        // 0x12490492 and 74898 is 0x12492, so false reaches impl.O only when every checked group
        // in both words holds 2 and bit 0 is clear.
        if (impl.O(dirty & 1, (dirty & 0x12490493) != 306775186 || (dirty1 & 0x12493) != 74898)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            // The dialog flag is made once with a52.I(Boolean.FALSE) and kept in the slot. Later
            // passes take the same object back, so its value carries across passes.
            Object exitDialogSlot = impl.L();
            s66 empty = sq0.a;
            if (exitDialogSlot == empty) {
                exitDialogSlot = a52.I(Boolean.FALSE);
                impl.g0(exitDialogSlot);
            }
            je3 showExitDialog = (je3) exitDialogSlot;
            jl2 listState = ll2.a(impl);
            Context context = (Context) impl.j(kn.b);
            JoinMode joinMode = state.joinMode;
            int stateBits = dirty & 0xe;
            // The join effect is rebuilt when the state group reads 4, the context check is true,
            // the onJoinEvent group reads 536870912, or the onJoinFallback group in dirty1 reads
            // 4. The | keeps impl.h(context) running every pass. joinMode goes to ib0.q next to
            // it.
            boolean joinInvalid = stateBits == 4 | impl.h(context) | (dirty & 0x70000000) == 536870912
                    | (dirty1 & 0xe) == 4;
            Object joinEffect = impl.L();
            if (joinInvalid || joinEffect == empty) {
                joinEffect = new ky(state, context, onJoinEvent, onJoinFallback, null, 4);
                impl.g0(joinEffect);
            }
            ib0.q(impl, (vv1) joinEffect, joinMode);
            // The message count is boxed to Integer because it goes straight into scrollKeys.
            Integer messageCount = ((x) state.messages).a();
            TranscriptEntry lastEntry = null;
            // Walks the whole transcript to keep its last element. An empty transcript leaves
            // lastEntry null, which makes the second scroll key null too.
            for (Object entry : (Iterable) state.transcript) {
                lastEntry = (TranscriptEntry) entry;
            }
            TranscriptMessage lastMessage;
            if (lastEntry != null) {
                lastMessage = lastEntry.message;
            } else {
                lastMessage = null;
            }
            // Any change in these keys re-runs the list scroll effect
            Object[] scrollKeys = {messageCount, lastMessage != null ? lastMessage.text : null,
                    draftText != null && replyText == null && !isRecording,
                    state.isConnected && state.micReady && !isRecording && draftText == null && replyText == null,
                    state.lastEventKey};
            // Worked example for the keys. A draft with no reply and no recording makes the third
            // key true, and the arrival of a reply turns it false. The fourth key is true only
            // when connected, mic ready, not recording and with neither draft nor reply. The
            // effect object itself is rebuilt only when impl.f(listState) is true.
            boolean listChanged = impl.f(listState);
            Object scrollEffect = impl.L();
            if (listChanged || scrollEffect == empty) {
                scrollEffect = new af(listState, null, 2);
                impl.g0(scrollEffect);
            }
            ib0.t(scrollKeys, (vv1) scrollEffect, impl);
            // pk6.g receives true only while the dialog flag is false. Its handler, y8(exitDialog,
            // 27), is built once and reused.
            boolean backEnabled = !(Boolean) showExitDialog.getValue();
            Object backHandler = impl.L();
            je3 exitDialog;
            if (backHandler == empty) {
                backHandler = new y8(exitDialog = showExitDialog, 27);
                impl.g0(backHandler);
            } else {
                exitDialog = showExitDialog;
            }
            pk6.g(backEnabled, (fv1) backHandler, impl, 48);
            yl1 fillMaxSize = vb5.c;
            lb3 screenModifier = modifier.d(fillMaxSize);
            long background = colors.background;
            i12 rectShape = t11.h;
            lb3 screenBackground = y82.A(screenModifier, background, rectShape);
            xu2 boxPolicy = j90.d(p02.o, false);
            int boxHash = Long.hashCode(impl.T);
            zw3 boxLocals = impl.l();
            lb3 boxNode = ab2.y0(impl, screenBackground);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, boxPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, boxLocals);
            Integer hashKey = boxHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, boxNode);
            // Each branch opens its own impl.X key, 920213734 for loading and 920809027 for the
            // ready layout, and closes it with impl.p(false).
            if (!state.isSessionReady) {
                impl.X(920213734);
                Iterable participantIds = state.participantIds;
                ArrayList personas = new ArrayList<>();
                // Personas keep the order of participantIds, and ids missing from personasById are
                // dropped. For example, [a, b, c] with b missing yields the personas for a and c,
                // and a repeated id repeats its persona.
                for (String id : (Iterable<String>) participantIds) {
                    Persona persona = (Persona) state.personasById.get(id);
                    if (persona != null) {
                        personas.add(persona);
                    }
                }
                ib0.w(null, ay.t0(personas), state.loadingProgress, state.loadingMessage, impl, 0);
                impl.p(false);
            } else {
                impl.X(920809027);
                ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
                int columnHash = Long.hashCode(impl.T);
                zw3 columnLocals = impl.l();
                lb3 columnNode = ab2.y0(impl, fillMaxSize);
                impl.a0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.j0();
                }
                k92.b0(impl, setPolicy, columnPolicy);
                k92.b0(impl, setLocals, columnLocals);
                gq3.v(columnHash, impl, setHash, impl, initNode);
                k92.b0(impl, setModifier, columnNode);
                // getPhaseSeconds() supplies the header's phaseIndex, the value that decides which
                // of the three dots counts as current.
                int phase = state.getPhaseSeconds();
                Object openExit = impl.L();
                if (openExit == empty) {
                    openExit = new y8(exitDialog, 28);
                    impl.g0(openExit);
                }
                // Header flags. dirty >> 6 & 0x70 moves onSpeakerClick (2048/1024 at bits 10–12)
                // to 32/16. 0x180 sets both bits of the onExit group for the cached openExit.
                // dirty1 << 9 & 0xe000 lifts onOpenAgenda from 32/16 to 16384/8192. The header's
                // other groups are zero, so it runs its own checks for them.
                MeetingActiveHeader(phase, onSpeakerClick, (fv1) openExit, state.isAgentSpeaking, onOpenAgenda,
                        state.elapsedSeconds, state.isTaskActive(), timeUi, impl,
                        dirty >> 6 & 0x70 | 0x180 | dirty1 << 9 & 0xe000);
                boolean taskActive = state.isTaskActive();
                ib3 companion = ib3.a;
                if (taskActive) {
                    impl.X(412832504);
                    ib0.y(state, null, impl, stateBits);
                    // The goals row is composed only when goals is non-empty. dirty1 >> 3 & 0x380
                    // moves onGoalsToggle from 2048/1024 down to 256/128.
                    if (state.isTaskActive() && !goals.isEmpty()) {
                        impl.X(413083201);
                        b62.k(dirty1 >> 3 & 0x380, impl, onGoalsToggle, state.goals, null, state.goalsTitle);
                        impl.p(false);
                    } else {
                        impl.X(413319607);
                        impl.p(false);
                    }
                    TimeLeftInfo timeLeft = timeUi.getTimeLeftInfo();
                    Object dismissTime = impl.L();
                    if (dismissTime == empty) {
                        dismissTime = new y8(exitDialog, 29);
                        impl.g0(dismissTime);
                    }
                    // The dismiss action y8(exitDialog, 29) is built once and reused, and 48 is a
                    // fixed flag value.
                    qa2.e(timeLeft, (fv1) dismissTime, null, impl, 48);
                    j90.a(y82.A(vb5.e(vb5.d(companion, 1.0F), 1.0F), colors.divider, rectShape), impl, 0);
                    impl.p(false);
                } else {
                    impl.X(413907863);
                    impl.p(false);
                }
                lb3 listModifier = vb5.d(new vi2(1.0F, true), 1.0F);
                // The list's bottom padding is 250 while isLastTask() is true and 180 otherwise.
                // Side padding is 16 and top padding 4.
                float bottomPadding = state.isLastTask() ? 250.0F : 180.0F;
                mt3 contentPadding = new mt3(16.0F, 4.0F, 16.0F, bottomPadding);
                int stateChanged = stateBits == 4 ? 1 : 0;
                Object listContent = impl.L();
                // s22(14, state) is rebuilt only when the state group reads 4. t72.f receives it
                // with listState, the weighted full-width modifier and contentPadding.
                if (stateChanged != 0 || listContent == empty) {
                    listContent = new s22(14, state);
                    impl.g0(listContent);
                }
                t72.f(0, 504, null, null, null, impl, null, (hv1) listContent, listState, listModifier, contentPadding,
                        false, false);
                // Closes the main column. Everything after it becomes a further child of the outer
                // box, placed through boxScope.
                impl.p(true);
                boolean completed = state.isCompleted();
                n90 boxScope = n90.a;
                // Once isCompleted() is true, no bottom controls are composed, only an empty group
                // under key 931998973.
                if (!completed) {
                    impl.X(930985118);
                    boolean recording = state.isRecording;
                    boolean recordingLocked = state.isRecordingLocked;
                    boolean agentSpeaking = state.isAgentSpeaking;
                    boolean lastTask = state.isLastTask();
                    // userTurn needs isUserTurn(), not completed, no agent speech, no replyText
                    // and no processing. Example: a silent agent with replyText "ok" gives false,
                    // so in BottomControls the mic stays disabled unless a recording is running.
                    boolean userTurn = state.isUserTurn() && !state.isCompleted() && !isAgentSpeaking && replyText == null
                            && !isProcessing;
                    // hasPendingReply is true for an active, unfinished, non-last task with no
                    // recording and no agent speech, when processing, a reply or a draft is
                    // present. On the last task it is always false, so there the prompt bar
                    // depends on canFinish alone.
                    boolean hasPendingReply = state.isTaskActive() && !state.isCompleted() && !state.isLastTask()
                            && !isRecording && !isAgentSpeaking
                            && (isProcessing || replyText != null || draftText != null);
                    boolean canFinish = state.canFinish;
                    int recordingSeconds = state.recordingSeconds;
                    lb3 controlsModifier = boxScope.a(companion, p02.v);
                    int shifted = dirty >> 3;
                    // BottomControls flags. dirty << 6 & 0x1c00 lifts levels from 32/16 to
                    // 2048/1024. dirty >> 3 moves onMicDown from 131072/65536 to 16384/8192,
                    // onMicUp to group 5, onMicCancel to group 6 and onFinish to group 7, each
                    // landing on that callback's own parameter slot.
                    BottomControls(recording, recordingLocked, agentSpeaking, levels, onMicDown, onMicUp, onMicCancel,
                            onFinish, lastTask, userTurn, hasPendingReply, canFinish, recordingSeconds, controlsModifier,
                            impl,
                            dirty << 6 & 0x1c00 | shifted & 0xe000 | shifted & 0x70000 | shifted & 0x380000
                                    | shifted & 0x1c00000);
                    impl.p(false);
                } else {
                    impl.X(931998973);
                    impl.p(false);
                }
                GoalItem currentGoal = (GoalItem) em0.r0(state.pendingGoals);
                // True only when there are goals and every one of them is done
                boolean allGoalsDone;
                // Empty goals skip the scan and give false. Otherwise the do-while keeps pulling
                // items while each one is done. An exhausted iterator breaks out of scan and
                // reaches true, while the first undone item ends the loop, sets false and leaves
                // goalCheck. Example: [done, undone] yields false.
                goalCheck: {
                    if (!goals.isEmpty()) {
                        scan: {
                            if (!goals.isEmpty()) {
                                Iterator iterator = goals.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break scan;
                                    }
                                } while (((GoalItem) iterator.next()).done);
                                allGoalsDone = false;
                                break goalCheck;
                            }
                        }
                        allGoalsDone = true;
                    } else {
                        allGoalsDone = false;
                    }
                }
                // dirty1 & 0xe000 passes the onGoalClick group unchanged, since onGoalClick is
                // also the fifth argument of b62.f. The row is placed through boxScope.a with
                // p02.p and given extra padding by fa2.b0.
                b62.f(currentGoal, allGoalsDone, state.completedGoalCount(), ((x) goals).a(), onGoalClick,
                        fa2.b0(boxScope.a(companion, p02.p), 0.0F, 8.0F, 0.0F, 0.0F, 13), impl, dirty1 & 0xe000);
                // The onTaskAction group (256/128 in dirty1) shifted down by 3 becomes 32/16 and
                // is joined with the state group in bits 1–3.
                it6.f(state, onTaskAction, null, impl, dirty1 >> 3 & 0x70 | stateBits);
                impl.p(false);
            }
            boolean dialogVisible = (Boolean) exitDialog.getValue();
            int completedTasks = state.completedTasks;
            // exitBits isolates onExitConfirm (bits 7–9), and 256 means its check was true.
            // notChanged is 0 on both branches, so exitChangedAgain always equals exitChanged and
            // the two lv2 slots are refreshed together.
            int exitBits = dirty & 0x380;
            int exitChanged = exitBits == 256 ? 1 : 0;
            Object confirmSlot = impl.L();
            int notChanged;
            if (exitChanged == 0 && confirmSlot != empty) {
                notChanged = 0;
            } else {
                notChanged = 0;
                // lv2 with tags 0 and 1 each wrap onExitConfirm and the dialog flag, giving the
                // dialog two distinct actions.
                confirmSlot = new lv2(onExitConfirm, exitDialog, 0);
                impl.g0(confirmSlot);
            }
            fv1 onConfirm = (fv1) confirmSlot;
            int exitChangedAgain = exitBits == 256 ? 1 : notChanged;
            Object alternateSlot = impl.L();
            if (exitChangedAgain != 0 || alternateSlot == empty) {
                alternateSlot = new lv2(onExitConfirm, exitDialog, 1);
                impl.g0(alternateSlot);
            }
            fv1 onAlternate = (fv1) alternateSlot;
            Object dismissSlot = impl.L();
            if (dismissSlot == empty) {
                dismissSlot = new y8(exitDialog, 26);
                impl.g0(dismissSlot);
            }
            // The dialog receives the flag's current value and completedTasks. It is composed
            // after both branches, so it sits in the outer box that the following impl.p(true)
            // closes.
            s81.i(dialogVisible, completedTasks, onConfirm, onAlternate, (fv1) dismissSlot, null, impl, 24576);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            // uv2 stores all sixteen value arguments together with both original masks, changed
            // and changed1.
            scope.d = new uv2(state, levels, onExitConfirm, onSpeakerClick, onAction, onMicDown, onMicUp, onMicCancel,
                    onFinish, onJoinEvent, onJoinFallback, onOpenAgenda, onTaskAction, onGoalsToggle, onGoalClick, modifier,
                    changed, changed1);
        }
    }

    /**
     * Bottom panel: a divider, then a padded column with StatusBanner, MicButton and
     * ActionPromptBar. The mic is enabled when it is the user's turn or a recording is running.
     * The prompt bar shows when a reply is pending or finishing is allowed.
     */
    public static final void BottomControls(boolean isRecording, boolean isRecordingLocked, boolean isAgentSpeaking,
            VoiceLevelState levels, fv1 onMicDown, fv1 onMicUp, fv1 onMicCancel, fv1 onFinish, boolean isLastTask,
            boolean isUserTurn, boolean hasPendingReply, boolean canFinish, int recordingSeconds, lb3 modifier,
            uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(71986254);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.g(isRecording) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(isRecordingLocked) ? 32 : 16;
        }
        int unchanged128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(isAgentSpeaking) ? 256 : 128;
        }
        int unchanged1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= impl.f(levels) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.h(onMicDown) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= impl.h(onMicUp) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= impl.h(onMicCancel) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= impl.h(onFinish) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= impl.g(isLastTask) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= impl.g(isUserTurn) ? 536870912 : 268435456;
        }
        // The last four parameters have no caller bits of their own, so dirty1 is always computed
        // fresh: 4/2 for hasPendingReply, 32/16 for canFinish, 256/128 for recordingSeconds and
        // 2048/1024 for modifier.
        int dirty1 = (impl.g(hasPendingReply) ? 4 : 2) | (impl.g(canFinish) ? 32 : 16)
                | (impl.d(recordingSeconds) ? 256 : unchanged128) | (impl.f(modifier) ? 2048 : unchanged1024);
        // 306783378 is 0x12492492, all ten groups of dirty holding 2, and 1170 is 0x492 for the
        // four groups of dirty1. Either word differing is enough to build the panel.
        if (impl.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            lb3 fullWidth = vb5.d(modifier, 1.0F);
            long background = colors.background;
            i12 rectShape = t11.h;
            lb3 panelModifier = y82.A(fullWidth, background, rectShape);
            z60 start = p02.A;
            fz top = jz.c;
            ym0 panelPolicy = wm0.a(top, start, impl, 0);
            int panelHash = Long.hashCode(impl.T);
            zw3 panelLocals = impl.l();
            lb3 panelNode = ab2.y0(impl, panelModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, panelPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, panelLocals);
            Integer hashKey = panelHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, panelNode);
            ib3 companion = ib3.a;
            j90.a(y82.A(vb5.e(vb5.d(companion, 1.0F), 1.0F), colors.divider, rectShape), impl, 0);
            lb3 contentModifier = fa2.a0(vb5.d(companion, 1.0F), 16.0F, 12.0F, 16.0F, 22.0F);
            ym0 contentPolicy = wm0.a(top, start, impl, 0);
            int contentHash = Long.hashCode(impl.T);
            zw3 contentLocals = impl.l();
            lb3 contentNode = ab2.y0(impl, contentModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, contentPolicy);
            k92.b0(impl, setLocals, contentLocals);
            gq3.v(contentHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, contentNode);
            // The banner is visible only on the last task and only while not recording.
            StatusBanner(isLastTask && !isRecording, impl, 0);
            int shifted = dirty << 6;
            // MicButton flags. dirty & 0x1ffe forwards the first four groups in place. dirty1 << 6
            // & 0xe000 lifts recordingSeconds from 256/128 to 16384/8192. dirty << 6 moves
            // onMicDown, onMicUp and onMicCancel from groups 4–6 to groups 6–8. No bits are passed
            // for the computed micEnabled.
            MicButton(isRecording, isRecordingLocked, isAgentSpeaking, levels, recordingSeconds, isUserTurn || isRecording,
                    onMicDown, onMicUp, onMicCancel, impl,
                    dirty & 0x1ffe | dirty1 << 6 & 0xe000 | 0x380000 & shifted | 0x1c00000 & shifted
                            | shifted & 0xe000000);
            // dirty1 & 0x70 keeps canFinish in group 1, and dirty >> 15 & 0x380 moves onFinish
            // from 8388608/4194304 down to 256/128 in group 2.
            ActionPromptBar(hasPendingReply || canFinish, canFinish, onFinish, impl, dirty1 & 0x70 | dirty >> 15 & 0x380);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new nv2(isRecording, isRecordingLocked, isAgentSpeaking, levels, onMicDown, onMicUp, onMicCancel,
                    onFinish, isLastTask, isUserTurn, hasPendingReply, canFinish, recordingSeconds, modifier, changed);
        }
    }

    /**
     * Draws the mic control: a weighted, rounded box whose colour and label follow micEnabled,
     * with press handling from a PointerInputEventHandler. While recording it shows
     * RecordingIndicator; otherwise it shows a glyph with a hold-to-speak label, or a
     * wait-your-turn label when disabled.
     */
    public static final void MicButton(boolean isRecording, boolean isRecordingLocked, boolean isAgentSpeaking,
            VoiceLevelState levels, int recordingSeconds, boolean micEnabled, fv1 onMicDown, fv1 onMicUp,
            fv1 onMicCancel, uq0 composer, int changed) {
        a70 centerVertically = p02.y;
        cr0 impl = (cr0) composer;
        impl.Y(-1787596293);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.g(isRecording) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(isRecordingLocked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(isAgentSpeaking) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.f(levels) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.d(recordingSeconds) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.g(micEnabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= impl.h(onMicDown) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= impl.h(onMicUp) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= impl.h(onMicCancel) ? 67108864 : 33554432;
        }
        // 38347922 is 0x2492492, every one of the nine groups holding 2 with bit 0 clear.
        if (impl.O(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            ib3 companion = ib3.a;
            lb3 rowModifier = vb5.d(companion, 1.0F);
            uu4 rowPolicy = tu4.a(new hz(8.0F, true, new i9(26)), p02.x, impl, 6);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, rowModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, rowLocals);
            Integer hashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowNode);
            // The fill is colors.micActive when micEnabled is true and colors.primary otherwise.
            // The box is clipped to shape k and carries vi2(1.0F, true) before vb5.e with 62.
            lb3 micBackground = y82.A(ib0.L(vb5.e(new vi2(1.0F, true), 62.0F), ((fd) impl.j(gd.b)).k),
                    micEnabled ? colors.micActive : colors.primary, t11.h);
            Boolean speakingKey = isAgentSpeaking;
            Boolean enabledKey = micEnabled;
            // The press handler is rebuilt when a check returned true for isAgentSpeaking (256),
            // micEnabled (131072), onMicDown (1048576), onMicCancel (67108864) or onMicUp
            // (8388608), or when the slot still holds sq0.a. Changes to levels, recording state or
            // seconds reuse the old handler.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((0x70000 & dirty) == 131072 ? 1 : 0)
                    | ((0x380000 & dirty) == 1048576 ? 1 : 0) | ((0xe000000 & dirty) == 67108864 ? 1 : 0)
                    | ((0x1c00000 & dirty) == 8388608 ? 1 : 0);
            Object handlerSlot = impl.L();
            if (invalid != 0 || handlerSlot == sq0.a) {
                yv2 pressHandler = new yv2(isAgentSpeaking, micEnabled, onMicDown, onMicCancel, onMicUp);
                impl.g0(pressHandler);
                handlerSlot = pressHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            y14 pointerInputKey = sm5.a;
            // rm5 receives the boxed isAgentSpeaking and micEnabled values next to the handler.
            // fa2.Z then adds 16 with 0 and flag 2.
            lb3 micModifier = fa2.Z(micBackground.d(new rm5(speakingKey, enabledKey, handler, 4)), 16.0F, 0.0F, 2);
            xu2 boxPolicy = j90.d(p02.s, false);
            int boxHash = Long.hashCode(impl.T);
            zw3 boxLocals = impl.l();
            lb3 boxNode = ab2.y0(impl, micModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, boxPolicy);
            k92.b0(impl, setLocals, boxLocals);
            gq3.v(boxHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, boxNode);
            // Three exclusive cases, each under its own impl.X key: recording, else enabled, else
            // disabled. Recording takes priority, so a running recording shows the indicator even
            // when micEnabled is false.
            if (isRecording) {
                impl.X(2083280729);
                // RecordingIndicator flags. dirty >> 12 & 0xe moves recordingSeconds from
                // 16384/8192 to 4/2. dirty & 0x70 keeps isRecordingLocked in group 1. dirty >> 3 &
                // 0x380 moves levels from 2048/1024 to 256/128.
                RecordingIndicator(recordingSeconds, isRecordingLocked, levels, impl,
                        dirty >> 12 & 0xe | dirty & 0x70 | dirty >> 3 & 0x380);
                impl.p(false);
            } else if (micEnabled) {
                impl.X(2083540354);
                uu4 labelPolicy = tu4.a(new hz(10.0F, true, new i9(26)), centerVertically, impl, 54);
                int labelHash = Long.hashCode(impl.T);
                zw3 labelLocals = impl.l();
                lb3 labelNode = ab2.y0(impl, companion);
                impl.a0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.j0();
                }
                k92.b0(impl, setPolicy, labelPolicy);
                k92.b0(impl, setLocals, labelLocals);
                gq3.v(labelHash, impl, setHash, impl, initNode);
                k92.b0(impl, setModifier, labelNode);
                hs5.c("\ud83c\udfa4", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.iconLarge, colors.onMicActive, 0L, null, null, null, 0L, null, 0, 0L, null,
                                16777214),
                        impl, 6, 0, 131070);
                hs5.c(a52.O(impl, R.string.meeting_active_hold_to_speak), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, ct5.a(typography.button, colors.onMicActive, 0L, null, null, null, 0L, null, 0, 0L,
                                null, 16777214),
                        impl, 0, 0, 131070);
                impl.p(true);
                impl.p(false);
            } else {
                impl.X(2084157750);
                uu4 labelPolicy = tu4.a(new hz(10.0F, true, new i9(26)), centerVertically, impl, 54);
                int labelHash = Long.hashCode(impl.T);
                zw3 labelLocals = impl.l();
                lb3 labelNode = ab2.y0(impl, companion);
                impl.a0();
                if (impl.S) {
                    impl.k(nodeFactory);
                } else {
                    impl.j0();
                }
                k92.b0(impl, setPolicy, labelPolicy);
                k92.b0(impl, setLocals, labelLocals);
                gq3.v(labelHash, impl, setHash, impl, initNode);
                k92.b0(impl, setModifier, labelNode);
                hs5.c("\ud83c\udfa4", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.iconLarge, colors.highlight, 0L, null, null, null, 0L, null, 0, 0L, null,
                                16777214),
                        impl, 6, 0, 131070);
                hs5.c(a52.O(impl, R.string.meeting_active_mic_wait_turn), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, ct5.a(typography.button, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
                                null, 16777214),
                        impl, 0, 0, 131070);
                impl.p(true);
                impl.p(false);
            }
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new qv2(isRecording, isRecordingLocked, isAgentSpeaking, levels, recordingSeconds, micEnabled,
                    onMicDown, onMicUp, onMicCancel, changed);
        }
    }

    /**
     * Shows a finished task row: a round check badge in colors.primary, then a weighted column.
     * The column holds a header with the numbered title and an empty star rating, then the
     * description or a fallback line.
     */
    public static final void CompletedTaskRow(ResultModel task, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(301639986);
        int dirty = changed | (impl.f(task) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            mi5 shapesLocal = gd.b;
            lb3 rowClip = ib0.L(fullWidth, ((fd) impl.j(shapesLocal)).j);
            long surface = colors.surface;
            i12 rectShape = t11.h;
            lb3 rowModifier = fa2.a0(y82.A(rowClip, surface, rectShape), 14.0F, 12.0F, 14.0F, 12.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(new hz(12.0F, true, new i9(26)), centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, rowModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, rowLocals);
            Integer hashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowNode);
            // The badge is sized by vb5.h with 34, clipped to shape i and filled with
            // colors.primary, and its glyph is drawn in textSecondary.
            lb3 checkModifier = y82.A(ib0.L(vb5.h(companion, 34.0F), ((fd) impl.j(shapesLocal)).i), colors.primary,
                    rectShape);
            xu2 checkPolicy = j90.d(p02.s, false);
            int checkHash = Long.hashCode(impl.T);
            zw3 checkLocals = impl.l();
            lb3 checkNode = ab2.y0(impl, checkModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, checkPolicy);
            k92.b0(impl, setLocals, checkLocals);
            gq3.v(checkHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, checkNode);
            hs5.c("\u2713", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.iconMedium, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 6, 0, 131070);
            impl.p(true);
            vi2 columnWeight = new vi2(1.0F, true);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            zw3 columnLocals = impl.l();
            lb3 columnNode = ab2.y0(impl, columnWeight);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, columnPolicy);
            k92.b0(impl, setLocals, columnLocals);
            gq3.v(columnHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, columnNode);
            lb3 headerModifier = vb5.d(companion, 1.0F);
            uu4 headerPolicy = tu4.a(jz.g, centerVertically, impl, 54);
            int headerHash = Long.hashCode(impl.T);
            zw3 headerLocals = impl.l();
            lb3 headerNode = ab2.y0(impl, headerModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, headerPolicy);
            k92.b0(impl, setLocals, headerLocals);
            gq3.v(headerHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, headerNode);
            hs5.c(a52.N(R.string.meeting_active_task_ordinal_title, new Object[]{task.index + 1, task.title}, impl),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodySmall, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 0, 0, 131070);
            // StarRating(0, ...) colours all three stars with highlight, because no star index is
            // below 0. 48 sets both bits of the group above group 0.
            StarRating(0, impl, 48);
            i31.t(impl, true, companion, 2.0F, impl);
            impl.X(-1917840322);
            String description = task.description;
            // When kj5.S0(description) is true the fallback string replaces it. Both reads sit
            // inside the group keyed -1917840322.
            String summary = kj5.S0(description) ? a52.O(impl, R.string.meeting_active_task_done_fallback) : description;
            impl.p(false);
            hs5.c(summary, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.subtitle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214),
                    impl, 0, 0, 131070);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new sv2(task, changed, 1);
        }
    }

    /**
     * Shows or hides a prompt bar through mm6.h driven by visible. Enter and exit transitions are
     * built from the motion values at cb.b, and the bar's content comes from ov2.
     */
    public static final void ActionPromptBar(boolean visible, boolean canFinish, fv1 onFinish, uq0 composer,
            int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1307042729);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.g(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(canFinish) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onFinish) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the lower bits of the three groups, and 146 is 0x92, all three
        // holding 2.
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            mi5 motionLocal = cb.b;
            // Enter uses field e then d of the bb from cb.b; exit uses e for both parts. ov2
            // captures canFinish, colors, onFinish and typography. dirty & 0xe passes the visible
            // group through with 0x30000 added.
            mm6.h(visible, null,
                    wh1.b(((bb) impl.j(motionLocal)).e, 2).a(wh1.a(o62.M(((bb) impl.j(motionLocal)).d), 14)),
                    wh1.c(((bb) impl.j(motionLocal)).e, 2).a(wh1.h(o62.M(((bb) impl.j(motionLocal)).e), 14)), null,
                    ib0.a0(-780731265, new ov2(canFinish, colors, onFinish, typography), impl), impl,
                    dirty & 0xe | 0x30000, 18);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new pv2(visible, canFinish, onFinish, changed, 0);
        }
    }

    /**
     * Shows the recording row: a round badge drawn from the voice levels with a glyph, a two-line
     * text block with the send hint and the formatted duration, and a VoiceWaveform at the end.
     */
    public static final void RecordingIndicator(int seconds, boolean locked, VoiceLevelState levels, uq0 composer,
            int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(208423431);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.d(seconds) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(locked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.f(levels) ? 256 : 128;
        }
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            ib3 companion = ib3.a;
            lb3 rowModifier = vb5.d(companion, 1.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.g, centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, rowModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, rowLocals);
            Integer hashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowNode);
            uu4 leftPolicy = tu4.a(new hz(12.0F, true, new i9(26)), centerVertically, impl, 54);
            int leftHash = Long.hashCode(impl.T);
            zw3 leftLocals = impl.l();
            lb3 leftNode = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, leftPolicy);
            k92.b0(impl, setLocals, leftLocals);
            gq3.v(leftHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, leftNode);
            lb3 micClip = ib0.L(vb5.h(companion, 38.0F), ((fd) impl.j(gd.b)).g);
            // The badge's draw block pq1(levels, 11, colors) is rebuilt when the levels group
            // reads 256, impl.f(colors) is true, or the slot still holds sq0.a.
            boolean invalid = (dirty & 0x380) == 256 | impl.f(colors);
            Object drawBlock = impl.L();
            if (invalid || drawBlock == sq0.a) {
                drawBlock = new pq1(levels, 11, colors);
                impl.g0(drawBlock);
            }
            lb3 micModifier = z80.L(micClip, (hv1) drawBlock);
            xu2 micPolicy = j90.d(p02.s, false);
            int micHash = Long.hashCode(impl.T);
            zw3 micLocals = impl.l();
            lb3 micNode = ab2.y0(impl, micModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, micPolicy);
            k92.b0(impl, setLocals, micLocals);
            gq3.v(micHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, micNode);
            hs5.c("\ud83c\udfa4", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.iconMedium, colors.micActive, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 6, 0, 131070);
            impl.p(true);
            ym0 textPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int textHash = Long.hashCode(impl.T);
            zw3 textLocals = impl.l();
            lb3 textNode = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, textPolicy);
            k92.b0(impl, setLocals, textLocals);
            gq3.v(textHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, textNode);
            // locked picks the tap-to-send string, and unlocked picks release-to-send.
            hs5.c(a52.O(impl, locked ? R.string.meeting_active_tap_to_send : R.string.meeting_active_release_to_send),
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.label, colors.onMicActive, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            // seconds goes through formatDuration first, so 65 appears as "1:05" inside the
            // duration string, drawn at 70% alpha of onMicActive.
            hs5.c(a52.N(R.string.meeting_active_recording_duration, new Object[]{formatDuration(seconds)}, impl), null,
                    0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.subtitle, im0.b(0.7F, colors.onMicActive), 0L, null, new rr1(1), null, 0L, null, 0,
                            0L, null, 16777206),
                    impl, 0, 0, 131070);
            impl.p(true);
            impl.p(true);
            // dirty >> 6 & 0xe moves the levels group from 256/128 down to 4/2 for VoiceWaveform's
            // first parameter.
            VoiceWaveform(levels, impl, dirty >> 6 & 0xe);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new ix0(seconds, locked, levels, changed);
        }
    }

    /**
     * Draws three stars in a row, coloured textPrimary for indices below filled and highlight for
     * the rest.
     */
    public static final void StarRating(int filled, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-726545413);
        int dirty = (impl.d(filled) ? 4 : 2) | changed;
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            uu4 rowPolicy = tu4.a(jz.a, p02.x, impl, 0);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, ib3.a);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, rowPolicy);
            k92.b0(impl, oq0.e, rowLocals);
            k92.N(impl, rowHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, rowNode);
            impl.X(638506967);
            // Example: filled 2 colours stars 0 and 1 textPrimary and star 2 highlight. filled 3
            // or more colours all three, and 0 or less colours none.
            for (int star = 0; star < 3; star++) {
                hs5.c("\u2605", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.label, star < filled ? colors.textPrimary : colors.highlight, 0L, null, null,
                                null, 0L, null, 0, 0L, null, 16777214),
                        impl, 6, 0, 131070);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new e52(filled, changed, 2);
        }
    }

    /**
     * Draws a small circular dot filled with fillColor, clipped to shape g from the fd at gd.b,
     * with an inner full-size layer in ringColor on top when one is given.
     */
    public static final void ProgressDot(long fillColor, long ringColor, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1679464572);
        // fillColor takes 4/2 in group 0 and ringColor 32/16 in group 1, both computed here
        // without testing changed.
        int dirty = (impl.e(fillColor) ? 4 : 2) | changed | (impl.e(ringColor) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            lb3 dotSize = vb5.h(ib3.a, 10.0F);
            mi5 shapesLocal = gd.b;
            lb3 dotClip = ib0.L(dotSize, ((fd) impl.j(shapesLocal)).g);
            i12 rectShape = t11.h;
            lb3 dotModifier = y82.A(dotClip, fillColor, rectShape);
            xu2 boxPolicy = j90.d(p02.o, false);
            int boxHash = Long.hashCode(impl.T);
            zw3 boxLocals = impl.l();
            lb3 boxNode = ab2.y0(impl, dotModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, boxPolicy);
            k92.b0(impl, oq0.e, boxLocals);
            k92.N(impl, boxHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, boxNode);
            // An unspecified ring colour means no inner ring is drawn
            if (!im0.c(ringColor, im0.f)) {
                impl.X(1508263448);
                j90.a(y82.A(ib0.L(vb5.c, ((fd) impl.j(shapesLocal)).g), ringColor, rectShape), impl, 0);
                impl.p(false);
            } else {
                impl.X(1508459492);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new rv2(fillColor, ringColor, changed);
        }
    }

    /**
     * Shows hint text in bodySmall and textSecondary inside a padded, rounded card. The card is
     * tinted micActive at 10% alpha with a 1.5 border at 35% alpha, both using shape j.
     */
    public static final void HintCard(String hint, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(94370053);
        int dirty = changed | (impl.f(hint) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            ib3 companion = ib3.a;
            lb3 rowModifier = vb5.d(companion, 1.0F);
            uu4 rowPolicy = tu4.a(jz.b, p02.x, impl, 6);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocals = impl.l();
            lb3 rowNode = ab2.y0(impl, rowModifier);
            rr0 nodeFactory = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            hs setPolicy = oq0.f;
            k92.b0(impl, setPolicy, rowPolicy);
            hs setLocals = oq0.e;
            k92.b0(impl, setLocals, rowLocals);
            Integer hashKey = rowHash;
            hs setHash = oq0.g;
            k92.N(impl, hashKey, setHash);
            im initNode = oq0.h;
            k92.Z(impl, initNode);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowNode);
            mi5 shapesLocal = gd.b;
            // b36.o adds the border after the tint, and fa2.Y pads the result by 12 and 10. Both
            // the clip and the border read the same shape j.
            lb3 cardModifier = fa2.Y(b36.o(y82.A(ib0.L(companion, ((fd) impl.j(shapesLocal)).j),
                    im0.b(0.1F, colors.micActive), t11.h), 1.5F, im0.b(0.35F, colors.micActive),
                    ((fd) impl.j(shapesLocal)).j), 12.0F, 10.0F);
            xu2 boxPolicy = j90.d(p02.o, false);
            int boxHash = Long.hashCode(impl.T);
            zw3 boxLocals = impl.l();
            lb3 boxNode = ab2.y0(impl, cardModifier);
            impl.a0();
            if (impl.S) {
                impl.k(nodeFactory);
            } else {
                impl.j0();
            }
            k92.b0(impl, setPolicy, boxPolicy);
            k92.b0(impl, setLocals, boxLocals);
            gq3.v(boxHash, impl, setHash, impl, initNode);
            k92.b0(impl, setModifier, boxNode);
            hs5.c(hint, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodySmall, colors.textSecondary, 0L, null, new rr1(1), null, 0L, null, 0, 0L, null,
                            16777206),
                    impl, dirty & 0xe, 0, 131070);
            impl.p(true);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new kf0(hint, changed, 6);
        }
    }

    /**
     * Shows or hides the status banner through mm6.h driven by visible. Enter combines transitions
     * built from 200 and exit from 150, and the content is c7(colors, typography).
     */
    public static final void StatusBanner(boolean visible, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1971555517);
        int dirty = (impl.g(visible) ? 4 : 2) | changed;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            PaywallColors colors = (PaywallColors) impl.j(LocalColors.key);
            PaywallTypography typography = (PaywallTypography) impl.j(LocalPaywallTypography.key);
            // dirty & 0xe forwards the visible group, with 0x30d80 added as fixed bits.
            mm6.h(visible, null, wh1.b(pk6.p0(200, 6, null), 2).a(wh1.a(pk6.p0(200, 6, null), 14)),
                    wh1.c(pk6.p0(150, 6, null), 2).a(wh1.h(pk6.p0(150, 6, null), 14)), null,
                    ib0.a0(1433247259, new c7(colors, typography), impl), impl, dirty & 0xe | 0x30d80, 18);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new tv2(changed, 0, visible);
        }
    }

    /**
     * Turns a count of seconds into minutes and zero-padded seconds.
     */
    public static final String formatDuration(int seconds) {
        Object[] parts = new Object[2];
        // Integer division and remainder: 125 gives 2 and 5. There is no hours part, so 3725 gives
        // 62 and 5. A negative input such as -5 gives 0 and -5, formatted as "0:-5".
        int minutes = seconds / 60;
        int remainder = seconds % 60;
        parts[0] = minutes;
        parts[1] = remainder;
        // String.format without a Locale uses the default format locale, so digit shapes can
        // follow the device language. %02d pads the seconds to two digits, so 7 seconds gives
        // "0:07". Arrays.copyOf hands format a copy of parts of the same length.
        return String.format("%d:%02d", Arrays.copyOf(parts, 2));
    }

    /**
     * Eight alpha values that rise to 1.0 and fall back in mirror order. VoiceWaveform draws one
     * bar per value, so the outer bars use 0.45 and the two middle bars 1.0.
     */
    public static final List alphaSteps = b36.M(new Float[]{Float.valueOf(0.45f), Float.valueOf(0.7f), Float.valueOf(0.9f), Float.valueOf(1.0f), Float.valueOf(1.0f), Float.valueOf(0.9f), Float.valueOf(0.7f), Float.valueOf(0.45f)});
}

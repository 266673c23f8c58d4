/*
 * Renders the rows of a settings screen: chip pickers for correction style, voice accent,
 * interface language and theme mode, toggle rows, tappable setting rows, a quota usage card, and
 * small helpers for badges, captions and dividers. Every method takes a composer, casts it to cr0,
 * folds its arguments into a dirty bitmask, runs its body only when impl.O allows it, and ends by
 * storing a lambda built from its original arguments on the scope that impl.r() returns. Most
 * methods read colors from FocalColorsLocal and text styles from WeekFocalStyleLocal. A tap is not
 * acted on here: each one reaches the caller's onSelect, onChange, onAction or onClick callback
 * through a lambda that holds the chosen value. Rows share their building blocks, with
 * SectionLabel as the leading badge of most rows, TitleRow hosting AdvancedSection, and ToggleRow
 * embedding ToggleIndicator.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Only static members are declared here, so nothing keeps state between calls; the methods talk to
 * each other only through arguments and the composer they pass along.
 */
public abstract class SettingsScreens {

    /**
     * Read only by SettingsSpacer, which passes it to vb5.e when it builds the divider.
     */
    public static final float unitSize = 1;
    /**
     * Despite the name, it is used only in SectionLabel, where vb5.h sizes the icon badge with it.
     */
    public static final float largePadding = 32;
    /**
     * Read together with toggleHeight by ToggleIndicator and passed to vb5.i for the track.
     */
    public static final float toggleWidth = 38;
    public static final float toggleHeight = 22;
    /**
     * Used only in ToggleIndicator, as the vb5.h value for the thumb inside the track.
     */
    public static final float smallPadding = 16;
    /**
     * Used only in ToggleIndicator, passed to fa2.X around the thumb before vb5.h sizes it.
     */
    public static final float gap = 3;
    /**
     * QuotaRow uses it as barHeight for both the track and the filled part of the usage bar, so
     * the two stay the same height.
     */
    public static final float tinyPadding = 6;

    /**
     * Five entries that LanguageSettings both searches and lays out. Each entry's code is compared
     * with the normalized current code, so codes must be lowercase base codes with no region part.
     * List order is the chip order, and if two entries ever shared a code the first would win the
     * lookup.
     */
    public static final List languages = b36.M(new LanguageOption[]{
            new LanguageOption("vi", "VI", "Tiếng Việt"),
            new LanguageOption("zh", "中", "中文"),
            new LanguageOption("ja", "日", "日本語"),
            new LanguageOption("ko", "한", "한국어"),
            new LanguageOption("hi", "हि", "हिन्दी")
    });

    /**
     * Builds a collapsible "advanced" group. It derives a chevron rotation from expanded and hands
     * the title, colors, typography, rotation, onToggle and the caller's content to an
     * AdvancedContent object. TitleRow then hosts that object inside its card. No expanded state
     * is kept here: the caller owns it and flips it through onToggle.
     */
    public static final void AdvancedSection(boolean expanded, fv1 onToggle, cp0 content, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1998457200);
        // expanded gives bit 2 or bit 1 (4 or 2) and onToggle gives 32 or 16; content adds no bits
        // of its own, so its slot (bits 7 and 8) comes only from the caller's changed value.
        int dirty = (impl.g(expanded) ? 4 : 2) | changed | (impl.h(onToggle) ? 32 : 16);
        // The mask 0x93 covers bits 0, 1, 4 and 7. The second argument is false only when the
        // result is 146 (2 + 16 + 128): both compared arguments gave their low code, bit 7 came in
        // through changed, and bit 0 is clear. For example, expanded changing gives 4 in place of
        // 2, the masked value is no longer 146, and the body runs.
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            WeekFocalStyle typography = (WeekFocalStyle) impl.j(WeekFocalStyleLocal.key);
            String title = a52.O(impl, R.string.settings_section_advanced);
            // Target angle 90 when expanded and 0 when collapsed. zr.b also gets the effects spec
            // from MotionSpecsKt.defaultEffectsSpec and a fixed label, so the chevron moves
            // between the two angles rather than jumping, whatever the timing spec says.
            yh5 chevronRotation = zr.b(expanded ? 90.0F : 0.0F,
                    ((ThemeTokens) impl.j(MotionSpecsKt.defaultEffectsSpec)).effectsSpec, "AdvancedGroup.chevron", impl,
                    3072, 20);
            // The AdvancedContent object carries every value it needs. TitleRow receives it
            // through ib0.a0 with a fixed key and passes changed 6.
            TitleRow(ib0.a0(-1219762164,
                    new AdvancedContent(onToggle, title, expanded, typography, colors, chevronRotation, content), impl),
                    impl, 6);
        } else {
            impl.R();
        }
        // impl.r() may return null, and then nothing is stored. Otherwise scope.d gets a lambda
        // holding expanded, onToggle, content and the caller's original changed, not the computed
        // dirty.
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new AdvancedLambda(expanded, onToggle, content, changed);
        }
    }

    /**
     * Shows a correction-style row: a 📝 badge, a title, a subtitle chosen by the current style,
     * and a row of one chip for each CorrectionStyle value. Tapping a chip sends that value to
     * onSelect. The selected chip is drawn with a textPrimary background and accent text.
     */
    public static final void CorrectionSettings(CorrectionStyle style, hv1 onSelect, uq0 composer, int changed) {
        i12 shape = t11.h;
        cr0 impl = (cr0) composer;
        impl.Y(-1329672291);
        // style is compared by its ordinal through impl.d, so only a change of enum constant
        // counts as a change; onSelect gives 32 or 16.
        int dirty = changed | (impl.d(style.ordinal()) ? 4 : 2) | (impl.h(onSelect) ? 32 : 16);
        // Mask 0x13 keeps bits 0, 1 and 4; 18 is 2 + 16, the value when neither the style ordinal
        // nor onSelect reported a change.
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = SettingsScreensKt.currentColors(impl);
            WeekFocalStyle typography = SettingsScreensKt.currentTypography(impl);
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            // The two currentSpacing results are not used; the padding below is given as literal
            // 14 and 12.
            SettingsScreensKt.currentSpacing(impl);
            SettingsScreensKt.currentSpacing(impl);
            // Same 14/12 padding as the language, voice and theme rows, so stacked rows line up.
            lb3 padded = fa2.Y(fullWidth, 14.0F, 12.0F);
            z60 start = p02.A;
            fz top = jz.c;
            ym0 columnPolicy = wm0.a(top, start, impl, 0);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, padded);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            hs setMeasurePolicy = oq0.f;
            k92.b0(impl, setMeasurePolicy, columnPolicy);
            hs setLocalMap = oq0.e;
            k92.b0(impl, setLocalMap, localMap);
            hs setCompositeHash = oq0.g;
            k92.N(impl, compositeHash, setCompositeHash);
            im setInit = oq0.h;
            k92.Z(impl, setInit);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, columnModifier);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.a, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocalMap = impl.l();
            lb3 rowModifier = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, rowPolicy);
            k92.b0(impl, setLocalMap, rowLocalMap);
            gq3.v(rowHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, rowModifier);
            // Passing changed 6 to SectionLabel sets bits 1 and 2, so SectionLabel skips comparing
            // the text and uses 6 as dirty. Then 6 & 3 = 2, which its skip test treats as
            // unchanged. That fits a fixed emoji.
            SectionLabel("📝", impl, 6);
            SettingsScreensKt.currentSpacing(impl);
            g72.n(impl, vb5.l(companion, 12.0F));
            if (!(1.0F > 0.0)) {
                m72.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill true makes this text column take the row width left after
            // the badge and the 12-unit spacer.
            vi2 weight = new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            ym0 textColumnPolicy = wm0.a(top, start, impl, 0);
            int textColumnHash = Long.hashCode(impl.T);
            zw3 textColumnLocalMap = impl.l();
            lb3 textColumnModifier = ab2.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, textColumnPolicy);
            k92.b0(impl, setLocalMap, textColumnLocalMap);
            gq3.v(textColumnHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, textColumnModifier);
            hs5.c(a52.O(impl, R.string.settings_correction_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, ct5.a(typography.titleStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), impl, 0, 0, 131070);
            // Maps ordinal 0 to the "all" subtitle, 1 to "important" and 2 to "weekly". The chip
            // labels below use the same order, so reordering CorrectionStyle constants changes
            // both together.
            int ordinal = style.ordinal();
            int subtitleRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any ordinal other than 0, 1 or 2 calls vz.n() and returns before the
                        // rest of the layout and before the scope lambda is stored.
                        vz.n();
                        return;
                    }
                    subtitleRes = R.string.settings_correction_subtitle_weekly;
                } else {
                    subtitleRes = R.string.settings_correction_subtitle_important;
                }
            } else {
                subtitleRes = R.string.settings_correction_subtitle_all;
            }
            hs5.c(a52.O(impl, subtitleRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), impl, 0, 0, 131070);
            impl.p(true);
            impl.p(true);
            SettingsScreensKt.currentSpacing(impl);
            g72.n(impl, vb5.e(companion, 4.0F));
            lb3 chipRowBackground = fa2.X(y82.A(ib0.L(vb5.d(companion, 1.0F),
                    SettingsScreensKt.currentShapes(impl).medium), SettingsScreensKt.currentColors(impl).surface,
                    shape), 2.0F);
            uu4 chipRowPolicy = tu4.a(new hz(2.0F, true, new ElevationSpacer(26)), p02.x, impl, 6);
            int chipRowHash = Long.hashCode(impl.T);
            zw3 chipRowLocalMap = impl.l();
            lb3 chipRowModifier = ab2.y0(impl, chipRowBackground);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, chipRowPolicy);
            k92.b0(impl, setLocalMap, chipRowLocalMap);
            gq3.v(chipRowHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, chipRowModifier);
            // The loop produces one chip per CorrectionStyle.values() entry in declaration order;
            // every chip shares one weighted width, so the chips split the row evenly.
            impl.X(199660287);
            for (CorrectionStyle option : CorrectionStyle.values()) {
                // Selection is decided by identity with the style argument, so exactly one chip is
                // marked when style is one of the enum values.
                boolean selected = option == style;
                int optionOrdinal = option.ordinal();
                int labelRes;
                if (optionOrdinal != 0) {
                    if (optionOrdinal != 1) {
                        if (optionOrdinal != 2) {
                            vz.n();
                            return;
                        }
                        labelRes = R.string.settings_correction_style_weekly;
                    } else {
                        labelRes = R.string.settings_correction_style_important;
                    }
                } else {
                    labelRes = R.string.settings_correction_style_all;
                }
                String label = a52.O(impl, labelRes);
                // The content description wraps the chip label in
                // settings_correction_style_content_desc, so screen readers hear a full phrase
                // while the chip shows only the short label.
                String description = a52.N(R.string.settings_correction_style_content_desc, new Object[]{label},
                        impl);
                if (!(1.0F > 0.0)) {
                    m72.a("invalid weight; must be greater than zero");
                }
                lb3 chipShape = ib0.L(new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                        ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).small);
                long chipColor;
                // Each branch calls impl.X with its own key and closes it with impl.p(false); the
                // selected branch uses colors.textPrimary, the other reads surface from
                // FocalColorsLocal again.
                if (selected) {
                    impl.X(-1725159565);
                    impl.p(false);
                    chipColor = colors.textPrimary;
                } else {
                    impl.X(-1725158441);
                    chipColor = ((FocalColors) impl.j(FocalColorsLocal.key)).surface;
                    impl.p(false);
                }
                lb3 chipBackground = y82.A(chipShape, chipColor, shape);
                // The click lambda must be rebuilt when onSelect changed (slot bits equal 32) or
                // when this option's ordinal differs from the one seen at this point before. The
                // single | makes both sides run on every pass, so impl.d is always called.
                boolean invalid = (dirty & 0x70) == 32 | impl.d(option.ordinal());
                Object onClick = impl.L();
                s66 empty = sq0.a;
                // When neither condition holds and impl.L() returned something other than sq0.a,
                // the earlier lambda is reused; otherwise a new PhaseLambda holding onSelect and
                // this option is created and handed to g0.
                if (invalid || onClick == empty) {
                    onClick = new PhaseLambda(onSelect, 24, option);
                    impl.g0(onClick);
                }
                lb3 clickable = SettingsScreensKt.J(chipBackground, false, null, null, (fv1) onClick, 15);
                // The semantics lambda depends only on the description string, so it is rebuilt
                // only when impl.f reports a new description or the slot is still sq0.a.
                boolean descriptionChanged = impl.f(description);
                Object semantics = impl.L();
                if (descriptionChanged || semantics == empty) {
                    semantics = new LabelLambda(description, 18);
                    impl.g0(semantics);
                }
                lb3 labelled = b25.b(clickable, false, (hv1) semantics);
                impl.j(LocalConfig.key);
                lb3 chipPadded = fa2.Z(labelled, 0.0F, 4.0F, 1);
                xu2 boxPolicy = j90.d(p02.s, false);
                int chipHash = Long.hashCode(impl.T);
                zw3 chipLocalMap = impl.l();
                lb3 chipModifier = ab2.y0(impl, chipPadded);
                rr0 chipConstructor = oq0.b;
                impl.a0();
                if (impl.S) {
                    impl.k(chipConstructor);
                } else {
                    impl.j0();
                }
                k92.b0(impl, oq0.f, boxPolicy);
                k92.b0(impl, oq0.e, chipLocalMap);
                k92.N(impl, chipHash, oq0.g);
                k92.Z(impl, oq0.h);
                k92.b0(impl, oq0.d, chipModifier);
                // The label color follows selection: accent when selected, textSecondary
                // otherwise, on the matching dark or surface background set above.
                hs5.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.labelStyle, selected ? colors.accent : colors.textSecondary, 0L, null, null,
                                null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                impl.p(true);
            }
            to3.w(impl, false, true, true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            // Stores style, onSelect and changed with variant 22 of RecomposeLambda;
            // LanguageSettings and ThemeSettings use the same class with 24 and 23.
            scope.d = new RecomposeLambda(style, onSelect, changed, 22);
        }
    }

    /**
     * Shows one voice row: a badge with the voice number, the voice name, the current accent as
     * subtitle, and one chip for each entry of accents. Tapping a chip sends that Accent to
     * onSelect. Only accents listed by the caller appear, in the list's order.
     */
    public static final void VoiceAccentSettings(HeaderState voice, Accent accent, List accents, hv1 onSelect,
            uq0 composer, int changed) {
        i12 shape = t11.h;
        // The name is used twice, as the row title and inside every chip's content description.
        String name = voice.name;
        cr0 impl = (cr0) composer;
        impl.Y(136455589);
        // Four slots: voice ordinal 4/2, accent ordinal 32/16, the accents list 256/128 and
        // onSelect 2048/1024.
        int dirty = changed | (impl.d(voice.ordinal()) ? 4 : 2) | (impl.d(accent.ordinal()) ? 32 : 16)
                | (impl.h(accents) ? 256 : 128) | (impl.h(onSelect) ? 2048 : 1024);
        // 0x493 keeps bits 0, 1, 4, 7 and 10; 1170 is 2 + 16 + 128 + 1024, meaning every argument
        // reported its low code.
        if (impl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            WeekFocalStyle typography = (WeekFocalStyle) impl.j(WeekFocalStyleLocal.key);
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            mi5 spacingKey = LocalConfig.key;
            impl.j(spacingKey);
            impl.j(spacingKey);
            lb3 padded = fa2.Y(fullWidth, 14.0F, 12.0F);
            z60 start = p02.A;
            fz top = jz.c;
            ym0 columnPolicy = wm0.a(top, start, impl, 0);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, padded);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            hs setMeasurePolicy = oq0.f;
            k92.b0(impl, setMeasurePolicy, columnPolicy);
            hs setLocalMap = oq0.e;
            k92.b0(impl, setLocalMap, localMap);
            hs setCompositeHash = oq0.g;
            k92.N(impl, compositeHash, setCompositeHash);
            im setInit = oq0.h;
            k92.Z(impl, setInit);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, columnModifier);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.a, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocalMap = impl.l();
            lb3 rowModifier = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, rowPolicy);
            k92.b0(impl, setLocalMap, rowLocalMap);
            gq3.v(rowHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, rowModifier);
            // The badge shows voice.number as text. changed 0 makes SectionLabel compare this text
            // itself, since it can differ between calls.
            SectionLabel(String.valueOf(voice.number), impl, 0);
            impl.j(spacingKey);
            g72.n(impl, vb5.l(companion, 12.0F));
            if (!(1.0F > 0.0)) {
                m72.a("invalid weight; must be greater than zero");
            }
            vi2 weight = new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            ym0 textColumnPolicy = wm0.a(top, start, impl, 0);
            int textColumnHash = Long.hashCode(impl.T);
            zw3 textColumnLocalMap = impl.l();
            lb3 textColumnModifier = ab2.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, textColumnPolicy);
            k92.b0(impl, setLocalMap, textColumnLocalMap);
            gq3.v(textColumnHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, textColumnModifier);
            ct5 titleStyle = typography.titleStyle;
            long primaryColor = colors.textPrimary;
            long surfaceColor = colors.surface;
            hs5.c(name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(titleStyle, primaryColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0,
                    0, 131070);
            int accentRes;
            // Accent ordinals 0 to 6 map to American, British, Australian, Indian, German, Mexican
            // and Singaporean resources; the chip loop repeats this table, so both must change
            // together.
            switch (accent.ordinal()) {
                case 0:
                    accentRes = R.string.accent_american;
                    break;
                case 1:
                    accentRes = R.string.accent_british;
                    break;
                case 2:
                    accentRes = R.string.accent_australian;
                    break;
                case 3:
                    accentRes = R.string.accent_indian;
                    break;
                case 4:
                    accentRes = R.string.accent_german;
                    break;
                case 5:
                    accentRes = R.string.accent_mexican;
                    break;
                case 6:
                    accentRes = R.string.accent_singaporean;
                    break;
                default:
                    // An ordinal past 6 calls vz.n() and returns, leaving the layout unfinished
                    // and no scope lambda stored.
                    vz.n();
                    return;
            }
            hs5.c(a52.O(impl, accentRes), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), impl, 0, 0, 131070);
            impl.p(true);
            impl.p(true);
            gq3.w((LalControlsCoordinator) impl.j(spacingKey), companion, 4.0F, impl);
            lb3 chipRowBackground = fa2.X(y82.A(ib0.L(vb5.d(companion, 1.0F),
                    ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).medium), surfaceColor, shape), 2.0F);
            uu4 chipRowPolicy = tu4.a(new hz(2.0F, true, new ElevationSpacer(26)), p02.x, impl, 6);
            int chipRowHash = Long.hashCode(impl.T);
            zw3 chipRowLocalMap = impl.l();
            lb3 chipRowModifier = ab2.y0(impl, chipRowBackground);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, chipRowPolicy);
            k92.b0(impl, setLocalMap, chipRowLocalMap);
            gq3.v(chipRowHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, chipRowModifier);
            impl.X(-526626188);
            // Iterates the caller's list, not Accent.values(), so an accent missing from accents
            // has no chip even when it is the current one; the subtitle still shows it.
            for (Accent option : (List<Accent>) accents) {
                // Identity comparison: a chip is selected only when its constant is the same one
                // as accent.
                boolean selected = option == accent;
                int labelRes;
                switch (option.ordinal()) {
                    case 0:
                        labelRes = R.string.accent_american;
                        break;
                    case 1:
                        labelRes = R.string.accent_british;
                        break;
                    case 2:
                        labelRes = R.string.accent_australian;
                        break;
                    case 3:
                        labelRes = R.string.accent_indian;
                        break;
                    case 4:
                        labelRes = R.string.accent_german;
                        break;
                    case 5:
                        labelRes = R.string.accent_mexican;
                        break;
                    case 6:
                        labelRes = R.string.accent_singaporean;
                        break;
                    default:
                        vz.n();
                        return;
                }
                String label = a52.O(impl, labelRes);
                // The description gets two arguments, the voice name and the accent label, so
                // chips for different voices read differently.
                String description = a52.N(R.string.settings_voice_accent_content_desc, new Object[]{name, label},
                        impl);
                if (!(1.0F > 0.0)) {
                    m72.a("invalid weight; must be greater than zero");
                }
                lb3 chipBackground = y82.A(ib0.L(new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                        ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).small), selected ? colors.textPrimary
                        : surfaceColor, shape);
                // onSelect occupies bits 10 to 12 here, so the test is dirty & 0x1c00 == 2048; the
                // option's ordinal is checked as well, with | so impl.d always runs.
                boolean invalid = (dirty & 0x1c00) == 2048 | impl.d(option.ordinal());
                Object onClick = impl.L();
                s66 empty = sq0.a;
                if (invalid || onClick == empty) {
                    // Variant 25 of PhaseLambda holds onSelect and this Accent; it is stored only
                    // when rebuilt.
                    onClick = new PhaseLambda(onSelect, 25, option);
                    impl.g0(onClick);
                }
                lb3 clickable = SettingsScreensKt.J(chipBackground, false, null, null, (fv1) onClick, 15);
                boolean descriptionChanged = impl.f(description);
                Object semantics = impl.L();
                if (descriptionChanged || semantics == empty) {
                    semantics = new LabelLambda(description, 21);
                    impl.g0(semantics);
                }
                lb3 labelled = b25.b(clickable, false, (hv1) semantics);
                impl.j(LocalConfig.key);
                lb3 chipPadded = fa2.Z(labelled, 0.0F, 4.0F, 1);
                xu2 boxPolicy = j90.d(p02.s, false);
                int chipHash = Long.hashCode(impl.T);
                zw3 chipLocalMap = impl.l();
                lb3 chipModifier = ab2.y0(impl, chipPadded);
                rr0 chipConstructor = oq0.b;
                impl.a0();
                if (impl.S) {
                    impl.k(chipConstructor);
                } else {
                    impl.j0();
                }
                k92.b0(impl, oq0.f, boxPolicy);
                k92.b0(impl, oq0.e, chipLocalMap);
                k92.N(impl, chipHash, oq0.g);
                k92.Z(impl, oq0.h);
                k92.b0(impl, oq0.d, chipModifier);
                hs5.c(label, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.labelStyle, selected ? colors.accent : colors.textSecondary, 0L, null, null,
                                null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                impl.p(true);
            }
            to3.w(impl, false, true, true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            // VoiceAccentLambda receives voice, accent, accents, onSelect and the original
            // changed, with variant 15.
            scope.d = new VoiceAccentLambda(voice, accent, accents, onSelect, changed, 15);
        }
    }

    /**
     * Draws a thin full-width divider using the divider color, with 14 passed to fa2.b0 on two
     * sides and unitSize to vb5.e. It takes no other arguments.
     */
    public static final void SettingsSpacer(uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1055627763);
        // Unlike the other methods, the second argument is just changed != 0, so with changed 0 it
        // is false and with any nonzero changed it is true.
        if (impl.O(changed & 1, changed != 0)) {
            lb3 fullWidth = vb5.d(ib3.a, 1.0F);
            mi5 spacingKey = LocalConfig.key;
            impl.j(spacingKey);
            impl.j(spacingKey);
            j90.a(y82.A(vb5.e(fa2.b0(fullWidth, 14.0F, 0.0F, 14.0F, 0.0F, 10), SettingsScreens.unitSize),
                    ((FocalColors) impl.j(FocalColorsLocal.key)).divider, t11.h), impl, 0);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new DispatchingDefinition(changed, 13);
        }
    }

    /**
     * Wraps content in a full-width column with the large shape from LocalSizeTokens and
     * colors.cardBackground. AdvancedSection uses it as its card.
     */
    public static final void TitleRow(cp0 content, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-2089044026);
        // content has no bits computed here, so the skip test depends only on the caller: changed
        // & 3 equal to 2 counts as unchanged.
        if (impl.O(changed & 1, (changed & 3) != 2)) {
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            lb3 card = y82.A(ib0.L(vb5.d(ib3.a, 1.0F), ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).large),
                    colors.cardBackground, t11.h);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, card);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, columnPolicy);
            k92.b0(impl, oq0.e, localMap);
            k92.N(impl, compositeHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, columnModifier);
            // The content is invoked with changed 6 and the trailing true.
            i31.r(6, content, impl, true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new ContentLambda(content, changed, 8);
        }
    }

    /**
     * Draws a square badge sized by largePadding with the small shape and surface color, with text
     * centered in titleStyle and textPrimary. Every row in this class uses it for its leading
     * emoji or number.
     */
    public static final void SectionLabel(String text, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1524130195);
        int dirty;
        // When bits 1 and 2 of changed are both clear, the caller did not say whether text
        // changed, so impl.f compares it (4 changed, 2 same). Otherwise the caller's bits are used
        // as given. For example, changed 0 with new text gives dirty 4, and changed 6 gives dirty
        // 6.
        if ((changed & 6) == 0) {
            dirty = changed | (impl.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // (dirty & 3) != 2: with dirty 4 the value is 0 and the body runs; with 2 or 6 it is 2 and
        // the second argument is false.
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            lb3 badge = y82.A(ib0.L(vb5.h(ib3.a, SettingsScreens.largePadding),
                    ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).small), colors.surface, t11.h);
            xu2 boxPolicy = j90.d(p02.s, false);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 boxModifier = ab2.y0(impl, badge);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, boxPolicy);
            k92.b0(impl, oq0.e, localMap);
            k92.N(impl, compositeHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, boxModifier);
            hs5.c(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(((WeekFocalStyle) impl.j(WeekFocalStyleLocal.key)).titleStyle, colors.textPrimary, 0L, null,
                            null, null, 0L, null, 0, 0L, null, 16777214), impl, dirty & 0xe, 0, 131070);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            // Only text and the original changed are stored, with variant 2.
            scope.d = new TitleLambda(text, changed, 2);
        }
    }

    /**
     * Shows the language row: a 🌐 badge, a title, the native name of the current language, and one
     * chip for each entry of languages. Tapping a chip sends its LanguageOption to onSelect. The
     * current code is normalized before matching, so regional variants select their base language
     * chip.
     */
    public static final void LanguageSettings(String languageCode, hv1 onSelect, uq0 composer, int changed) {
        i12 shape = t11.h;
        cr0 impl = (cr0) composer;
        impl.Y(749197395);
        int dirty = changed | (impl.f(languageCode) ? 4 : 2) | (impl.h(onSelect) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            WeekFocalStyle typography = (WeekFocalStyle) impl.j(WeekFocalStyleLocal.key);
            // Locale.ROOT keeps lowercasing the same on every device locale; under a Turkish
            // default locale, "I" would otherwise become a dotless i and no code would match.
            String lowerCode = languageCode.toLowerCase(Locale.ROOT);
            // strip region and script suffixes, e.g. "zh-TW" or "pt_BR"
            String baseCode = kj5.o1(kj5.o1(lowerCode, '-'), '_');
            Iterable options = SettingsScreens.languages;
            Iterator iterator = options.iterator();
            Object found;
            // Linear search of languages for the first entry whose code equals baseCode. found
            // ends null when the list is exhausted, which also covers an empty list.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((LanguageOption) found).code.equals(baseCode));
            LanguageOption current = (LanguageOption) found;
            String currentLabel;
            // On no match the subtitle shows the original argument uppercased, not the stripped
            // code. For example, "pt_BR" shows as "PT_BR" and "fr" as "FR", and no chip is
            // highlighted.
            if (current != null) {
                currentLabel = current.nativeName;
            } else {
                currentLabel = languageCode.toUpperCase(Locale.ROOT);
            }
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            mi5 spacingKey = LocalConfig.key;
            impl.j(spacingKey);
            impl.j(spacingKey);
            lb3 padded = fa2.Y(fullWidth, 14.0F, 12.0F);
            z60 start = p02.A;
            fz top = jz.c;
            ym0 columnPolicy = wm0.a(top, start, impl, 0);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, padded);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            hs setMeasurePolicy = oq0.f;
            k92.b0(impl, setMeasurePolicy, columnPolicy);
            hs setLocalMap = oq0.e;
            k92.b0(impl, setLocalMap, localMap);
            hs setCompositeHash = oq0.g;
            k92.N(impl, compositeHash, setCompositeHash);
            im setInit = oq0.h;
            k92.Z(impl, setInit);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, columnModifier);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.a, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.T);
            zw3 rowLocalMap = impl.l();
            lb3 rowModifier = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, rowPolicy);
            k92.b0(impl, setLocalMap, rowLocalMap);
            gq3.v(rowHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, rowModifier);
            SectionLabel("🌐", impl, 6);
            impl.j(spacingKey);
            g72.n(impl, vb5.l(companion, 12.0F));
            if (!(1.0F > 0.0)) {
                m72.a("invalid weight; must be greater than zero");
            }
            vi2 weight = new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            ym0 textColumnPolicy = wm0.a(top, start, impl, 0);
            int textColumnHash = Long.hashCode(impl.T);
            zw3 textColumnLocalMap = impl.l();
            lb3 textColumnModifier = ab2.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, textColumnPolicy);
            k92.b0(impl, setLocalMap, textColumnLocalMap);
            gq3.v(textColumnHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, textColumnModifier);
            String title = a52.O(impl, R.string.settings_language_title);
            ct5 titleStyle = typography.titleStyle;
            long primaryColor = colors.textPrimary;
            long surfaceColor = colors.surface;
            hs5.c(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(titleStyle, primaryColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl, 0,
                    0, 131070);
            hs5.c(currentLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), impl, 0, 0, 131070);
            impl.p(true);
            impl.p(true);
            // Space before the chip row goes through gq3.w with LocalConfig's coordinator and 4,
            // as in VoiceAccentSettings.
            gq3.w((LalControlsCoordinator) impl.j(spacingKey), companion, 4.0F, impl);
            lb3 chipRowBackground = fa2.X(y82.A(ib0.L(vb5.d(companion, 1.0F),
                    ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).medium), surfaceColor, shape), 2.0F);
            uu4 chipRowPolicy = tu4.a(new hz(2.0F, true, new ElevationSpacer(26)), p02.x, impl, 6);
            int chipRowHash = Long.hashCode(impl.T);
            zw3 chipRowLocalMap = impl.l();
            lb3 chipRowModifier = ab2.y0(impl, chipRowBackground);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, chipRowPolicy);
            k92.b0(impl, setLocalMap, chipRowLocalMap);
            gq3.v(chipRowHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, chipRowModifier);
            impl.X(1462466014);
            for (LanguageOption option : (Iterable<LanguageOption>) options) {
                // Selection uses the same normalized baseCode as the lookup, so "zh-TW" highlights
                // the 中 chip and the subtitle shows 中文.
                boolean selected = option.code.equals(baseCode);
                if (!(1.0F > 0.0)) {
                    m72.a("invalid weight; must be greater than zero");
                }
                lb3 chipBackground = y82.A(ib0.L(new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                        ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).small), selected ? colors.textPrimary
                        : surfaceColor, shape);
                // LanguageOption is compared as an object through impl.f, not by ordinal, because
                // it is not an enum; a changed onSelect (bits equal 32) also forces a rebuild.
                boolean invalid = (dirty & 0x70) == 32 | impl.f(option);
                Object onClick = impl.L();
                s66 empty = sq0.a;
                if (invalid || onClick == empty) {
                    // Variant 26 of PhaseLambda holds onSelect and this option, so the full
                    // LanguageOption reaches the callback, not just its code.
                    onClick = new PhaseLambda(onSelect, 26, option);
                    impl.g0(onClick);
                }
                lb3 clickable = SettingsScreensKt.J(chipBackground, false, null, null, (fv1) onClick, 15);
                boolean optionChanged = impl.f(option);
                Object semantics = impl.L();
                if (optionChanged || semantics == empty) {
                    // The semantics object is built from the option alone, so unlike the other
                    // chip rows no content description string is formatted here.
                    semantics = new ActionDispatcher2(15, option);
                    impl.g0(semantics);
                }
                lb3 labelled = b25.b(clickable, false, (hv1) semantics);
                impl.j(LocalConfig.key);
                lb3 chipPadded = fa2.Z(labelled, 0.0F, 4.0F, 1);
                xu2 boxPolicy = j90.d(p02.s, false);
                int chipHash = Long.hashCode(impl.T);
                zw3 chipLocalMap = impl.l();
                lb3 chipModifier = ab2.y0(impl, chipPadded);
                rr0 chipConstructor = oq0.b;
                impl.a0();
                if (impl.S) {
                    impl.k(chipConstructor);
                } else {
                    impl.j0();
                }
                k92.b0(impl, oq0.f, boxPolicy);
                k92.b0(impl, oq0.e, chipLocalMap);
                k92.N(impl, chipHash, oq0.g);
                k92.Z(impl, oq0.h);
                k92.b0(impl, oq0.d, chipModifier);
                // Chips show shortLabel; the subtitle above uses nativeName of the matched entry.
                hs5.c(option.shortLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.labelStyle, selected ? colors.accent : colors.textSecondary, 0L, null, null,
                                null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                impl.p(true);
            }
            to3.w(impl, false, true, true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            // Stores the original languageCode rather than baseCode, so a later call normalizes it
            // again.
            scope.d = new RecomposeLambda(languageCode, onSelect, changed, 24);
        }
    }

    /**
     * Shows usage limits. When the quota is still unresolved, or resolved with a FeatureSet, it
     * hands off to UiHelpers.UsageOverview. Only a resolved quota with null features draws the
     * card here: messages, voice minutes and meetings rows, refill and free-exit captions, and an
     * optional shadowing row. Those rows take the quota numbers directly and warn above 66% use.
     */
    public static final void QuotaUsage(SettingsUiState state, hv1 onAction, fv1 onUpgrade, uq0 composer,
            int changed) {
        QuotaSection quota = state.quota;
        cr0 impl = (cr0) composer;
        impl.Y(-451500324);
        int dirty;
        // Each of the three arguments is compared only when the caller left its two bits clear,
        // following the same rule as SectionLabel, with slots at 4/2, 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (impl.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.h(onUpgrade) ? 256 : 128;
        }
        sn4 scope;
        SettingsLambda update;
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            FeatureSet features = quota.features;
            int freeExitsPerMonth = quota.meetingFreeCancelsPerMonth;
            String resetLabel = quota.voiceMeetingsResetLabel;
            int meetingsCap = quota.meetingsCap;
            int voiceSecondsCap = quota.voiceSecondsCapDaily;
            int voiceSecondsUsed = quota.voiceSecondsUsedToday;
            boolean resolved = quota.isResolved;
            // Equivalent to "not (resolved and features is null)". Resolved with features, and
            // every unresolved state, go to UsageOverview; only resolved with no features falls
            // through to the card below.
            if (!resolved || features != null) {
                impl.X(1192121064);
                // Passes quota, not state. features is forced to null when unresolved. dirty << 3
                // & 0x1f80 moves onAction's bits (16/32) to 128/256 and onUpgrade's (128/256) to
                // 1024/2048, and drops state's slot, which would land at 16/32 below the mask.
                UiHelpers.UsageOverview(quota, !quota.isResolved ? null : features, onAction, onUpgrade, null, impl,
                        dirty << 3 & 0x1f80);
                impl.p(false);
                scope = impl.r();
                if (scope != null) {
                    update = new SettingsLambda(state, onAction, onUpgrade, changed, 0);
                    scope.d = update;
                    // This branch returns right after storing variant 0 of SettingsLambda, so the
                    // shared store at the end, which uses variant 1, runs only for the card path
                    // and the skipped case.
                    return;
                }
                return;
            }
            impl.X(1192334406);
            impl.p(false);
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            // A RefillPeriod of NEVER switches the voice and meeting labels to lifetime wording
            // and the refill caption to the "never refills" text.
            boolean lifetime = quota.voiceMeetingsRefill == RefillPeriod.NEVER;
            ib3 companion = ib3.a;
            lb3 card = y82.A(ib0.L(vb5.d(companion, 1.0F), ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).large),
                    colors.cardBackground, t11.h);
            mi5 spacingKey = LocalConfig.key;
            impl.j(spacingKey);
            lb3 padded = fa2.X(card, 14.0F);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, padded);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, columnPolicy);
            k92.b0(impl, oq0.e, localMap);
            k92.N(impl, compositeHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, columnModifier);
            Integer messagesCap = quota.messagesCapMonthly;
            // A configured cap of 0 or less means messages are not included: the label switches to
            // the "none" resource and the row is drawn in warning color.
            boolean noMessages = messagesCap != null && messagesCap.intValue() <= 0;
            String messagesLabel = a52.O(impl,
                    noMessages ? R.string.settings_quota_messages_month_none : R.string.settings_quota_messages_month);
            int messagesUsed = quota.messagesUsedThisMonth;
            boolean messagesWarn;
            // The warning is on when messages are unavailable, or when a cap exists and used/cap
            // exceeds 0.66. For example, 7 of 10 gives 0.7 and warns, 6 of 10 gives 0.6 and does
            // not, and with no cap it never warns.
            if (!noMessages && (messagesCap == null || !((float) messagesUsed / messagesCap.intValue() > 0.66F))) {
                messagesWarn = false;
            } else {
                messagesWarn = true;
            }
            // defaults 16 makes QuotaRow ignore the minutes argument and use false, so counts are
            // shown as plain numbers.
            QuotaRow(messagesLabel, messagesUsed, messagesCap, messagesWarn, false, impl, 0, 16);
            gq3.w((LalControlsCoordinator) impl.j(spacingKey), companion, 16.0F, impl);
            String voiceLabel = a52.O(impl,
                    !resolved ? R.string.settings_quota_voice_unknown
                    : lifetime ? R.string.settings_quota_voice_lifetime : R.string.settings_quota_voice_today);
            // Integer division truncates: 150 used seconds show as 2 minutes, and a cap under 60
            // seconds becomes 0 minutes, which is then passed as a null cap, so no bar or "/ cap"
            // appears.
            int voiceMinutesUsed = voiceSecondsUsed / 60;
            int voiceMinutesCap = voiceSecondsCap / 60;
            Integer voiceMinutesCapValue = voiceMinutesCap;
            // The warning uses the exact seconds, not the truncated minutes, and the divisor is at
            // least 1, so a 0 cap with 1 used second gives 1.0 and warns. changed 24576 is 0x6000,
            // which tells QuotaRow the minutes slot is set by the caller and stops it comparing
            // minutes; defaults 0 keeps minutes true.
            QuotaRow(voiceLabel, voiceMinutesUsed, voiceMinutesCap <= 0 ? null : voiceMinutesCapValue,
                    (float) voiceSecondsUsed / (voiceSecondsCap < 1 ? 1 : voiceSecondsCap) > 0.66F, true, impl, 24576,
                    0);
            gq3.w((LalControlsCoordinator) impl.j(spacingKey), companion, 16.0F, impl);
            String meetingsLabel = a52.O(impl,
                    !resolved ? R.string.settings_quota_meetings_unknown
                    : lifetime ? R.string.settings_quota_meetings_lifetime : R.string.settings_quota_meetings_week);
            int meetingsUsed = quota.meetingsUsed;
            Integer meetingsCapValue = meetingsCap;
            // A cap of 0 or less is passed as null, so the row shows only the used count with no
            // bar; the warning ratio divides by at least 1, so any use at all triggers it in that
            // case.
            QuotaRow(meetingsLabel, meetingsUsed, meetingsCap > 0 ? meetingsCapValue : null,
                    (float) quota.meetingsUsed / (meetingsCap < 1 ? 1 : meetingsCap) > 0.66F, false, impl, 0, 16);
            if (resolved) {
                impl.X(729496160);
                int groupKey;
                int refillRes;
                String refillText;
                // Refill caption choice: lifetime takes the never-refills text; otherwise, when
                // the quota has a reset label, that label is formatted into the refills-on text,
                // and without one the generic monthly text is used.
                if (lifetime) {
                    groupKey = -115012534;
                    refillRes = R.string.settings_quota_vm_never_refills;
                    refillText = gq3.l(impl, groupKey, refillRes, impl, false);
                } else if (resetLabel != null) {
                    impl.X(-115007764);
                    refillText = a52.N(R.string.settings_quota_vm_refills_on, new Object[]{resetLabel}, impl);
                    impl.p(false);
                } else {
                    groupKey = -115003988;
                    refillRes = R.string.settings_quota_vm_refills_monthly;
                    refillText = gq3.l(impl, groupKey, refillRes, impl, false);
                }
                CaptionText(refillText, impl, 0);
                impl.p(false);
            } else {
                impl.X(729942064);
                impl.p(false);
            }
            // The free-exit caption appears only for a positive monthly allowance and shows used
            // and total, for example 1 of 3.
            if (freeExitsPerMonth > 0) {
                impl.X(730200015);
                CaptionText(a52.N(R.string.settings_quota_meeting_free_exits,
                        new Object[]{quota.meetingFreeCancelsUsed, freeExitsPerMonth}, impl), impl, 0);
                impl.p(false);
            } else {
                impl.X(730477744);
                impl.p(false);
            }
            Integer shadowingCap = quota.shadowingAttemptsPerMonth;
            // A shadowing row is added only when its cap is present. A missing used count counts
            // as 0, and a 0 cap still reaches QuotaRow, which then draws a full bar.
            if (resolved && shadowingCap != null) {
                impl.X(730733463);
                Integer shadowingUsedValue = quota.shadowingAttemptsUsedThisMonth;
                int shadowingUsed;
                if (shadowingUsedValue != null) {
                    shadowingUsed = shadowingUsedValue;
                } else {
                    shadowingUsed = 0;
                }
                gq3.w((LalControlsCoordinator) impl.j(spacingKey), companion, 16.0F, impl);
                String shadowingLabel = a52.O(impl, R.string.settings_quota_shadowing_month);
                int shadowingCapValue = shadowingCap;
                QuotaRow(shadowingLabel, shadowingUsed, shadowingCap,
                        (float) shadowingUsed / (shadowingCapValue < 1 ? 1 : shadowingCapValue) > 0.66F, false, impl,
                        0, 16);
                impl.p(false);
            } else {
                impl.X(731157264);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.R();
        }
        scope = impl.r();
        if (scope == null) {
            return;
        }
        update = new SettingsLambda(state, onAction, onUpgrade, changed, 1);
        scope.d = update;
    }

    /**
     * Draws secondary text in bodyStyle and textSecondary; QuotaUsage uses it for its captions.
     * fa2.b0 gets 4 in its second value position with mask 13.
     */
    public static final void CaptionText(String text, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-1518108147);
        // Here text is always compared, whatever the caller's bits: changed is OR'd with 4 or 2.
        // The composed dirty & 0xe then goes on to hs5.c.
        int dirty = changed | (impl.f(text) ? 4 : 2);
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            ct5 style = ct5.a(((WeekFocalStyle) impl.j(WeekFocalStyleLocal.key)).bodyStyle,
                    ((FocalColors) impl.j(FocalColorsLocal.key)).textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
                    null, 16777214);
            impl.j(LocalConfig.key);
            hs5.c(text, fa2.b0(ib3.a, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    style, impl, dirty & 0xe, 0, 131068);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new StringLambda(text, changed, 17);
        }
    }

    /**
     * One usage line: an uppercase label on one side and "used / cap" on the other. When cap is
     * non-null a bar follows, filled in proportion to used/cap and colored by warn. When minutes
     * is true both numbers are formatted with subscription_minutes_value.
     */
    public static final void QuotaRow(String label, int used, Integer cap, boolean warn, boolean minutes,
            uq0 composer, int changed, int defaults) {
        cr0 impl = (cr0) composer;
        impl.Y(-348279886);
        // Slots: label 4/2, used 32/16, cap 256/128 and warn 2048/1024, all always compared;
        // minutes takes bits 13 and 14.
        int dirty = (impl.f(label) ? 4 : 2) | changed | (impl.d(used) ? 32 : 16) | (impl.f(cap) ? 256 : 128)
                | (impl.g(warn) ? 2048 : 1024);
        // defaults bit 0x10 marks minutes as not supplied: its slot is set to 0x6000 and, if the
        // body runs, minutes becomes false. Otherwise minutes is compared only if the caller left
        // that slot clear.
        int minutesDefault = defaults & 0x10;
        if (minutesDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.g(minutes) ? 16384 : 8192;
        }
        // 0x2493 is bits 0, 1, 4, 7, 10 and 13; 9362 means every slot holds its low code, so
        // nothing changed.
        if (impl.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (minutesDefault != 0) {
                minutes = false;
            }
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            WeekFocalStyle typography = (WeekFocalStyle) impl.j(WeekFocalStyleLocal.key);
            boolean bounded = cap != null;
            // Without a cap the fill is 0, and no bar is drawn anyway. A cap of 0 or less gives a
            // full bar, 1.0. Otherwise used/cap goes to t92.x with bounds 0 and 1; for example, 3
            // of 4 gives 0.75.
            float progress = cap != null
                    ? cap.intValue() <= 0 ? 1.0F : t92.x((float) used / cap.intValue(), 0.0F, 1.0F) : 0.0F;
            long labelColor = colors.textSecondary;
            long valueColor = colors.textPrimary;
            long barColor;
            // warn picks colors.warning; otherwise the bar uses colors.highlight. The caller
            // decides warn, so the 0.66 threshold lives in QuotaUsage, not here.
            if (warn) {
                barColor = colors.warning;
            } else {
                barColor = colors.highlight;
            }
            String usedText;
            // Both branches call impl.X with distinct keys and close with impl.p(false) on the
            // same path, which keeps the minutes and plain-number cases symmetric.
            if (minutes) {
                impl.X(310501579);
                usedText = a52.N(R.string.subscription_minutes_value, new Object[]{used}, impl);
                impl.p(false);
            } else {
                impl.X(310503545);
                impl.p(false);
                usedText = String.valueOf(used);
            }
            String capText;
            // A null cap leaves capText null, so the value column later shows only usedText.
            if (cap == null) {
                impl.X(1035708536);
                impl.p(false);
                capText = null;
            } else {
                impl.X(1035708537);
                int capValue = cap.intValue();
                if (minutes) {
                    impl.X(1417332136);
                    capText = a52.N(R.string.subscription_minutes_value, new Object[]{capValue}, impl);
                    impl.p(false);
                } else {
                    impl.X(1417334038);
                    impl.p(false);
                    capText = String.valueOf(capValue);
                }
                impl.p(false);
            }
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            a70 centerVertically = p02.y;
            // Row arrangement is jz.g with vertical centering, placing the label and value at the
            // two ends rather than next to each other.
            uu4 rowPolicy = tu4.a(jz.g, centerVertically, impl, 54);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 rowModifier = ab2.y0(impl, fullWidth);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            hs setMeasurePolicy = oq0.f;
            k92.b0(impl, setMeasurePolicy, rowPolicy);
            hs setLocalMap = oq0.e;
            k92.b0(impl, setLocalMap, localMap);
            hs setCompositeHash = oq0.g;
            k92.N(impl, compositeHash, setCompositeHash);
            im setInit = oq0.h;
            k92.Z(impl, setInit);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowModifier);
            // Uppercased with Locale.ROOT so the label reads the same on every device locale.
            String upperLabel = label.toUpperCase(Locale.ROOT);
            hs5.c(upperLabel, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.labelStyle, labelColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            // With a cap the text is built from usedText, " / " and capText, so 12 of 30 shows as
            // "12 / 30"; in minutes mode each side is formatted separately.
            hs5.c(capText != null ? i31.j(usedText, " / ", capText) : usedText, null, 0L, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0,
                    ct5.a(typography.captionStyle, valueColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, 0, 0, 131070);
            impl.p(true);
            // Only a non-null cap draws the track box and its fill; the else branch still opens
            // and closes its own impl.X key.
            if (bounded) {
                impl.X(1036303365);
                lb3 barWidth = vb5.d(companion, 1.0F);
                impl.j(LocalConfig.key);
                lb3 barPadded = fa2.b0(barWidth, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                float barHeight = SettingsScreens.tinyPadding;
                lb3 barSized = vb5.e(barPadded, barHeight);
                mi5 shapesKey = LocalSizeTokens.key;
                lb3 barClipped = ib0.L(barSized, ((LeftGlowConfig) impl.j(shapesKey)).pill);
                long trackColor = colors.surface;
                i12 rectangle = t11.h;
                lb3 track = y82.A(barClipped, trackColor, rectangle);
                xu2 boxPolicy = j90.d(p02.o, false);
                int boxHash = Long.hashCode(impl.T);
                zw3 boxLocalMap = impl.l();
                lb3 boxModifier = ab2.y0(impl, track);
                impl.a0();
                if (impl.S) {
                    impl.k(constructor);
                } else {
                    impl.j0();
                }
                k92.b0(impl, setMeasurePolicy, boxPolicy);
                k92.b0(impl, setLocalMap, boxLocalMap);
                gq3.v(boxHash, impl, setCompositeHash, impl, setInit);
                k92.b0(impl, setModifier, boxModifier);
                // The fill width is the progress fraction passed to vb5.d, with the same barHeight
                // and pill shape as the track. A progress of 0.75 covers three quarters of it,
                // drawn in barColor.
                j90.a(y82.A(ib0.L(vb5.e(vb5.d(companion, progress), barHeight),
                        ((LeftGlowConfig) impl.j(shapesKey)).pill), barColor, rectangle), impl, 0);
                impl.p(true);
                impl.p(false);
            } else {
                impl.X(1036836720);
                impl.p(false);
            }
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new QuotaRowLambda(label, used, cap, warn, minutes, changed, defaults);
        }
    }

    /**
     * Shows text uppercased with Locale.ROOT in labelStyle and textSecondary, with fa2.b0 given 8
     * in its fourth value position and mask 7. It works like CaptionText but the text is always
     * compared rather than passed on.
     */
    public static final void UppercaseLabel(String text, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(375493379);
        int dirty = (impl.f(text) ? 4 : 2) | changed;
        if (impl.O(dirty & 1, (dirty & 3) != 2)) {
            String upperText = text.toUpperCase(Locale.ROOT);
            ct5 style = ct5.a(((WeekFocalStyle) impl.j(WeekFocalStyleLocal.key)).labelStyle,
                    ((FocalColors) impl.j(FocalColorsLocal.key)).textSecondary, 0L, null, null, null, 0L, null, 0, 0L,
                    null, 16777214);
            impl.j(LocalConfig.key);
            hs5.c(upperText, fa2.b0(ib3.a, 0.0F, 0.0F, 0.0F, 8.0F, 7), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, style, impl, 0, 0, 131068);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new StringLambda(text, changed, 16);
        }
    }

    /**
     * A tappable setting row: icon badge, title, optional subtitle, optional badge text
     * (pill-styled when highlighted) and a ">" marker when it can be tapped. badge, highlighted,
     * onClick and subtitleColor are optional, flagged through defaults. The row becomes clickable,
     * and gets the marker, only when an onClick is present.
     */
    public static final void SettingRow(String icon, String title, String subtitle, String badge, boolean highlighted,
            fv1 onClick, im0 subtitleColor, uq0 composer, int changed, int defaults) {
        cr0 impl = (cr0) composer;
        impl.Y(-1413549361);
        // icon is compared only if the caller left its slot clear; title is always compared
        // (32/16); subtitle follows the caller-first rule at 256/128.
        int dirty = ((changed & 6) == 0 ? (impl.f(icon) ? 4 : 2) | changed : changed) | (impl.f(title) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= impl.f(subtitle) ? 256 : 128;
        }
        int badgeDefault = defaults & 8;
        int dirtyWithBadge;
        String badgeValue;
        // defaults bit 8 marks badge as not given: its slot becomes 0xc00, and later the value is
        // replaced by null. Bits 0x10, 0x20 and 0x40 do the same for highlighted (false), onClick
        // (null) and subtitleColor (null).
        if (badgeDefault != 0) {
            dirtyWithBadge = dirty | 0xc00;
            badgeValue = badge;
        } else {
            badgeValue = badge;
            dirtyWithBadge = dirty | (impl.f(badge) ? 2048 : 1024);
        }
        int highlightedDefault = defaults & 0x10;
        if (highlightedDefault != 0) {
            dirtyWithBadge |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyWithBadge |= impl.g(highlighted) ? 16384 : 8192;
        }
        int onClickDefault = defaults & 0x20;
        fv1 clickAction;
        if (onClickDefault != 0) {
            dirtyWithBadge |= 0x30000;
            clickAction = onClick;
        } else if ((0x30000 & changed) == 0) {
            clickAction = onClick;
            dirtyWithBadge |= impl.h(onClick) ? 131072 : 65536;
        } else {
            clickAction = onClick;
        }
        int colorDefault = defaults & 0x40;
        im0 colorValue;
        int dirtyAll;
        if (colorDefault != 0) {
            dirtyAll = dirtyWithBadge | 0x180000;
            colorValue = subtitleColor;
        } else {
            colorValue = subtitleColor;
            dirtyAll = dirtyWithBadge | (impl.f(subtitleColor) ? 1048576 : 524288);
        }
        im0 resolvedColor;
        // 0x92493 covers bit 0 and one bit of each of the seven slots; 599186 is every slot at its
        // low code.
        if (impl.O(dirtyAll & 1, (dirtyAll & 0x92493) != 599186)) {
            resolvedColor = null;
            if (badgeDefault != 0) {
                badgeValue = null;
            }
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (onClickDefault != 0) {
                clickAction = null;
            }
            // resolvedColor stays null when the color was defaulted, and later the subtitle falls
            // back to textSecondary.
            if (colorDefault == 0) {
                resolvedColor = colorValue;
            }
            FocalColors colors = SettingsScreensKt.currentColors(impl);
            WeekFocalStyle typography = SettingsScreensKt.currentTypography(impl);
            ib3 companion = ib3.a;
            lb3 row = vb5.d(companion, 1.0F);
            if (clickAction != null) {
                row = SettingsScreensKt.J(row, false, null, null, clickAction, 15);
            }
            // The semantics lambda holds clickAction and title, so it is rebuilt when onClick's
            // slot reads 131072 (changed) or title's reads 32.
            int invalid = ((dirtyAll & 0x70000) == 131072 ? 1 : 0) | ((dirtyAll & 0x70) == 32 ? 1 : 0);
            Object semantics = impl.L();
            if (invalid != 0 || semantics == sq0.a) {
                semantics = new TextClickLambda(clickAction, title);
                impl.g0(semantics);
            }
            lb3 labelled = b25.b(row, false, (hv1) semantics);
            SettingsScreensKt.currentSpacing(impl);
            SettingsScreensKt.currentSpacing(impl);
            lb3 padded = fa2.Y(labelled, 14.0F, 12.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.a, centerVertically, impl, 48);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 rowModifier = ab2.y0(impl, padded);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            hs setMeasurePolicy = oq0.f;
            k92.b0(impl, setMeasurePolicy, rowPolicy);
            hs setLocalMap = oq0.e;
            k92.b0(impl, setLocalMap, localMap);
            hs setCompositeHash = oq0.g;
            k92.N(impl, compositeHash, setCompositeHash);
            im setInit = oq0.h;
            k92.Z(impl, setInit);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowModifier);
            // dirtyAll & 0xe hands SectionLabel the icon's slot unchanged, so its own skip test
            // sees the same comparison result.
            SectionLabel(icon, impl, dirtyAll & 0xe);
            SettingsScreensKt.currentSpacing(impl);
            g72.n(impl, vb5.l(companion, 12.0F));
            vi2 weight = new vi2(1.0F, true);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            zw3 columnLocalMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, columnPolicy);
            k92.b0(impl, setLocalMap, columnLocalMap);
            gq3.v(columnHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, columnModifier);
            ct5 titleStyle = typography.titleStyle;
            ct5 bodyStyle = typography.bodyStyle;
            // dirtyAll >> 3 & 0xe moves title's slot (32/16) down to 4/2 for hs5.c; the subtitle
            // and badge texts below shift by 6 and 9 to do the same.
            hs5.c(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(titleStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    impl, dirtyAll >> 3 & 0xe, 0, 131070);
            // An empty subtitle draws nothing and adds no 2-unit spacer, so single-line rows keep
            // the title centered in the row.
            if (subtitle.length() > 0) {
                impl.X(-1960303823);
                SettingsScreensKt.currentSpacing(impl);
                g72.n(impl, vb5.e(companion, 2.0F));
                long subtitleTint;
                if (resolvedColor != null) {
                    subtitleTint = resolvedColor.a;
                } else {
                    subtitleTint = colors.textSecondary;
                }
                hs5.c(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(bodyStyle, subtitleTint, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), impl,
                        dirtyAll >> 6 & 0xe, 0, 131070);
                impl.p(false);
            } else {
                impl.X(-1960111623);
                impl.p(false);
            }
            impl.p(true);
            if (badgeValue != null) {
                impl.X(1512468160);
                // A highlighted badge gets a padded box with the small shape, filled from
                // im0.b(0.18F, colors.highlight), with text in labelStyle and highlight color; a
                // plain badge is just bodyStyle text in textSecondary.
                if (highlighted) {
                    impl.X(1512494851);
                    lb3 pill = y82.A(ib0.L(companion, SettingsScreensKt.currentShapes(impl).small),
                            im0.b(0.18F, colors.highlight), t11.h);
                    SettingsScreensKt.currentSpacing(impl);
                    SettingsScreensKt.currentSpacing(impl);
                    lb3 pillPadded = fa2.Y(pill, 8.0F, 2.0F);
                    xu2 boxPolicy = j90.d(p02.o, false);
                    int boxHash = Long.hashCode(impl.T);
                    zw3 boxLocalMap = impl.l();
                    lb3 boxModifier = ab2.y0(impl, pillPadded);
                    impl.a0();
                    if (impl.S) {
                        impl.k(constructor);
                    } else {
                        impl.j0();
                    }
                    k92.b0(impl, setMeasurePolicy, boxPolicy);
                    k92.b0(impl, setLocalMap, boxLocalMap);
                    gq3.v(boxHash, impl, setCompositeHash, impl, setInit);
                    k92.b0(impl, setModifier, boxModifier);
                    hs5.c(badgeValue, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ct5.a(typography.labelStyle, colors.highlight, 0L, null, null, null, 0L, null, 0, 0L, null,
                                    16777214), impl, dirtyAll >> 9 & 0xe, 0, 131070);
                    impl.p(true);
                    impl.p(false);
                } else {
                    impl.X(1513007994);
                    hs5.c(badgeValue, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                            ct5.a(bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                                    16777214), impl, dirtyAll >> 9 & 0xe, 0, 131070);
                    impl.p(false);
                }
                SettingsScreensKt.currentSpacing(impl);
                g72.n(impl, vb5.l(companion, 4.0F));
                impl.p(false);
            } else {
                impl.X(1513189871);
                impl.p(false);
            }
            // The ">" marker follows clickAction, which is null whenever defaults bit 0x20 is set.
            if (clickAction != null) {
                impl.X(1513222762);
                hs5.c(">", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.titleStyle, colors.textMuted, 0L, null, null, null, 0L, null, 0, 0L, null,
                                16777214), impl, 6, 0, 131070);
                impl.p(false);
            } else {
                impl.X(1513319823);
                impl.p(false);
            }
            impl.p(true);
        } else {
            impl.R();
            // In the skipped case the given subtitleColor is kept as it is, so the stored lambda
            // gets the caller's value, not a defaulted one.
            resolvedColor = colorValue;
        }
        sn4 scope = impl.r();
        if (scope != null) {
            // The lambda receives values after default substitution when the body ran, together
            // with the original changed and defaults.
            scope.d = new PageLambda(icon, title, subtitle, badgeValue, highlighted, clickAction, resolvedColor,
                    changed, defaults);
        }
    }

    /**
     * A pill-shaped switch: a track sized toggleWidth by toggleHeight and a round thumb whose Box
     * alignment and color depend on checked. Tapping calls onChange through a BoolLambda holding
     * the current checked value. enabled is passed to SettingsScreensKt.J and also controls the
     * track color.
     */
    public static final void ToggleIndicator(boolean checked, hv1 onChange, boolean enabled, uq0 composer,
            int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(1969825449);
        int dirty;
        // Each of checked (4/2), onChange (32/16) and enabled (256/128) is compared only when its
        // slot in changed is clear. ToggleRow fills all three slots, so from there no comparison
        // happens here.
        if ((changed & 6) == 0) {
            dirty = (impl.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.h(onChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.g(enabled) ? 256 : 128;
        }
        if (impl.O(dirty & 1, (dirty & 0x93) != 146)) {
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            float width = SettingsScreens.toggleWidth;
            float height = SettingsScreens.toggleHeight;
            ib3 companion = ib3.a;
            lb3 trackSize = vb5.i(companion, width, height);
            mi5 shapesKey = LocalSizeTokens.key;
            lb3 trackClipped = ib0.L(trackSize, ((LeftGlowConfig) impl.j(shapesKey)).pill);
            // A disabled switch always uses surface; when enabled, checked uses textPrimary and
            // unchecked uses surface, so the track looks the same for off and disabled while the
            // thumb color still tells them apart.
            long trackColor = !enabled ? colors.surface : checked ? colors.textPrimary : colors.surface;
            i12 rectangle = t11.h;
            lb3 track = y82.A(trackClipped, trackColor, rectangle);
            // The click lambda captures checked, so it must be rebuilt when checked's slot reads 4
            // or onChange's reads 32; otherwise a tap would report a stale state.
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onClick = impl.L();
            if (invalid != 0 || onClick == sq0.a) {
                onClick = new BoolLambda(onChange, checked, 2);
                impl.g0(onClick);
            }
            lb3 clickable = SettingsScreensKt.J(track, enabled, null, null, (fv1) onClick, 14);
            // The thumb's Box alignment is p02.t when checked and p02.r otherwise, which moves the
            // thumb when the state flips.
            xu2 boxPolicy = j90.d(checked ? p02.t : p02.r, false);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 boxModifier = ab2.y0(impl, clickable);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, oq0.f, boxPolicy);
            k92.b0(impl, oq0.e, localMap);
            k92.N(impl, compositeHash, oq0.g);
            k92.Z(impl, oq0.h);
            k92.b0(impl, oq0.d, boxModifier);
            j90.a(y82.A(ib0.L(vb5.h(fa2.X(companion, SettingsScreens.gap), SettingsScreens.smallPadding),
                    ((LeftGlowConfig) impl.j(shapesKey)).pill), checked ? colors.accent : colors.textSecondary,
                    rectangle), impl, 0);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new ToggleLambda(checked, onChange, enabled, changed);
        }
    }

    /**
     * Theme picker row: a 🎨 badge, a fixed title and subtitle, and one chip for each ThemeMode
     * value. Tapping a chip sends the mode to onSelect. Unlike the other pickers, its chips are
     * not weighted; they sit in a row spaced by 4.
     */
    public static final void ThemeSettings(ThemeMode themeMode, hv1 onSelect, uq0 composer, int changed) {
        cr0 impl = (cr0) composer;
        impl.Y(-567120216);
        // themeMode is compared by ordinal (4/2) and onSelect by reference (32/16); mask 0x13
        // against 18 means neither changed.
        int dirty = changed | (impl.d(themeMode.ordinal()) ? 4 : 2) | (impl.h(onSelect) ? 32 : 16);
        if (impl.O(dirty & 1, (dirty & 0x13) != 18)) {
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            WeekFocalStyle typography = (WeekFocalStyle) impl.j(WeekFocalStyleLocal.key);
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            mi5 spacingKey = LocalConfig.key;
            impl.j(spacingKey);
            impl.j(spacingKey);
            lb3 padded = fa2.Y(fullWidth, 14.0F, 12.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.a, centerVertically, impl, 48);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 rowModifier = ab2.y0(impl, padded);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            hs setMeasurePolicy = oq0.f;
            k92.b0(impl, setMeasurePolicy, rowPolicy);
            hs setLocalMap = oq0.e;
            k92.b0(impl, setLocalMap, localMap);
            hs setCompositeHash = oq0.g;
            k92.N(impl, compositeHash, setCompositeHash);
            im setInit = oq0.h;
            k92.Z(impl, setInit);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowModifier);
            SectionLabel("🎨", impl, 6);
            impl.j(spacingKey);
            g72.n(impl, vb5.l(companion, 12.0F));
            vi2 weight = new vi2(1.0F, true);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            zw3 columnLocalMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, columnPolicy);
            k92.b0(impl, setLocalMap, columnLocalMap);
            gq3.v(columnHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, columnModifier);
            hs5.c(a52.O(impl, R.string.settings_theme_title), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.titleStyle, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), impl, 0, 0, 131070);
            hs5.c(a52.O(impl, R.string.settings_theme_subtitle), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, ct5.a(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), impl, 0, 0, 131070);
            impl.p(true);
            impl.j(spacingKey);
            uu4 chipRowPolicy = tu4.a(new hz(4.0F, true, new ElevationSpacer(26)), p02.x, impl, 0);
            int chipRowHash = Long.hashCode(impl.T);
            zw3 chipRowLocalMap = impl.l();
            lb3 chipRowModifier = ab2.y0(impl, companion);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, chipRowPolicy);
            k92.b0(impl, setLocalMap, chipRowLocalMap);
            gq3.v(chipRowHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, chipRowModifier);
            impl.X(1867718871);
            for (ThemeMode mode : ThemeMode.values()) {
                boolean selected = mode == themeMode;
                // The content description gets the raw enum name, not the prettified label shown
                // below.
                String description = a52.N(R.string.settings_theme_mode_content_desc, new Object[]{mode.name()},
                        impl);
                lb3 chipBackground = y82.A(ib0.L(companion, ((LeftGlowConfig) impl.j(LocalSizeTokens.key)).small),
                        selected ? colors.textPrimary : colors.surface, t11.h);
                // Same invalidation as the other chip rows: rebuild when onSelect's slot reads 32
                // or this mode's ordinal differs, evaluated with | so impl.d always runs.
                boolean invalid = (dirty & 0x70) == 32 | impl.d(mode.ordinal());
                Object onClick = impl.L();
                s66 empty = sq0.a;
                if (invalid || onClick == empty) {
                    onClick = new PhaseLambda(onSelect, 23, mode);
                    impl.g0(onClick);
                }
                lb3 clickable = SettingsScreensKt.J(chipBackground, false, null, null, (fv1) onClick, 15);
                boolean descriptionChanged = impl.f(description);
                Object semantics = impl.L();
                if (descriptionChanged || semantics == empty) {
                    semantics = new LabelLambda(description, 19);
                    impl.g0(semantics);
                }
                lb3 labelled = b25.b(clickable, false, (hv1) semantics);
                mi5 chipSpacingKey = LocalConfig.key;
                impl.j(chipSpacingKey);
                impl.j(chipSpacingKey);
                lb3 chipPadded = fa2.Y(labelled, 8.0F, 2.0F);
                xu2 boxPolicy = j90.d(p02.o, false);
                int chipHash = Long.hashCode(impl.T);
                zw3 chipLocalMap = impl.l();
                lb3 chipModifier = ab2.y0(impl, chipPadded);
                rr0 chipConstructor = oq0.b;
                impl.a0();
                if (impl.S) {
                    impl.k(chipConstructor);
                } else {
                    impl.j0();
                }
                k92.b0(impl, oq0.f, boxPolicy);
                k92.b0(impl, oq0.e, chipLocalMap);
                k92.N(impl, chipHash, oq0.g);
                k92.Z(impl, oq0.h);
                k92.b0(impl, oq0.d, chipModifier);
                String modeName = mode.name();
                Locale locale = Locale.ROOT;
                // Lowercases the whole name and then uppercases the first character, both with
                // Locale.ROOT; a constant named NIGHT would show as Night and LIGHT_MODE as
                // Light_mode. The length check avoids charAt(0) on an empty name.
                String displayName = modeName.toLowerCase(locale);
                if (displayName.length() > 0) {
                    String initial = String.valueOf(displayName.charAt(0));
                    String upperInitial = initial.toUpperCase(locale);
                    displayName = upperInitial + displayName.substring(1);
                }
                hs5.c(displayName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        ct5.a(typography.labelStyle, selected ? colors.accent : colors.textSecondary, 0L, null, null,
                                null, 0L, null, 0, 0L, null, 16777214), impl, 0, 0, 131070);
                impl.p(true);
            }
            to3.w(impl, false, true, true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            scope.d = new RecomposeLambda(themeMode, onSelect, changed, 23);
        }
    }

    /**
     * Labelled on/off row: badge, title, subtitle and a trailing ToggleIndicator. The whole row is
     * clickable and calls onChange through a BoolLambda holding checked. enabled defaults to true
     * when defaults bit 0x20 is set; when false, the row click is passed enabled false and the
     * title turns textSecondary.
     */
    public static final void ToggleRow(String icon, String title, String subtitle, boolean checked, hv1 onChange,
            boolean enabled, uq0 composer, int changed, int defaults) {
        cr0 impl = (cr0) composer;
        impl.Y(-881034812);
        // icon contributes no bits, so a changed icon alone does not stop impl.O from skipping the
        // row. title, subtitle, checked and onChange use slots 32/16, 256/128, 2048/1024 and
        // 16384/8192.
        int dirty = changed | (impl.f(title) ? 32 : 16) | (impl.f(subtitle) ? 256 : 128)
                | (impl.g(checked) ? 2048 : 1024) | (impl.h(onChange) ? 16384 : 8192);
        int enabledDefault = defaults & 0x20;
        int dirtyAll;
        if (enabledDefault != 0) {
            dirtyAll = dirty | 0x30000;
        } else {
            dirtyAll = dirty | (impl.g(enabled) ? 131072 : 65536);
        }
        // 0x12493 covers bit 0 and one bit of each of the six slots; 74898 is the value when every
        // slot holds its low code.
        if (impl.O(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            FocalColors colors = (FocalColors) impl.j(FocalColorsLocal.key);
            WeekFocalStyle typography = (WeekFocalStyle) impl.j(WeekFocalStyleLocal.key);
            int groupKey;
            int stateRes;
            // Picks the on or off text; gq3.l gets a different group key per branch, and the
            // result feeds the row's spoken description.
            if (checked) {
                groupKey = -565888017;
                stateRes = R.string.settings_toggle_on;
            } else {
                groupKey = -565886448;
                stateRes = R.string.settings_toggle_off;
            }
            String stateText = gq3.l(impl, groupKey, stateRes, impl, false);
            ib3 companion = ib3.a;
            lb3 fullWidth = vb5.d(companion, 1.0F);
            // The row's click lambda captures checked and onChange, so it is rebuilt when
            // checked's slot reads 2048 or onChange's reads 16384.
            int invalid = ((dirtyAll & 0x1c00) == 2048 ? 1 : 0) | ((dirtyAll & 0xe000) == 16384 ? 1 : 0);
            Object onClick = impl.L();
            s66 empty = sq0.a;
            if (invalid != 0 || onClick == empty) {
                onClick = new BoolLambda(onChange, checked, 1);
                impl.g0(onClick);
            }
            lb3 clickable = SettingsScreensKt.J(fullWidth, enabled, null, null, (fv1) onClick, 14);
            // The description object holds title and the on/off text, so it is rebuilt when the
            // title changed or impl.f sees new state text, for example after a toggle.
            boolean descriptionChanged = (dirtyAll & 0x70) == 32 | impl.f(stateText);
            Object semantics = impl.L();
            if (descriptionChanged || semantics == empty) {
                semantics = new TextAppendAction(title, 3, stateText);
                impl.g0(semantics);
            }
            lb3 labelled = b25.b(clickable, false, (hv1) semantics);
            mi5 spacingKey = LocalConfig.key;
            impl.j(spacingKey);
            impl.j(spacingKey);
            lb3 padded = fa2.Y(labelled, 14.0F, 12.0F);
            a70 centerVertically = p02.y;
            uu4 rowPolicy = tu4.a(jz.a, centerVertically, impl, 48);
            int compositeHash = Long.hashCode(impl.T);
            zw3 localMap = impl.l();
            lb3 rowModifier = ab2.y0(impl, padded);
            rr0 constructor = oq0.b;
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            hs setMeasurePolicy = oq0.f;
            k92.b0(impl, setMeasurePolicy, rowPolicy);
            hs setLocalMap = oq0.e;
            k92.b0(impl, setLocalMap, localMap);
            hs setCompositeHash = oq0.g;
            k92.N(impl, compositeHash, setCompositeHash);
            im setInit = oq0.h;
            k92.Z(impl, setInit);
            hs setModifier = oq0.d;
            k92.b0(impl, setModifier, rowModifier);
            SectionLabel(icon, impl, 6);
            impl.j(spacingKey);
            g72.n(impl, vb5.l(companion, 12.0F));
            vi2 weight = new vi2(1.0F, true);
            ym0 columnPolicy = wm0.a(jz.c, p02.A, impl, 0);
            int columnHash = Long.hashCode(impl.T);
            zw3 columnLocalMap = impl.l();
            lb3 columnModifier = ab2.y0(impl, weight);
            impl.a0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.j0();
            }
            k92.b0(impl, setMeasurePolicy, columnPolicy);
            k92.b0(impl, setLocalMap, columnLocalMap);
            gq3.v(columnHash, impl, setCompositeHash, impl, setInit);
            k92.b0(impl, setModifier, columnModifier);
            hs5.c(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.titleStyle, enabled ? colors.textPrimary : colors.textSecondary, 0L, null, null,
                            null, 0L, null, 0, 0L, null, 16777214), impl, dirtyAll >> 3 & 0xe, 0, 131070);
            gq3.w((LalControlsCoordinator) impl.j(spacingKey), companion, 2.0F, impl);
            hs5.c(subtitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(typography.bodyStyle, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null,
                            16777214), impl, dirtyAll >> 6 & 0xe, 0, 131070);
            impl.p(true);
            // dirtyAll >> 9 & 0x3fe lines up ToggleIndicator's slots. checked 2048/1024 becomes
            // 4/2, onChange 16384/8192 becomes 32/16 and enabled 131072/65536 becomes 256/128,
            // with bit 0 cleared. Every slot ToggleIndicator reads is therefore set, and it trusts
            // these values instead of comparing again.
            ToggleIndicator(checked, onChange, enabled, impl, dirtyAll >> 9 & 0x3fe);
            impl.p(true);
        } else {
            impl.R();
        }
        sn4 scope = impl.r();
        if (scope != null) {
            // ControlLambda stores the values after the enabled default was applied, plus the
            // original changed and defaults.
            scope.d = new ControlLambda(icon, title, subtitle, checked, onChange, enabled, changed, defaults);
        }
    }
}

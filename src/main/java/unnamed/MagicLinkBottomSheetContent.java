/*
 * Composes the magic-link sheet card: a padded outer node clipped to the shape in the gd.b local,
 * layered through y82.A with themeColors.a, and given a 1.5 border in themeColors.i when
 * highlighted. Inside it, an inner node holds the title text and a pk6.f block that switches on
 * the send state and renders MagicLinkSheetBody. The state callback passed to that block is
 * remembered per sheetState. When the composer's O check fails, R is called and nothing is
 * emitted.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class MagicLinkBottomSheetContent implements vv1 {

    public final FocalColors theme;
    public final boolean highlighted;
    public final ConfigHolder actions;
    public final PaywallTypography painter;
    public final boolean isSending;
    public final boolean isSent;
    public final ThemeTokens sheetState;

    public final String title;
    public final String subtitle;
    public final hv1 onDismissRequest;
    public final fv1 content;

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        uq0 composer = (uq0) $composer;
        int maskedChanged = ((Integer) $changed).intValue();

        boolean requiresInvalidation = (maskedChanged & 3) != 2;
        if (((cr0) composer).O(maskedChanged & 1, requiresInvalidation)) {

            mi5 LocalSharedConfig = gd.b;
            ib3 modifierCompanion = ib3.a;

            // The shape e from the gd.b local is read again for the clip, the y82.A layer and the
            // border, so all three use the same shape.
            lb3 clippedModifier = ib0.L(modifierCompanion, ((fd) ((cr0) composer).j(LocalSharedConfig)).e);

            FocalColors themeColors = theme;
            lb3 backgroundModifier = y82.A(clippedModifier, themeColors.a, ((fd) ((cr0) composer).j(LocalSharedConfig)).e);

            boolean isHighlightedActive = highlighted;
            lb3 borderModifier;
            // Each branch brackets its work with X and p(false) under its own key. The plain
            // branch uses the bare companion modifier in place of a border.
            if (isHighlightedActive) {
                ((cr0) composer).X(-307124704);
                borderModifier = b36.o(
                        modifierCompanion,
                        1.5f,
                        themeColors.i,
                        ((fd) ((cr0) composer).j(LocalSharedConfig)).e
                );
                ((cr0) composer).p(false);
            } else {
                ((cr0) composer).X(-307014189);
                ((cr0) composer).p(false);
                borderModifier = modifierCompanion;
            }

            lb3 baseModifier = backgroundModifier.d(borderModifier);

            mt3 padding = new mt3(24.0f, 24.0f, 24.0f, 24.0f);
            lb3 paddedModifier = fa2.W(baseModifier, padding);
            lb3 fixedModifier = vb5.f(paddedModifier, 220.0f, Float.NaN);

            xu2 contentAlignment = j90.d(p02.o, false);
            // The hash is taken from T before the node opens, and is later stored into it through
            // oq0.g.
            int uniqueSubtreeHash = Long.hashCode(((cr0) composer).T);

            zw3 compositionContext = ((cr0) composer).l();
            lb3 finalModifier = ab2.y0((cr0) composer, fixedModifier);

            rr0 constructorLambda = oq0.b;

            ((cr0) composer).a0();
            if (((cr0) composer).S) {
                ((cr0) composer).k(constructorLambda);
            } else {
                ((cr0) composer).j0();
            }

            // The opened node receives the alignment, the context from l, the hash and the final
            // modifier, each through a k92 call keyed by an oq0 entry.
            k92.b0((cr0) composer, oq0.f, contentAlignment);
            k92.b0((cr0) composer, oq0.e, compositionContext);

            Integer hashToApply = Integer.valueOf(uniqueSubtreeHash);
            hs updateLambda = oq0.g;
            k92.N((cr0) composer, hashToApply, updateLambda);

            im skipToGroupEnd = oq0.h;
            k92.Z((cr0) composer, skipToGroupEnd);
            k92.b0((cr0) composer, oq0.d, finalModifier);

            // The inner node gets its measure policy from wm0.a, using the hz built with 20 and
            // the p02.A alignment, plus an undecorated companion modifier. Padding and decoration
            // therefore live only on the outer node.
            hz roundedShape = new hz(20.0f, true, new i9(26));
            ym0 rememberedAlignment = wm0.a(roundedShape, p02.A, (cr0) composer, 0);

            int secondSubtreeHash = Long.hashCode(((cr0) composer).T);
            zw3 nextContext = ((cr0) composer).l();
            lb3 nextModifier = ab2.y0((cr0) composer, modifierCompanion);

            ((cr0) composer).a0();

            if (((cr0) composer).S) {
                ((cr0) composer).k(constructorLambda);
            } else {
                ((cr0) composer).j0();
            }

            k92.b0((cr0) composer, oq0.f, rememberedAlignment);
            k92.b0((cr0) composer, oq0.e, nextContext);

            Definitions.v(secondSubtreeHash, (cr0) composer, updateLambda, (cr0) composer, skipToGroupEnd);
            k92.b0((cr0) composer, oq0.d, nextModifier);

            // The title text comes from the onboarding_magic_sheet_title resource, styled from
            // painter.i with its color replaced by themeColors.f.
            String blockTitleString = a52.O((cr0) composer, R.string.onboarding_magic_sheet_title);

            long textColor = themeColors.f;
            PaywallTypography paintedTypography = painter;

            hs5.c(blockTitleString, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    ct5.a(paintedTypography.i, textColor, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214),
                    (cr0) composer, 0, 0, 131070);

            // isSent takes priority over isSending: with both true the state is Sent, and with
            // neither it is Idle.
            MagicLinkSendState activeSheetValue;
            if (isSent) {
                activeSheetValue = MagicLinkSendState.Sent;
            } else if (isSending) {
                activeSheetValue = MagicLinkSendState.Sending;
            } else {
                activeSheetValue = MagicLinkSendState.Idle;
            }

            ThemeTokens boundSheetState = sheetState;
            // A new SheetStateCallback is built only when f reports sheetState changed or the slot
            // still holds sq0.a. Otherwise the stored instance is reused across recompositions.
            boolean tokensChanged = ((cr0) composer).f(boundSheetState);
            Object cachedStateValue = ((cr0) composer).L();

            if (tokensChanged || cachedStateValue == sq0.a) {
                cachedStateValue = new SheetStateCallback(boundSheetState, 3);
                ((cr0) composer).g0(cachedStateValue);
            }
            hv1 stateLambda = (hv1) cachedStateValue;

            // The block gets the chosen state, the remembered callback, the label
            // OnMagicLinkBottomSheet.state and a composable lambda wrapping MagicLinkSheetBody.
            pk6.f(
                    activeSheetValue,
                    null,
                    stateLambda,
                    null,
                    "OnMagicLinkBottomSheet.state",
                    null,
                    ib0.a0(
                            -552226329,
                            new MagicLinkSheetBody(title, subtitle, onDismissRequest, content),
                            (cr0) composer
                    ),
                    (cr0) composer,
                    1597440,
                    42
            );

            ((cr0) composer).p(true);
            ((cr0) composer).p(true);
        } else {
            ((cr0) composer).R();
        }
        return f56.a;
    }

    public MagicLinkBottomSheetContent(
            FocalColors theme,
            boolean highlighted,
            ConfigHolder actions,
            PaywallTypography painter,
            boolean isSending,
            boolean isSent,
            ThemeTokens sheetState,
            String title,
            String subtitle,
            hv1 onDismissRequest,
            fv1 content
    ) {
        this.theme = theme;
        this.highlighted = highlighted;
        this.actions = actions;
        this.painter = painter;
        this.isSending = isSending;
        this.isSent = isSent;
        this.sheetState = sheetState;
        this.title = title;
        this.subtitle = subtitle;
        this.onDismissRequest = onDismissRequest;
        this.content = content;
    }
}

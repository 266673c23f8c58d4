/*
 * Two-argument function that lays out the chat screen with a shadowing panel and an optional level
 * dialog. invoke first asks the composer whether to emit, and if not it calls R and returns.
 * Otherwise it opens one node, fills its properties, then emits DmsChatScreen, a bottom-aligned
 * request runner, the ShadowingPanel, and the LevelKindDialog only when a level kind is set,
 * before closing the node. Callbacks built from captured state are cached in the composer and
 * rebuilt only when their inputs change. The fields are fixed at construction, and the je3 holders
 * are read again on each run.
 */
package unnamed;

import com.fennolor.aimatee.domain.usecase.quota.ObserveQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.quota.RefreshQuotaUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.FetchLineStatusUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.LocalShadowScoring;
import com.fennolor.aimatee.domain.usecase.shadowing.SubmitShadowAttemptUseCase;
import com.fennolor.aimatee.domain.usecase.shadowing.SynthesizeLineUseCase;

import java.util.List;

public final class ShadowingScreen implements vv1 {
    /**
     * Read through getValue on every run and cast to CoworkerDmUiState, so it must hold that type.
     */
    public final je3 uiStateHolder;
    public final fv1 titleSlot;
    public final fv1 subtitleSlot;
    public final xe2 lineState;
    public final fv1 actionSlot;
    public final xe2 bodySlot;
    public final xe2 footerSlot;
    public final xe2 overlaySlot;
    public final xe2 itemSlot;
    public final hv1 onItemClick;
    public final fv1 leadingSlot;
    public final fv1 trailingSlot;
    public final fv1 endSlot;
    /**
     * True selects a header action built from headerSlot; false passes defaultSlot through
     * unchanged.
     */
    public final boolean useCustomHeader;
    /**
     * Holds a Boolean that is unboxed, so a null value fails with NullPointerException.
     */
    public final yh5 pausedState;
    public final hv1 onDismiss;
    public final hv1 onRetry;
    public final fv1 onClose;
    public final xe2 promptSlot;
    public final hv1 onSelect;
    public final String screenTitle;
    public final gh0 scope;
    public final xe2 sessionSlot;
    public final xe2 hintSlot;
    public final hv1 headerSlot;
    public final fv1 defaultSlot;
    public final pd5 requestRunner;
    public final List items;
    public final ShadowAttemptRequest attemptRequest;
    public final SynthesizeLineUseCase synthesizeLine;
    public final SubmitShadowAttemptUseCase submitShadowAttempt;
    public final FetchLineStatusUseCase fetchLineStatus;
    public final UseCaseFactory useCaseFactory;
    /**
     * Holds a String matched against items to decide the panel's boolean flag, and both cached
     * expand actions capture it.
     */
    public final je3 expandState;
    public final SpeechEngineHolder speechEngine;
    public final AuthSession authSession;
    public final ObserveQuotaUseCase observeQuota;
    public final RefreshQuotaUseCase refreshQuota;
    public final LocalShadowScoring shadowScoring;
    /**
     * Holds a nullable LevelKind: null suppresses the dialog, and a non-null value shows it with a
     * dismiss action bound to this holder.
     */
    public final je3 levelKindState;
    public final LevelLabels levelLabel;

    /**
     * Parameters are stored one-to-one, although their order differs from the field declarations.
     */
    public ShadowingScreen(boolean useCustomHeader, hv1 headerSlot, fv1 defaultSlot, fv1 titleSlot, fv1 subtitleSlot, xe2 lineState, fv1 actionSlot, xe2 bodySlot, xe2 footerSlot, xe2 overlaySlot, xe2 itemSlot, hv1 onItemClick, fv1 leadingSlot, fv1 trailingSlot, fv1 endSlot, hv1 onDismiss, hv1 onRetry, fv1 onClose, xe2 promptSlot, hv1 onSelect, String screenTitle, gh0 scope, xe2 sessionSlot, xe2 hintSlot, pd5 requestRunner, List items, ShadowAttemptRequest attemptRequest, SynthesizeLineUseCase synthesizeLine, SubmitShadowAttemptUseCase submitShadowAttempt, FetchLineStatusUseCase fetchLineStatus, UseCaseFactory useCaseFactory, je3 expandState, SpeechEngine speechEngine, AuthSession authSession, ObserveQuotaUseCase observeQuota, RefreshQuotaUseCase refreshQuota, LocalShadowScoring shadowScoring, je3 uiStateHolder, je3 pausedState, je3 levelKindState, LevelLabels levelLabel) {
        this.useCustomHeader = useCustomHeader;
        this.headerSlot = headerSlot;
        this.defaultSlot = defaultSlot;
        this.titleSlot = titleSlot;
        this.subtitleSlot = subtitleSlot;
        this.lineState = lineState;
        this.actionSlot = actionSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.overlaySlot = overlaySlot;
        this.itemSlot = itemSlot;
        this.onItemClick = onItemClick;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.endSlot = endSlot;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onClose = onClose;
        this.promptSlot = promptSlot;
        this.onSelect = onSelect;
        this.screenTitle = screenTitle;
        this.scope = scope;
        this.sessionSlot = sessionSlot;
        this.hintSlot = hintSlot;
        this.requestRunner = requestRunner;
        this.items = items;
        this.attemptRequest = attemptRequest;
        this.synthesizeLine = synthesizeLine;
        this.submitShadowAttempt = submitShadowAttempt;
        this.fetchLineStatus = fetchLineStatus;
        this.useCaseFactory = useCaseFactory;
        this.expandState = expandState;
        this.speechEngine = speechEngine;
        this.authSession = authSession;
        this.observeQuota = observeQuota;
        this.refreshQuota = refreshQuota;
        this.shadowScoring = shadowScoring;
        this.uiStateHolder = uiStateHolder;
        this.pausedState = pausedState;
        this.levelKindState = levelKindState;
        this.levelLabel = levelLabel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        uq0 composer = (uq0) o;
        int intValue = (Integer) o2;
        // Only the low two bits are tested: an input of 2 gives false, while 0, 1 and 3 give true;
        // forceFlag is bit 0 alone.
        boolean shouldCompose = (intValue & 3) != 2;
        int forceFlag = intValue & 1;
        cr0 composerImpl = (cr0) composer;
        // When O returns false, nothing is emitted and the else branch calls R instead.
        if (composerImpl.O(forceFlag, shouldCompose)) {
            xu2 measurePolicy = j90.d(p02.o, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            zw3 localMap = composerImpl.l();
            ib3 modifierCompanion = ib3.a;
            lb3 modifier = ChatComposables.y0(composerImpl, modifierCompanion);
            pq0.d.getClass();
            rr0 nodeFactory = oq0.b;
            // a0 opens the node that p(true) closes at the end; when S is set a node is created
            // from oq0.b, and otherwise j0 is called instead.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.j0();
            }
            // The j90.d result, the local map, the key hash, an oq0.h update and the modifier are
            // written onto the node in this order, before any child content.
            k92.b0(composerImpl, oq0.f, measurePolicy);
            k92.b0(composerImpl, oq0.e, localMap);
            k92.N(composerImpl, compositeKeyHash, oq0.g);
            k92.Z(composerImpl, oq0.h);
            k92.b0(composerImpl, oq0.d, modifier);
            CoworkerDmUiState uiState = (CoworkerDmUiState) this.uiStateHolder.getValue();
            boolean customHeader = this.useCustomHeader;
            s66 emptyMarker = sq0.a;
            fv1 headerAction;
            // Each branch opens its own group with a distinct key and closes it with p(false), so
            // both paths leave the group nesting balanced.
            if (customHeader) {
                composerImpl.X(81416521);
                hv1 headerSlot = this.headerSlot;
                boolean headerChanged = composerImpl.f(headerSlot);
                Object cachedHeader = composerImpl.L();
                // The cached ob wrapper is rebuilt only when headerSlot differs from the last run
                // or the slot still holds sq0.a, so an unchanged headerSlot reuses the old object.
                if (headerChanged || cachedHeader == emptyMarker) {
                    cachedHeader = new ob(5, headerSlot);
                    composerImpl.g0(cachedHeader);
                }
                headerAction = (fv1) cachedHeader;
                composerImpl.p(false);
            } else {
                composerImpl.X(81519596);
                composerImpl.p(false);
                headerAction = this.defaultSlot;
            }
            boolean booleanValue = (Boolean) this.pausedState.getValue();
            // These xe2 fields are cast to function types, so each must actually implement hv1 or
            // wv1 or the cast throws ClassCastException.
            hv1 function12 = (hv1) this.lineState;
            hv1 function13 = (hv1) this.bodySlot;
            hv1 function14 = (hv1) this.footerSlot;
            hv1 function15 = (hv1) this.overlaySlot;
            wv1 function3 = (wv1) this.itemSlot;
            hv1 function16 = (hv1) this.promptSlot;
            gh0 scope = this.scope;
            boolean scopeChanged = composerImpl.h(scope);
            xe2 sessionSlot = this.sessionSlot;
            boolean sessionChanged = scopeChanged | composerImpl.f(sessionSlot);
            Object cachedSession = composerImpl.L();
            je3 levelKindState = this.levelKindState;
            // The cache depends on scope and sessionSlot only; levelKindState is captured but not
            // checked, so a different holder alone does not rebuild x8.
            if (sessionChanged || cachedSession == emptyMarker) {
                cachedSession = new x8(scope, sessionSlot, levelKindState, 1);
                composerImpl.g0(cachedSession);
            }
            fv1 sessionAction = (fv1) cachedSession;
            fv1 hintAction = (fv1) this.hintSlot;
            fv1 sessionSlotAction = (fv1) sessionSlot;
            // DmsChatScreen receives null for one argument and 0 for its flags.
            ChatComposables.DmsChatScreen(uiState, this.titleSlot, this.subtitleSlot, headerAction, customHeader, function12, this.actionSlot, function13, function14, function15, function3, this.onItemClick, this.leadingSlot, this.trailingSlot, this.endSlot, booleanValue, this.onDismiss, this.onRetry, this.onClose, function16, this.onSelect, null, this.screenTitle, scope, sessionAction, hintAction, sessionSlotAction, composerImpl, 0);
            b70 bottomCenter = p02.v;
            lb3 alignedModifier = n90.a.a(modifierCompanion, bottomCenter);
            mi5 local = ld.b;
            ((kd) composerImpl.j(local)).getClass();
            ((kd) composerImpl.j(local)).getClass();
            ((kd) composerImpl.j(local)).getClass();
            ((kd) composerImpl.j(local)).getClass();
            // The bottom-aligned modifier gets padding values 16, 0, 16 and 72 through fa2.b0 with
            // mode 2 before the request runner is placed with it.
            lb3 paddedModifier = fa2.b0(alignedModifier, 16.0F, 0.0F, 16.0F, 72.0F, 2);
            w82.m(this.requestRunner, paddedModifier, null, composerImpl, 6);
            je3 expandState2 = this.expandState;
            String str = (String) expandState2.getValue();
            List list = this.items;
            // The flag is true when findMatch finds an entry for the current string in items; a
            // null result gives false.
            boolean z = NumberUtils.findMatch(str, list) != null;
            boolean expandChanged = composerImpl.f(expandState2);
            Object cachedExpand = composerImpl.L();
            if (expandChanged || cachedExpand == emptyMarker) {
                cachedExpand = new ContentLambda(expandState2, 21);
                composerImpl.g0(cachedExpand);
            }
            fv1 action2 = (fv1) cachedExpand;
            // The second expand action also depends on the items list, so a new list rebuilds it
            // while the first action stays cached.
            boolean itemsChanged = composerImpl.f(expandState2) | composerImpl.h(list);
            Object cachedItems = composerImpl.L();
            if (itemsChanged || cachedItems == emptyMarker) {
                cachedItems = new ze0(list, expandState2, 1);
                composerImpl.g0(cachedItems);
            }
            fv1 action3 = (fv1) cachedItems;
            AuthSession authSession = this.authSession;
            boolean sessionInstanceChanged = composerImpl.h(authSession);
            Object cachedAuth = composerImpl.L();
            // Both auth-based callbacks are keyed only on the authSession instance, so the same
            // session reuses both cached objects across runs.
            if (sessionInstanceChanged || cachedAuth == emptyMarker) {
                cachedAuth = new af0(authSession, 1);
                composerImpl.g0(cachedAuth);
            }
            hv1 function17 = (hv1) cachedAuth;
            boolean sessionInstanceChanged2 = composerImpl.h(authSession);
            Object cachedAuth2 = composerImpl.L();
            if (sessionInstanceChanged2 || cachedAuth2 == emptyMarker) {
                cachedAuth2 = new bf0(authSession, 1);
                composerImpl.g0(cachedAuth2);
            }
            vv1 function2 = (vv1) cachedAuth2;
            // The panel gets the use cases, the cached actions, the match flag and the speech
            // engine; two arguments are null and its flags are 0.
            NumberUtils.ShadowingPanel(this.attemptRequest, this.synthesizeLine, this.submitShadowAttempt, this.fetchLineStatus, this.useCaseFactory, action2, null, action3, z, this.speechEngine, null, function17, function2, this.observeQuota, this.refreshQuota, this.shadowScoring, composerImpl, 0);
            LevelKind levelKind = (LevelKind) levelKindState.getValue();
            // A null level kind still opens and closes an empty group, so the group structure
            // stays the same in both cases.
            if (levelKind == null) {
                composerImpl.X(84762660);
                composerImpl.p(false);
            } else {
                composerImpl.X(84762661);
                Object cachedDismiss = composerImpl.L();
                // With no change checks, the dismiss action is built once when the slot holds
                // sq0.a and is reused afterwards.
                if (cachedDismiss == emptyMarker) {
                    cachedDismiss = new ContentLambda(levelKindState, 22);
                    composerImpl.g0(cachedDismiss);
                }
                fv1 dismissAction = (fv1) cachedDismiss;
                ListUtils.LevelKindDialog(levelKind, this.levelLabel, dismissAction, composerImpl, 384);
                composerImpl.p(false);
            }
            // Closes the node opened at a0 after all child content has been emitted.
            composerImpl.p(true);
        } else {
            composerImpl.R();
        }
        // Both branches return the same f56.a value.
        return f56.a;
    }
}

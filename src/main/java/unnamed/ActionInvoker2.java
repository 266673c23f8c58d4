/*
 * Packs three two-argument callbacks into one class, and kind picks the branch when invoke runs.
 * Kind 0 takes a host and a Context and opens a text action menu from a ConsentViewModel's
 * editable flag, text, mapped selection and menu state. Kind 1 renders the today section, and any
 * other kind renders an action row, each using the Composer passed in. first and second hold the
 * captured objects, so their runtime types must match the branch that kind selects or the casts in
 * invoke fail.
 */
package unnamed;

import android.content.Context;

public final class ActionInvoker2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The last int becomes kind, and first and second are stored in argument order.
     */
    public ActionInvoker2(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    public ActionInvoker2(ConsentViewModel consentViewModel, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.first = consentViewModel;
        this.second = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                ConsentViewModel consentViewModel = (ConsentViewModel) obj4;
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                ActionHost host = (ActionHost) obj;
                Context context = (Context) obj2;
                boolean editable = consentViewModel.isEditable();
                AnnotatedText annotatedText = consentViewModel.getAnnotatedText();
                String text = annotatedText != null ? annotatedText.text : null;
                ConsentChecks consentChecks = consentViewModel.selection;
                ConsentChecks consentChecks2;
                if (consentChecks != null) {
                    long packed = consentChecks.packedValue;
                    OffsetMapping offsetMapping = consentViewModel.offsetMapping;
                    // The selection is packed with its start in the high 32 bits and its end in
                    // the low 32 bits. Each half is mapped from original to transformed offsets on
                    // its own and then packed again, so a selection 2..5 becomes whatever
                    // originalToTransformed returns for 2 and for 5.
                    consentChecks2 = new ConsentChecks(TextRanges.pack(offsetMapping.originalToTransformed((int) (packed >> 32)), offsetMapping.originalToTransformed((int) (packed & 4294967295L))));
                } else {
                    consentChecks2 = null;
                }
                TextActionMenu.show(host, context, editable, text, consentChecks2, consentViewModel.menuState, new ConsentCallback(consentViewModel, coroutineScope, context, 3));
                return unit;
            case 1:
                TodayUiState todayUiState = (TodayUiState) obj4;
                TodayCallbacks todayCallbacks = (TodayCallbacks) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionsUtils.todaySection(todayUiState, todayCallbacks, composer, AgentLookup.updateChangedFlags(1));
                return unit;
            default:
                ActionRowState actionRowState = (ActionRowState) obj4;
                Action action = (Action) obj3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CollectionsUtils.actionRow(actionRowState, action, composer2, AgentLookup.updateChangedFlags(1));
                return unit;
        }
    }
}

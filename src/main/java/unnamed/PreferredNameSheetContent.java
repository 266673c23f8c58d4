/*
 * Composes the preferred-name sheet from a shared EditingState2 and PreferredNameCallbacks. Kind 0
 * wraps a kind-1 instance with the same state and callbacks in rememberDerivedState and hands it
 * to StatusFactory.i. Kind 1 emits the title, body, name field, error line and a row with cancel
 * and save buttons. Both kinds skip work when the changed bits allow it, calling R instead.
 */
package unnamed;

import com.fennolor.aimatee.R;

public final class PreferredNameSheetContent implements vv1 {
    public final int kind;
    public final EditingState2 state;
    public final PreferredNameCallbacks callbacks;

    public PreferredNameSheetContent(EditingState2 nameEditingState, PreferredNameCallbacks preferredNameCallbacks, int i) {
        // Kind 0 builds the outer wrapper, and any other value renders the sheet body.
        this.kind = i;
        this.state = nameEditingState;
        this.callbacks = preferredNameCallbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f56 unit = f56.a;
        PreferredNameCallbacks callbacks = this.callbacks;
        EditingState2 state = this.state;
        switch (this.kind) {
            case 0:
                uq0 composer = (uq0) composerArg;
                int intValue = (Integer) changedArg;
                // should_compose is false only when changedArg & 3 equals 2. For example 2 gives
                // false and 3 gives true.
                boolean should_compose = (intValue & 3) != 2;
                int force_bit = intValue & 1;
                cr0 composerImpl = (cr0) composer;
                if (composerImpl.O(force_bit, should_compose)) {
                    // The nested instance is created with kind 1, so invoking it takes the default
                    // branch with the same state and callbacks.
                    StatusFactory.i(ComposeUtils.rememberDerivedState(596655054, new PreferredNameSheetContent(state, callbacks, 1), composerImpl), composerImpl, 6);
                    break;
                } else {
                    composerImpl.R();
                    break;
                }
            default:
                // isSubmitting and draft are read once here, so the field, both buttons and the
                // save label all see the same snapshot.
                boolean is_submitting = state.isSubmitting;
                String draft = state.draft;
                uq0 composer2 = (uq0) composerArg;
                int intValue2 = (Integer) changedArg;
                boolean should_compose2 = (intValue2 & 3) != 2;
                int force_bit2 = intValue2 & 1;
                cr0 composerImpl2 = (cr0) composer2;
                if (composerImpl2.O(force_bit2, should_compose2)) {
                    String title_text = AgentLookup.O(composerImpl2, R.string.settings_preferred_name_sheet_title);
                    TextComposable2.c(title_text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.a(x36.b0(composerImpl2).i, x36.V(composerImpl2).f, 0L, null, null, null, 0L, null, 0, 0L, null, 0x00FFFFFE), composerImpl2, 0, 0, 0x0001FFFE);
                    ib3 title_modifier = ib3.a;
                    HashUtils.s(composerImpl2, title_modifier, 4.0f, composerImpl2);

                    String subtitle_text = AgentLookup.O(composerImpl2, R.string.settings_preferred_name_sheet_body);
                    TextComposable2.c(subtitle_text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.a(x36.b0(composerImpl2).k, x36.V(composerImpl2).g, 0L, null, null, null, 0L, null, 0, 0L, null, 0x00FFFFFE), composerImpl2, 0, 0, 0x0001FFFE);
                    HashUtils.s(composerImpl2, title_modifier, 16.0f, composerImpl2);

                    String field_content_desc = AgentLookup.O(composerImpl2, R.string.settings_preferred_name_field_content_desc);
                    hv1 on_value_change = callbacks.onValueChange;
                    // not_submitting goes to both the text field and the cancel button, so both
                    // receive false while isSubmitting is set.
                    boolean not_submitting = !is_submitting;
                    gg2 keyboard_options = new gg2(2, 1, 0x0000007A);
                    lb3 field_modifier = ModifierUtils.d(title_modifier, 1.0f);
                    // When f returns true or the slot is still empty, a new d95 carrying the
                    // description is built and stored with g0. Otherwise the remembered block is
                    // reused.
                    boolean content_desc_changed = composerImpl2.f(field_content_desc);
                    Object content_desc_state = composerImpl2.L();
                    if (content_desc_changed || content_desc_state == ComposerEmpty.a) {
                        d95 semantics_block = new d95(field_content_desc, 16);
                        composerImpl2.g0(semantics_block);
                        content_desc_state = semantics_block;
                    }
                    PressState.g(draft, on_value_change, ClickableModifier.b(field_modifier, false, (hv1) content_desc_state), not_submitting, null, z80.f, null, null, null, keyboard_options, null, true, 0, 0, null, null, composerImpl2, 0xC00000, 0xC00000, 0x007D7F70);
                    HashUtils.s(composerImpl2, title_modifier, 4.0f, composerImpl2);

                    String error_text = state.errorMessage;
                    // A null errorMessage becomes "", so the error text composable always receives
                    // a non-null string.
                    if (error_text == null) {
                        error_text = "";
                    }
                    TextComposable2.c(error_text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle2.a(x36.b0(composerImpl2).r, x36.V(composerImpl2).o, 0L, null, null, null, 0L, null, 0, 0L, null, 0x00FFFFFE), composerImpl2, 0, 0, 0x0001FFFE);
                    HashUtils.s(composerImpl2, title_modifier, 20.0f, composerImpl2);
                    lb3 row_modifier = ModifierUtils.d(title_modifier, 1.0f);
                    x36.a0(composerImpl2).getClass();
                    ColumnChildData spacer_config = new ColumnChildData(8.0f, true, new DependencyFactory(26));
                    SpacingValue spacing_value = SpacingFactory.a(spacer_config, WindowBoundsStrategy.x, composerImpl2, 0);
                    // The row's children are emitted between a0 here and p(true) after the save
                    // button. When S is set, k is called with reuse_slot; otherwise j0 is called.
                    // The b0, N and Z calls then write the spacing, composition locals, row_id and
                    // modifier.
                    int row_id = Long.hashCode(composerImpl2.T);
                    zw3 composition_locals = composerImpl2.l();
                    lb3 composed_modifier = ChatComposables.y0(composerImpl2, row_modifier);
                    LayoutNodeHolder.d.getClass();
                    rr0 reuse_slot = ConfigDefaults.b;
                    composerImpl2.a0();
                    if (composerImpl2.S) {
                        composerImpl2.k(reuse_slot);
                    } else {
                        composerImpl2.j0();
                    }
                    Composable_runtime.b0(composerImpl2, ConfigDefaults.f, spacing_value);
                    Composable_runtime.b0(composerImpl2, ConfigDefaults.e, composition_locals);
                    Composable_runtime.N(composerImpl2, row_id, ConfigDefaults.g);
                    Composable_runtime.Z(composerImpl2, ConfigDefaults.h);
                    Composable_runtime.b0(composerImpl2, ConfigDefaults.d, composed_modifier);

                    String cancel_text = AgentLookup.O(composerImpl2, R.string.settings_update_goal_cancel);
                    Action cancel_callback = callbacks.onCancel;
                    // The check on the constant 1.0 always passes, and clamping leaves 1.0, so
                    // each vi2 receives weight 1.0 with flag true.
                    if (!(1.0F > 0.0)) {
                        m72.a("invalid weight; must be greater than zero");
                    }
                    StatusFactory.k(0, composerImpl2, cancel_callback, new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), cancel_text, not_submitting);
                    int status_string_id;
                    int update_goal_changed;
                    // The branch picks both the string id and an int passed with it to
                    // Definitions.l, so the label reads as saving while a save is in progress.
                    if (is_submitting) {
                        update_goal_changed = -320137812;
                        status_string_id = R.string.settings_update_goal_saving;
                    } else {
                        update_goal_changed = -320032722;
                        status_string_id = R.string.settings_update_goal_save;
                    }
                    String status_text = Definitions.l(composerImpl2, update_goal_changed, status_string_id, composerImpl2, false);

                    // Saving is possible only while idle and when the trimmed name fits in 40 characters
                    boolean enable_flag = !is_submitting && StringUtil.r1(draft).toString().length() <= 40;

                    Action status_callback = callbacks.onSave;
                    if (!(1.0F > 0.0)) {
                        m72.a("invalid weight; must be greater than zero");
                    }
                    // An empty or whitespace-only draft trims to length 0 and still passes the
                    // length check, so save is enabled for it when idle. A 41-character trimmed
                    // draft disables it.
                    StatusFactory.j(0, composerImpl2, status_callback, new vi2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), status_text, enable_flag);
                    composerImpl2.p(true);
                    break;
                } else {
                    composerImpl2.R();
                    break;
                }
        }
        return unit;
    }
}

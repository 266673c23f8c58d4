/*
 * Composable lambda body with two variants, chosen by arity through the constructor used. Variant
 * 0 lays out a flow row of items and animates in a detail section for the page held in pageState.
 * Variant 1 draws a footer button whose content is a menu lambda built from the summary, three
 * actions and the call, turn and session IDs. Both variants skip their work when the composer
 * reports that nothing has changed.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.Set;

public final class VoiceFooterLambda implements ComposableFunction {

	/**
	 * 0 comes from the ChoiceList constructor and 1 from the CallSummaryUiState constructor;
	 * invoke casts the captured values according to it.
	 */
	public final int arity;

	public final Object captured0;
	public final Object captured1;
	public final Object captured2;
	public final String callId;
	public final String turnId;
	public final String sessionId;
	public final Callback captured3;
	public final Object captured4;

	public VoiceFooterLambda(ChoiceList captured0, Set captured1, ExpandState captured2, String callId, String turnId, String sessionId, Function1 captured3, Function1 captured4) {
		this.arity       = 0;
		this.captured0    = captured0;
		this.captured1    = captured1;
		this.captured2    = captured2;
		this.callId       = callId;
		this.turnId       = turnId;
		this.sessionId    = sessionId;
		this.captured3    = captured3;
		this.captured4    = captured4;
	}
	public VoiceFooterLambda(CallSummaryUiState captured0, Action captured1, Action captured2, Action captured3, String callId, String turnId, String sessionId, FocalColors captured4) {
		this.arity  = 1;
		this.captured0 = captured0;
		this.captured1 = captured1;
		this.captured2 = captured2;
		this.captured3 = captured3;
		this.callId    = callId;
		this.turnId    = turnId;
		this.sessionId = sessionId;
		this.captured4 = captured4;
	}

	@Override
	public final Object invoke(Object object, Object object2, Object object3) {
		switch (arity) {
			case 0:
				{
					ChoiceList items = (ChoiceList)captured0;
					Set selected = (Set)captured1;
					MutableState2 pageState = (ExpandState)captured2;
					Function1 firstCallback = (Function1)captured3;
					Function1 secondCallback = (Function1)captured4;
					ColumnScope column = (ColumnScope)object;
					Composer $composer2 = (Composer)object2;
					int $changed = (Integer)object3;
					column.getClass();
					// When the column's change bits are unset, the composer is asked: 0x4 marks
					// the column as changed, 0x2 as unchanged.
					if (($changed & 0x0006) == 0) {
						$changed |= ((ComposerImpl)$composer2).changed(column) ? 0x0004 : 0x0002;
					}
					// Skipping is possible only when the masked bits equal 0x12, meaning 0x10 and
					// 0x2 are set and 0x1 is clear. Any other combination runs the body.
					boolean shouldRun = ($changed & 0x0013) != 0x0012;
					ComposerImpl composer = (ComposerImpl)$composer2;
					if (composer.shouldExecute($changed & 0x0001, shouldRun)) {
						((LocalValue)composer.consume(LocalValues.primary)).getClass();
						Layouts.flowRow(null, new SpacedArrangement(8.0F, true, new AlignmentLambda(26)), null, null, 0, 0,
								MeetingRoomComposables.rememberComposableLambda(-238497027, new ScreenLambda(items, selected, pageState, 4), composer), composer, 1572864, 61);

						int currentPage;
						Integer page = (Integer)pageState.getValue();
						if (page != null) {
							currentPage = page;
						} else {
							// A null page becomes -1, an index that no item occupies, so no group
							// is looked up.
							currentPage = 0xFFFFFFFF;
						}
						ItemGroup itemGroup = (ItemGroup)ListOps.getOrNull(currentPage, items);
						// Visibility follows whether a group was found. The column's own change
						// bits (0xE) are passed through with extra flags 0x180000.
						ComposeUtils.AnimatedVisibilityWithTransition(column, itemGroup != null, null, null, null, null, MeetingRoomComposables.rememberComposableLambda(563629162, new BottomNavLambda(itemGroup, callId, turnId, sessionId, firstCallback, secondCallback, currentPage), composer), composer, $changed & 0x000E | 0x180000, 0x001e);

					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
			default:
				{
					CallSummaryUiState summary = (CallSummaryUiState)captured0;
					Action firstAction = (Action)captured1;
					Action secondAction = (Action)captured2;
					Action thirdAction = (Action)captured3;
					FocalColors colors = (FocalColors)captured4;
					ScopeReceiver row = (ScopeReceiver)object;
					Composer cmp = (Composer)object2;
					int $changed = (Integer)object3;
					row.getClass();
					// In this variant the row is never asked about; skipping depends only on the
					// incoming bits 0x11 equalling 0x10.
					boolean shouldRun = ($changed & 0x0011) != 0x0010;
					ComposerImpl composer = (ComposerImpl)cmp;
					if (composer.shouldExecute($changed & 0x0001, shouldRun)) {
						// The description is resolved from resources on each recomposition that
						// runs the body.
						String contentDescription = AgentLookup.stringResource(composer, R.string.voice_footer_more_cd);

						ChatComposables.footerButton(0x0180, MeetingRoomComposables.rememberComposableLambda(-2044892884, new FooterMenuLambda(summary, firstAction, secondAction, thirdAction, callId, turnId, sessionId, colors), composer), composer, null, contentDescription);

					} else {
						composer.skipToGroupEnd();
					}
					return Unit.INSTANCE;
				}
		}
	}
}

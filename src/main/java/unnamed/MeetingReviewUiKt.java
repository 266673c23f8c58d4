/*
 * Renders the meeting review's waiting states as Compose composables. LoadingScreen builds a full
 * centered screen, and PartialScreen builds a compact banner. Both count the STEPS entries that
 * have a non-null ReviewState.resultFor value and pick the first entry without one as the active
 * step. They pass these to StepTitle and ProgressBar; LoadingScreen also passes them to StepMarks.
 * LoadingScreen additionally nests OrbitSpinner and SummaryPlaceholder, which nests a two-row
 * TranscriptLoading, while PartialScreen uses the smaller Spinner. Placeholders get their fill
 * from rememberShimmerBrush. Each composable folds its arguments into a dirty bitmask before
 * deciding whether to lay out, and ends by storing its arguments in an update object on cr.r()'s
 * scope.
 */
package unnamed;

import com.fennolor.aimatee.R;

import java.util.Iterator;
import java.util.List;

/**
 * Composables for the meeting review while its step results are loading or only partly available.
 */
public abstract class MeetingReviewUiKt {
	/** Review steps in the order they are shown. */
	public static final List STEPS;
	/**
	 * Size that LoadingScreen passes to OrbitSpinner; the orbit's inner core is this minus
	 * ORBIT_INSET, so 96 - 16 gives an 80 unit core.
	 */
	public static final float ORBIT_SIZE;
	public static final float ORBIT_INSET;
	public static final float COMPACT_SPACING;
	/**
	 * Size of the icon inside the orbit core, whose alpha follows the glow state between 0.55 and
	 * 1.0.
	 */
	public static final float ORBIT_ICON_SIZE;
	/**
	 * Size that PartialScreen passes to Spinner in its banner row.
	 */
	public static final float SPINNER_SIZE;
	/**
	 * Bar height ProgressBar uses when bit 4 of its defaults is set; LoadingScreen relies on it,
	 * while PartialScreen passes 4 explicitly.
	 */
	public static final float PROGRESS_HEIGHT;
	/**
	 * Size of each step mark in StepMarks; a completed mark draws a MARK_ICON_SIZE check on top of
	 * it.
	 */
	public static final float MARK_SIZE;
	public static final float MARK_ICON_SIZE;
	/**
	 * Square size of each transcript row's avatar placeholder in TranscriptLoading.
	 */
	public static final float AVATAR_SIZE;
	/**
	 * Height of the name line, drawn at 30% of the row's remaining width.
	 */
	public static final float NAME_LINE_HEIGHT;
	/**
	 * Height of the text block, drawn at 92% or 70% width depending on row parity.
	 */
	public static final float TEXT_LINE_HEIGHT;
	/**
	 * Height of the full-width summary block that SummaryPlaceholder draws above its two
	 * transcript rows.
	 */
	public static final float SUMMARY_BLOCK_HEIGHT;

	static {
		// Every progress count, active-step search and mark row iterates this array's order, so
		// swapping entries changes which step is reported active and the order of the marks.
		ReviewStep[] order = new ReviewStep[4];
		ReviewStep language = ReviewStep.LANGUAGE;
		ReviewStep structure = ReviewStep.STRUCTURE;
		order[0] = ReviewStep.DELIVERY;
		order[1] = ReviewStep.CONTENT;
		order[2] = language;
		order[3] = structure;
		STEPS = ListFactory.M(order);
		ORBIT_SIZE = 96.0F;
		ORBIT_INSET = 16.0F;
		COMPACT_SPACING = 4.0F;
		ORBIT_ICON_SIZE = 36.0F;
		SPINNER_SIZE = 18.0F;
		PROGRESS_HEIGHT = 6.0F;
		MARK_SIZE = 20.0F;
		MARK_ICON_SIZE = 14.0F;
		AVATAR_SIZE = 36.0F;
		NAME_LINE_HEIGHT = 10.0F;
		TEXT_LINE_HEIGHT = 44.0F;
		SUMMARY_BLOCK_HEIGHT = 120.0F;
	}

	/**
	 * Centered loading screen: orbiting spinner, headline, active step title, progress bar,
	 * step marks and placeholders, followed by the given footer content.
	 */
	public static final void LoadingScreen(ReviewState state, Modifier modifier, Function2 footer, Composer composer, int changed) {
		// A null state throws NullPointerException here, before any composer call is made.
		state.getClass();
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(-2106182115);
		// Bits 1 and 2 record whether state differs per cr.f (2 when cr.f is false, 4 when true);
		// 0x30 is forced on for the modifier slot, so modifier is never compared.
		int dirty = changed | (cr.f(state) ? 4 : 2) | 0x30;
		Modifier resolvedModifier;
		// 0x93 keeps bits 0, 1, 4 and 7, and 146 is 0x92. The second argument is false only when
		// bit 0 is clear and bits 1, 4 and 7 are set; bit 4 always comes from 0x30, bit 1 from an
		// unchanged state, and bit 7 only from the caller's changed.
		if (cr.O(dirty & 1, (dirty & 0x93) != 146)) {
			PaywallColors colors = (PaywallColors) cr.j(LocalColors.key);
			PaywallTypography typography = (PaywallTypography) cr.j(LocalPaywallTypography.key);
			List steps = STEPS;
			Object firstPending = null;
			int done;
			// Counts steps that already have a result. For example, results for DELIVERY and
			// LANGUAGE only give done = 2.
			if (steps != null && steps.isEmpty()) {
				done = 0;
			} else {
				Iterator iterator = steps.iterator();
				done = 0;
				while (iterator.hasNext()) {
					// The branch runs only if the counter wraps past Integer.MAX_VALUE, which a
					// four-entry STEPS cannot reach.
					if (state.resultFor((ReviewStep) iterator.next()) != null && ++done < 0) {
						ListFactory.V();
						throw null;
					}
				}
			}
			// A second pass finds the first step, in STEPS order, whose result is still null. In
			// the DELIVERY and LANGUAGE example this is CONTENT.
			int total = steps.size();
			Iterator iterator = steps.iterator();
			while (iterator.hasNext()) {
				Object candidate = iterator.next();
				if (state.resultFor((ReviewStep) candidate) == null) {
					firstPending = candidate;
					break;
				}
			}
			// When every step has a result, the loop never breaks, so activeStep stays null;
			// StepTitle and StepMarks both accept null.
			ReviewStep activeStep = (ReviewStep) firstPending;
			// The loading description string is formatted with done and total in that order, for
			// example 2 and 4.
			String progressDescription = AgentLookup.N(R.string.meeting_review_loading_cd, new Object[]{done, total}, cr);
			ModifierCompanion companion = ModifierCompanion.a;
			Modifier fullWidth = SizeModifiers.d(companion, 1.0F);
			ThemeAccess.current(cr).getClass();
			ThemeAccess.current(cr).getClass();
			Modifier padded = ApiSpec.Y(fullWidth, 20.0F, 24.0F);
			HorizontalAlignment centerHorizontally = AlignmentTokens.B;
			RememberedValue columnPolicy = RememberHelper.a(ColorHolder.c, centerHorizontally, cr, 48);
			int hashCode = Long.hashCode(cr.T);
			CompositionContext2 locals = cr.l();
			Modifier materialized = ComposableCache.y0(cr, padded);
			NodeHolder.d.getClass();
			NodeFactory factory = NodeProperties.b;
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NumberUtils.b0(cr, NodeProperties.f, columnPolicy);
			NumberUtils.b0(cr, NodeProperties.e, locals);
			NumberUtils.N(cr, hashCode, NodeProperties.g);
			NumberUtils.Z(cr, NodeProperties.h);
			NumberUtils.b0(cr, NodeProperties.d, materialized);
			// changed = 6 gives 6 & 3 = 2, so OrbitSpinner's second cr.O argument is false for
			// this caller.
			OrbitSpinner(ORBIT_SIZE, cr, 6);
			ThemeAccess.current(cr).getClass();
			String headline = SpacingOutlines.f(24.0F, R.string.meeting_review_loading_headline, cr, cr, companion);
			TextStyle2 headlineStyle = TextStyle2.a(typography.headline, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
			TextAlignValue centered = new TextAlignValue(3);
			resolvedModifier = companion;
			PaywallText.c(headline, null, 0L, 0L, null, 0L, null, centered, 0L, 0, false, 0, 0, headlineStyle, cr, 0, 0, 130046);
			SpacingOutlines.s(cr, companion, 8.0F, cr);
			// The call passes centered = false but defaults = 4, and StepTitle then sets centered
			// to true, so the title here is centered. changed = 48 marks the modifier slot so
			// StepTitle does not compare it.
			StepTitle(activeStep, SizeModifiers.d(resolvedModifier, 1.0F), false, cr, 48, 4);
			SpacingOutlines.s(cr, companion, 20.0F, cr);
			// done is cast before dividing, so 2 of 4 gives 0.5 rather than integer 0. total is 4
			// from STEPS, so the division never has a zero divisor.
			float progress = (float) done / total;
			Modifier barModifier = SizeModifiers.d(resolvedModifier, 1.0F);
			boolean descriptionChanged = cr.f(progressDescription);
			Object semantics = cr.L();
			// A new StepClickHandler with mode 0 is built and passed to cr.g0 only when the
			// description changed or cr.L returns ComposerEmpty.a; otherwise the object from cr.L
			// is reused.
			if (descriptionChanged || semantics == ComposerEmpty.a) {
				semantics = new StepClickHandler(progressDescription, 0);
				cr.g0(semantics);
			}
			// defaults = 4 makes ProgressBar ignore the 0.0F height and use PROGRESS_HEIGHT.
			ProgressBar(progress, 0.0F, 0, 4, cr, BoxHelper.b(barModifier, false, (Function1) semantics));
			SpacingOutlines.s(cr, companion, 16.0F, cr);
			// dirty & 0xe hands over the state bits already computed here. Because they are
			// non-zero, StepMarks skips its own cr.f(state), while the activeStep bits (0x30) are
			// zero, so StepMarks compares activeStep itself.
			StepMarks(state, activeStep, cr, dirty & 0xe);
			ThemeAccess.current(cr).getClass();
			Spacers.n(cr, SizeModifiers.e(resolvedModifier, 24.0F));
			// changed = 0 makes SummaryPlaceholder's second cr.O argument false.
			SummaryPlaceholder(cr, 0);
			ThemeAccess.current(cr).getClass();
			Spacers.n(cr, SizeModifiers.e(resolvedModifier, 20.0F));
			// The footer is invoked last, inside the same column, so it follows the placeholders.
			footer.invoke(cr, 6);
			cr.p(true);
		} else {
			cr.R();
			resolvedModifier = modifier;
		}
		// The update object receives the caller's original changed bits, not dirty, together with
		// the same state, modifier and footer.
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			scope.d = new ScreenRecompose(state, resolvedModifier, footer, changed, 19);
		}
	}

	/**
	 * Banner shown while some step results are still missing: spinner, banner text,
	 * active step title, progress caption and a thin progress bar.
	 */
	public static final void PartialScreen(ReviewState state, Modifier modifier, Composer composer, int changed) {
		state.getClass();
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(718594349);
		// Same state and forced modifier bits as LoadingScreen; the forced 0x30 means modifier is
		// not compared here either.
		int dirty = changed | (cr.f(state) ? 4 : 2) | 0x30;
		Modifier resolvedModifier;
		// 0x13 keeps bits 0, 1 and 4, and 18 is 0x12. With bit 4 forced by 0x30, the argument is
		// false only when bit 0 is clear and state is reported unchanged (bit 1).
		if (cr.O(dirty & 1, (dirty & 0x13) != 18)) {
			PaywallColors colors = (PaywallColors) cr.j(LocalColors.key);
			PaywallTypography typography = (PaywallTypography) cr.j(LocalPaywallTypography.key);
			List steps = STEPS;
			Object firstPending = null;
			int done;
			// Same done count and first-pending search as LoadingScreen; both copies must stay
			// identical or the banner and full screen report different progress for the same
			// state.
			if (steps != null && steps.isEmpty()) {
				done = 0;
			} else {
				Iterator iterator = steps.iterator();
				done = 0;
				while (iterator.hasNext()) {
					if (state.resultFor((ReviewStep) iterator.next()) != null && ++done < 0) {
						ListFactory.V();
						throw null;
					}
				}
			}
			int total = steps.size();
			Iterator iterator = steps.iterator();
			while (iterator.hasNext()) {
				Object candidate = iterator.next();
				if (state.resultFor((ReviewStep) candidate) == null) {
					firstPending = candidate;
					break;
				}
			}
			ReviewStep activeStep = (ReviewStep) firstPending;
			String progressDescription = AgentLookup.N(R.string.meeting_review_loading_cd, new Object[]{done, total}, cr);
			ModifierCompanion companion = ModifierCompanion.a;
			// The full-width container takes the large shape from FocalColorsLocal and the surface
			// color.
			Modifier background = BackgroundModifiers.A(DrawingHelpers.L(SizeModifiers.d(companion, 1.0F), ((FocalColors) cr.j(FocalColorsLocal.key)).large), colors.surface, BasicShapes.h);
			StateBinder spacingKey = LocalConfig.key;
			((ConfigHolder) cr.j(spacingKey)).getClass();
			Modifier padded = ApiSpec.X(background, 12.0F);
			boolean descriptionChanged = cr.f(progressDescription);
			Object semantics = cr.L();
			// The same reuse rule as LoadingScreen, but the handler is built with mode 1 instead
			// of 0.
			if (descriptionChanged || semantics == ComposerEmpty.a) {
				semantics = new StepClickHandler(progressDescription, 1);
				cr.g0(semantics);
			}
			// The progress description is attached to the outer container built from the padded
			// background, so it covers the whole banner.
			Modifier described = BoxHelper.a(padded, (Function1) semantics);
			HorizontalAlignment start = AlignmentTokens.A;
			VerticalArrangement top = ColorHolder.c;
			RememberedValue columnPolicy = RememberHelper.a(top, start, cr, 0);
			int hashCode = Long.hashCode(cr.T);
			CompositionContext2 locals = cr.l();
			Modifier materialized = ComposableCache.y0(cr, described);
			NodeHolder.d.getClass();
			NodeFactory factory = NodeProperties.b;
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NodeSetter setPolicy = NodeProperties.f;
			NumberUtils.b0(cr, setPolicy, columnPolicy);
			NodeSetter setLocals = NodeProperties.e;
			NumberUtils.b0(cr, setLocals, locals);
			Integer keyHash = hashCode;
			NodeSetter setKeyHash = NodeProperties.g;
			NumberUtils.N(cr, keyHash, setKeyHash);
			NodeUpdater updateNode = NodeProperties.h;
			NumberUtils.Z(cr, updateNode);
			NodeSetter setModifier = NodeProperties.d;
			NumberUtils.b0(cr, setModifier, materialized);
			VerticalAlignment centerVertically = AlignmentTokens.y;
			RowPolicy rowPolicy = LayoutFactory.a(ColorHolder.a, centerVertically, cr, 48);
			int rowHash = Long.hashCode(cr.T);
			CompositionContext2 rowLocals = cr.l();
			Modifier rowModifier = ComposableCache.y0(cr, companion);
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NumberUtils.b0(cr, setPolicy, rowPolicy);
			NumberUtils.b0(cr, setLocals, rowLocals);
			NodeOutlines.v(rowHash, cr, setKeyHash, cr, updateNode);
			NumberUtils.b0(cr, setModifier, rowModifier);
			// changed = 54 is 0x36, and 54 & 0x13 = 18, so Spinner's second cr.O argument is false
			// for this caller.
			Spinner(SPINNER_SIZE, cr, 54);
			((ConfigHolder) cr.j(spacingKey)).getClass();
			Spacers.n(cr, SizeModifiers.l(companion, 8.0F));
			// Weight 1.0 lets the text column take the row width left over after the spinner and
			// the 8 unit spacer.
			ElevationElement weight = new ElevationElement(1.0F, true);
			RememberedValue textPolicy = RememberHelper.a(top, start, cr, 0);
			int textHash = Long.hashCode(cr.T);
			CompositionContext2 textLocals = cr.l();
			Modifier textModifier = ComposableCache.y0(cr, weight);
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NumberUtils.b0(cr, setPolicy, textPolicy);
			NumberUtils.b0(cr, setLocals, textLocals);
			NodeOutlines.v(textHash, cr, setKeyHash, cr, updateNode);
			NumberUtils.b0(cr, setModifier, textModifier);
			String banner = AgentLookup.O(cr, R.string.meeting_review_partial_banner);
			TextStyle2 bannerStyle = TextStyle2.a(typography.body, colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214);
			Object[] progressArgs = new Object[2];
			PaywallText.c(banner, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bannerStyle, cr, 0, 0, 131070);
			// defaults = 2 makes StepTitle use ModifierCompanion.a for the null modifier. changed
			// = 384 (0x180) marks the centered slot so it is not compared, and centered stays
			// false.
			StepTitle(activeStep, null, false, cr, 384, 2);
			// The nodes here open in order column, row and text column, and the three cr.p(true)
			// calls below pair with them in reverse order.
			cr.p(true);
			// progressArgs is filled only now, after the banner text, but before its one use in
			// the caption below.
			progressArgs[0] = done;
			progressArgs[1] = total;
			PaywallText.c(AgentLookup.N(R.string.meeting_review_loading_progress, progressArgs, cr), null, 0L, 0L, null, 0L, null, null, 0L, 0,
					false, 0, 0, TextStyle2.a(typography.caption, colors.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, 16777214), cr, 0, 0,
					131070);
			cr.p(true);
			ConfigHolder spacing = (ConfigHolder) cr.j(spacingKey);
			resolvedModifier = companion;
			NodeOutlines.w(spacing, companion, 8.0F, cr);
			// Here the height is an explicit 4.0F with defaults = 0. changed = 432 is 0x1B0, which
			// covers 0x30 and 0x180, so ProgressBar compares neither modifier nor height.
			ProgressBar((float) done / total, 4.0F, 432, 0, cr, SizeModifiers.d(resolvedModifier, 1.0F));
			cr.p(true);
		} else {
			cr.R();
			resolvedModifier = modifier;
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			// The update object stores the caller's original changed bits with mode 1.
			scope.d = new ServiceCloseReasonUpdate_Factory(state, resolvedModifier, changed, 1);
		}
	}

	/**
	 * Shimmering transcript placeholder: one row per line with an avatar, a name line and a text block.
	 */
	public static final void TranscriptLoading(Modifier modifier, int rows, Composer composer, int changed, int defaults) {
		HorizontalAlignment start = AlignmentTokens.A;
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(285030597);
		// Bits 1 and 2 are forced, so modifier is never compared. With rows defaulted, 0x36 marks
		// both halves of the rows slot; otherwise cr.d(rows) adds 32 or 16 unless the caller
		// already set 0x30.
		int dirty = changed | 6;
		int rowsDefault = defaults & 2;
		if (rowsDefault != 0) {
			dirty = changed | 0x36;
		} else if ((changed & 0x30) == 0) {
			dirty |= cr.d(rows) ? 32 : 16;
		}
		Modifier resolvedModifier;
		// With bit 1 forced, the argument is false only when bit 0 is clear and bit 4 is set,
		// which happens when rows is defaulted or cr.d(rows) is false.
		if (cr.O(dirty & 1, (dirty & 0x13) != 18)) {
			// rows falls back to 3 only when bit 1 of defaults is set. A zero or negative rows
			// value draws no rows.
			if (rowsDefault != 0) {
				rows = 3;
			}
			String description = AgentLookup.O(cr, R.string.meeting_review_transcript_loading_cd);
			ShimmerBrush shimmer = rememberShimmerBrush(cr);
			resolvedModifier = ModifierCompanion.a;
			Modifier fullWidth = SizeModifiers.d(resolvedModifier, 1.0F);
			boolean descriptionChanged = cr.f(description);
			Object semantics = cr.L();
			if (descriptionChanged || semantics == ComposerEmpty.a) {
				// The accessibility object is rebuilt only when the description changed or the
				// slot from cr.L is ComposerEmpty.a.
				semantics = new TranscriptAccessibility(description, 29);
				cr.g0(semantics);
			}
			Modifier described = BoxHelper.b(fullWidth, false, (Function1) semantics);
			((ConfigHolder) cr.j(LocalConfig.key)).getClass();
			RememberedValue columnPolicy = RememberHelper.a(new ShapeSpec(10.0F, true, new DependencyFactory(26)), start, cr, 0);
			int hashCode = Long.hashCode(cr.T);
			CompositionContext2 locals = cr.l();
			Modifier materialized = ComposableCache.y0(cr, described);
			NodeHolder.d.getClass();
			NodeFactory factory = NodeProperties.b;
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NumberUtils.b0(cr, NodeProperties.f, columnPolicy);
			NumberUtils.b0(cr, NodeProperties.e, locals);
			NumberUtils.N(cr, hashCode, NodeProperties.g);
			NumberUtils.Z(cr, NodeProperties.h);
			NumberUtils.b0(cr, NodeProperties.d, materialized);
			// This cr.X call and the cr.p(false) after the loop bracket all row groups together.
			cr.X(5846205);
			for (int row = 0; row < rows; row++) {
				VerticalAlignment top = AlignmentTokens.x;
				RowPolicy rowPolicy = LayoutFactory.a(ColorHolder.a, top, cr, 48);
				int rowHash = Long.hashCode(cr.T);
				CompositionContext2 rowLocals = cr.l();
				Modifier rowModifier = ComposableCache.y0(cr, resolvedModifier);
				NodeHolder.d.getClass();
				NodeFactory rowFactory = NodeProperties.b;
				cr.a0();
				if (cr.S) {
					cr.k(rowFactory);
				} else {
					cr.j0();
				}
				NodeSetter setPolicy = NodeProperties.f;
				NumberUtils.b0(cr, setPolicy, rowPolicy);
				NodeSetter setLocals = NodeProperties.e;
				NumberUtils.b0(cr, setLocals, rowLocals);
				Integer keyHash = rowHash;
				NodeSetter setKeyHash = NodeProperties.g;
				NumberUtils.N(cr, keyHash, setKeyHash);
				NodeUpdater updateNode = NodeProperties.h;
				NumberUtils.Z(cr, updateNode);
				NodeSetter setModifier = NodeProperties.d;
				NumberUtils.b0(cr, setModifier, rowModifier);
				// Each row starts with a shimmering avatar square clipped to the medium shape.
				Modifier avatar = SizeModifiers.h(resolvedModifier, AVATAR_SIZE);
				StateBinder shapesKey = FocalColorsLocal.key;
				BoxLayouts.a(BackgroundModifiers.z(DrawingHelpers.L(avatar, ((FocalColors) cr.j(shapesKey)).medium), shimmer), cr, 0);
				StateBinder spacingKey = LocalConfig.key;
				((ConfigHolder) cr.j(spacingKey)).getClass();
				Spacers.n(cr, SizeModifiers.l(resolvedModifier, 8.0F));
				ElevationElement weight = new ElevationElement(1.0F, true);
				RememberedValue linesPolicy = RememberHelper.a(ColorHolder.c, start, cr, 0);
				int linesHash = Long.hashCode(cr.T);
				CompositionContext2 linesLocals = cr.l();
				Modifier linesModifier = ComposableCache.y0(cr, weight);
				cr.a0();
				if (cr.S) {
					cr.k(rowFactory);
				} else {
					cr.j0();
				}
				NumberUtils.b0(cr, setPolicy, linesPolicy);
				NumberUtils.b0(cr, setLocals, linesLocals);
				NodeOutlines.v(linesHash, cr, setKeyHash, cr, updateNode);
				NumberUtils.b0(cr, setModifier, linesModifier);
				// The name line fills 30% of the weighted column's width at NAME_LINE_HEIGHT,
				// clipped to the small shape.
				BoxLayouts.a(BackgroundModifiers.z(DrawingHelpers.L(SizeModifiers.e(SizeModifiers.d(resolvedModifier, 0.3F), NAME_LINE_HEIGHT), ((FocalColors) cr.j(shapesKey)).small), shimmer), cr, 0);
				((ConfigHolder) cr.j(spacingKey)).getClass();
				// There is a 4 unit gap before the text block. With rows = 3, the blocks take
				// 0.92, 0.7 and 0.92 of the width.
				Spacers.n(cr, SizeModifiers.e(resolvedModifier, 4.0F));
				// Alternate the width of the text block so the rows don't look identical.
				BoxLayouts.a(BackgroundModifiers.z(DrawingHelpers.L(SizeModifiers.e(SizeModifiers.d(resolvedModifier, row % 2 == 0 ? 0.92F : 0.7F), TEXT_LINE_HEIGHT), ((FocalColors) cr.j(shapesKey)).large), shimmer), cr, 0);
				// The two cr.p(true) calls pair with the lines column and the row opened in this
				// iteration.
				cr.p(true);
				cr.p(true);
			}
			cr.p(false);
			cr.p(true);
		} else {
			cr.R();
			resolvedModifier = modifier;
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			// The update object stores the resolved rows argument position together with changed,
			// defaults and the modifier as it stands after this branch.
			scope.d = new TranscriptLoadingUpdate(rows, changed, defaults, resolvedModifier);
		}
	}

	/**
	 * Shimmering summary block followed by a two-row transcript placeholder.
	 */
	public static final void SummaryPlaceholder(Composer composer, int changed) {
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(187744547);
		// Any non-zero changed value makes the second argument true; LoadingScreen passes 0.
		if (cr.O(changed & 1, changed != 0)) {
			// The brush is built once per call and shared by the summary block here;
			// TranscriptLoading builds its own.
			ShimmerBrush shimmer = rememberShimmerBrush(cr);
			ModifierCompanion companion = ModifierCompanion.a;
			Modifier fullWidth = SizeModifiers.d(companion, 1.0F);
			((ConfigHolder) cr.j(LocalConfig.key)).getClass();
			RememberedValue columnPolicy = RememberHelper.a(new ShapeSpec(10.0F, true, new DependencyFactory(26)), AlignmentTokens.A, cr, 0);
			int hashCode = Long.hashCode(cr.T);
			CompositionContext2 locals = cr.l();
			Modifier materialized = ComposableCache.y0(cr, fullWidth);
			NodeHolder.d.getClass();
			NodeFactory factory = NodeProperties.b;
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NumberUtils.b0(cr, NodeProperties.f, columnPolicy);
			NumberUtils.b0(cr, NodeProperties.e, locals);
			NumberUtils.N(cr, hashCode, NodeProperties.g);
			NumberUtils.Z(cr, NodeProperties.h);
			NumberUtils.b0(cr, NodeProperties.d, materialized);
			// The summary block is full width, SUMMARY_BLOCK_HEIGHT tall and clipped to the large
			// shape.
			BoxLayouts.a(BackgroundModifiers.z(DrawingHelpers.L(SizeModifiers.e(SizeModifiers.d(companion, 1.0F), SUMMARY_BLOCK_HEIGHT), ((FocalColors) cr.j(FocalColorsLocal.key)).large), shimmer), cr, 0);
			// defaults = 1 leaves bit 1 clear, so rows = 2 is used. changed = 48 skips cr.d(rows).
			// The null modifier is replaced by ModifierCompanion.a in TranscriptLoading's layout
			// branch.
			TranscriptLoading(null, 2, cr, 48, 1);
			cr.p(true);
		} else {
			cr.R();
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			scope.d = new PlaceholderUpdate(changed, 15);
		}
	}

	/**
	 * Circular orbiting spinner with a pulsing icon in its core.
	 */
	public static final void OrbitSpinner(float size, Composer composer, int changed) {
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(933549379);
		// Only the caller's changed bits decide this argument, because size is never compared; the
		// value is false when the low two bits equal 2.
		if (cr.O(changed & 1, (changed & 3) != 2)) {
			PaywallColors colors = (PaywallColors) cr.j(LocalColors.key);
			PaywallTypographyKeys motion = (PaywallTypographyKeys) cr.j(TypographyKeys.key);
			// One transition labelled MeetingReview.orbit drives all three animated values below.
			PendingStateHolder transition = AppUtils.h0("MeetingReview.orbit", cr, 0);
			TextStyle3 baseTween = motion.standardTween;
			Easing easing = baseTween.c;
			int duration = baseTween.a;
			// The rotation runs from 0 to 360 over four times standardTween.a, with no repeat mode
			// given. With a base of 300 that is 1200 per turn.
			AnimatedState angle = AppUtils.D(transition, 0.0F, 360.0F, AnimationSpecs.e0(AnimationSpecs.p0(baseTween.a * 4, 2, ThemeColors.c), null, 6), "MeetingReview.orbitAngle", cr,
					29112, 0);
			// The sweep and glow both use six times the base length with the base easing and
			// RepeatMode.Reverse. With a base of 300 each leg is 1800, so the arc grows from 40 to
			// 200 and shrinks back.
			TextStyle3 sweepTween = AnimationSpecs.p0(duration * 6, 2, easing);
			RepeatMode reverse = RepeatMode.Reverse;
			AnimatedState sweep = AppUtils.D(transition, 40.0F, 200.0F, AnimationSpecs.e0(sweepTween, reverse, 4), "MeetingReview.orbitSweep", cr, 29112, 0);
			AnimatedState glow = AppUtils.D(transition, 0.55F, 1.0F, AnimationSpecs.e0(AnimationSpecs.p0(duration * 6, 2, easing), reverse, 4), "MeetingReview.orbitGlow", cr, 29112, 0);
			long trackColor = colors.surfaceVariant;
			long arcColor = colors.accent;
			ModifierCompanion companion = ModifierCompanion.a;
			Modifier sized = SizeModifiers.h(companion, size);
			BoxAlignment center = AlignmentTokens.s;
			BoxPolicy boxPolicy = BoxLayouts.d(center, false);
			int hashCode = Long.hashCode(cr.T);
			CompositionContext2 locals = cr.l();
			Modifier materialized = ComposableCache.y0(cr, sized);
			NodeHolder.d.getClass();
			NodeFactory factory = NodeProperties.b;
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NodeSetter setPolicy = NodeProperties.f;
			NumberUtils.b0(cr, setPolicy, boxPolicy);
			NodeSetter setLocals = NodeProperties.e;
			NumberUtils.b0(cr, setLocals, locals);
			Integer keyHash = hashCode;
			NodeSetter setKeyHash = NodeProperties.g;
			NumberUtils.N(cr, keyHash, setKeyHash);
			NodeUpdater updateNode = NodeProperties.h;
			NumberUtils.Z(cr, updateNode);
			NodeSetter setModifier = NodeProperties.d;
			NumberUtils.b0(cr, setModifier, materialized);
			FillElement fillMaxSize = SizeModifiers.c;
			// The draw object is rebuilt when either color or either animated state object
			// changes, or when the slot is empty.
			boolean invalid = cr.e(trackColor) | cr.e(arcColor) | cr.f(angle) | cr.f(sweep);
			Object draw = cr.L();
			if (invalid || draw == ComposerEmpty.a) {
				draw = new OrbitLambda(trackColor, arcColor, angle, sweep);
				cr.g0(draw);
			}
			// The orbit drawing fills the whole sized box, so the core and icon below are stacked
			// over it at the center.
			DrawingHelpers.f(fillMaxSize, (Function1) draw, cr, 6);
			// The core is size - ORBIT_INSET across, clipped to the full shape, and filled with
			// coreBackground.
			Modifier core = BackgroundModifiers.A(DrawingHelpers.L(SizeModifiers.h(companion, size - ORBIT_INSET), ((FocalColors) cr.j(FocalColorsLocal.key)).full), colors.coreBackground, BasicShapes.h);
			BoxPolicy corePolicy = BoxLayouts.d(center, false);
			int coreHash = Long.hashCode(cr.T);
			CompositionContext2 coreLocals = cr.l();
			Modifier coreModifier = ComposableCache.y0(cr, core);
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NumberUtils.b0(cr, setPolicy, corePolicy);
			NumberUtils.b0(cr, setLocals, coreLocals);
			NodeOutlines.v(coreHash, cr, setKeyHash, cr, updateNode);
			NumberUtils.b0(cr, setModifier, coreModifier);
			IconImage icon = ListFactory.B();
			long iconTint = colors.coreIconTint;
			// The icon's alpha is read from glow on each composition, so it pulses between 0.55
			// and 1.0 in step with the sweep timing.
			ProgressIndicator.a(icon, null, AlphaModifiers.t(SizeModifiers.h(companion, ORBIT_ICON_SIZE), ((Number) glow.p.getValue()).floatValue()), iconTint, cr, 48, 0);
			cr.p(true);
			cr.p(true);
		} else {
			cr.R();
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			scope.d = new OrbitSpinnerUpdate(size, changed, 1);
		}
	}

	/**
	 * Rounded progress bar whose fill animates towards the given fraction.
	 */
	public static final void ProgressBar(float progress, float height, int changed, int defaults, Composer composer, Modifier modifier) {
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(794717372);
		// Bits 1 and 2 come from comparing progress; the modifier slot is compared only when the
		// caller left 0x30 clear.
		int dirty = (cr.c(progress) ? 4 : 2) | changed;
		if ((changed & 0x30) == 0) {
			dirty |= cr.f(modifier) ? 32 : 16;
		}
		int heightDefault = defaults & 4;
		// A defaulted height sets both 0x180 bits so height is not compared; otherwise
		// cr.c(height) adds 256 or 128.
		if (heightDefault != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x180) == 0) {
			dirty |= cr.c(height) ? 256 : 128;
		}
		// Uses the same 0x93 against 146 test as LoadingScreen, covering the progress, modifier
		// and height slots.
		if (cr.O(dirty & 1, (dirty & 0x93) != 146)) {
			if (heightDefault != 0) {
				height = PROGRESS_HEIGHT;
			}
			PaywallColors colors = (PaywallColors) cr.j(LocalColors.key);
			// RangeUtils.x receives progress with bounds 0 and 1.
			float clamped = RangeUtils.x(progress, 0.0F, 1.0F);
			StateBinder motionKey = TypographyKeys.key;
			// The animated fill follows the bounded value using the theme's progressSpec, so it
			// moves toward the new fraction rather than jumping.
			MutableState2 animatedProgress = ComposeUiHelpers.b(clamped, ((PaywallTypographyKeys) cr.j(motionKey)).progressSpec, "MeetingReview.progress", cr, 3072, 20);
			// The sheen runs from -0.3 to 1.1 over five times standardTween.a, on its own
			// transition.
			AnimatedState sheen = AppUtils.D(AppUtils.h0("MeetingReview.sheen", cr, 0), -0.3F, 1.1F,
					AnimationSpecs.e0(AnimationSpecs.p0(((PaywallTypographyKeys) cr.j(motionKey)).standardTween.a * 5, 2, ThemeColors.c), null, 6), "MeetingReview.sheenX", cr, 29112, 0);
			// The track is clipped to the full shape and filled with surfaceVariant.
			// ProgressFillContent receives height, colors, the animated fill and the sheen to draw
			// inside it.
			BoxContainers.h(BackgroundModifiers.A(DrawingHelpers.L(SizeModifiers.e(modifier, height), ((FocalColors) cr.j(FocalColorsLocal.key)).full), colors.surfaceVariant, BasicShapes.h), null,
					DrawingHelpers.a0(-597800686, new ProgressFillContent(height, colors, animatedProgress, sheen), cr), cr, 3072);
		} else {
			cr.R();
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			scope.d = new ProgressBarRecompose(progress, height, changed, defaults, modifier);
		}
	}

	/**
	 * Small spinning arc drawn on a canvas of the given size.
	 */
	public static final void Spinner(float size, Composer composer, int changed) {
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(456165898);
		// size is never compared, so skipping depends only on the caller's changed bits.
		if (cr.O(changed & 1, (changed & 0x13) != 18)) {
			PaywallColors colors = (PaywallColors) cr.j(LocalColors.key);
			// One turn takes three times standardTween.a, faster than OrbitSpinner's four.
			AnimatedState angle = AppUtils.D(AppUtils.h0("MeetingReview.spinner", cr, 0), 0.0F, 360.0F,
					AnimationSpecs.e0(AnimationSpecs.p0(((PaywallTypographyKeys) cr.j(TypographyKeys.key)).standardTween.a * 3, 2, ThemeColors.c), null, 6), "MeetingReview.spinnerAngle", cr,
					29112, 0);
			long arcColor = colors.accent;
			long trackColor = colors.surfaceVariant;
			Modifier sized = SizeModifiers.h(ModifierCompanion.a, size);
			boolean invalid = cr.e(trackColor) | cr.e(arcColor) | cr.f(angle);
			Object draw = cr.L();
			// A new SpinnerDrawer is made only when a color or the angle state changed, or the
			// slot is empty.
			if (invalid || draw == ComposerEmpty.a) {
				SpinnerDrawer drawer = new SpinnerDrawer(trackColor, arcColor, angle, 0);
				cr.g0(drawer);
				draw = drawer;
			}
			DrawingHelpers.f(sized, (Function1) draw, cr, 0);
		} else {
			cr.R();
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			// Spinner shares OrbitSpinnerUpdate with OrbitSpinner, told apart by mode 0 here and 1
			// there.
			scope.d = new OrbitSpinnerUpdate(size, changed, 0);
		}
	}

	/**
	 * Title of the given step, animated when the step changes.
	 */
	public static final void StepTitle(ReviewStep step, Modifier modifier, boolean centered, Composer composer, int changed, int defaults) {
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(104421692);
		// The step is compared by its ordinal, with null mapped to -1, so switching between null
		// and a step marks the slot.
		int dirty = (cr.d(step == null ? -1 : step.ordinal()) ? 4 : 2) | changed;
		int modifierDefault = defaults & 2;
		Modifier resolvedModifier;
		// A defaulted modifier sets both 0x30 bits and is replaced by ModifierCompanion.a only
		// inside the layout branch.
		if (modifierDefault != 0) {
			dirty |= 0x30;
			resolvedModifier = modifier;
		} else if ((changed & 0x30) == 0) {
			resolvedModifier = modifier;
			dirty |= cr.f(modifier) ? 32 : 16;
		} else {
			resolvedModifier = modifier;
		}
		int centeredDefault = defaults & 4;
		// A defaulted centered flag sets both 0x180 bits, and the layout branch then forces
		// centered to true.
		if (centeredDefault != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x180) == 0) {
			dirty |= cr.g(centered) ? 256 : 128;
		}
		if (cr.O(dirty & 1, (dirty & 0x93) != 146)) {
			if (modifierDefault != 0) {
				resolvedModifier = ModifierCompanion.a;
			}
			if (centeredDefault != 0) {
				centered = true;
			}
			PaywallColors colors = (PaywallColors) cr.j(LocalColors.key);
			PaywallTypography typography = (PaywallTypography) cr.j(LocalPaywallTypography.key);
			StateBinder motionKey = TypographyKeys.key;
			TextStyle3 primaryTween = ((PaywallTypographyKeys) cr.j(motionKey)).standardTween;
			TextStyle3 secondaryTween = ((PaywallTypographyKeys) cr.j(motionKey)).secondaryTween;
			boolean tweensChanged = cr.f(primaryTween) | cr.f(secondaryTween);
			Object transitionSpec = cr.L();
			// The transition spec is rebuilt when either tween changes, so theme motion changes
			// take effect on the next step switch.
			if (tweensChanged || transitionSpec == ComposerEmpty.a) {
				transitionSpec = new StepTransitionSpec(primaryTween, secondaryTween, 1);
				cr.g0(transitionSpec);
			}
			// step is the target state, so a new active step runs the transition from
			// StepTransitionSpec. StepTitleContent receives the typography, colors and the
			// resolved centered flag.
			AnimationSpecs.f(step, resolvedModifier, (Function1) transitionSpec, null, "MeetingReview.step", null, DrawingHelpers.a0(617850415, new StepTitleContent(typography, colors, centered), cr), cr,
					dirty & 0xe | 0x186000 | dirty & 0x70, 40);
		} else {
			cr.R();
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			scope.d = new StepTitleRecompose(step, resolvedModifier, centered, changed, defaults, 1);
		}
	}

	/**
	 * Row of step marks: completed steps show a check, the active step pulses.
	 */
	public static final void StepMarks(ReviewState state, ReviewStep activeStep, Composer composer, int changed) {
		ComposerImpl cr = (ComposerImpl) composer;
		cr.Y(-813937506);
		int dirty;
		// Callers that already compared state (such as LoadingScreen) pass non-zero bits 1 to 2,
		// and the comparison is skipped.
		if ((changed & 6) == 0) {
			dirty = changed | (cr.f(state) ? 4 : 2);
		} else {
			dirty = changed;
		}
		// activeStep is compared by ordinal, with null mapped to -1, as in StepTitle.
		if ((changed & 0x30) == 0) {
			dirty |= cr.d(activeStep == null ? -1 : activeStep.ordinal()) ? 32 : 16;
		}
		if (cr.O(dirty & 1, (dirty & 0x13) != 18)) {
			PaywallColors colors = (PaywallColors) cr.j(LocalColors.key);
			PaywallTypography typography = (PaywallTypography) cr.j(LocalPaywallTypography.key);
			PendingStateHolder transition = AppUtils.h0("MeetingReview.marks", cr, 0);
			StateBinder motionKey = TypographyKeys.key;
			// The pulse runs from 0.35 to 1.0 and back over six times standardTween.a with the
			// base easing; only the active mark reads it.
			AnimatedState pulse = AppUtils.D(transition, 0.35F, 1.0F, AnimationSpecs.e0(AnimationSpecs.p0(((PaywallTypographyKeys) cr.j(motionKey)).standardTween.a * 6, 2, ((PaywallTypographyKeys) cr.j(motionKey)).standardTween.c), RepeatMode.Reverse, 4),
					"MeetingReview.markPulse", cr, 29112, 0);
			ModifierCompanion companion = ModifierCompanion.a;
			Modifier fullWidth = SizeModifiers.d(companion, 1.0F);
			RowPolicy rowPolicy = LayoutFactory.a(ColorHolder.g, AlignmentTokens.x, cr, 6);
			int hashCode = Long.hashCode(cr.T);
			CompositionContext2 locals = cr.l();
			Modifier materialized = ComposableCache.y0(cr, fullWidth);
			NodeHolder.d.getClass();
			NodeFactory factory = NodeProperties.b;
			cr.a0();
			if (cr.S) {
				cr.k(factory);
			} else {
				cr.j0();
			}
			NumberUtils.b0(cr, NodeProperties.f, rowPolicy);
			NumberUtils.b0(cr, NodeProperties.e, locals);
			NumberUtils.N(cr, hashCode, NodeProperties.g);
			NumberUtils.Z(cr, NodeProperties.h);
			NumberUtils.b0(cr, NodeProperties.d, materialized);
			cr.X(-518980748);
			// One weighted column per STEPS entry, so the four marks share the row width equally.
			for (ReviewStep step : (List<ReviewStep>) STEPS) {
				// With LoadingScreen's active step, completed and active are never both true,
				// because that step is chosen for having no result.
				boolean completed = state.resultFor(step) != null;
				boolean active = step == activeStep;
				ElevationElement weight = new ElevationElement(1.0F, true);
				HorizontalAlignment centerHorizontally = AlignmentTokens.B;
				RememberedValue columnPolicy = RememberHelper.a(ColorHolder.c, centerHorizontally, cr, 48);
				int columnHash = Long.hashCode(cr.T);
				CompositionContext2 columnLocals = cr.l();
				Modifier columnModifier = ComposableCache.y0(cr, weight);
				NodeHolder.d.getClass();
				NodeFactory columnFactory = NodeProperties.b;
				cr.a0();
				if (cr.S) {
					cr.k(columnFactory);
				} else {
					cr.j0();
				}
				NodeSetter setPolicy = NodeProperties.f;
				NumberUtils.b0(cr, setPolicy, columnPolicy);
				NodeSetter setLocals = NodeProperties.e;
				NumberUtils.b0(cr, setLocals, columnLocals);
				Integer keyHash = columnHash;
				NodeSetter setKeyHash = NodeProperties.g;
				NumberUtils.N(cr, keyHash, setKeyHash);
				NodeUpdater updateNode = NodeProperties.h;
				NumberUtils.Z(cr, updateNode);
				NodeSetter setModifier = NodeProperties.d;
				NumberUtils.b0(cr, setModifier, columnModifier);
				// An inactive, unfinished mark uses surfaceVariant at alpha 1.0. Completed marks
				// use accent at 1.0, and the active mark uses accent at the pulse alpha.
				Modifier mark = BackgroundModifiers.A(DrawingHelpers.L(AlphaModifiers.t(SizeModifiers.h(companion, MARK_SIZE), active ? ((Number) pulse.p.getValue()).floatValue() : 1.0F),
						((FocalColors) cr.j(FocalColorsLocal.key)).full), !completed && !active ? colors.surfaceVariant : colors.accent, BasicShapes.h);
				BoxPolicy markPolicy = BoxLayouts.d(AlignmentTokens.s, false);
				int markHash = Long.hashCode(cr.T);
				CompositionContext2 markLocals = cr.l();
				Modifier markModifier = ComposableCache.y0(cr, mark);
				cr.a0();
				if (cr.S) {
					cr.k(columnFactory);
				} else {
					cr.j0();
				}
				NumberUtils.b0(cr, setPolicy, markPolicy);
				NumberUtils.b0(cr, setLocals, markLocals);
				NodeOutlines.v(markHash, cr, setKeyHash, cr, updateNode);
				NumberUtils.b0(cr, setModifier, markModifier);
				// Each branch pairs its own cr.X key with a cr.p(false), so only completed marks
				// get the check icon in onAccent.
				if (completed) {
					cr.X(1140352091);
					IconImage check = BoxContainers.S();
					long checkTint = colors.onAccent;
					ProgressIndicator.a(check, null, SizeModifiers.h(companion, MARK_ICON_SIZE), checkTint, cr, 432, 0);
					cr.p(false);
				} else {
					cr.X(1140627619);
					cr.p(false);
				}
				cr.p(true);
				NodeOutlines.w((ConfigHolder) cr.j(LocalConfig.key), companion, 4.0F, cr);
				// The label uses textMuted for steps that are neither completed nor active, and
				// textPrimary otherwise.
				String label = StepLabels.label(step, cr);
				TextStyle2 labelStyle = TextStyle2.a(typography.label, !completed && !active ? colors.textMuted : colors.textPrimary, 0L, null, null, null, 0L, null, 0, 0L, null,
						16777214);
				PaywallText.c(label, null, 0L, 0L, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 2, 0, labelStyle, cr, 0, 24576, 113662);
				cr.p(true);
			}
			cr.p(false);
			cr.p(true);
		} else {
			cr.R();
		}
		ScopeUpdate scope = cr.r();
		if (scope != null) {
			// The update object stores the caller's original changed bits with mode 12.
			scope.d = new StepMarksRecompose(state, activeStep, changed, 12);
		}
	}

	/**
	 * Horizontal shimmer gradient whose offset sweeps continuously across the placeholders.
	 */
	public static final ShimmerBrush rememberShimmerBrush(Composer composer) {
		// The three stops run surface, surfaceVariant, surface, so the highlight sits in the
		// middle of the gradient.
		ColorValue[] stops = new ColorValue[3];
		StateBinder colorsKey = LocalColors.key;
		ComposerImpl cr = (ComposerImpl) composer;
		PaywallColors colors = (PaywallColors) cr.j(colorsKey);
		// The offset runs from -600 to 1200 over five times standardTween.a with no repeat mode
		// given.
		AnimatedState offset = AppUtils.D(AppUtils.h0("MeetingReview.shimmer", composer, 0), -600.0F, 1200.0F,
				AnimationSpecs.e0(AnimationSpecs.p0(((PaywallTypographyKeys) cr.j(TypographyKeys.key)).standardTween.a * 5, 2, ThemeColors.c), null, 6), "MeetingReview.shimmerX", composer, 29064, 0);
		long base = colors.surface;
		stops[0] = new ColorValue(base);
		long highlight = colors.surfaceVariant;
		stops[1] = new ColorValue(highlight);
		long baseAgain = colors.surface;
		stops[2] = new ColorValue(baseAgain);
		List colorStops = ListFactory.M(stops);
		// Each offset packs x into the high 32 bits and y into the low 32 bits as raw float bits.
		long startX = Float.floatToRawIntBits(((Number) offset.p.getValue()).floatValue());
		// floatToRawIntBits returns an int. Shifting x left by 32 drops its sign extension, and
		// masking y with 0xffffffffL stops a negative y from filling the high bits.
		long start = Float.floatToRawIntBits(0.0F) & 0xffffffffL | startX << 32;
		long endX = Float.floatToRawIntBits(((Number) offset.p.getValue()).floatValue() + 600.0F);
		// The end point sits 600 to the right of the start and at y = 300. With offset -600 the
		// gradient spans x from -600 to 0, and with offset 1200 it spans 1200 to 1800.
		long end = Float.floatToRawIntBits(300.0F) & 0xffffffffL | endX << 32;
		return new ShimmerBrush(colorStops, start, end);
	}
}

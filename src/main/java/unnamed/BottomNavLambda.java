/*
 * Composable lambda serving two layouts chosen by mode: mode 0 draws a bottom navigation bar whose
 * indicator slides under the selected tab, and mode 1 lays out an optional item group in a column.
 * Each constructor stores its arguments in the same untyped fields and fixes mode. invoke casts
 * the fields back per branch and emits nodes through ComposerImpl. The casts and the group open
 * and close order must therefore stay matched to the constructor used.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class BottomNavLambda implements Function3 {
   public final LambdaRef onLongClick;
   public final LambdaRef onClick;
   public final Object label;
   public final Object indicatorColor;
   public final Object onSelect;
   public final Object items;
   public final int selectedIndex;
   public final int mode;

   /**
    * Mode 0 takes the tab specs, the selected tab, the indicator colors and four actions that
    * every tab's click handler receives.
    */
   public BottomNavLambda(List items, int selectedIndex, PaywallColors colors, Action first, Action second, Action third, Action fourth) {
      this.mode = 0;
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.onSelect = colors;
      this.indicatorColor = first;
      this.label = second;
      this.onClick = third;
      this.onLongClick = fourth;
   }

   /**
    * In mode 1, onSelect, indicatorColor and label hold the title, subtitle and detail strings,
    * and onClick and onLongClick hold the two callbacks.
    */
   public BottomNavLambda(ItemGroup group, String title, String subtitle, String detail, Function1 onItemClick, Function1 onChoice, int index) {
      this.mode = 1;
      this.items = group;
      this.onSelect = title;
      this.indicatorColor = subtitle;
      this.label = detail;
      this.onClick = onItemClick;
      this.onLongClick = onChoice;
      this.selectedIndex = index;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1, Object arg2) {
      Unit unit = Unit.INSTANCE;
      EmptyMarker empty = ComposerEmpty.EMPTY;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      int selectedIndex = this.selectedIndex;
      LambdaRef onLongClick = this.onLongClick;
      LambdaRef onClick = this.onClick;
      Object label = this.label;
      Object indicatorColor = this.indicatorColor;
      Object onSelect = this.onSelect;
      Object items = this.items;
      switch (this.mode) {
         case 0: {
            List tabs = (List)items;
            PaywallColors colors = (PaywallColors)onSelect;
            Action first = (Action)indicatorColor;
            Action second = (Action)label;
            Action third = (Action)onClick;
            Action fourth = (Action)onLongClick;
            BoxScopeHolder scope = (BoxScopeHolder)arg0;
            Composer composer = (Composer)arg1;
            int changed = (Integer)arg2;
            scope.getClass();
            // When the caller sent no information about the scope, compares it now and records 4
            // for changed or 2 for unchanged.
            if ((changed & 6) == 0) {
               changed |= ((ComposerImpl)composer).changed(scope) ? 4 : 2;
            }

            // Skips only when the masked flags equal 18, meaning bits 1 and 4 are set and bit 0 is
            // clear; shouldExecute also receives bit 0.
            boolean shouldRun = (changed & 19) != 18;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.shouldExecute(changed & 1, shouldRun)) {
               DensityScope density = scope.density;
               long constraints = scope.constraints;
               // Splits the available width evenly: 360 dp across 4 tabs gives 90 dp per tab, and
               // with unbounded width every tab is infinitely wide.
               float tabWidth = (LayoutConstraints.hasBoundedWidth(constraints) ? density.toDp(LayoutConstraints.maxWidth(constraints)) : Float.POSITIVE_INFINITY) / tabs.size();
               // Animates the indicator's x offset with a spring toward the selected slot; for
               // example, index 2 with 90 dp tabs targets 180 dp.
               MutableState2 indicatorX = CountUpAnimations.animateDpAsState(tabWidth * selectedIndex, Scaffold.spring(0.78F, 400.0F, null, 4), "SampleBottomNav.indicatorX", impl, 432, 8);
               Dp width = new Dp(tabWidth - 24.0F);
               Dp zero = new Dp(0.0F);
               // The indicator is 24 dp narrower than its tab and clamped at zero, so tabs under
               // 24 dp wide get a zero-width indicator.
               Dp indicatorWidth = width.compareTo(zero) < 0 ? zero : width;
               Modifier indicator = SizeModifiers.size(PaddingModifiers.padding(LayoutUtils.offset(modifier, ((Dp)indicatorX.getValue()).value, 0.0F), 12.0F, 4.0F), indicatorWidth.value, 32.0F);
               ThemeKey shapesKey = ThemeLocals.localShapes;
               // Emits the indicator box, clipped to the theme's corner shape, with a fill and a
               // 1.5 dp stroke, before the tab row.
               Divider.render(ListFactory.border(SetUtils.background(MeetingRoomComposables.clip(indicator, ((ThemeColors)impl.consume(shapesKey)).cornerShape), colors.indicatorFill, ComposeUtils2.rectangleShape), 1.5F, colors.indicatorStroke, ((ThemeColors)impl.consume(shapesKey)).cornerShape), impl, 0);
               Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
               ViewType rowPolicy = RowPolicies.rowMeasurePolicy(new ShapeSpec(0.0F, true, new DependencyFactory(26)), Alignments.rowAlignment, impl, 54);
               int keyHash = Long.hashCode(impl.compoundKeyHash);
               CompositionContext2 locals = impl.currentCompositionLocalMap();
               Modifier materialized = ChatComposables.rememberModifierGroup(impl, rowModifier);
               NodeHolder.Companion.getClass();
               NodeFactory factory = ConfigDefaults.rateDefault;
               // Creates the row's layout node on first composition or reuses the existing one. It
               // then applies the measure policy, composition locals, key hash and modifier in
               // that order.
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(factory);
               } else {
                  impl.useNode();
               }

               ComposerSetters.set(impl, ConfigDefaults.setMeasurePolicy, rowPolicy);
               ComposerSetters.set(impl, ConfigDefaults.setCompositionLocals, locals);
               ComposerSetters.setInt(impl, keyHash, ConfigDefaults.setCompositeKeyHash);
               ComposerSetters.setNoArg(impl, ConfigDefaults.applyOnAttach);
               ComposerSetters.set(impl, ConfigDefaults.setModifier, materialized);
               impl.startReplaceableGroup(-891459144);
               Iterator iterator = tabs.iterator();
               int index = 0;

               while(iterator.hasNext()) {
                  Object next = iterator.next();
                  int nextIndex = index + 1;
                  // Guards against the index wrapping negative after more than Integer.MAX_VALUE
                  // items.
                  if (index < 0) {
                     ListFactory.throwIndexOverflow();
                     throw null;
                  }

                  BottomNavTabSpec tab = (BottomNavTabSpec)next;
                  boolean selected = index == selectedIndex;
                  // Each tab's click handler is remembered and rebuilt only when the tab or one of
                  // the four actions changed; otherwise recomposition reuses the same instance.
                  boolean invalid = impl.changed(tab) | impl.changed(first) | impl.changed(second) | impl.changed(third) | impl.changed(fourth);
                  Object onTabClick = impl.rememberedValue();
                  if (invalid || onTabClick == empty) {
                     StateDispatchInvoker invoker = new StateDispatchInvoker(tab, first, second, third, fourth, 0);
                     impl.updateRememberedValue(invoker);
                     onTabClick = invoker;
                  }

                  ListUtils.NavItem(tab, selected, (Action)onTabClick, new ElevationElement(1.0F, true), impl, 0);
                  index = nextIndex;
               }

               // Closes the replaceable group opened before the loop and then the row node, in
               // reverse order of opening.
               impl.endGroup(false);
               impl.endGroup(true);
            } else {
               impl.skipToGroupEnd();
            }
            break;
         }
         default: {
            ItemGroup group = (ItemGroup)items;
            String title = (String)onSelect;
            String subtitle = (String)indicatorColor;
            String detail = (String)label;
            Function1 onItemClick = (Function1)onClick;
            Function1 onChoice = (Function1)onLongClick;
            Composer composer = (Composer)arg1;
            // A null group still opens and closes an empty group under its own key.
            if (group != null) {
               ComposerImpl impl = (ComposerImpl)composer;
               impl.startReplaceableGroup(2049260477);
               RememberedValue columnPolicy = RememberHelper.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, impl, 0);
               int keyHash = Long.hashCode(impl.compoundKeyHash);
               CompositionContext2 locals = impl.currentCompositionLocalMap();
               Modifier materialized = ChatComposables.rememberModifierGroup(impl, modifier);
               NodeHolder.Companion.getClass();
               NodeFactory factory = ConfigDefaults.rateDefault;
               impl.startReusableNode();
               if (impl.inserting) {
                  impl.createNode(factory);
               } else {
                  impl.useNode();
               }

               ComposerSetters.set(impl, ConfigDefaults.setMeasurePolicy, columnPolicy);
               ComposerSetters.set(impl, ConfigDefaults.setCompositionLocals, locals);
               ComposerSetters.setInt(impl, keyHash, ConfigDefaults.setCompositeKeyHash);
               ComposerSetters.setNoArg(impl, ConfigDefaults.applyOnAttach);
               ComposerSetters.set(impl, ConfigDefaults.setModifier, materialized);
               ((ConfigHolder)impl.consume(LocalConfig.current)).getClass();
               // An 8 dp spacer comes before the group content.
               StringUtils.spacer(impl, SizeModifiers.height(modifier, 8.0F));
               // The choice handler is remembered against onChoice and selectedIndex and rebuilt
               // when either changes.
               boolean invalid = impl.changed(onChoice) | impl.changedInt(selectedIndex);
               Object onPick = impl.rememberedValue();
               if (invalid || onPick == empty) {
                  onPick = new ChoiceLambda(selectedIndex, 0, onChoice);
                  impl.updateRememberedValue(onPick);
               }

               ItemComponents.ItemGroupContent(group, title, subtitle, detail, onItemClick, (Action)onPick, impl, 0);
               // Closes the column node first and then the replaceable group, the reverse of how
               // they were opened.
               impl.endGroup(true);
               impl.endGroup(false);
            } else {
               ComposerImpl impl = (ComposerImpl)composer;
               impl.startReplaceableGroup(2049747704);
               impl.endGroup(false);
            }
            break;
         }
      }

      return unit;
   }
}

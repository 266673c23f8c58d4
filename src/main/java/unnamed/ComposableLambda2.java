/*
 * One Function2 type serves three composable bodies selected by variant, all sharing the trailing
 * slot and content it was built with. Variant 1 builds a fresh variant-0 instance from the same
 * two fields, so both layouts use the same slot and content. Each branch reads the changed bitmask
 * from its second argument and runs only when shouldExecute agrees. Otherwise it calls
 * skipToGroupEnd, so the composer keeps the previous output.
 */
package unnamed;

public final class ComposableLambda2 implements Function2 {
  public final int variant;
  public final Function2 trailingContent;
  public final ComposableLambda content;

  public ComposableLambda2(Function2 trailingContent, ComposableLambda content, int variant) {
    this.variant = variant;
    this.trailingContent = trailingContent;
    this.content = content;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    int variant = this.variant;
    Unit unit = Unit.INSTANCE;
    ComposableLambda content = this.content;
    Function2 trailingContent = this.trailingContent;
    switch (variant) {
      case 0: {
        // Optional trailing slot followed by the main content
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        Integer zero = 0;
        // Low two bits equal to 2 mean no parameter changed, which lets the composer skip; for
        // example, changed 6 has low bits 2, while changed 1 has low bits 1.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
          if (trailingContent == null) {
            // Separate group keys for the with-slot and without-slot cases keep the composer from
            // mixing up slot contents when trailingContent appears or disappears between
            // recompositions.
            composerImpl.startReplaceGroup(-1102039173);
          } else {
            composerImpl.startReplaceGroup(795734342);
            trailingContent.invoke(composerImpl, zero);
          }
          composerImpl.end(false);
          content.invoke(composerImpl, zero);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return unit;
      }
      case 1: {
        // Wraps variant 0 in a remembered composable lambda and renders it in the container
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
          ContainerStyle style = ContentContainer.DEFAULT_STYLE;
          // The wrapper is remembered under a fixed key, so the same lambda object is reused
          // across recompositions instead of being rebuilt each time.
          ContentContainer.render(
              ComposableLambdas.rememberComposableLambda(-459506658,
                  new ComposableLambda2(trailingContent, content, 0), composerImpl),
              composerImpl, 438);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return unit;
      }
      default: {
        // Weighted box holding the content, padded at the start when a trailing slot exists
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, parametersChanged)) {
          float weight = 1.0F;
          if (!(1.0F > 0.0)) {
            InlineChecks.throwIllegalArgument("invalid weight; must be greater than zero");
          }
          Modifier modifier = PaddingModifiers.padding(
              new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true),
              trailingContent != null ? 12.0F : 0.0F, 0.0F, 0.0F, 0.0F, 10);
          MeasurePolicy measurePolicy = BoxMeasurePolicies.forAlignment(Alignments.TOP_START, false);
          int keyHash = CompositeKeys.currentHash(composerImpl);
          CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
          Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifier);
          NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
          composerImpl.startReusableNode();
          // On first insertion a new layout node is created; on recomposition the existing node is
          // reused and only its setters run.
          if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
          } else {
            composerImpl.useNode();
          }
          Updaters.set(composerImpl, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
          Updaters.set(composerImpl, UiNodeSetters.SET_COMPOSITION_LOCALS, localMap);
          KeyHashSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
          // The key hash is written only when inserting or when it differs from the remembered
          // one, which skips redundant updates to the node.
          if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            CompositeKeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash);
          }
          Updaters.set(composerImpl, UiNodeSetters.SET_MODIFIER, materialized);
          SharedHelpers.invokeContentAndEndNode(0, content, composerImpl, true);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return unit;
      }
    }
  }
}

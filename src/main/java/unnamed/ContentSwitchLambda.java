/*
 * Packs four Compose lambdas into one Function3 class: variant picks the body and payload carries
 * the captured object. Variants 0 to 2 take a color value, a composer and change flags, then
 * either draw content or skip to the group end, returning Unit. Any other variant takes a modifier
 * and returns a new modifier whose scale and alpha follow a visibility transition held in payload.
 * Each branch casts payload without checking, so its runtime type must match the variant.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

public final class ContentSwitchLambda implements Function3 {
    public final int variant;
    public final Object payload;

    public ContentSwitchLambda(int i, Object obj) {
        this.variant = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0: {
                long j = ((ColorUtils) obj).value;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // When bits 1-2 of the flags are clear, the color's change state is worked out
                // here: 4 if changedLong reports a change, else 2. Example: flags 0 with a changed
                // color become 4; 4 & 19 is 4, not 18, so z3 is true.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changedLong(j) ? 4 : 2;
                }
                boolean z3 = (intValue & 19) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, z3)) {
                    // The flags are shifted left three bits and masked with 112 before being
                    // passed on, so flags 4 become 32.
                    ColorSwatch.draw(((RatingStar) this.payload).info, j, composerImpl, (intValue << 3) & 112);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                long j2 = ((ColorUtils) obj).value;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Unlike variant 0, the flags are used as given and tested against 17 and 16. The
                // payload Drawable is drawn with fixed flags 48.
                boolean z2 = (intValue2 & 17) != 16;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, z2)) {
                    IconHelper.INSTANCE.drawIcon((Drawable) this.payload, composerImpl2, 48);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                long j3 = ((ColorUtils) obj).value;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                boolean z = (intValue3 & 17) != 16;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, z)) {
                    // Same as variant 1, except the payload is a RemoteAction and its icon is
                    // drawn.
                    IconHelper.INSTANCE.drawRemoteIcon(((RemoteAction) this.payload).getIcon(), composerImpl3, 48);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) obj;
                Composer composer4 = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                composerImpl4.startReplaceableGroup(-1498516085);
                // Scale uses the fast spatial spring and alpha the fast effects spring, both
                // looked up through the composer.
                SpringAnimationSpec scaleSpec = AgentLookup.motionSpec(MotionTokens.FastSpatial, composerImpl4);
                SpringAnimationSpec alphaSpec = AgentLookup.motionSpec(MotionTokens.FastEffects, composerImpl4);
                TransitionHolder transitionHolder = (TransitionHolder) this.payload;
                TwoWayConverter twoWayConverter = PainterKt.floatConverter;
                TransitionState currentState = transitionHolder.currentState;
                ObservableState targetState = transitionHolder.targetState;
                boolean currentVisible = (Boolean) currentState.getCurrent();
                // Each startReplaceableGroup in this branch is closed by a matching end(false)
                // before the next step.
                composerImpl4.startReplaceableGroup(-1553362193);
                // Start values come from the transition's current state and end values from its
                // target state: visible maps to scale 1.0, hidden to 0.8.
                Float initialScale = currentVisible ? 1.0f : 0.8f;
                composerImpl4.end(false);
                boolean targetVisible = (Boolean) targetState.getValue();
                composerImpl4.startReplaceableGroup(-1553362193);
                Float targetScale = targetVisible ? 1.0f : 0.8f;
                composerImpl4.end(false);
                transitionHolder.getSegment();
                composerImpl4.startReplaceableGroup(386845748);
                composerImpl4.end(false);
                AnimationHandle scale = TransitionAnimations.animate(transitionHolder, initialScale, targetScale, scaleSpec, twoWayConverter, composerImpl4, 196608);
                boolean currentVisible2 = (Boolean) transitionHolder.currentState.getCurrent();
                composerImpl4.startReplaceableGroup(2073045083);
                // Alpha follows the same pattern with hidden mapped to 0.0; e.g. hidden to visible
                // animates alpha 0 to 1 and scale 0.8 to 1.
                Float initialAlpha = currentVisible2 ? 1.0f : 0.0f;
                composerImpl4.end(false);
                boolean targetVisible2 = (Boolean) targetState.getValue();
                composerImpl4.startReplaceableGroup(2073045083);
                Float targetAlpha = targetVisible2 ? 1.0f : 0.0f;
                composerImpl4.end(false);
                transitionHolder.getSegment();
                composerImpl4.startReplaceableGroup(-281714272);
                composerImpl4.end(false);
                AnimationHandle alpha = TransitionAnimations.animate(transitionHolder, initialAlpha, targetAlpha, alphaSpec, twoWayConverter, composerImpl4, 196608);
                // Scale is applied to both axes, so the content grows evenly. The group opened at
                // the start of this branch is closed before the modifier is returned.
                Modifier layered = LayerModifiers.graphicsLayer(modifier, ((Number) scale.animatedValue.getValue()).floatValue(), ((Number) scale.animatedValue.getValue()).floatValue(),
                        ((Number) alpha.animatedValue.getValue()).floatValue(), 0.0f, null, 131064);
                composerImpl4.end(false);
                return layered;
            }
        }
    }
}

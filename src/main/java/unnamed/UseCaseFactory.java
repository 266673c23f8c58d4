/*
 * Packs many two-argument lambdas into one class, and the index chosen at construction selects the
 * body that invoke runs. Indices 0 to 9 and 11 are composition bodies taking a composer and an int
 * of change flags, and 10 converts a packed color. Index 12 and above are dependency-injection
 * factories that pull services from a Koin scope and build a use case. The twelve static instances
 * cover indices 0 to 11, higher indices come only through the constructor, and any index outside 0
 * to 15 lands in the feedback factory.
 */
package unnamed;

import com.fennolor.aimatee.domain.usecase.auth.DeleteAccountUseCase;
import com.fennolor.aimatee.domain.usecase.feedback.SubmitFeedbackUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdateNativeLanguageUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdatePreferredNameUseCase;
import com.fennolor.aimatee.domain.usecase.settings.UpdateUserGoalUseCase;

import java.util.WeakHashMap;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UseCaseFactory implements BinaryCallback
{
    public static final UseCaseFactory noArgContent       = new UseCaseFactory(0);
    public static final UseCaseFactory previewContent     = new UseCaseFactory(1);
    public static final UseCaseFactory screenContent      = new UseCaseFactory(2);
    public static final UseCaseFactory toolbarContent     = new UseCaseFactory(3);
    public static final UseCaseFactory backgroundContent  = new UseCaseFactory(4);
    public static final UseCaseFactory headerContent      = new UseCaseFactory(5);
    public static final UseCaseFactory footerContent      = new UseCaseFactory(6);
    public static final UseCaseFactory listContent        = new UseCaseFactory(7);
    public static final UseCaseFactory iconContent        = new UseCaseFactory(8);
    public static final UseCaseFactory themeContent       = new UseCaseFactory(9);
    public static final UseCaseFactory providedValuesContent = new UseCaseFactory(10);
    public static final UseCaseFactory colorsContent      = new UseCaseFactory(11);
    /**
     * Fixed at construction and the only state; it decides which branch invoke takes on every
     * call.
     */
    public final int index;

    public UseCaseFactory(int i) {
        this.index = i;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int index = this.index;
        UnitValue unit = UnitValue.INSTANCE;
        boolean z = false;
        // Branches 0 to 8 return the shared unit value, 9 to 11 return a computed object, and 12
        // onward return a new use case. Each branch casts its arguments to the types it expects,
        // so a mismatched pairing throws ClassCastException.
        switch (index) {
            case 0: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                // z marks flags whose low two bits are exactly 2, and shouldExecute then receives
                // the low bit and !z. Flags 2 give (0, false), flags 3 give (1, true) and flags 0
                // give (0, true).
                if ((intValue & 3) == 2) {
                    z = true;
                }
                // When the composer declines to run, skipToGroupEnd jumps over the group; when it
                // does run, this branch emits nothing.
                if (!((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                // When running, the placeholder is drawn with null and zero arguments and a fixed
                // flag value; cases 2 and 3 repeat this body exactly.
                if (((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    PlaceholderContent.INSTANCE.render(null, 0.0f, 0.0f, null, 0L, (UiComposerImpl)composer, 196608);
                } else {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                if (((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    PlaceholderContent.INSTANCE.render(null, 0.0f, 0.0f, null, 0L, (UiComposerImpl)composer, 196608);
                } else {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                if (((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    PlaceholderContent.INSTANCE.render(null, 0.0f, 0.0f, null, 0L, (UiComposerImpl)composer, 196608);
                } else {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                // Cases 4 to 8 repeat case 0: they skip the group only when told to and otherwise
                // emit nothing.
                if (!((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                if (!((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                if (!((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                if (!((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                UiComposer composer = (UiComposer)p1;
                int intValue = ((Number)p2).intValue();
                if ((intValue & 3) == 2) {
                    z = true;
                }
                if (!((UiComposerImpl)composer).shouldExecute(intValue & 1, (boolean)(z ^ true))) {
                    ((UiComposerImpl)composer).skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                UiComposer composer = (UiComposer)p1;
                ((Number)p2).intValue();
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                // No skip check is made here: the body always runs inside a replace group opened
                // with a fixed key.
                composerImpl.startReplaceGroup(-511854661);
                PlaceholderContent placeholder = PlaceholderContent.INSTANCE;
                WeakHashMap insetsByView = ViewInsetsCache.byView;
                // The current theme is read from the composer's locals, and its style is wrapped
                // in a new StyleProvider with a fixed second argument.
                ThemeStyle style = ThemeLocals.current(composerImpl).style;
                StyleProvider provider = new StyleProvider(style, 48);
                // Closes the group opened above before returning, which keeps the composer's start
                // and end calls balanced.
                composerImpl.endGroup(false);
                return provider;
            }
            case 10: {
                ComposeScope composeScope = (ComposeScope)p1;
                long v = ((ColorUtils)p2).colorValue;
                // Returns Boolean.FALSE when the packed color equals 16 and an ARGB Integer
                // otherwise, so callers must accept either type.
                return v == 16L ? (Object)Boolean.FALSE : Integer.valueOf(ColorConversions.toArgb(v));
            }
            case 11: {
                UiComposer composer = (UiComposer)p1;
                ((Number)p2).intValue();
                UiComposerImpl composerImpl = (UiComposerImpl)composer;
                composerImpl.startReplaceGroup(-248940767);
                WeakHashMap insetsByView = ViewInsetsCache.byView;
                // Same replace-group pattern as case 9, but the theme's palette is returned
                // directly.
                ThemePalette palette = ThemeLocals.current(composerImpl).palette;
                composerImpl.endGroup(false);
                return palette;
            }
            case 12: {
                Scope scope = (Scope)p1;
                ParametersHolder parametersHolder = (ParametersHolder)p2;
                // Resolves AuthService from the scope with the definition's parameters available
                // and wraps it in a new use case on every call.
                AuthService authService = (AuthService)Definitions.resolve(scope, parametersHolder, AuthService.class, null, null);
                return new UpdateUserGoalUseCase(authService);
            }
            case 13: {
                Scope scope = (Scope)p1;
                ParametersHolder parametersHolder = (ParametersHolder)p2;
                AuthService authService = (AuthService)Definitions.resolve(scope, parametersHolder, AuthService.class, null, null);
                return new UpdatePreferredNameUseCase(authService);
            }
            case 14: {
                Scope scope = (Scope)p1;
                ParametersHolder parametersHolder = (ParametersHolder)p2;
                Object resolvedAuth = Definitions.resolve(scope, parametersHolder, AuthService.class, null, null);
                // Unlike AuthService, the language source is fetched straight from the scope with
                // scope.get, without the parameters holder.
                NativeLanguageSource languageSource = (NativeLanguageSource)scope.get(ClassRefs.kotlinClass(NativeLanguageSource.class), null, null);
                AuthService authService = (AuthService)resolvedAuth;
                return new UpdateNativeLanguageUseCase(authService, languageSource);
            }
            case 15: {
                Scope scope = (Scope)p1;
                ParametersHolder parametersHolder = (ParametersHolder)p2;
                // Same AuthService factory shape as cases 12 and 13.
                AuthService authService = (AuthService)Definitions.resolve(scope, parametersHolder, AuthService.class, null, null);
                return new DeleteAccountUseCase(authService);
            }
            default: {
                Scope scope = (Scope)p1;
                ParametersHolder parametersHolder = (ParametersHolder)p2;
                // Reached for index 16 and for any other index outside 0 to 15, negatives
                // included; it resolves FeedbackService instead of AuthService.
                FeedbackService feedbackService = (FeedbackService)Definitions.resolve(scope, parametersHolder, FeedbackService.class, null, null);
                return new SubmitFeedbackUseCase(feedbackService);
            }
        }
    }
}

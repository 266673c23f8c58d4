package unnamed;

/**
 * Screen holders that FeatureRouteBuilder calls with the argument order of its call sites (some in an order a
 * composable's can't have), each a static method that calls its Kotlin screen.
 */
public final class UiHelpers {
    /**
     * The practice deck route (FeatureRouteBuilder case 3, defaults 96) and the warm-up route (case 5, defaults 99:
     * no date, no filter): PracticeDeckScreens.PracticeDeckScreen.
     */
    public static void PracticeDeckScreen(String date, String filter, kotlin.jvm.functions.Function0 onBack,
            kotlin.jvm.functions.Function0 onProgress, kotlin.jvm.functions.Function0 onUpgrade,
            androidx.compose.ui.Modifier modifier, PracticeDeckViewModel viewModel,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        PracticeDeckScreens.PracticeDeckScreen(date, filter, onBack, onProgress, onUpgrade, modifier, viewModel, composer, changed, defaults);
    }

    private UiHelpers() {
    }
}

/*
 * Builds a NavHostController with a ComposeNavigator and a two-destination graph that starts at
 * TodayRoute, then wraps it in a FeatureNavigator. It checks which PracticeDeckRoute filter the
 * practice-card and practice-drill calls navigate to, by decoding the current back-stack entry.
 */
package com.fennolor.aimatee.navigation

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.toRoute
import com.fennolor.aimatee.core.navigation.MeetingScheduleLauncher
import com.fennolor.aimatee.core.navigation.PracticeDeckRoute
import com.fennolor.aimatee.core.navigation.TodayRoute
import com.fennolor.aimatee.core.navigation.UpgradeLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppNavigator
import unnamed.FeatureNavigator

/** A practice card (from the chat) and a drill (from progress) open the deck filtered on them. */
@RunWith(RobolectricTestRunner::class)
class FeatureNavigatorTest {
    @Test
    fun practiceCardAndDrillOpenTheDeckWithTheirFilter() {
        // addNavigator must run before the graph is set, because composable destinations need the
        // ComposeNavigator registered in order to be created.
        val controller = NavHostController(RuntimeEnvironment.getApplication()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(TodayRoute.INSTANCE) {
                composable(TodayRoute::class, emptyMap()) { }
                composable(PracticeDeckRoute::class, emptyMap()) { }
            }
        }
        val navigator = FeatureNavigator(AppNavigator(controller), MeetingScheduleLauncher(), UpgradeLauncher())

        navigator.navigateToPracticeCard("c-7")
        // A card id gets a "card:" prefix, so "c-7" becomes "card:c-7". The drill id below is
        // passed unchanged, so "d-2" stays "d-2".
        assertEquals(PracticeDeckRoute(filter = "card:c-7"), controller.currentBackStackEntry!!.toRoute<PracticeDeckRoute>())
        navigator.navigateToPracticeDrill("d-2")
        assertEquals(PracticeDeckRoute(filter = "d-2"), controller.currentBackStackEntry!!.toRoute<PracticeDeckRoute>())
    }
}

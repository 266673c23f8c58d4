/*
 * Checks that AnalyticsIdentityBridge calls identify on PostHog's shared instance only after the
 * consent flag reached through the graph's AuthSession turns true. One JDK proxy replaces
 * PostHog's shared instance and records identify arguments. Another acts as AuthService, returning
 * a one-user StateFlow from getCurrentUserStream. The bridge runs on an Unconfined scope, so it
 * runs on the test thread and reacts to the consent change before the next assertion.
 */
package com.fennolor.aimatee.analytics

import com.fennolor.aimatee.domain.model.EnglishLevel
import com.posthog.PostHog
import com.posthog.PostHogInterface
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import unnamed.AnalyticsIdentityBridge
import unnamed.AuthService
import unnamed.AuthSession
import unnamed.EventBus
import unnamed.UserProfile
import unnamed.UserRole

/** Analytics consent: the user is identified to PostHog only once consent is granted. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsConsentTest {
    /**
     * Each entry is the full argument list of one identify call: index 0 the user id, index 1 a
     * property map.
     */
    private val identified = mutableListOf<List<Any?>>()
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        PostHog.resetSharedInstance()
    }

    @Test
    fun noIdentifyWithoutConsent() {
        // PostHog's shared instance records the calls the app makes on it.
        PostHog.overrideSharedInstance(proxy<PostHogInterface> { name, args ->
            if (name == "identify") identified += args.toList()
        })
        val user = UserProfile("u-1", "Ann", "ann@test.example", UserRole.DEV, null, EnglishLevel.INTERMEDIATE,
            "vi", null, null, 1_700_000_000_000L, false, emptyList<Any>(), null)
        val users = MutableStateFlow<UserProfile?>(user)
        val authService = proxy<AuthService> { name, _ -> if (name == "getCurrentUserStream") users else null }
        val session = GlobalContext.get().get<AuthSession>()
        val bridge = AnalyticsIdentityBridge(authService, session, scope)
        scope.launch { bridge.start() }

        // Nothing is identified yet, although the user stream already holds a user.
        assertEquals(emptyList<Any>(), identified)

        (session as EventBus).consent.optInState.value = true
        // single() also fails if identify ran more than once after opting in.
        assertEquals("u-1", identified.single()[0])
        assertEquals("DEV", (identified.single()[1] as Map<*, *>)["role"])
    }

    /**
     * Every call on the proxy goes to answer with the method name and arguments (empty for no-arg
     * calls); answer's result is returned, so unhandled methods give null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}

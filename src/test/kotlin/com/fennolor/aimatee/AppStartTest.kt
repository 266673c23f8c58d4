package com.fennolor.aimatee

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: Robolectric creates the Application from the manifest, and its Koin graph resolves. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndEveryDefinitionResolves() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AimateeApplication)
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        for (definition in definitions) {
            koin.get<Any>(definition.primaryType, definition.qualifier, null)
        }
        println("Koin definitions resolved: ${definitions.size}")
    }
}

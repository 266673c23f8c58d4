package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module

/**
 * The app-wide singletons that wait on their classes (push registrar, retry policy, session
 * coordinator): [ModuleDeclarations] calls this once they compile. The coordinator gets a scope of
 * its own. (The language manager is in the onboarding module, whose welcome screen asks for it.)
 */
fun Module.appSingletonDefinitions() {
    single { PushRegistrar(get(), get()) }
    single<Producer> { RetryPolicy(1) }
    single { SessionCoordinator(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default), get()) }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module

/**
 * The app-wide singletons that wait on their classes (push registrar, retry policy, session
 * coordinator, language manager): [ModuleDeclarations] calls this once they
 * compile. The coordinator and the language manager each get a scope of their own.
 */
fun Module.appSingletonDefinitions() {
    single { PushRegistrar(get(), get()) }
    single<Producer> { RetryPolicy(1) }
    single { SessionCoordinator(get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default), get()) }
    single { LanguageManager(get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
}

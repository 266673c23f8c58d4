package com.fennolor.aimatee.core.usecase

abstract class UseCase<in Input, out Output> {
    /**
     * Suspends until the result is ready; Java callers pass the continuation as the last argument.
     */
    abstract suspend operator fun invoke(input: Input): Output
}

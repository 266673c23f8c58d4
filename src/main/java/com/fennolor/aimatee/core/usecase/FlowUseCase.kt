/*
 * Use-case base: each input yields a Flow of outputs.
 */
package com.fennolor.aimatee.core.usecase

import kotlinx.coroutines.flow.Flow

abstract class FlowUseCase<in Input, out Output> {
    abstract operator fun invoke(input: Input): Flow<Output>
}

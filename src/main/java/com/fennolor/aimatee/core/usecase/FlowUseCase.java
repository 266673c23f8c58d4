/*
 * Base for use cases whose invoke maps an input to a Flow.
 */
package com.fennolor.aimatee.core.usecase;

import unnamed.Flow;

public abstract class FlowUseCase<Input, Output> {
    public abstract Flow invoke(Input input);
}

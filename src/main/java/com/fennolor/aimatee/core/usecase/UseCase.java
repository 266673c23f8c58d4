/*
 * Base for use cases whose invoke takes an input and a continuation.
 */
package com.fennolor.aimatee.core.usecase;

import unnamed.Continuation2;

public abstract class UseCase<Input, Output> {
    public abstract Object invoke(Input input, Continuation2 continuation);
}

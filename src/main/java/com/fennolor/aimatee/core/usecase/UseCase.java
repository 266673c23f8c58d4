package com.fennolor.aimatee.core.usecase;

import kotlin.coroutines.Continuation;


public abstract class UseCase<Input, Output> {
    /**
     * The result is an untyped Object, so Output is not checked.
     */
    public abstract Object invoke(Input input, Continuation continuation);
}

/*
 * A single shared Function0 whose invoke builds a fresh message on each call, stating that Boolean
 * is unsupported for map deserialization, with the name taken from Kotlin reflection.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class BooleanMapTypeErrorMessageAlpha implements Function0 {
    public static final BooleanMapTypeErrorMessageAlpha INSTANCE = new BooleanMapTypeErrorMessageAlpha();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Boolean.class).getSimpleName();
    }
}

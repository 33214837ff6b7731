/*
 * A shared no-argument Kotlin function whose invoke builds, on every call, an error message naming
 * Boolean as an unsupported map deserialization type.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class BooleanMapTypeErrorMessage implements Function0 {
    public static final BooleanMapTypeErrorMessage INSTANCE = new BooleanMapTypeErrorMessage();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Boolean.class).getSimpleName();
    }
}

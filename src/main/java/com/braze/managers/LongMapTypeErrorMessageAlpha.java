/*
 * A single shared Function0 whose invoke returns a newly built message stating that Long is
 * unsupported for map deserialization, with the name from Kotlin reflection.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LongMapTypeErrorMessageAlpha implements Function0 {
    public static final LongMapTypeErrorMessageAlpha INSTANCE = new LongMapTypeErrorMessageAlpha();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Long.class).getSimpleName();
    }
}

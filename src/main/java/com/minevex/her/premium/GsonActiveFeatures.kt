package com.minevex.her.premium

// Object from backend which is used for GSON conversion
data class GsonActiveFeatures(
    val active_features: List<GsonActiveFeature>
)

/*
 * Marks the values this profile shares with another and collects them by key;
 * getCommonalitiesTrackingSet reads the flags set by addCommonalitiesFrom, so call that first.
 */
package com.minevex.her.models.profiles

fun NewProfile.addCommonalitiesFrom(
    comparedProfile: NewProfile,
    restrictionList: List<ProfilePropertyKey> = emptyList()
) {
    // Only restrictionList keys count unless the list is empty; unmatched properties keep their
    // old flags, and a single value is shared only when the ids are equal and nonzero.
    properties.asSequence()
        .filter { restrictionList.isEmpty() || it.key in restrictionList }
            .forEach { property ->
                comparedProfile.properties.find { it.id == property.id }
                    ?.let { comparedProperty ->
                        property.value.isCommonalities = comparedProperty.value.id == property.value.id && property.value.id != 0

                        property.values.forEach { item ->
                            item.isCommonalities = comparedProperty.values.any { it.id == item.id }
                        } }
            }

}

/**
 * Drops keys with no flagged ids; for example, a SINGLE property with flagged value 5 gives
 * propertyKey mapped to [5].
 */
fun NewProfile.getCommonalitiesTrackingSet(): Map<String, List<Int>> =
    properties
        .associateBy(
            { it.key.propertyKey },
            {   property ->
                when(property.selection) {
                    ProfilePropertySelection.SINGLE -> {
                        if (property.value.isCommonalities) listOf(property.value.id) else listOf()
                    }
                    ProfilePropertySelection.MULTIPLE -> {
                        property.values.filter { item -> item.isCommonalities }.map { item -> item.id }
                    }
                    else -> emptyList()
                }
            }
        ).filter { (_, values) -> values.isNotEmpty() }

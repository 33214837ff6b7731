package com.minevex.her.models.abtests

/**
 * Variants of the Members Hub AB Test
 */
enum class MembersHubAbTestType(private val idType:Int) {
    /**
     * Each idType value matches its constant's ordinal but is set explicitly.
     */
    NONE(0),
    A_VARIANT(1),
    B_VARIANT(2);
}

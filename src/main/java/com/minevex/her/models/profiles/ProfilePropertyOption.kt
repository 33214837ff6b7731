/*
 * Holds one selectable option of a profile property; identity rests on id alone, and options can
 * be built from a ProfileValue or as a blank placeholder.
 */
package com.minevex.her.models.profiles

data class ProfilePropertyOption(
    val id: Int,
    val name: String,
    var isSelected: Boolean,
    val isFreeText: Boolean,
    val freeTextPlaceholder: String?,
    val freeTextDescription: String?,
    val limit: Int,
    val helpDescription: String,
    val iconUrl: String?,
    val subGroup: String? = null
) {
    /**
     * Ignores the receiver's fields and returns a new option with id 0 and no text.
     */
    fun empty() = ProfilePropertyOption(
       0, "", false, false, null, null, 0, "", null, null
    )
    
    /**
     * Only id counts, so toggling isSelected or changing the name never changes equality or set
     * membership.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProfilePropertyOption && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * Copies only id and iconUrl; every other field gets a blank default.
         */
        fun fromProfileValue(value: ProfileValue): ProfilePropertyOption {
            return ProfilePropertyOption(
                id = value.id,
                name = "",
                isSelected = false,
                isFreeText = false,
                freeTextPlaceholder = null,
                freeTextDescription = null,
                limit = 0,
                helpDescription = "",
                iconUrl = value.iconUrl
            )
        }
    }

}

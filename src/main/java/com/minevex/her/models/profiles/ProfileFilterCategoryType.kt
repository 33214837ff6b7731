/*
 * Filter category kinds, each carrying its lowercase string form.
 */
package com.minevex.her.models.profiles

enum class ProfileFilterCategoryType(val categoryType: String) {
    SINGLE("single"),
    MULTIPLE("multiple"),
    BOOLEAN("boolean")
}

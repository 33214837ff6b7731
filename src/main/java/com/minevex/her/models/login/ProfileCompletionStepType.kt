/*
 * Maps profile completion type names to enum values, falling back to UNKNOWN.
 */
package com.minevex.her.models.login

enum class ProfileCompletionStepType (val typeName: String){
    PROPERTY("profile_property"), // ProfileProperty
    IMAGES("profile_images"), // ProfileProperty
    SPOTIFY("profile_spotify"), // ProfileProperty
    VERIFICATION("profile_verification"),
    QUESTIONS("profile_questions"), // ProfileQuestionsSection
    UNKNOWN("");

    companion object {
        fun findByName(name: String?): ProfileCompletionStepType {
            // Exact, case-sensitive match on typeName; null or unrecognised names yield UNKNOWN.
            return values().firstOrNull { it.typeName == name } ?: UNKNOWN
        }
    }
}

/*
 * Lists the relationship kinds a ProfileStub can carry, each paired with a string value.
 */
package com.minevex.her.models.feed

enum class ProfileStubRelationship(val value: String) {
    NONE(""),
    SELF("self"),
    FRIEND("friend"),
    FOLLOWING("following"),
    FOLLOWS_YOU("follows_you"),
    MATCH("match")
}

/*
 * Pairs a profile stub to tag with the post text.
 */
package com.minevex.her.feed

import com.minevex.her.models.feed.ProfileStub

data class ComposerTagUser(val profileStub: ProfileStub, val postText: String)

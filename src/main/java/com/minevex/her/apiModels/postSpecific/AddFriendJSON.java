/*
 * Gson body for an add-friend request, serializing friendId as "id" and fromNotification as
 * "from_notification".
 */
package com.minevex.her.apiModels.postSpecific;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFriendJSON {
    @Expose
    @SerializedName("id") private long friendId;
    @Expose
    @SerializedName("from_notification") private boolean fromNotification;

    /**
     * fromNotification keeps Java's default of false.
     */
    public AddFriendJSON(long friendId) {
        this.friendId = friendId;
    }

    /**
     * The int id widens to long, so ids above Integer.MAX_VALUE can only come through the other
     * constructor.
     */
    public AddFriendJSON(int friendId, boolean fromNotification) {
        this.friendId = friendId;
        this.fromNotification = fromNotification;
    }
}

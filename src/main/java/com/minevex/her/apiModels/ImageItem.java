package com.minevex.her.apiModels;

import androidx.annotation.NonNull;

/**
 * A Facebook album or photo in the image pickers. Gson fills the id of an album from the Graph API
 * answer; the picture is read through the Graph API with the user's access token.
 */
public class ImageItem {
    private static final String GRAPH_URL = "https://graph.facebook.com/";

    private ImageItemType type;
    private String id;
    private String accessToken;
    /**
     * Read from the album JSON; photos have neither.
     */
    private String name;
    private int count;

    public ImageItem(ImageItemType type, String id, String accessToken) {
        this.type = type;
        this.id = id;
        this.accessToken = accessToken;
    }

    public ImageItemType getType() {
        return type;
    }

    public void setType(ImageItemType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Takes the access token the cover picture is read with.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The album's cover or the photo itself.
     */
    public String getCoverPhotoURI() {
        return getLink();
    }

    public String getLink() {
        return GRAPH_URL + id + "/picture?access_token=" + accessToken;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageItem{type=" + type + ", id=" + id + "}";
    }
}

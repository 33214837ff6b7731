/*
 * Maps image item kinds to wire strings; toString returns the string and fromString reverses it,
 * ignoring case.
 */
package com.minevex.her.apiModels;

public enum ImageItemType {
    FACEBOOK_ALBUM("album"),
    FACEBOOK_IMAGE("fb_image");

    private final String imageItemType;

    private ImageItemType(String imageItemType) {
        this.imageItemType = imageItemType;
    }

    @Override
    public String toString() {
        return imageItemType;
    }

    /**
     * Null or unmatched text, such as "photo", returns null rather than throwing.
     */
    public static ImageItemType fromString(String text) {
        if (text != null) {
            for (ImageItemType itemType : ImageItemType.values()) {
                if (text.equalsIgnoreCase(itemType.toString())) {
                    return itemType;
                }
            }
        }
        return null;
    }
}

// A stand-in for com.mopub.nativeads.MediaViewBinder (MoPub native-video SDK), not served by the registry; the served AdMob renderer reads its fields.
package com.mopub.nativeads;

import java.util.Map;

/** The ids of the views an ad layout holds, for a renderer that draws media into a layout. */
public class MediaViewBinder {
    final int layoutId;
    final int mediaLayoutId;
    final int titleId;
    final int textId;
    final int iconImageId;
    final int callToActionId;
    final int privacyInformationIconImageId;
    final Map<String, Integer> extras;

    MediaViewBinder(int layoutId, int mediaLayoutId, int titleId, int textId, int iconImageId,
                    int callToActionId, int privacyInformationIconImageId, Map<String, Integer> extras) {
        this.layoutId = layoutId;
        this.mediaLayoutId = mediaLayoutId;
        this.titleId = titleId;
        this.textId = textId;
        this.iconImageId = iconImageId;
        this.callToActionId = callToActionId;
        this.privacyInformationIconImageId = privacyInformationIconImageId;
        this.extras = extras;
    }
}

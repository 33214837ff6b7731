// A stand-in for com.mopub.nativeads.GooglePlayServicesViewBinder (MoPub AdMob adapter), not served by the registry.
package com.mopub.nativeads;

import java.util.HashMap;

/** The view ids of an AdMob native ad layout, handed to GooglePlayServicesAdRenderer. */
public class GooglePlayServicesViewBinder extends MediaViewBinder {
    private GooglePlayServicesViewBinder(Builder b) {
        super(b.layoutId, b.mediaLayoutId, b.titleId, b.textId, b.iconImageId, b.callToActionId,
                b.privacyInformationIconImageId, new HashMap<String, Integer>());
    }

    public static final class Builder {
        private final int layoutId;
        private int mediaLayoutId;
        private int titleId;
        private int textId;
        private int iconImageId;
        private int callToActionId;
        private int privacyInformationIconImageId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder mediaLayoutId(int id) {
            mediaLayoutId = id;
            return this;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder textId(int id) {
            textId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            privacyInformationIconImageId = id;
            return this;
        }

        public GooglePlayServicesViewBinder build() {
            return new GooglePlayServicesViewBinder(this);
        }
    }
}

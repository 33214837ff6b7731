// A stand-in for com.yuyakaido.android.cardstackview (CardStackView), not served by the registry.
package com.yuyakaido.android.cardstackview;

/** How cards may be swiped: by code (swipe()), by dragging them, or both. */
public enum SwipeableMethod {
    AutomaticAndManual
}

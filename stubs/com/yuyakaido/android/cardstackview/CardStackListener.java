// A stand-in for com.yuyakaido.android.cardstackview (CardStackView), not served by the registry.
package com.yuyakaido.android.cardstackview;

import android.view.View;

/** Told what happens to the cards of a CardStackLayoutManager. */
public interface CardStackListener {
    /** The top card is being dragged; ratio runs from 0 (centred) to 1 (a full width or height away). */
    void onCardDragging(Direction direction, float ratio);

    /** The top card left the stack; the manager's top position already points at the next card. */
    void onCardSwiped(Direction direction);

    /** The card before the top one came back on top. */
    void onCardRewound();

    /** A drag ended short of a swipe and the card went back. */
    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}

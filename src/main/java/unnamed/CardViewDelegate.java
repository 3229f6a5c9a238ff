/*
 * Adapts a CardView to the SwipeItem interface, so callers working through SwipeItem can read the
 * card's padding flags, swap its background and adjust its minimum size and shadow padding. The
 * background is also kept in a field, so getCardBackground returns whatever setCardBackground last
 * stored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.View;

public class CardViewDelegate implements SwipeItem {
    final CardView cardView;

    private Drawable background;

    public CardViewDelegate(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void setCardBackground(Drawable drawable) {
        this.background = drawable;
        this.cardView.setBackgroundDrawable(drawable);
    }

    @Override
    public boolean getUseCompatPadding() {
        return this.cardView.getUseCompatPadding();
    }

    @Override
    public boolean getPreventCornerOverlap() {
        return this.cardView.getPreventCornerOverlap();
    }

    @Override
    public void setMinWidthHeight(int minWidth, int minHeight) {
        // Each minimum is forwarded only when it exceeds the value the card already holds in o_6
        // or _0_4, so a smaller or equal request makes no call.
        if (minWidth > this.cardView.o_6) {
            CardView.o(this.cardView, minWidth);
        }
        if (minHeight > this.cardView._0_4) {
            CardView._0_2(this.cardView, minHeight);
        }
    }

    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
        // The padding is stored in _0_2 as given, but the padding passed to CardView.o adds o_3 on
        // each side; for example, left 4 with o_3.left 6 passes 10.
        this.cardView._0_2.set(left, top, right, bottom);
        CardView.o(this.cardView,
                left + this.cardView.o_3.left,
                top + this.cardView.o_3.top,
                right + this.cardView.o_3.right,
                bottom + this.cardView.o_3.bottom);
    }

    @Override
    public Drawable getCardBackground() {
        return this.background;
    }

    @Override
    public View getCardView() {
        return this.cardView;
    }
}

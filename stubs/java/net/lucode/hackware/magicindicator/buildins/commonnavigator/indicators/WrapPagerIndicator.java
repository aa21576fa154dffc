// Stand-in for MagicIndicator (not served by the registry): a filled rounded box behind the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Boxes the selected title, shifted by its row's left offset, covering the middle half of its
 * height plus padding: a 100 by 40 title at 0 with paddings 10 and 5 gives -10,5 to 110,35.
 */
public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private float roundRadius;
    private int verticalPadding;
    private int horizontalPadding;

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setFillColor(int fillColor) {
        paint.setColor(fillColor);
    }

    /** The box moves at once here, so the interpolator is not used. */
    public void setEndInterpolator(Interpolator interpolator) {
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void onTitleSelected(View title) {
        int offset = ((View) title.getParent()).getLeft();
        box.set(title.getLeft() + offset - horizontalPadding, title.getTop() + title.getHeight() / 4f - verticalPadding,
                title.getRight() + offset + horizontalPadding, title.getBottom() - title.getHeight() / 4f + verticalPadding);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(box, roundRadius, roundRadius, paint);
    }
}

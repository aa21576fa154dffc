// Stand-in for MagicIndicator (not served by the registry): a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Sizes a 3 dp line by mode (title width, text width, else 20 dp), centres it on the title plus
 * its row's left offset, and draws it at the view's bottom; at density 2, normal mode gives a 40
 * by 6 px line.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** A fixed-width line in the middle of the title. */
    public static final int MODE_NORMAL = 0;
    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 1;
    /** As wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode = MODE_NORMAL;
    private float roundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void onTitleSelected(View title) {
        float density = getResources().getDisplayMetrics().density;
        float width;
        if (mode == MODE_MATCH_EDGE) {
            width = title.getWidth();
        } else if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            width = text.getPaint().measureText(text.getText().toString());
        } else {
            width = 20 * density;
        }
        float center = title.getLeft() + title.getWidth() / 2f + ((View) title.getParent()).getLeft();
        line.set(center - width / 2, 0, center + width / 2, 3 * density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(0, getHeight() - line.height());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
        canvas.restore();
    }
}

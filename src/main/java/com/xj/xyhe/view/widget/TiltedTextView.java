/*
 * Draws text with an outline by stacking two copies of it. A private backGroundText, built from
 * the same attributes, is kept in step with this view's text, layout params, measure and layout.
 * It is drawn first with a FILL_AND_STROKE paint in the stroke color and width, and the normal
 * text is drawn over it, so only the outer band of the stroke shows. An optional font from the
 * assets is applied to both copies, and adjustTopForAscent shifts the canvas by the gap between
 * the font's top and ascent.
 */
package com.xj.xyhe.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.xj.xyhe.R;

/**
 * 带描边的倾斜字体文字
 */
public class TiltedTextView extends AppCompatTextView {

    /**
     * 是否启用字体
     */
    private boolean enableFonts;

    private Paint paint;

    /**
     * 背景文字
     */
    private TextView backGroundText = null;

    /**
     * 字体的笔宽
     */
    private int strokeWidth;

    /**
     * 字体的描边颜色
     */
    private int strokeColor;
    private Paint.FontMetricsInt fontMetricsInt;
    private boolean adjustTopForAscent;

    public TiltedTextView(Context context) {
        this(context,null);
    }

    public TiltedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TiltedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sharing attrs and defStyle gives the outline copy the same text size, padding and other
        // XML settings as this view.
        this.backGroundText = new TextView(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);

        // Defaults when the attributes are absent: white outline, a width of 4 px since
        // getDimension returns pixels and takes the default as is, custom font on, no ascent
        // shift.
        strokeColor = a.getColor(R.styleable.FontTextView_stroke_color, Color.WHITE);
        strokeWidth = (int) a.getDimension(R.styleable.FontTextView_stroke_width, 4f);
        enableFonts = a.getBoolean(R.styleable.FontTextView_enableFonts, true);
        adjustTopForAscent = a.getBoolean(R.styleable.FontTextView_adjustTopForAscent, false);

        // init runs after reading so that enableFonts is already known.
        a.recycle();
        init();

    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Keeps the outline copy's params in step, since it has no parent of its own.
        backGroundText.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    private void init() {
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
        if (enableFonts) {
            // The same Typeface goes to both copies so their glyphs line up.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/tilted.TTF");
            this.setTypeface(typeface);
            backGroundText.setTypeface(typeface);
        }
    }

    /**
     * Only stores the color; init01 applies it on the next draw, and nothing here requests that
     * draw.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = backGroundText.getText();
        // Copies the text over only when it differs, then asks for a redraw so the outline shows
        // the new text.
        if (tt == null || !tt.equals(this.getText())) {
            backGroundText.setText(getText());
            this.postInvalidate();

        }
        // Same specs for both copies so they get the same size.
        backGroundText.measure(widthMeasureSpec,heightMeasureSpec);
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The copy is drawn straight onto this view's canvas, so of these bounds only its size
        // matters.
        backGroundText.layout(left,top,right,bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adjustTopForAscent) {
            // Metrics are read once and cached; later changes of text size or font do not refresh
            // them.
            if (fontMetricsInt == null) {
                fontMetricsInt = new Paint.FontMetricsInt();
                getPaint().getFontMetricsInt(fontMetricsInt);
            }
            // top lies at or above ascent and both are negative; top -40 and ascent -35 shift both
            // layers 5 px up.
            canvas.translate(0, fontMetricsInt.top - fontMetricsInt.ascent);
        }
        // Re-applied on every draw so that stroke color and gravity changes reach the copy.
        this.init01();
        backGroundText.draw(canvas);
        // Order matters: the outline goes down first and the fill text covers its inner part.
        super.onDraw(canvas);

    }

    /**
     * 初始化 text view 设置字体的宽度，和字体的描边颜色
     */
    public void init01() {
        TextPaint tp = backGroundText.getPaint();
        tp.setStrokeWidth(strokeWidth);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        backGroundText.setTextColor(strokeColor);
        backGroundText.setGravity(getGravity());

    }

}

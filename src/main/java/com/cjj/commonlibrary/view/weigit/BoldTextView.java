/*
 * Makes its text bold through synthetic bold on its paint, whatever the typeface.
 */
package com.cjj.commonlibrary.view.weigit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn in a bold face.
 */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context) {
        // Chains to the layout constructor, so both paths set the bold flag.
        this(context, null);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}

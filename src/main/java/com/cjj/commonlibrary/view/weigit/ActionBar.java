/*
 * Finds the title bar views by id under a root and sets padding, title, colours, icons and click
 * listeners. Activity overloads search from the window's decor view and, where a View form exists,
 * delegate to it; the title colour, bar colour, custom back icon and right label setters exist
 * only for an Activity. Each lookup assumes the bar's layout is present: a missing id gives null
 * and the call throws NullPointerException.
 */
package com.cjj.commonlibrary.view.weigit;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cjj.commonlibrary.R;

/**
 * Fills the title bar (layout_action_bar) that a page's layout includes. Each method takes the
 * page, an Activity or the root view of a fragment.
 */
public class ActionBar {

    /**
     * The decor view holds the whole window, so ids inside the included bar are found from it.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    public static void setPaddingTop(Activity activity, int statusBarHeight) {
        setPaddingTop(root(activity), statusBarHeight);
    }

    public static void setPaddingTop(View root, int statusBarHeight) {
        View bar = root.findViewById(R.id.actionBarLayout);
        // Only the top padding is replaced and the other three are kept, so the bar's content
        // moves down by the status bar height.
        bar.setPadding(bar.getPaddingLeft(), statusBarHeight, bar.getPaddingRight(), bar.getPaddingBottom());
    }

    public static void setTitle(Activity activity, String title) {
        setTitle(root(activity), title);
    }

    public static void setTitle(View root, String title) {
        TextView tvTitle = root.findViewById(R.id.tvActionBarTitle);
        tvTitle.setText(title);
    }

    public static void setTitle(Activity activity, String title, int colorRes) {
        setTitle(activity, title);
        // The two-argument form sets the text first; the colour resource is then resolved through
        // the activity.
        TextView tvTitle = root(activity).findViewById(R.id.tvActionBarTitle);
        tvTitle.setTextColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setBarColor(Activity activity, int colorRes) {
        // colorRes is a colour resource id, not a colour value; ContextCompat turns it into the
        // colour.
        root(activity).findViewById(R.id.actionBarLayout)
                .setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setBackIcon(Activity activity, View.OnClickListener listener) {
        setBackIcon(root(activity), listener);
    }

    public static void setBackIcon(View root, View.OnClickListener listener) {
        ImageView ivBack = root.findViewById(R.id.ivActionBarBack);
        // Made visible whenever this runs, so the back icon only shows on pages that call it.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(listener);
    }

    public static void setBackIcon(Activity activity, int iconRes, View.OnClickListener listener) {
        // The default setup runs first, so the custom icon keeps the visibility and listener just
        // set.
        setBackIcon(activity, listener);
        ImageView ivBack = root(activity).findViewById(R.id.ivActionBarBack);
        ivBack.setImageResource(iconRes);
    }

    /**
     * The icon before the title, in place of the back icon.
     */
    public static void setLeftIcon(View root, int iconRes, View.OnClickListener listener) {
        // Back and left icons share the start of the bar, so the back one is hidden.
        root.findViewById(R.id.ivActionBarBack).setVisibility(View.GONE);
        ImageView ivLeft = root.findViewById(R.id.ivActionBarLeft);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(iconRes);
        ivLeft.setOnClickListener(listener);
    }

    public static void setRightIcon(Activity activity, int iconRes, View.OnClickListener listener) {
        setRightIcon(root(activity), iconRes, listener);
    }

    public static void setRightIcon(View root, int iconRes, View.OnClickListener listener) {
        ImageView ivRight = root.findViewById(R.id.ivActionBarRight);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(iconRes);
        ivRight.setOnClickListener(listener);
    }

    public static void setRightLabel(Activity activity, String label, View.OnClickListener listener) {
        TextView tvRight = root(activity).findViewById(R.id.tvActionBarRight);
        // A null or empty label hides the view; the text and listener are still set on it.
        tvRight.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        tvRight.setText(label);
        tvRight.setOnClickListener(listener);
    }

    public static void setRightLabel(Activity activity, String label, int colorRes, View.OnClickListener listener) {
        // The colour is applied after text, visibility and listener are set by the three-argument
        // form.
        setRightLabel(activity, label, listener);
        TextView tvRight = root(activity).findViewById(R.id.tvActionBarRight);
        tvRight.setTextColor(ContextCompat.getColor(activity, colorRes));
    }
}

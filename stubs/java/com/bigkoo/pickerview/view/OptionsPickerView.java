// Stand-in for Android-PickerView 4.x (not served by the registry): shows the options in a dialog, one wheel per level (the later levels follow the earlier
// choices), and hands the chosen indices to the listener on "确定".
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private Dialog dialog;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        dialog = null;
    }

    public void show() {
        if (dialog == null) {
            dialog = create();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog create() {
        // The picker always opens in its own Dialog pinned to the bottom of the screen, unlike the
        // library, which by default lays it over the activity's decor view and uses a dialog only
        // when asked.
        Dialog d = new Dialog(builder.context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", builder.cancelColor);
        TextView title = text(builder.title, 0xFF333333);
        TextView submit = text("确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(builder.context);
        wheel1 = wheel(wheels);
        wheel2 = options2 != null ? wheel(wheels) : null;
        wheel3 = options3 != null ? wheel(wheels) : null;
        root.addView(wheels);
        fill(wheel1, options1);
        follow();
        wheel1.setOnValueChangedListener((p, o, n) -> follow());
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((p, o, n) -> follow());
        }
        cancel.setOnClickListener(v -> d.dismiss());
        submit.setOnClickListener(v -> {
            d.dismiss();
            // The listener gets the 确定 button as its view here, where the library passes the view
            // given to show(View), or null after a plain show().
            builder.listener.onOptionsSelect(wheel1.getValue(),
                    wheel2 == null ? 0 : wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue(), v);
        });
        d.setContentView(root);
        if (d.getWindow() != null) {
            d.getWindow().setGravity(Gravity.BOTTOM);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    /** The later wheels show the options under the earlier choices. */
    private void follow() {
        int first = wheel1.getValue();
        if (wheel2 != null) {
            fill(wheel2, first < options2.size() ? options2.get(first) : null);
        }
        if (wheel3 != null) {
            List<List<T>> under = first < options3.size() ? options3.get(first) : null;
            int second = wheel2 == null ? 0 : wheel2.getValue();
            fill(wheel3, under != null && second < under.size() ? under.get(second) : null);
        }
    }

    private void fill(NumberPicker wheel, List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(size, 1)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.min(wheel.getValue(), labels.length - 1));
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(builder.context);
        wheel.setWrapSelectorWheel(false);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private TextView text(String label, int color) {
        TextView view = new TextView(builder.context);
        view.setText(label);
        view.setTextColor(color);
        view.setTextSize(builder.contentTextSize);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}

/*
 * Assigns the WaterView with id waterView to ItemHomeBoxFragment when its view is bound, and nulls
 * that field on unbind.
 */
package com.xj.xyhe.view.fragment.box;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xj.xyhe.R;
import com.xj.xyhe.view.widget.WaterView;

public class ItemHomeBoxFragment_ViewBinding implements Unbinder {
  private ItemHomeBoxFragment target;

  public ItemHomeBoxFragment_ViewBinding(ItemHomeBoxFragment target, View source) {
    this.target = target;

    target.waterView = Utils.findRequiredViewAsType(source, R.id.waterView, "field 'waterView'", WaterView.class);
  }

  @Override
  public void unbind() {
    ItemHomeBoxFragment target = this.target;
    // Clearing the target first makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waterView = null;
  }
}

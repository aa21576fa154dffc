/*
 * Binds the register screen's views to the activity's fields and sends clicks on six of them to
 * the activity's single onClick handler. The constructor looks up each view by id under the source
 * view. It stores the four text fields, the radio button and the code-request text on the
 * activity, and keeps its own reference to every clickable view. unbind undoes all of this and may
 * run only once, because a second call throws.
 */
package com.xj.xyhe.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeat call.
   */
  private RegisterActivity target;

  /**
   * These six references exist only so unbind can detach the listeners; btnRegister,
   * tvUserAgreement, tvPrivacyAgreement and llAgreement are held here and never stored on the
   * activity.
   */
  private View viewRadio;

  private View viewTvGetCode;

  private View viewBtnRegister;

  private View viewTvUserAgreement;

  private View viewTvPrivacyAgreement;

  private View viewLlAgreement;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etRePwd = Utils.findRequiredViewAsType(source, R.id.etRePwd, "field 'etRePwd'", EditText.class);
    // One lookup both fills target.radio and supplies the view that gets the listener; a missing
    // id, or a view of another type, fails here and not at click time.
    view = Utils.findRequiredView(source, R.id.radio, "field 'radio' and method 'onClick'");
    target.radio = Utils.castView(view, R.id.radio, "field 'radio'", RadioButton.class);
    viewRadio = view;
    // Every listener calls the same target.onClick, so that method must tell the views apart by
    // the view it receives; the debouncing base class drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onClick'");
    viewTvPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAgreement, "method 'onClick'");
    viewLlAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etRePwd = null;
    target.radio = null;
    target.tvGetCode = null;

    // Each anonymous listener captured target, so removing them means a click after unbind no
    // longer reaches the activity.
    viewRadio.setOnClickListener(null);
    viewRadio = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvPrivacyAgreement.setOnClickListener(null);
    viewTvPrivacyAgreement = null;
    viewLlAgreement.setOnClickListener(null);
    viewLlAgreement = null;
  }
}

/*
 * Connects the views in CodeLoginFragment's layout to its fields and to its click handler, and
 * later undoes that link. The constructor looks up each id in the given root view and stores typed
 * references in the fragment. It gives seven views a debounced listener that forwards to
 * target.onClick, and it keeps those seven views in its own fields so unbind can detach them.
 * unbind must run once after binding; it clears the fragment's fields, then the listeners.
 */
package com.xj.xyhe.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xj.xyhe.R;

public class CodeLoginFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CodeLoginFragment target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener. The
   * last four have no matching field in the fragment.
   */
  private View tvGetCodeView;

  private View tvForgetPwdView;

  private View tvRegisterView;

  private View llAgreementView;

  private View tvUserAgreementView;

  private View tvPrivacyAgreementView;

  private View btnLoginView;

  /**
   * A missing id makes the findRequired lookups throw IllegalStateException, with a message naming
   * the field or method given in the description string. A view of the wrong type makes the cast
   * throw. Anything bound before the failure stays bound.
   */
  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The listener captures the final target, so the view keeps the fragment reachable until
    // unbind removes the listener. The debouncing base class drops a repeat click that arrives
    // before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tvForgetPwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for clicks only; the fragment has no field for this row, so this binding field is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.llAgreement, "method 'onClick'");
    llAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement, "method 'onClick'");
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginFragment target = this.target;
    // Guards against a second call, which would otherwise fail on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.radio = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;

    // Detaching each listener drops the fragment reference that the view held through it.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llAgreementView.setOnClickListener(null);
    llAgreementView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}

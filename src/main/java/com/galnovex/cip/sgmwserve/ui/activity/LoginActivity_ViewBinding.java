/*
 * Binds LoginActivity's checkbox and two text fields from the given view tree and routes debounced
 * btn_login clicks to the activity's OnClick. unbind nulls those fields and removes the listener;
 * a second unbind throws IllegalStateException.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ui.view.CustomCheckBox;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The login button has no field on the activity, so this reference exists only so unbind can
   * detach its listener.
   */
  private View btnLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ll_remember_pwd = Utils.findRequiredViewAsType(source, R.id.ll_remember_pwd, "field 'll_remember_pwd'", CustomCheckBox.class);
    target.edt_loginName = Utils.findRequiredViewAsType(source, R.id.edt_loginName, "field 'edt_loginName'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    // If btn_login is missing, binding fails here with the three fields above already assigned.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'OnClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_remember_pwd = null;
    target.edt_loginName = null;
    target.edt_password = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}

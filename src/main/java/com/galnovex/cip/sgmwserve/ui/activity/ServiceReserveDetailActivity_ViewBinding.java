/*
 * Binds the widgets of ServiceReserveDetailActivity's layout to the activity's fields and routes
 * taps on seven views to the activity's single OnClick(View) method, which tells them apart by
 * view id. The constructor looks up every view under one source root and stops with an error if a
 * view is missing or is the wrong class. It keeps each clickable view in a private field of its
 * own. unbind() may run once; afterwards the activity's view fields are null and the stored views
 * have no click listener.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ui.view.StarLabelTextView;

public class ServiceReserveDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private ServiceReserveDetailActivity target;

  /**
   * Clickable views are stored here as well as in the activity's fields, so unbind can detach
   * their listeners. rl_left has no field on the activity, so this class is the only place that
   * holds it.
   */
  private View tvReserveTypeView;

  private View tvServiceConsultantView;

  private View tvReserveTimeView;

  private View tvLicenseView;

  private View tvVinView;

  private View btnSubmitView;

  private View rlLeftView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  public ServiceReserveDetailActivity_ViewBinding(ServiceReserveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceReserveDetailActivity_ViewBinding(final ServiceReserveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // absent under source or the view is not the requested class. A layout change that drops or
    // retypes a view therefore fails here, when the activity is bound, not later at first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A view that both fills a field and takes a click is looked up once as a plain View. It is
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_reserve_type, "field 'tv_reserve_type' and method 'OnClick'");
    target.tv_reserve_type = Utils.castView(view, R.id.tv_reserve_type, "field 'tv_reserve_type'", TextView.class);
    tvReserveTypeView = view;
    // The debouncing listener filters rapid repeated taps, so a quick double tap reaches OnClick
    // once. The raw view is passed on so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_consultant, "field 'tv_service_consultant' and method 'OnClick'");
    target.tv_service_consultant = Utils.castView(view, R.id.tv_service_consultant, "field 'tv_service_consultant'", TextView.class);
    tvServiceConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sltv_service_consultant = Utils.findRequiredViewAsType(source, R.id.sltv_service_consultant, "field 'sltv_service_consultant'", StarLabelTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reserve_time, "field 'tv_reserve_time' and method 'OnClick'");
    target.tv_reserve_time = Utils.castView(view, R.id.tv_reserve_time, "field 'tv_reserve_time'", TextView.class);
    tvReserveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tr_address = Utils.findRequiredViewAsType(source, R.id.tr_address, "field 'tr_address'", TableRow.class);
    target.edt_address = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edt_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_license, "field 'tv_license' and method 'OnClick'");
    target.tv_license = Utils.castView(view, R.id.tv_license, "field 'tv_license'", TextView.class);
    tvLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin, "field 'tv_vin' and method 'OnClick'");
    target.tv_vin = Utils.castView(view, R.id.tv_vin, "field 'tv_vin'", TextView.class);
    tvVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_label_oddNumber = Utils.findRequiredViewAsType(source, R.id.tv_label_oddNumber, "field 'tv_label_oddNumber'", TextView.class);
    target.ll_oddNumber = Utils.findRequiredViewAsType(source, R.id.ll_oddNumber, "field 'll_oddNumber'", LinearLayout.class);
    target.tv_oddNumber = Utils.findRequiredViewAsType(source, R.id.tv_oddNumber, "field 'tv_oddNumber'", TextView.class);
    target.edt_maintainKm = Utils.findRequiredViewAsType(source, R.id.edt_maintainKm, "field 'edt_maintainKm'", EditText.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_remarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edt_remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'OnClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // rl_left is bound only for its click handler, with no field on the activity, so rlLeftView is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'OnClick'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceReserveDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_reserve_type = null;
    target.tv_service_consultant = null;
    target.sltv_service_consultant = null;
    target.tv_reserve_time = null;
    target.tr_address = null;
    target.edt_address = null;
    target.tv_license = null;
    target.tv_vin = null;
    target.tv_label_oddNumber = null;
    target.ll_oddNumber = null;
    target.tv_oddNumber = null;
    target.edt_maintainKm = null;
    target.edt_name = null;
    target.edt_phone = null;
    target.edt_remarks = null;
    target.btn_submit = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep the activity reachable after unbinding.
    tvReserveTypeView.setOnClickListener(null);
    tvReserveTypeView = null;
    tvServiceConsultantView.setOnClickListener(null);
    tvServiceConsultantView = null;
    tvReserveTimeView.setOnClickListener(null);
    tvReserveTimeView = null;
    tvLicenseView.setOnClickListener(null);
    tvLicenseView = null;
    tvVinView.setOnClickListener(null);
    tvVinView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}

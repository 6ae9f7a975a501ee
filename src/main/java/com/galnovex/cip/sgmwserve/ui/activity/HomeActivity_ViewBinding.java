/*
 * Wires HomeActivity to its layout using ButterKnife helpers. The constructor looks up each
 * required view in the source tree and stores typed references in the activity's fields. It also
 * attaches a debouncing click listener to fifteen views, and every one of them forwards to the
 * activity's single OnClick method. Views that only receive a listener are held in private fields
 * of this object so that unbind can detach them later. unbind reverses the work and may run once
 * per instance; a second call finds the target already cleared and throws.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cip.sgmwserve.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which both marks this binding as spent and drops
   * the reference to the activity.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can remove the click listener from the scan-code image; the typed
   * reference lives in target.ivScanCode.
   */
  private View ivScanCodeView;

  /**
   * This and the fields below hold clickable layouts that have no field on the activity; without
   * them unbind could not reach these views to clear their listeners.
   */
  private View llServiceReserveView;

  private View llMaintainDispatchView;

  private View llMenuVehicleInfoView;

  private View llSettledCompletionView;

  private View llCustomerReceptView;

  private View llCreateReceptionSheetToolView;

  private View llMenuServiceReserveView;

  private View llMenuSettledCompletionView;

  private View llMenuReceptionFormQueryView;

  private View llMenuWorkOrderQueryView;

  private View llMenuMaintainDispatchView;

  private View llActivityView;

  private View llSettlementBillingView;

  private View llWorkbenchView;

  /**
   * Binds against the window's decor view, so every id below must be present somewhere in the
   * activity's whole view tree. Calling this before the content view is set would make the
   * required lookups fail.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first failure. A missing id or a view of the wrong
   * class throws IllegalStateException with a message built from the quoted label. Fields assigned
   * before that point stay set and the rest stay untouched.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view while its reference is stored and its listener is
    // attached.
    View view;
    // The quoted text only labels the error raised when home_srl is absent; it plays no part when
    // the lookup succeeds.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.ll_menu_settled_completion_arrow = Utils.findRequiredViewAsType(source, R.id.ll_menu_settled_completion_arrow, "field 'll_menu_settled_completion_arrow'", LinearLayout.class);
    target.ll_menu_maintain_dispatch_arrow = Utils.findRequiredViewAsType(source, R.id.ll_menu_maintain_dispatch_arrow, "field 'll_menu_maintain_dispatch_arrow'", LinearLayout.class);
    target.rl_user_head = Utils.findRequiredViewAsType(source, R.id.rl_user_head, "field 'rl_user_head'", RelativeLayout.class);
    target.img_user_head = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'img_user_head'", ImageView.class);
    target.tv_label_gong_zuo_tai = Utils.findRequiredViewAsType(source, R.id.tv_label_gong_zuo_tai, "field 'tv_label_gong_zuo_tai'", TextView.class);
    target.tv_label_reserve = Utils.findRequiredViewAsType(source, R.id.tv_label_reserve, "field 'tv_label_reserve'", TextView.class);
    target.tv_label_check = Utils.findRequiredViewAsType(source, R.id.tv_label_check, "field 'tv_label_check'", TextView.class);
    target.tv_label_work_order = Utils.findRequiredViewAsType(source, R.id.tv_label_work_order, "field 'tv_label_work_order'", TextView.class);
    target.tv_label_service_reserve = Utils.findRequiredViewAsType(source, R.id.tv_label_service_reserve, "field 'tv_label_service_reserve'", TextView.class);
    target.tv_label_dao_dian_yu_jian = Utils.findRequiredViewAsType(source, R.id.tv_label_dao_dian_yu_jian, "field 'tv_label_dao_dian_yu_jian'", TextView.class);
    target.tv_label_kai_dan_gong_ju = Utils.findRequiredViewAsType(source, R.id.tv_label_kai_dan_gong_ju, "field 'tv_label_kai_dan_gong_ju'", TextView.class);
    target.tv_label_maintain_dispatch = Utils.findRequiredViewAsType(source, R.id.tv_label_maintain_dispatch, "field 'tv_label_maintain_dispatch'", TextView.class);
    target.tv_label_settled_completion = Utils.findRequiredViewAsType(source, R.id.tv_label_settled_completion, "field 'tv_label_settled_completion'", TextView.class);
    // The count views down to tv_unpaidWorkOrderNum are display-only. Like the labels above, they
    // get a typed field but no listener, so unbind only nulls them.
    target.tv_today_all_reserve = Utils.findRequiredViewAsType(source, R.id.tv_today_all_reserve, "field 'tv_today_all_reserve'", TextView.class);
    target.tv_today_all_check = Utils.findRequiredViewAsType(source, R.id.tv_today_all_check, "field 'tv_today_all_check'", TextView.class);
    target.tv_unpaid_all_work_order = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_all_work_order, "field 'tv_unpaid_all_work_order'", TextView.class);
    target.tv_confirmedNum = Utils.findRequiredViewAsType(source, R.id.tv_confirmedNum, "field 'tv_confirmedNum'", TextView.class);
    target.tv_todayAppointmentNum = Utils.findRequiredViewAsType(source, R.id.tv_todayAppointmentNum, "field 'tv_todayAppointmentNum'", TextView.class);
    target.tv_undeliveredWorkOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_undeliveredWorkOrderNum, "field 'tv_undeliveredWorkOrderNum'", TextView.class);
    target.tv_unpaidWorkOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_unpaidWorkOrderNum, "field 'tv_unpaidWorkOrderNum'", TextView.class);
    // The scan-code image is the one view that is both a typed field and a click source. Hence the
    // two-step lookup: findRequiredView first, then castView to check that it is an ImageView,
    // with both the field and the method named in the error label.
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'OnClick'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    ivScanCodeView = view;
    // ButterKnife's debouncing listener keeps one enabled flag shared by all its instances and
    // re-enables it on the next main-thread pass. So a rapid second tap, on this view or on any
    // other debounced view, is dropped before it reaches OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same OnClick with the clicked view, so telling the fifteen
        // sources apart rests only on that View argument.
        target.OnClick(p0);
      }
    });
    // From here on each clickable layout is fetched without a cast, since only its listener
    // matters. The label names the handler, so a missing id reports which click source was lost.
    view = Utils.findRequiredView(source, R.id.ll_service_reserve, "method 'OnClick'");
    llServiceReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maintain_dispatch, "method 'OnClick'");
    llMaintainDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_vehicle_info, "method 'OnClick'");
    llMenuVehicleInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settled_completion, "method 'OnClick'");
    llSettledCompletionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_recept, "method 'OnClick'");
    llCustomerReceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_reception_sheet_tool, "method 'OnClick'");
    llCreateReceptionSheetToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_service_reserve, "method 'OnClick'");
    llMenuServiceReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_settled_completion, "method 'OnClick'");
    llMenuSettledCompletionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_reception_form_query, "method 'OnClick'");
    llMenuReceptionFormQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_work_order_query, "method 'OnClick'");
    llMenuWorkOrderQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_maintain_dispatch, "method 'OnClick'");
    llMenuMaintainDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'OnClick'");
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settlement_billing, "method 'OnClick'");
    llSettlementBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_workbench, "method 'OnClick'");
    llWorkbenchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets the method clear this.target first and still reach the
    // activity to null its fields.
    HomeActivity target = this.target;
    // A second unbind on the same instance ends here with a clear exception instead of a
    // NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any HomeActivity code that touches these fields sees null, so access after
    // unbind must check first.
    target.mSrl = null;
    target.ll_menu_settled_completion_arrow = null;
    target.ll_menu_maintain_dispatch_arrow = null;
    target.rl_user_head = null;
    target.img_user_head = null;
    target.tv_label_gong_zuo_tai = null;
    target.tv_label_reserve = null;
    target.tv_label_check = null;
    target.tv_label_work_order = null;
    target.tv_label_service_reserve = null;
    target.tv_label_dao_dian_yu_jian = null;
    target.tv_label_kai_dan_gong_ju = null;
    target.tv_label_maintain_dispatch = null;
    target.tv_label_settled_completion = null;
    target.tv_today_all_reserve = null;
    target.tv_today_all_check = null;
    target.tv_unpaid_all_work_order = null;
    target.tv_confirmedNum = null;
    target.tv_todayAppointmentNum = null;
    target.tv_undeliveredWorkOrderNum = null;
    target.tv_unpaidWorkOrderNum = null;
    target.ivScanCode = null;

    // Each anonymous listener captured target. Removing it breaks the path from a view that may
    // outlive the activity back to that activity, and clearing the local field drops this object's
    // own hold on the view.
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
    llServiceReserveView.setOnClickListener(null);
    llServiceReserveView = null;
    llMaintainDispatchView.setOnClickListener(null);
    llMaintainDispatchView = null;
    llMenuVehicleInfoView.setOnClickListener(null);
    llMenuVehicleInfoView = null;
    llSettledCompletionView.setOnClickListener(null);
    llSettledCompletionView = null;
    llCustomerReceptView.setOnClickListener(null);
    llCustomerReceptView = null;
    llCreateReceptionSheetToolView.setOnClickListener(null);
    llCreateReceptionSheetToolView = null;
    llMenuServiceReserveView.setOnClickListener(null);
    llMenuServiceReserveView = null;
    llMenuSettledCompletionView.setOnClickListener(null);
    llMenuSettledCompletionView = null;
    llMenuReceptionFormQueryView.setOnClickListener(null);
    llMenuReceptionFormQueryView = null;
    llMenuWorkOrderQueryView.setOnClickListener(null);
    llMenuWorkOrderQueryView = null;
    llMenuMaintainDispatchView.setOnClickListener(null);
    llMenuMaintainDispatchView = null;
    llActivityView.setOnClickListener(null);
    llActivityView = null;
    llSettlementBillingView.setOnClickListener(null);
    llSettlementBillingView = null;
    llWorkbenchView.setOnClickListener(null);
    llWorkbenchView = null;
  }
}

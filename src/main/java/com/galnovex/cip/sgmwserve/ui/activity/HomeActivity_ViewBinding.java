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
  private HomeActivity target;

  private View view2131296453;

  private View view2131296496;

  private View view2131296479;

  private View view2131296488;

  private View view2131296497;

  private View view2131296477;

  private View view2131296476;

  private View view2131296484;

  private View view2131296486;

  private View view2131296482;

  private View view2131296489;

  private View view2131296480;

  private View view2131296470;

  private View view2131296498;

  private View view2131296499;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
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
    target.tv_today_all_reserve = Utils.findRequiredViewAsType(source, R.id.tv_today_all_reserve, "field 'tv_today_all_reserve'", TextView.class);
    target.tv_today_all_check = Utils.findRequiredViewAsType(source, R.id.tv_today_all_check, "field 'tv_today_all_check'", TextView.class);
    target.tv_unpaid_all_work_order = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_all_work_order, "field 'tv_unpaid_all_work_order'", TextView.class);
    target.tv_confirmedNum = Utils.findRequiredViewAsType(source, R.id.tv_confirmedNum, "field 'tv_confirmedNum'", TextView.class);
    target.tv_todayAppointmentNum = Utils.findRequiredViewAsType(source, R.id.tv_todayAppointmentNum, "field 'tv_todayAppointmentNum'", TextView.class);
    target.tv_undeliveredWorkOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_undeliveredWorkOrderNum, "field 'tv_undeliveredWorkOrderNum'", TextView.class);
    target.tv_unpaidWorkOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_unpaidWorkOrderNum, "field 'tv_unpaidWorkOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'OnClick'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_reserve, "method 'OnClick'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_maintain_dispatch, "method 'OnClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_vehicle_info, "method 'OnClick'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settled_completion, "method 'OnClick'");
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_recept, "method 'OnClick'");
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_reception_sheet_tool, "method 'OnClick'");
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_service_reserve, "method 'OnClick'");
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_settled_completion, "method 'OnClick'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_reception_form_query, "method 'OnClick'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_work_order_query, "method 'OnClick'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_maintain_dispatch, "method 'OnClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'OnClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settlement_billing, "method 'OnClick'");
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_workbench, "method 'OnClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
  }
}

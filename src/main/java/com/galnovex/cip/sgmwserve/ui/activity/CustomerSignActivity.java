/*
 * Shows a titled signature pad. `OnClick`, attached by the binding class, closes the screen on
 * `rl_left` and wipes the pad on `btn_clear`.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.ui.base.BaseActivity;
import com.galnovex.cip.sgmwserve.ui.view.SignaturePadWidget;

public class CustomerSignActivity extends BaseActivity {
	TextView tv_title;

	SignaturePadWidget signaturePadWidget;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_customer_sign;
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initView() {
		super.initView();

		tv_title.setText("客户签名");

	}

	@Override
	protected void initData() {

	}

	public void OnClick(View view) {
		int id = view.getId();
		if (id == R.id.rl_left) {
			finish();
		} else if (id == R.id.btn_clear) {
			// Only the drawing is cleared. The screen stays open for a new signature.
			signaturePadWidget.clear();
		}
	}
}

/*
 * Lists reservations awaiting reception for the logged-in user, optionally filtered by a plate
 * number that is typed, passed in through `launch`, or read by camera OCR. `query` clears the
 * adapter, shows the loading view, calls `API.getCustomerReceptionList`, and then shows the
 * results, the empty view or the error view. It runs from `initData`, the query button,
 * `onRefresh`, a return from the web check page and a MessageEvent with code 6. Tapping a row
 * opens ExteriorCheckingActivity for that reservation. `mData` is kept pointing at the adapter's
 * own list so that row positions index the rows on screen.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galnovex.cip.common.utils.KeyBoardUtils;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.utils.StringUtils;
import com.galnovex.cip.common.utils.ToastUtil;
import com.galnovex.cip.ocr.RecognizeService;
import com.galnovex.cip.ocr.camera.CameraActivity;
import com.galnovex.cip.sgmwserve.MyApplication;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.GetDealerReservationListRequest;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.bean.OCRResultBean;
import com.galnovex.cip.sgmwserve.service.bean.ReservationInfo;
import com.galnovex.cip.sgmwserve.service.bean.User;
import com.galnovex.cip.sgmwserve.service.net.API;
import com.galnovex.cip.sgmwserve.service.net.MyCallBack;
import com.galnovex.cip.sgmwserve.service.utils.FileUtil;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.ui.adapter.CustomerReceptionItemAdapter;
import com.galnovex.cip.sgmwserve.ui.base.BaseRecyclerViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CustomerReceptionActivity extends BaseRecyclerViewActivity {
	/**
	 * Request codes that `onActivityResult` tells apart: the general OCR camera capture, the
	 * plate-specific OCR path, and the return from the web check page, which triggers a reload.
	 */
	public static final int REQUEST_CODE_GENERAL_BASIC = 106;
	public static final int REQUEST_CODE_LICENSE_PLATE = 122;
	public static final int REQUEST_CODE_WEB_BACK = 113;

	private CustomerReceptionItemAdapter mAdapter;
	private Button                       btn_query;

	RelativeLayout   rl_right;
	TextView         tv_right;
	TextView         tv_title;
	RecyclerView     recyclerView;
	EditText         edt_plate_no;
	/**
	 * Reassigned after every adapter reset so that it stays the same list the adapter displays.
	 */
	private List<ReservationInfo> mData = new ArrayList<>();

	/**
	 * `initData` reads the `keyword` extra and puts it into the plate field before the first
	 * query, so the opening search is already filtered by it. The caller gets a result back
	 * through `requestCode`.
	 */
	public static void launch(Activity context, String keyword, int requestCode) {
		Intent intent = new Intent(context, CustomerReceptionActivity.class);
		intent.putExtra("keyword", keyword);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_customer_recept;
	}

	@Override
	protected void initListener() {

		// Relies on `mAdapter` having been created in `initView`. The position comes from the
		// adapter and indexes `mData`, which is correct only while `mData` is the adapter's own
		// list.
		mAdapter.setOnItemClickListener(
				(adapter, view, position) -> {
					ReservationInfo info = mData.get(position);
					String language = LocalManageUtil.getSelLanguageType(mContext);
					// The page address carries the reservation id, form id, status and the
					// selected language as query parameters. Launching with
					// `REQUEST_CODE_WEB_BACK` makes the list reload when that page returns.
					String url = "https://app.example/AssistantApp/#/ringCheck?resnId=" + info.getResnId() + "&lang=" +
							language + "&formId=" + info.getFormId() + "&status=" + info.getStatus();
					ExteriorCheckingActivity.launch(mContext, url, REQUEST_CODE_WEB_BACK);
				}
		);

		btn_query.setOnClickListener(
				view -> {
					query();
				}
		);

	}

	private void query() {
		// Hides the keyboard so the result list is not covered after a search typed into the plate
		// field.
		KeyBoardUtils.closeKeybord(mContext, edt_plate_no);
		// Clearing the list before the request means stale rows can't be tapped while loading.
		// `mData` is re-read so it no longer refers to the old list.
		mAdapter.setNewData(null);
		mData = mAdapter.getData();
		mAdapter.setEmptyView(mLoadingView);

		User loginUser = LoginUserUtil.getLoginUser(mContext);
		GetDealerReservationListRequest request = new GetDealerReservationListRequest();
		// status code of reservations waiting for reception
		request.setApplyStatus("10021002");
		// Trimmed so stray spaces around a plate don't change the filter. An empty field is sent
		// as an empty license.
		request.setLicense(edt_plate_no.getText().toString().trim());
		request.setUserId(loginUser.getUserId());

		API.getInstance().getCustomerReceptionList(mContext, loginUser.getJwt(), request,
				new MyCallBack<List<ReservationInfo>>() {
					@Override
					public void onSuccess(List<ReservationInfo> data) {
						// A null or empty reply leaves the already cleared list in place and only
						// swaps the loading view for the empty view.
						if (data == null || data.isEmpty()) {
							mAdapter.setEmptyView(mEmptyView);
							return;
						}
						mAdapter.setNewData(data);
						mData = mAdapter.getData();
					}

					@Override
					public void onError( String errInfo) {
						ToastUtil.showLong(mContext, errInfo);
						// On error the list stays cleared, and the message is shown both as a
						// toast and through the error view.
						mAdapter.setEmptyView(mErrorView);
					}
				});
	}

	@Override
	protected void onRefresh() {
		query();
	}

	@Override
	protected void initView() {
		super.initView();
		tv_title.setText(getString(R.string.customer_recept));
		rl_right.setVisibility(View.VISIBLE);
		// `setCompoundDrawables` draws nothing without bounds. Using the drawable's minimum size
		// puts the add icon at its natural size to the left of the text.
		Drawable drawable = getResources().getDrawable(R.drawable.add);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tv_right.setCompoundDrawables(drawable, null, null, null);
		tv_right.setText(getString(R.string.add2));

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new CustomerReceptionItemAdapter(mData);
		recyclerView.setAdapter(mAdapter);
		initRecyclerViewEmptyView(recyclerView);
		// `btn_query` is not filled by the binding class, so it is looked up by id here, before
		// `initListener` attaches its click handler.
		btn_query = findViewById(R.id.btn_query);
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			String plateNo = intent.getStringExtra("keyword");
			if (!TextUtils.isEmpty(plateNo)) {
				edt_plate_no.setText(plateNo);
			}
		}
		// Runs the first search right away, with the prefilled keyword if one was passed.
		query();
	}

	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.rl_left:
				finish();
				break;
			case R.id.rl_right:
				String language = LocalManageUtil.getSelLanguageType(mContext);
				String url = "https://app.example/AssistantApp/#/ringCheck?lang=" + language;
				// Opens the check page with only the language and without a request code, so its
				// return does not pass through `onActivityResult`.
				ExteriorCheckingActivity.launch(mContext, url);
				break;
			case R.id.ll_read_plate_no:
				// Stops before asking for permissions when the OCR token flag is false, since
				// recognition could not run anyway.
				if(!checkTokenStatus()) {
					return;
				}
				mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.subscribe(aBoolean -> {
							if (aBoolean) {
								Intent intent = new Intent(CustomerReceptionActivity.this, CameraActivity.class);
								// The camera writes the photo to FileUtil's save file.
								// `onActivityResult` reads the same path, so both sides must get
								// the file the same way.
								intent.putExtra("outputFilePath",
										FileUtil.getSaveFile(getApplication()).getAbsolutePath());
								intent.putExtra("contentType", "general");
								startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
							} else {
								ToastUtil.showLong(mContext, getString(R.string.refuse_this_permission_you_can_not_use_plate_recognition));
							}
						});
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The two OCR branches act only on `RESULT_OK`, so a cancelled capture does nothing. A
		// return from the web page reloads the list whatever its result code.
		if (requestCode == REQUEST_CODE_LICENSE_PLATE && resultCode == Activity.RESULT_OK) {
			RecognizeService.recLicensePlate(this,
					FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
					result -> {
						if (StringUtils.isValidateString(result)) {
							try {
								JSONObject jsonObject = new JSONObject(result);
								// `words_result` is read as a string and parsed again as an object
								// holding a `number` field. A missing key or a non-object value
								// throws and lands in the catch, which shows the failure toast.
								String wordsResultJson = StringUtils.toValidateString(jsonObject.getString("words_result"));
								JSONObject wordsResult = new JSONObject(wordsResultJson);
								String plateNo = StringUtils.toValidateString(wordsResult.getString("number"));
								if (StringUtils.isNotEmpty(plateNo)) {
									edt_plate_no.setText(plateNo);
									// Moves the cursor to the end of the recognised plate so
									// further typing appends to it.
									edt_plate_no.setSelection(plateNo.length());
								} else {
									ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
								}
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
							}

						} else {
							ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
						}
					});

		} else if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == Activity.RESULT_OK) {
			RecognizeService.recGeneralBasic(this,
					FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
					new RecognizeService.ServiceListener() {
						@Override
						public void onResult(String result) {
							// `onResult` hands the raw JSON reply to `handleOCRResult`, which does
							// all the parsing and UI updates.
							handleOCRResult(result);
						}
					});

		} else if (requestCode == REQUEST_CODE_WEB_BACK) {
			// Reloads through the same path as pull-to-refresh, so edits made on the web page show
			// up in the list.
			onRefresh();
		}
	}

	/**
	 * Joins the words of every recognised line with no separator and puts the text in the plate
	 * field with the cursor at its end. For example, lines "AB" and "12345" become "AB12345". An
	 * invalid reply, a parse error or an empty joined text all show the same failure toast.
	 */
	private void handleOCRResult(String result) {
		StringBuilder resultSb = new StringBuilder();
		if (StringUtils.isValidateString(result)) {
			try {
				Gson gson = new Gson();
				OCRResultBean ocrResultBean = gson.fromJson(result, OCRResultBean.class);
				for (OCRResultBean.WordsResultBean wordsResultBean : ocrResultBean.getWords_result()) {
					resultSb.append(wordsResultBean.getWords());
				}
				String plateNo = resultSb.toString();
				resultSb.delete(0, resultSb.length());
				if (!TextUtils.isEmpty(plateNo)) {
					edt_plate_no.setText(plateNo);
					edt_plate_no.setSelection(plateNo.length());
				} else {
					ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
				}
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
			}

		} else {
			ToastUtil.showLong(mContext, getString(R.string.plate_recognition_fail));
		}
	}

	/**
	 * Reads the static flag that records whether the OCR token was obtained. When it is false, the
	 * method warns the user and returns false so the caller stops.
	 */
	private boolean checkTokenStatus() {
		if (!MyApplication.hasGotOCRToken) {
			ToastUtil.showLong(mContext, getString(R.string.ocr_sdk_init_fail_you_can_not_use_plate_recognition));
		}
		return MyApplication.hasGotOCRToken;
	}

	/**
	 * Delivered on the main thread because `query` touches the adapter and views. Other message
	 * codes are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent) {
		if (messageEvent.getMsgCode() == 6) {
			query();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// `onStart` runs again each time the screen returns to the foreground. The check prevents
		// a second registration, which EventBus rejects.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering here keeps the bus from holding the destroyed activity. While the activity
		// is stopped but alive, events still arrive.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

}

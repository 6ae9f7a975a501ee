/*
 * A popup showing the logged-in user's name, app version and current language, with a language
 * switcher and a log-out action. init inflates the layout, fills the labels and maps the stored
 * language code to a picker index kept in selected. Tapping the language row opens an options
 * picker; confirming it, or onItemSelected, stores the matching code 1–3 through selectLanguage,
 * reloads the log-out label and posts MessageEvent(2) on the default EventBus. The context must be
 * an Activity, since the picker attaches to its content view.
 */
package com.galnovex.cip.sgmwserve.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jzxiang.pickerview.SinglePickerDialog;
import com.jzxiang.pickerview.listener.OnSingleItemSelectedListener;
import com.galnovex.cip.common.utils.AppUtil;
import com.galnovex.cip.common.utils.LanguageSPUtils;
import com.galnovex.cip.common.utils.LocalManageUtil;
import com.galnovex.cip.common.utils.ScreenUtils;
import com.galnovex.cip.sgmwserve.MyApplication;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.MessageEvent;
import com.galnovex.cip.sgmwserve.service.utils.LoginUserUtil;
import com.galnovex.cip.sgmwserve.service.utils.SPUtil;
import com.galnovex.cip.sgmwserve.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 退出登录pop
 */
public class LogOutPopupWindow extends PopupWindow implements View.OnClickListener, OnSingleItemSelectedListener {

    /**
     * Zero-based index into mLanguageArray of the current language; it stays 0 when the stored
     * code is outside 1–3 and changes when the picker is confirmed.
     */
    private int selected = 0;

    private LayoutInflater mInflater;
    /**
     * Positions 0, 1, 2 of these display names line up with language codes 1, 2, 3.
     */
    private List<String> mLanguageArray = new ArrayList<>();
    private TextView tv_language;
    private TextView tv_logout;

    /**
     * Used for inflating, resources and settings; the picker casts it to Activity, so another
     * Context type would throw.
     */
    private Context mContext;

    /**
     * All labels are filled here from the stored user and language, so they show the values
     * current at construction.
     */
    public LogOutPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        View view = mInflater.inflate(R.layout.pop_logout, null);
        setContentView(view);
        // Width is 245dp converted to pixels for this screen's density; height follows the
        // content.
        setWidth(ScreenUtils.dip2px(mContext, 245));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable but touchable outside, with a background drawable set below so that an
        // outside touch can dismiss the popup.
        setFocusable(false);
        setOutsideTouchable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) view.findViewById(R.id.tv_username)).setText(LoginUserUtil.getLoginUser(mContext).getUsername());
        ((TextView) view.findViewById(R.id.tv_version)).setText("v" + AppUtil.getVersionName(mContext));
        tv_language = view.findViewById(R.id.tv_language);
        tv_language.setOnClickListener(this);
        tv_logout = view.findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(this);
        // Arrays.asList gives a fixed-size list backed by the array; it is only read by index.
        mLanguageArray = Arrays.asList(mContext.getResources().getStringArray(R.array.language_array));

        // 语言编号 1、2、3 对应选择器中的第 0、1、2 项
        int languageCode = LanguageSPUtils.getInstance(mContext).getSelectLanguage();
        // Example: stored code 2 gives index 1; any other code, such as 0, leaves selected at 0,
        // so the first name shows.
        switch (languageCode) {
            case 1:
                selected = 0;
                break;
            case 2:
                selected = 1;
                break;
            case 3:
                selected = 2;
                break;
            default:
                break;
        }

        tv_language.setText(mLanguageArray.get(selected));
    }

    @Override
    public void onClick(View v) {
        // The language row opens the picker; the log-out row calls the application's exit() and
        // then starts LoginActivity from the same context.
        switch (v.getId()) {
            case R.id.tv_language:
                showLanguagePicker(mContext.getString(R.string.language_change));
                break;
            case R.id.tv_logout:
                MyApplication.getInstance().exit();
                LoginActivity.launch(mContext);
                break;
            default:
                break;
        }

    }

    /**
     * 条件选择器
     */
    private void showLanguagePicker(String title) {

        // The confirm callback gets three wheel indices; only options1 matters because setPicker
        // receives a single list.
        OptionsPickerView pvLanguage = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            LogUtil.d("picker", "option1=" + options1 + " option2=" + option2 + " option3=" + options3);
            // Kept so that the next picker opens on this language.
            selected = options1;
            String tx = mLanguageArray.get(options1);
            tv_language.setText(tx);

            // Index maps to code by adding one: index 2 saves code 3; an index outside 0–2 saves
            // nothing, though the label has already changed.
            switch (options1) {  //切换应用内语言

                case 0:
                    selectLanguage(1);
                    break;
                case 1:
                    selectLanguage(2);
                    break;
                case 2:
                    selectLanguage(3);
                    break;
                default:
                    break;
            }

            // The log-out label is reloaded after the language change, then MessageEvent(2)
            // notifies subscribers on the default bus.
            tv_logout.setText(mContext.getString(R.string.logout));
            EventBus.getDefault().post(new MessageEvent(2));

        }).setOptionsSelectChangeListener((options1, options2, options3) ->

                //返回的分别是三个级别的选中位置
                LogUtil.d("picker", "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3)
        ).setSubmitText(mContext.getString(R.string.confirm))
                .setCancelText(mContext.getString(R.string.cancel))
                .setTitleText(title)
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setContentTextSize(14)//滚轮文字大小
                .setTitleColor(mContext.getResources().getColor(R.color.color_333333))//标题文字颜色
                .setSubmitColor(mContext.getResources().getColor(R.color.color_333333))//确定按钮文字颜色
                .setCancelColor(mContext.getResources().getColor(R.color.color_999999))//取消按钮文字颜色
                .setTitleBgColor(mContext.getResources().getColor(R.color.colorPrimary))//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .isCenterLabel(false)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1)  //设置默认选中项
                .setOutSideCancelable(true)
                .isDialog(false)
                .isRestoreItem(true)
                .setDecorView(((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // One wheel listing the language names.
        pvLanguage.setPicker(mLanguageArray);
        // Set after setPicker, this replaces the builder's default index 1, so the wheel opens on
        // the current language.
        pvLanguage.setSelectOptions(selected);
        pvLanguage.show();
    }

    @Override
    public void onItemSelected(SinglePickerDialog dialog, int newVal) {
        // Same steps as the picker's confirm path, driven by newVal: label, code mapping, log-out
        // text and event.
        String tx = mLanguageArray.get(newVal);
        tv_language.setText(tx);

        switch (newVal) {  //切换应用内语言

            case 0:
                selectLanguage(1);
                break;
            case 1:
                selectLanguage(2);
                break;
            case 2:
                selectLanguage(3);
                break;
            default:
                break;
        }

        tv_logout.setText(mContext.getString(R.string.logout));
        EventBus.getDefault().post(new MessageEvent(2));
    }

    /**
     * Writes the same 1–3 code to two stores: SPUtil under the key "language" and
     * LocalManageUtil.saveSelectLanguage.
     */
    private void selectLanguage(int language) {
        SPUtil.put(mContext, "language", language);
        LocalManageUtil.saveSelectLanguage(mContext, language);
    }
}

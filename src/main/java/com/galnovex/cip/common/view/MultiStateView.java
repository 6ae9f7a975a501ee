/*
 * FrameLayout that shows either its ordinary children or one registered state view: loading,
 * empty, fail or no network. Subclasses inflate and register state views through addStateView.
 * showState then walks every child and makes visible only those matching the requested state,
 * treating any unregistered child as content. Fail and no-network views forward clicks to the
 * reload listener, and showErrorView picks between them from the current connection.
 */
package com.galnovex.cip.common.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 多状态view：在内容、加载中、空数据、加载失败、无网络之间切换。
 * 布局里写在其中的子view为内容，各状态view由addStateView加入。
 */
public class MultiStateView extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_FAIL = 3;
    public static final int STATE_NONET = 4;

    /**
     * Maps a state constant to its view. Putting an existing key replaces the mapping, but the old
     * view stays a child and is then treated as content.
     */
    private final SparseArray<View> mStateViews = new SparseArray<>();
    /**
     * Stays null until setonReLoadlistener is called; clicks on fail or no-network views do
     * nothing while it is null.
     */
    private onReLoadlistener mOnReLoadlistener;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重新加载回调（点击失败或无网络view时）
     */
    public interface onReLoadlistener {
        void onReload();
    }

    public void setonReLoadlistener(onReLoadlistener listener) {
        mOnReLoadlistener = listener;
    }

    /**
     * 由layout生成某状态的view并加入（先隐藏）；layoutId为0时不生成
     */
    protected void addStateView(int state, int layoutId) {
        if (layoutId == 0) return;
        // attachToRoot is false, so the layout gets params from this FrameLayout but is added
        // explicitly below, after registration.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        if (state == STATE_FAIL || state == STATE_NONET) {
            // The lambda reads the listener at click time, so a listener set after the view is
            // added still works.
            view.setOnClickListener(v -> {
                if (mOnReLoadlistener != null) {
                    mOnReLoadlistener.onReload();
                }
            });
        }
        mStateViews.put(state, view);
        addView(view);
    }

    /**
     * 只显示该状态的view；内容状态显示所有非状态子view
     */
    protected void showState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // indexOfValue matches by reference, so only the exact registered view objects count
            // as state views.
            int index = mStateViews.indexOfValue(child);
            // Example: with empty and loading views registered, showState(STATE_LOADING) hides the
            // content children and the empty view. A state with no registered view leaves every
            // child hidden.
            int childState = index < 0 ? STATE_CONTENT : mStateViews.keyAt(index);
            child.setVisibility(childState == state ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        showState(STATE_CONTENT);
    }

    public void showLoadingView() {
        showState(STATE_LOADING);
    }

    public void showEmptyView() {
        showState(STATE_EMPTY);
    }

    /**
     * 没有网络连接时显示无网络view，否则显示加载失败view
     */
    public void showErrorView() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active. A connected network shows the
        // fail view, otherwise the no-network view; this needs the ACCESS_NETWORK_STATE
        // permission.
        showState(info != null && info.isConnected() ? STATE_FAIL : STATE_NONET);
    }
}

/*
 * onCreate fetches the App singleton and asks the subclass for its presenter, so both stay null
 * until super.onCreate has run. The loading dialog is built on the first showDialog and then
 * reused. The user cannot cancel it, so each showDialog needs a matching dismissDialog.
 */
package com.example.yinleme.zhuanzhuandashi.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.yinleme.zhuanzhuandashi.App;

/**
 * The screens' base: the App, the presenter and a loading dialog.
 */
public abstract class BaseActivity<P extends BasePresent> extends FragmentActivity {
    public App mApp;
    protected P mPresenter;
    private ProgressDialog loadingDialog;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApp = App.getApp();
        mPresenter = createPresenter();
    }

    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        // The show is skipped while the activity is finishing, since its window is going away.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

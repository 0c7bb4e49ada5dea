/*
 * mApp and spUtils are set when the fragment object is built, so they are usable before it
 * attaches. The loading dialog is built on the first showDialog from requireContext, which throws
 * when the fragment is not attached. The dialog is then kept for reuse, and dismissDialog does
 * nothing when it isn't showing.
 */
package com.example.yinleme.zhuanzhuandashi.base;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;

/**
 * The tabs' base: the App, the app's settings and a loading dialog.
 */
public class BaseFragment extends Fragment {
    public App mApp = App.getApp();
    public SPUtils spUtils = SPUtils.getInstance();
    private ProgressDialog loadingDialog;

    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(requireContext());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

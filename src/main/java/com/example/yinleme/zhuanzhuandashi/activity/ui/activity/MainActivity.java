/*
 * Hosts the three tab fragments in one container and the dialogs those tabs open. onCreate reuses
 * fragments the FragmentManager restored by tag, or adds all three anew, and the same transaction
 * then shows the chosen tab and hides the rest; later switches from tab clicks or onNewIntent go
 * through selectTab. The sign-in dialog stores the token through App, then asks the My tab, and
 * the Files tab while it is on screen, to reload. Image picking is split between
 * showSelectXiangCeDialog and onActivityResult, which share the request code and the remembered
 * title.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageToPdfActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.FilesFragment;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.HomePageFragment;
import com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt.MyFragment;
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity;
import com.example.yinleme.zhuanzhuandashi.base.BasePresent;
import com.example.yinleme.zhuanzhuandashi.databinding.DialogVipHintBinding;
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage;
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher: the tabs 首页, 文件 and 我的 (added once, switched by show/hide; the optional int
 * extra "tab" picks one) and the dialogs that the tabs open.
 */
public class MainActivity extends BaseActivity<BasePresent> {
    /**
     * Request code that onActivityResult matches to know the result comes from
     * showSelectXiangCeDialog.
     */
    private static final int REQUEST_PICK_IMAGES = 101;
    /**
     * Tags by which onCreate finds restored fragments after a recreate; index i here is the same
     * tab as index i in fragments and tabs.
     */
    private static final String[] TAGS = {"home", "files", "my"};

    /**
     * Set in onCreate, either restored by tag or new; the sign-in callback reaches myFragment and
     * filesFragment through these fields.
     */
    public HomePageFragment homePageFragment;
    public FilesFragment filesFragment;
    public MyFragment myFragment;
    /**
     * Same order as TAGS and tabs (0 home, 1 files, 2 my); showTab walks fragments and tabs with
     * one index, so both arrays must have the same length.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    // the title that the picked images are handed on with
    private String xiangCeTitle = "";

    @Override
    protected BasePresent createPresenter() {
        return new BasePresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentManager fm = getSupportFragmentManager();
        // the banner is asked for once the home tab's view (and so its Banner) exists
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                              @NonNull View v, @Nullable Bundle savedInstanceState) {
                // Registration comes before the commit in showTab, so this fires for a newly added
                // home fragment and for a restored one; the false argument leaves out child
                // fragments.
                if (f instanceof HomePageFragment) {
                    ((HomePageFragment) f).getBanner();
                }
            }
        }, false);

        // One transaction carries both the adds below and the first show/hide, which showTab
        // commits.
        FragmentTransaction ft = fm.beginTransaction();
        homePageFragment = (HomePageFragment) fm.findFragmentByTag(TAGS[0]);
        filesFragment = (FilesFragment) fm.findFragmentByTag(TAGS[1]);
        myFragment = (MyFragment) fm.findFragmentByTag(TAGS[2]);
        // After a recreate the manager already holds the tagged fragments, so nothing is added
        // twice; on first launch none is found and all three are added.
        if (homePageFragment == null || filesFragment == null || myFragment == null) {
            homePageFragment = new HomePageFragment();
            filesFragment = new FilesFragment();
            myFragment = new MyFragment();
            ft.add(R.id.main_fragment_layout, homePageFragment, TAGS[0])
                    .add(R.id.main_fragment_layout, filesFragment, TAGS[1])
                    .add(R.id.main_fragment_layout, myFragment, TAGS[2]);
        }
        // Kept in TAGS order so the index from a tab click picks the matching fragment.
        fragments = new Fragment[]{homePageFragment, filesFragment, myFragment};
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_files),
                findViewById(R.id.main_tab_my)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy of i, since the lambda cannot capture the changing loop variable.
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // Example: an extra "tab" of 2 opens My; no extra gives 0, the home tab.
        showTab(ft, getIntent().getIntExtra("tab", 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced so a later getIntent() reads this intent's extras.
        setIntent(intent);
        // Without the extra the current tab stays as it is.
        if (intent.hasExtra("tab")) {
            selectTab(intent.getIntExtra("tab", 0));
        }
    }

    /**
     * Shows tab index (0 home, 1 files, 2 my) and hides the others, so the shown one gets
     * onHiddenChanged(false).
     */
    public void selectTab(int index) {
        // Each call opens its own transaction; onCreate instead passes the one that holds the
        // adds.
        showTab(getSupportFragmentManager().beginTransaction(), index);
    }

    private void showTab(FragmentTransaction ft, int index) {
        // Out-of-range input falls back to home, e.g. -1 or 3 both show tab 0.
        if (index < 0 || index >= fragments.length) {
            index = 0;
        }
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            // The selected tab's label turns theme_blue and every other label text_sub.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.theme_blue : R.color.text_sub));
        }
        // A switch made after the state was saved, for example from onNewIntent, does not throw,
        // though such a change may be left out of the saved state.
        ft.commitAllowingStateLoss();
    }

    /**
     * Sign-in stand-in: a phone number signs in (a new or known user), the token goes to App and
     * SPUtils, then the My tab loads the profile.
     */
    public void showloginDialog() {
        // Inflated with no parent; the dialog supplies the container through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login, null);
        EditText mobileEdit = view.findViewById(R.id.dialog_login_mobile);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("手机号登录")
                .setView(view)
                .setPositiveButton("登录", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        // set after show(), so that an empty number keeps the dialog open
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String mobile = mobileEdit.getText().toString().trim();
            // A number that is empty after trimming shows a toast, and the dialog stays open.
            if (mobile.isEmpty()) {
                MyToastUtils.showToast("请输入手机号");
                return;
            }
            // The progress dialog shown here is dismissed in both the success and the error
            // callback below.
            showDialog();
            // The request runs on an io thread; the answer is handled on the main thread, where
            // the dialogs, toasts and fragments may be touched.
            ApiManage.getApi().login(mobile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        dismissDialog();
                        // Success needs code 1 and a non-empty token; anything else keeps the
                        // dialog open and shows the server's msg, or 登录失败! when msg is null.
                        if (bean.code == 1 && bean.data != null && bean.data.token != null
                                && !bean.data.token.isEmpty()) {
                            App.getApp().setToken(bean.data.token);
                            dialog.dismiss();
                            MyToastUtils.showToast("登录成功!");
                            myFragment.getInfor();
                            if (!filesFragment.isHidden()) {
                                filesFragment.updataView();
                            }
                        } else {
                            MyToastUtils.showToast(bean.msg == null ? "登录失败!" : bean.msg);
                        }
                    }, t -> {
                        // Network or parsing failures land here; the sign-in dialog stays open for
                        // another try.
                        dismissDialog();
                        MyToastUtils.showToast("服务异常!");
                    });
        });
    }

    /**
     * The members-only hint for the function name: open goes to OpenVipActivity, exit closes it
     * (and tells exitListener, if any).
     */
    public void showPiLiangHintDialog2(String name, View.OnClickListener exitListener) {
        DialogVipHintBinding binding = DialogVipHintBinding.inflate(getLayoutInflater());
        // Built from the binding's root so the dialog shows the custom hint layout and not a
        // standard title and message.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(binding.getRoot()).create();
        binding.dialogVipHintTitle.setText(name);
        binding.dialogVipHintText.setText("「" + name + "」为会员专享功能，开通会员后即可使用");
        // signed out: sign-in is offered too
        binding.dialogVipHintLoginLayout.setVisibility(mApp.token.isEmpty() ? View.VISIBLE : View.GONE);
        // The hint closes before the sign-in dialog opens, so the two never stack.
        binding.dialogVipHintLogin.setOnClickListener(v -> {
            dialog.dismiss();
            showloginDialog();
        });
        binding.dialogVipHintOpen.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, OpenVipActivity.class));
        });
        binding.dialogVipHintExit.setOnClickListener(v -> {
            dialog.dismiss();
            if (exitListener != null) {
                // exitListener receives the exit button as its View.
                exitListener.onClick(v);
            }
        });
        dialog.show();
        // A transparent window background leaves only the inflated layout's own background drawn.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparency);
    }

    /**
     * A confirm dialog: OK calls listener, cancel calls cancelListener (if any). An empty text
     * shows the decrypting notice.
     */
    public void showDecodeHintDialog(String text, View.OnClickListener listener, View.OnClickListener cancelListener) {
        // Each button hands the pressed button to its listener as the View; a listener left null
        // just closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(text == null || text.isEmpty()
                        ? "解密仅去除PDF文件的打开、编辑和打印限制，请确认您有权处理该文件。" : text)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        listener.onClick(((AlertDialog) d).getButton(which));
                    }
                })
                .setNegativeButton("取消", (d, which) -> {
                    if (cancelListener != null) {
                        cancelListener.onClick(((AlertDialog) d).getButton(which));
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Picks images with the system picker; onActivityResult hands them to ImageToPdfActivity with
     * the title.
     */
    public void showSelectXiangCeDialog(String title) {
        // Stored before the picker opens, because the picked images arrive later in
        // onActivityResult, which reads it.
        xiangCeTitle = title;
        try {
            MyUtils.pickImages(this, REQUEST_PICK_IMAGES);
        } catch (ActivityNotFoundException e) {
            MyToastUtils.showToast("没有可用的相册!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without data are ignored.
        if (requestCode != REQUEST_PICK_IMAGES || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<LocalMedia> list = MyUtils.getPickedImages(this, data);
        // A pick that yields no images shows a toast and opens nothing.
        if (list.isEmpty()) {
            MyToastUtils.showToast("请选择图片!");
            return;
        }
        Intent intent = new Intent(this, ImageToPdfActivity.class);
        intent.putExtra("title", xiangCeTitle);
        // Sent as a parcelable list under "list", next to the remembered title under "title".
        intent.putParcelableArrayListExtra("list", list);
        startActivity(intent);
    }
}

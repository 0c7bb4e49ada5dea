/*
 * Lists the files passed in as JSON, lets the user check them (one at a time or all together), and
 * asks the server to delete the checked ones. onCreate parses the "data" extra into list and picks
 * a linear or three-column grid adapter from the "type" extra; both adapters share that list. The
 * delete button gathers checked ids and names and passes them to showHintDialog. Confirming the
 * dialog calls delete, which calls the server and, if the dialog's checkbox was ticked, also
 * removes local copies before finishing.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_files_operate.*
import java.io.File

class FilesOperateActivity : BaseActivity<BasePresent>() {
    /**
     * Replaced in onCreate by the list parsed from the "data" extra; the adapter gets this same
     * instance, so check flags set in either place are what the delete button reads.
     */
    var list: MutableList<FilesListBean.Data.mData> = arrayListOf()
    var mAdapter: BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>? = null
    var gridLayoutManager: GridLayoutManager? = null
    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * 1 selects the linear list; any other value selects the grid.
     */
    var type: Int = 1

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_files_operate)

        // Sizes the spacer view to the status bar height so the content starts below it.
        layout_status_height.layoutParams.height = MyUtils.getStatusBarHeight(this)

        // The intent default is 0, so a missing "type" extra gives the grid rather than the
        // initial 1.
        type = intent.getIntExtra("type", 0)

        val listType = object : TypeToken<MutableList<FilesListBean.Data.mData>>() {}.type
        list = Gson().fromJson<MutableList<FilesListBean.Data.mData>>(intent.getStringExtra("data"), listType)


        activity_files_operate_back.setOnClickListener {
            finish()
        }

        if (this.type == 1) {
            linearLayoutManager = LinearLayoutManager(this)
            activity_files_operate_rv.layoutManager = linearLayoutManager
            //recycleview分割线
            activity_files_operate_rv?.addItemDecoration(
                    MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(applicationContext, R.color.theme_bg)))
            mAdapter = FilesLinearAdapter(this, list)
            activity_files_operate_rv.adapter = mAdapter
        } else {
            gridLayoutManager = GridLayoutManager(this, 3)
            activity_files_operate_rv.layoutManager = gridLayoutManager
            //添加分割线
            activity_files_operate_rv?.addItemDecoration(RecycleGridDivider(ConvertUtils.dp2px(7f)))
            activity_files_operate_rv.setPadding(ConvertUtils.dp2px(14f), ConvertUtils.dp2px(10f), ConvertUtils.dp2px(14f), ConvertUtils.dp2px(10f))
            mAdapter = FilesGridAdapter(this, list)
            activity_files_operate_rv.adapter = mAdapter
        }

        activity_files_operate_delete.setOnClickListener {

            // Each checked item with a remark adds "id,", e.g. ids 5 and 9 give "5,9,"; checked
            // items whose remark is null are left out of both the ids and the names.
            val fileID = StringBuffer()
            val namelist: MutableList<String> = mutableListOf()
            for (bean: FilesListBean.Data.mData in list) {
                if (bean.isIscheck && bean.remark != null) {
                    fileID.append(bean.id).append(",")
                    namelist.add(bean.remark)
                }
            }
            // No eligible item is checked, so show a toast and skip the confirmation dialog.
            if (fileID.toString().isEmpty()) {
                MyToastUtils.showToast("请先选择要删除的文件!")
                return@setOnClickListener
            }
            showHintDialog(fileID.toString(), namelist)
        }

        activity_files_operate_check.setOnClickListener {
            // The button label holds the select-all state: "全选" means this tap checks every item,
            // any other label unchecks them all; setNewData rebinds the adapter to the same list
            // so the check boxes redraw.
            if (activity_files_operate_check.text == "全选") {
                activity_files_operate_check.text = "取消全选"

                for (bean: FilesListBean.Data.mData in list) {
                    bean.isIscheck = true
                }
                mAdapter?.setNewData(list)
            } else {
                activity_files_operate_check.text = "全选"
                for (bean: FilesListBean.Data.mData in list) {
                    bean.isIscheck = false
                }
                mAdapter?.setNewData(list)
            }
        }
    }

    /**
     * Created on first use and then reused; each call resets the content view and replaces the
     * listeners, so the OK handler uses the latest ids and names.
     */
    var hintDialog: AlertDialog? = null
    fun showHintDialog(str: String, namelist: List<String>) {
        if (hintDialog == null)
            hintDialog = AlertDialog.Builder(this).create()
        hintDialog?.show()
        hintDialog?.setCanceledOnTouchOutside(true)
        hintDialog?.setCancelable(true)
        val window = hintDialog?.window
        // The custom layout is set after show(), because the AlertDialog installs its own layout
        // when it is first shown and would replace a view set earlier.
        window!!.setContentView(R.layout.dialog_caozuo2_hint)
        window.setBackgroundDrawableResource(R.color.transparency)
        // Clearing these flags lets the dialog window take focus and bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val dialog_caozuo2_hint_content = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_content)
        val dialog_caozuo2_hint_ok = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_ok)
        val dialog_caozuo2_hint_cancel = window.findViewById<TextView>(R.id.dialog_caozuo2_hint_cancel)
        val checkbox = window.findViewById<CheckBox>(R.id.dialog_caozuo2_hint_check)
        dialog_caozuo2_hint_content.text = Html.fromHtml("确认删除选中文件？" + "<br />" + "文件删除后不可恢复")
        dialog_caozuo2_hint_cancel.setOnClickListener {
            hintDialog?.dismiss()
        }
        dialog_caozuo2_hint_ok.setOnClickListener {
            showDialog()
            // Strips the trailing comma from the joined ids, e.g. "5,9," becomes "5,9"; str is
            // never empty here because the delete button returns early when nothing is selected.
            delete(str.substring(0, str.length - 1), checkbox.isChecked, namelist)
            hintDialog?.dismiss()
        }
    }

    /**
     * Sends the comma-separated ids to delFile on the io scheduler and handles the reply on the
     * main thread; a non-null result leads to optional local cleanup and then finish().
     */
    fun delete(str: String, del: Boolean, namelist: List<String>) {
        ApiManage.getApi().delFile(str)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { t: Throwable ->
                    MyUtils.deleteError(t)
                    null
                }
                .doOnNext { result ->
                    dismissDialog()
                    if (result != null) {
                        // del is the dialog checkbox state; each name is resolved under
                        // App.APP_DOWN_PATH, and files that do not exist are skipped.
                        if (del) {
                            for (name: String in namelist) {
                                val file = File(App.APP_DOWN_PATH + name)
                                if (file.exists())
                                    file.delete()
                            }
                        }
                        MyToastUtils.showToast("删除成功!")
                        // The screen closes after a successful delete, so the list is never
                        // refreshed in place.
                        finish()
                    } else {
                        MyToastUtils.showToast("服务异常!")
                    }
                }
                .doOnError {
                    dismissDialog()
                    MyToastUtils.showToast("服务异常!")
                }
                .subscribe()
    }
}

/*
 * Shows the signed-in user's server file records in a list and narrows them by the search text.
 * While the fragment is visible, onResume and onHiddenChanged call updataView. For a signed-out
 * user it clears the list; otherwise it calls getFiles. getFiles puts the answer in allList and
 * then runs filter, which fills list and the adapter. filter also runs on each text change and on
 * the search button, and it switches between the list layout and the empty layout. A long press
 * sends list, the filtered records, as JSON to FilesOperateActivity.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FilesOperateActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseFragment
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean
import com.example.yinleme.zhuanzhuandashi.databinding.FragmentFilesBinding
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The 文件 tab of MainActivity: signed out, a sign-in button; signed in, the user's converted files
 * from the server, filtered by the search field. A long press opens FilesOperateActivity on the
 * files shown. Reloads whenever it is shown again.
 */
class FilesFragment : BaseFragment() {
    /**
     * binding is non-null only between onCreateView and onDestroyView. Methods that may run later,
     * such as the network callback, return early when it is null.
     */
    private var binding: FragmentFilesBinding? = null
    private var mainActivity: MainActivity? = null

    // all of the user's files, and the ones the search lets through (shown)
    var allList: MutableList<FilesListBean.Data.mData> = arrayListOf()
    var list: MutableList<FilesListBean.Data.mData> = arrayListOf()
    var mAdapter: BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if any other activity hosts this fragment. The
        // sign-in button relies on this activity.
        mainActivity = activity as MainActivity
        val b = binding!!
        // Sizes a spacer to the status bar height so the content starts below the bar; the spacer
        // height is 0 when the system dimension is missing.
        b.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(activity)

        b.fragmentFilesRv1.layoutManager = LinearLayoutManager(activity)
        b.fragmentFilesRv1.addItemDecoration(
            MyRecyclerViewDivider(requireActivity(), LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f),
                ContextCompat.getColor(requireActivity(), R.color.theme_bg)))
        // The adapter gets list at creation, but filter and updataView later hand it new or
        // emptied lists through setNewData, so it always shows the current list.
        mAdapter = object : BaseQuickAdapter<FilesListBean.Data.mData, BaseViewHolder>(R.layout.item_files_linear, list) {
            override fun convert(helper: BaseViewHolder?, item: FilesListBean.Data.mData?) {
                helper!!.setText(R.id.item_files_name, item!!.name ?: "")
                helper.setText(R.id.item_files_time, item.time ?: "")
                // Hides the check box of the shared item layout, since this screen offers no
                // selection.
                helper.getView<View>(R.id.item_files_check).visibility = View.GONE
                // The listener is set again on each bind. It ignores which item was pressed and
                // opens the operate screen for all shown files.
                helper.itemView.setOnLongClickListener {
                    openOperate()
                    true
                }
            }
        }
        b.fragmentFilesRv1.adapter = mAdapter

        b.fragmentFilesLogin.setOnClickListener { mainActivity?.showloginDialog() }
        b.fragmentFilesSeek.setOnClickListener { filter() }
        // Each keystroke filters the already loaded allList locally and sends no request.
        b.fragmentFilesEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                filter()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs while this tab is hidden behind another one, so the check avoids
        // loading for a tab that is not shown. onHiddenChanged covers switching back to it.
        if (!isHidden) updataView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) updataView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be freed and makes later callbacks return early.
        binding = null
    }

    /** Signed out: the sign-in button only; signed in: loads the files. */
    fun updataView() {
        val b = binding ?: return
        // An empty token means signed out. Both lists are emptied so that a previous user's files
        // don't stay on screen after signing out.
        if (mApp.token.isEmpty()) {
            allList = arrayListOf()
            list.clear()
            mAdapter?.setNewData(list)
            b.fragmentFilesLogin.visibility = View.VISIBLE
            b.fragmentFilesListLayout.visibility = View.GONE
            b.fragmentFilesNofileLayout.visibility = View.GONE
        } else {
            b.fragmentFilesLogin.visibility = View.GONE
            getFiles()
        }
    }

    fun getFiles() {
        // ApiManage's interceptor adds the token header, so this request has no parameters. The
        // answer is observed on the main thread because filter changes views.
        ApiManage.getApi().getFiles()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.code == 1) {
                    // A missing data or list counts as no files, which filter then shows as the
                    // empty layout.
                    allList = bean.data?.list ?: arrayListOf()
                    filter()
                } else {
                    MyToastUtils.showToast(bean.msg ?: "获取文件失败!")
                }
            }, {
                MyToastUtils.showToast("服务异常!")
            })
    }

    /** Shows the files whose name holds the search text (all for an empty one). */
    fun filter() {
        val b = binding ?: return
        // When signed out, a search leaves the sign-in state alone instead of switching to the
        // empty layout.
        if (mApp.token.isEmpty()) return
        val key = b.fragmentFilesEdit.text.toString().trim()
        // Matching uses the trimmed text and ignores case. For example, key "dwg" keeps "Plan.DWG"
        // and "a dwg b", and a null name passes only an empty key. Each call builds a new list, so
        // allList stays unchanged.
        list = allList.filter { key.isEmpty() || (it.name ?: "").contains(key, true) }.toMutableList()
        mAdapter?.setNewData(list)
        b.fragmentFilesListLayout.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        b.fragmentFilesNofileLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /** FilesOperateActivity on the files shown, as a list (type 1). */
    fun openOperate() {
        val intent = Intent(activity, FilesOperateActivity::class.java)
        // The records go as a JSON array under "data", with "type" 1. The receiving screen must
        // parse them back into the same bean type.
        intent.putExtra("data", Gson().toJson(list))
        intent.putExtra("type", 1)
        startActivity(intent)
    }
}

/*
 * Lists the common questions with their answers. Each entry of service_questions is paired by
 * index with service_answers and shown as one row prefixed 问： and 答：.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.databinding.FragmentIssueListBinding

/**
 * 联系客服: the common questions (service_questions) with their answers (service_answers).
 */
class CustomerServiceActivity : BaseActivity<BasePresent>() {

    override fun createPresenter(): BasePresent {
        return BasePresent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentIssueListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val answers = resources.getStringArray(R.array.service_answers)
        // Pairs by index, so service_answers must have at least as many entries as
        // service_questions; a shorter answers array throws ArrayIndexOutOfBoundsException.
        val list = resources.getStringArray(R.array.service_questions)
            .mapIndexed { i, question -> Pair(question, answers[i]) }
        binding.fragmentIssueListRv.layoutManager = LinearLayoutManager(this)
        binding.fragmentIssueListRv.adapter =
            object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_issue, list) {
                // A null item would print "null" after the prefix; the list built above holds no
                // nulls.
                override fun convert(helper: BaseViewHolder?, item: Pair<String, String>?) {
                    helper?.setText(R.id.item_issue_title, "问：" + item?.first)
                    helper?.setText(R.id.item_issue_content, "答：" + item?.second)
                }
            }
    }
}

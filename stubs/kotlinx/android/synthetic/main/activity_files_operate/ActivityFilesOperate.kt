// Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for layout activity_files_operate
// (the plugin does not load in Maven's kotlinc): one property per id FilesOperateActivity uses.
package kotlinx.android.synthetic.main.activity_files_operate

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yinleme.zhuanzhuandashi.R

val Activity.layout_status_height: View get() = findViewById(R.id.layout_status_height)
val Activity.activity_files_operate_back: ImageView get() = findViewById(R.id.activity_files_operate_back)
val Activity.activity_files_operate_rv: RecyclerView get() = findViewById(R.id.activity_files_operate_rv)
val Activity.activity_files_operate_delete: TextView get() = findViewById(R.id.activity_files_operate_delete)
val Activity.activity_files_operate_check: TextView get() = findViewById(R.id.activity_files_operate_check)

// Stand-in for the view accessors that the Kotlin Android Extensions plugin generates for layout fragment_my
// (the plugin does not load in Maven's kotlinc): one property per id MyFragment uses, typed as in FragmentMyBinding.
package kotlinx.android.synthetic.main.fragment_my

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.yinleme.zhuanzhuandashi.R

/**
 * Each accessor here calls requireView(), so it throws IllegalStateException while the fragment
 * has no view, and it looks the id up again on every read. The plugin's generated accessors use
 * getView() instead, giving null in that case, and cache the views they find.
 */
val Fragment.fragment_my_ad: LinearLayout get() = requireView().findViewById(R.id.fragment_my_ad)
val Fragment.fragment_my_chehui: LinearLayout get() = requireView().findViewById(R.id.fragment_my_chehui)
val Fragment.fragment_my_dingdan: LinearLayout get() = requireView().findViewById(R.id.fragment_my_dingdan)
val Fragment.fragment_my_end_hint: TextView get() = requireView().findViewById(R.id.fragment_my_end_hint)
val Fragment.fragment_my_guanyu: LinearLayout get() = requireView().findViewById(R.id.fragment_my_guanyu)
val Fragment.fragment_my_head: ImageView get() = requireView().findViewById(R.id.fragment_my_head)
val Fragment.fragment_my_head1: ImageView get() = requireView().findViewById(R.id.fragment_my_head1)
val Fragment.fragment_my_head_layout: LinearLayout get() = requireView().findViewById(R.id.fragment_my_head_layout)
val Fragment.fragment_my_head_layout1: LinearLayout get() = requireView().findViewById(R.id.fragment_my_head_layout1)
val Fragment.fragment_my_head_layout_new: RelativeLayout get() = requireView().findViewById(R.id.fragment_my_head_layout_new)
val Fragment.fragment_my_head_layout_old: RelativeLayout get() = requireView().findViewById(R.id.fragment_my_head_layout_old)
val Fragment.fragment_my_jiesuo: LinearLayout get() = requireView().findViewById(R.id.fragment_my_jiesuo)
val Fragment.fragment_my_kefu: LinearLayout get() = requireView().findViewById(R.id.fragment_my_kefu)
val Fragment.fragment_my_name: TextView get() = requireView().findViewById(R.id.fragment_my_name)
val Fragment.fragment_my_name1: TextView get() = requireView().findViewById(R.id.fragment_my_name1)
val Fragment.fragment_my_time: TextView get() = requireView().findViewById(R.id.fragment_my_time)
val Fragment.fragment_my_time1: TextView get() = requireView().findViewById(R.id.fragment_my_time1)
val Fragment.fragment_my_vip: TextView get() = requireView().findViewById(R.id.fragment_my_vip)
val Fragment.fragment_my_vip1: TextView get() = requireView().findViewById(R.id.fragment_my_vip1)
val Fragment.fragment_my_vip_tag: ImageView get() = requireView().findViewById(R.id.fragment_my_vip_tag)
val Fragment.layout_status_height: View get() = requireView().findViewById(R.id.layout_status_height)
val Fragment.my_open_vip_layout: LinearLayout get() = requireView().findViewById(R.id.my_open_vip_layout)
val Fragment.my_open_vip_text1: TextView get() = requireView().findViewById(R.id.my_open_vip_text1)
val Fragment.my_open_vip_text2: TextView get() = requireView().findViewById(R.id.my_open_vip_text2)

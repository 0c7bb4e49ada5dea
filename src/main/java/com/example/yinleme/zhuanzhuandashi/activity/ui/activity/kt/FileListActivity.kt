/*
 * Lists files in the public Download folder whose type fits the conversion named by the type
 * extra, and passes the chosen file to a converter screen. onCreate builds the list once, sorted
 * by name, and gives that same list object to a BaseQuickAdapter. For cad2img, a row tap or the
 * start button opens showSelectCADDialog. Its option adapters share Ref slots with the dialog, so
 * the OK button reads the current choices and sends them on as extras. Every other type goes
 * straight to PdfToWordActivity with path, title and type.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.FileInForBean
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.MyRecyclerViewDivider
import kotlin.jvm.internal.Ref

/**
 * The files of the conversion's input kind in the shared Download folder (extras type, title). A tap
 * converts one file; for CAD转图片 several checked files can be converted in one batch.
 */
class FileListActivity : BaseActivity<BasePresent>() {
    /**
     * Decides which extensions are listed and is passed on as the type extra of every screen
     * opened here; it is an empty string when the extra is absent.
     */
    var type = ""
    var title_2 = ""
    /**
     * Filled once in onCreate and given to the adapter as its data, so the check flags that rows
     * set are read back from here by the start button.
     */
    var list: MutableList<FileInForBean> = arrayListOf()
    var mAdapter: BaseQuickAdapter<FileInForBean, BaseViewHolder>? = null
    /**
     * Kept so that a later call of showSelectCADDialog can dismiss the earlier dialog before
     * building a new one.
     */
    var cadDialog: AlertDialog? = null

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_list)
        type = intent.getStringExtra("type") ?: ""
        title_2 = intent.getStringExtra("title") ?: ""
        findViewById<TextView>(R.id.activity_file_list_title).text = title_2
        findViewById<TextView>(R.id.activity_file_list_back).setOnClickListener { finish() }

        // An unknown type maps to no extensions, so nothing passes the filter and the empty view
        // shows.
        val kinds = when (type) {
            "cad2img", "cadversion", "cadtopdf", "cadtodwf" -> listOf("dwg", "dxf")
            "pdftocad", "pdfsplit" -> listOf("pdf")
            "unzip" -> listOf("zip")
            else -> listOf()
        }
        // listFiles returns null when the folder can't be listed, and the safe calls then leave
        // list empty; isFile skips subfolders.
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()
        files?.filter { it.isFile && MyUtils.getFileType(it.name).lowercase() in kinds }?.sortedBy { it.name }
            ?.forEach { file ->
                list.add(FileInForBean().apply {
                    name = file.name
                    path = file.absolutePath
                    size = file.length()
                })
            }
        findViewById<TextView>(R.id.activity_file_list_empty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

        // Only CAD转图片 converts several files at once, so only its rows have check boxes.
        val batch = type == "cad2img"
        val start = findViewById<TextView>(R.id.activity_file_list_start)
        start.visibility = if (batch) View.VISIBLE else View.GONE
        start.setOnClickListener {
            // Paths come in list order, which is name order, from the beans whose flags the row
            // check boxes set.
            val paths = ArrayList(list.filter { it.isIscheck }.map { it.path })
            if (paths.isEmpty()) {
                MyToastUtils.showToast("请先选择文件!")
                return@setOnClickListener
            }
            // true selects the batch route: PiLiangActivity, given the whole paths list.
            showSelectCADDialog(paths, true)
        }

        val rv = findViewById<RecyclerView>(R.id.activity_file_list_rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.addItemDecoration(
            MyRecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, ConvertUtils.dp2px(1f), ContextCompat.getColor(applicationContext, R.color.theme_bg)))
        mAdapter = object : BaseQuickAdapter<FileInForBean, BaseViewHolder>(R.layout.item_file_list, list) {
            override fun convert(helper: BaseViewHolder?, item: FileInForBean?) {
                val bean = item!!
                helper?.setText(R.id.item_file_list_name, bean.name)
                helper?.setText(R.id.item_file_list_size, ConvertUtils.byte2FitMemorySize(bean.size))
                val check = helper?.getView<CheckBox>(R.id.item_file_list_check)
                check?.visibility = if (batch) View.VISIBLE else View.GONE
                // Rows are recycled, so the old listener is cleared first; otherwise setting
                // isChecked would fire the listener of the bean this view showed before and
                // overwrite that bean's flag.
                check?.setOnCheckedChangeListener(null)
                check?.isChecked = bean.isIscheck
                check?.setOnCheckedChangeListener { _, isChecked -> bean.isIscheck = isChecked }
                helper?.itemView?.setOnClickListener {
                    if (batch) {
                        // In batch mode a row tap still converts just this one file, through the
                        // dialog's single-file route.
                        showSelectCADDialog(arrayListOf(bean.path), false)
                    } else {
                        // Every non-batch type, unknown ones included, opens PdfToWordActivity.
                        val intent = Intent(this@FileListActivity, PdfToWordActivity::class.java)
                        intent.putExtra("path", bean.path)
                        intent.putExtra("title", title_2)
                        intent.putExtra("type", type)
                        startActivity(intent)
                    }
                }
            }
        }
        rv.adapter = mAdapter
    }

    /** A copy of the list (new beans) with only its first entry checked. */
    fun UpDataList(list: List<GuGeTypeBean>): MutableList<GuGeTypeBean> =
        list.mapIndexed { index, bean -> GuGeTypeBean(bean.name, bean.code, index == 0) }.toMutableList()

    /**
     * Wraps a value in a Ref.ObjectRef so the dialog and its option adapters share one mutable
     * slot; a choice stored there by an adapter is what the OK button reads later.
     */
    private fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }

    /**
     * The CAD转图片 options: colour (which decides the output formats), output format, background
     * (a custom #RRGGBB in the edit field) and quality; OK opens CadToImageActivity for one file or
     * PiLiangActivity for a batch.
     */
    fun showSelectCADDialog(paths: ArrayList<String>, piLiang: Boolean) {
        // Only one options dialog exists at a time; the old one is closed before it is replaced.
        cadDialog?.dismiss()
        cadDialog = AlertDialog.Builder(this).create()
        cadDialog?.show()
        // After show() the dialog has its window, which is what the non-null assertions rely on.
        val window = cadDialog!!.window!!
        window.setContentView(R.layout.dialog_select_cad)
        window.setBackgroundDrawableResource(R.color.transparency)
        // lets the edit field of the custom background take the keyboard
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val secaiRv = window.findViewById<RecyclerView>(R.id.dialog_select_cad_secai_rv)
        val shuchuRv = window.findViewById<RecyclerView>(R.id.dialog_select_cad_shuchu_rv)
        val beijingRv = window.findViewById<RecyclerView>(R.id.dialog_select_cad_beijing_rv)
        val zhiliangRv = window.findViewById<RecyclerView>(R.id.dialog_select_cad_zhiliang_rv)
        val bgEdit: EditText = window.findViewById(R.id.dialog_select_cad_bg_edit)
        for (rv in listOf(secaiRv, shuchuRv, beijingRv, zhiliangRv)) rv.layoutManager = GridLayoutManager(this, 4)

        // Each default matches the entry its list starts with checked: 彩色 gives 1, then JPG, 白色
        // gives #FFFFFF, and 原图 gives 100.
        val colorType = ref("1")
        val dataFormat = ref("jpg")
        val colorValue = ref("#FFFFFF")
        val dataQuality = ref("100")
        val secaiList = ref(mutableListOf(GuGeTypeBean("彩色", "1", true), GuGeTypeBean("黑白", "0", false)))
        // colour output, and the formats of black-and-white output; jpg first, as the colour rows reset to it
        val shuchuList = ref(mutableListOf(
            GuGeTypeBean("JPG", "jpg", true), GuGeTypeBean("PNG", "png", false),
            GuGeTypeBean("BMP", "bmp", false), GuGeTypeBean("GIF", "gif", false)))
        // Three formats, without GIF, used for the black-and-white choice.
        val shuchuList2 = ref(mutableListOf(
            GuGeTypeBean("JPG", "jpg", true), GuGeTypeBean("PNG", "png", false), GuGeTypeBean("BMP", "bmp", false)))
        // 自定义 carries -1, which the OK button treats as a signal to read the edit field instead.
        val beijingList = ref(mutableListOf(
            GuGeTypeBean("白色", "#FFFFFF", true), GuGeTypeBean("黑色", "#000000", false), GuGeTypeBean("自定义", "-1", false)))
        val zhiliangList = ref<List<GuGeTypeBean>>(listOf(
            GuGeTypeBean("原图", "100", true), GuGeTypeBean("高", "80", false),
            GuGeTypeBean("中", "60", false), GuGeTypeBean("低", "50", false)))
        // UpDataList builds new beans, so checks made in the format rows don't change the beans in
        // shuchuList; for the colour list it returns JPG checked and the other three unchecked.
        val list2 = ref(UpDataList(shuchuList.element))
        // the format rows read the same Ref that the colour rows replace the list in
        @Suppress("UNCHECKED_CAST")
        val mAdapter2 = ref<BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>?>(
            FormatAdapter(list2 as Ref.ObjectRef<List<GuGeTypeBean>>, dataFormat, shuchuRv))
        shuchuRv.adapter = mAdapter2.element
        secaiRv.adapter = ColorAdapter(
            secaiList, colorType, secaiRv, dataFormat, list2, this, shuchuList, mAdapter2, shuchuList2)
        beijingRv.adapter = BackgroundAdapter(beijingList, bgEdit, colorValue, beijingRv)
        zhiliangRv.adapter = QualityAdapter(zhiliangList, dataQuality, zhiliangRv)

        window.findViewById<TextView>(R.id.dialog_select_cad_cancel).setOnClickListener { cadDialog?.dismiss() }
        window.findViewById<TextView>(R.id.dialog_select_cad_ok).setOnClickListener {
            var bg = colorValue.element
            // A custom background may be typed with or without the leading #. For example, '
            // ff00aa ' becomes #ff00aa and passes, while 'fff' becomes #fff and fails the
            // six-digit check, which leaves the dialog open.
            if (bg == "-1") {
                bg = "#" + bgEdit.text.toString().trim().removePrefix("#")
                if (!bg.matches(Regex("#[0-9a-fA-F]{6}"))) {
                    MyToastUtils.showToast("请输入正确的颜色值,如#FFFFFF")
                    return@setOnClickListener
                }
            }
            cadDialog?.dismiss()
            val intent = Intent(this, if (piLiang) PiLiangActivity::class.java else CadToImageActivity::class.java)
            // Batch and single runs use different extra keys, both for the paths and for the
            // quality.
            if (piLiang) intent.putStringArrayListExtra("paths", paths) else intent.putExtra("path", paths[0])
            intent.putExtra("title", title_2)
            intent.putExtra("type", type)
            intent.putExtra("color_type", colorType.element)
            intent.putExtra("data_format", dataFormat.element)
            intent.putExtra("bg", bg)
            intent.putExtra(if (piLiang) "data_qualitycad" else "data_quality", dataQuality.element)
            startActivity(intent)
        }
    }
}

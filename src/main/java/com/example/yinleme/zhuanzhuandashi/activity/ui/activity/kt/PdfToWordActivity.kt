/*
 * Converts the single file named by the path extra through ApiManage.convert and opens
 * ConvertSuccessActivity on the result. onCreate builds the output-format list from the title
 * extra and two version lists, then wires two grids: PdfToWordFormatAdapter for the format and
 * mAdapter for the version. The format adapter writes data_format and data_version back into this
 * activity and swaps the shown version list through the shared Ref holders. Because of that, the
 * version click handler always marks the list currently on screen. start() reads type, data_format
 * and data_version when tapped, saves the server's answer on an IO thread, and then records it
 * under a fresh key on the main thread.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.databinding.ActivityPdfToWordBinding
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Converts one file through the server (PDF转CAD, CAD版本转换, CAD转PDF, CAD转DWF, 解压文件, PDF分割): the user
 * picks the output format and, for CAD output, the version; the result goes into APP_DOWN_PATH.
 */
class PdfToWordActivity : BaseActivity<BasePresent>() {
    lateinit var binding: ActivityPdfToWordBinding
    /**
     * path, title_2 and type come from the extras; data_format and data_version hold the current
     * choice sent to the server, and key is made anew for each result.
     */
    var path: String = ""
    var title_2: String = ""
    var type: String = ""
    var data_format: String = ""
    var data_version: String = ""
    var key: String = ""

    // the version list; PdfToWordFormatAdapter gives it a new list when the format changes
    var mAdapter: BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>? = null

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfToWordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutStatusHeight.layoutParams.height = MyUtils.getStatusBarHeight(this)

        path = intent.getStringExtra("path") ?: ""
        title_2 = intent.getStringExtra("title") ?: ""
        type = intent.getStringExtra("type") ?: ""

        binding.activityPdfToWordTitle.text = title_2
        binding.activityPdfToWordName.text = File(path).name
        binding.activityPdfToWordSize.text = FileUtils.getSize(path)
        binding.activityPdfToWordBack.setOnClickListener { finish() }

        // A Ref holder rather than a plain val, so that PdfToWordFormatAdapter and this activity
        // read and write the same slot.
        val shuchuList = Ref.ObjectRef<MutableList<GuGeTypeBean>>()
        shuchuList.element = when (title_2) {
            "PDF转CAD", "CAD版本转换" -> mutableListOf(GuGeTypeBean("DWG", "dwg", true), GuGeTypeBean("DXF", "dxf", false))
            "CAD转DWF" -> mutableListOf(GuGeTypeBean("DWF", "dwf", true))
            // the server answers both with a zip (the unpacked entries, the pages)
            "解压文件", "PDF分割" -> mutableListOf(GuGeTypeBean("ZIP", "zip", true))
            else -> mutableListOf(GuGeTypeBean("PDF", "pdf", true))
        }
        // Every branch above builds a non-empty list whose first entry is checked, so index 0
        // always exists and matches the checked row.
        data_format = shuchuList.element[0].code

        // PDF转CAD numbers its versions from the newest ("0"); the CAD tools take DWG version codes ("33" = 2013)
        val pdfToCad = title_2 == "PDF转CAD"
        val banbenList1 = Ref.ObjectRef<List<GuGeTypeBean>>()
        // Each label has two codes. Example: CAD 2010 is sent as "1" under PDF转CAD and as "31"
        // under every other title.
        banbenList1.element = listOf(
                GuGeTypeBean("CAD 2013", if (pdfToCad) "0" else "33", true),
                GuGeTypeBean("CAD 2010", if (pdfToCad) "1" else "31", false),
                GuGeTypeBean("CAD 2007", if (pdfToCad) "2" else "27", false),
                GuGeTypeBean("CAD 2004", if (pdfToCad) "3" else "25", false),
                GuGeTypeBean("CAD 2000", if (pdfToCad) "4" else "23", false))
        // DXF also has the older versions
        val banbenList2 = Ref.ObjectRef<List<GuGeTypeBean>>()
        // Five entries from banbenList1 plus R14 and R12 give seven.
        banbenList2.element = banbenList1.element + listOf(
                GuGeTypeBean("CAD R14", if (pdfToCad) "5" else "21", false),
                GuGeTypeBean("CAD R12", if (pdfToCad) "6" else "16", false))
        // Matches the first entry of both version lists, which UpDataList marks checked.
        data_version = if (pdfToCad) "0" else "33"
        val list = Ref.ObjectRef<MutableList<GuGeTypeBean>>()
        // dwg starts with the five-entry list; every other format (dxf, dwf, zip, pdf) starts with
        // the seven-entry list.
        list.element = UpDataList(if (data_format == "dwg") banbenList1.element else banbenList2.element)

        binding.activityPdftowordGeshiRv.layoutManager = GridLayoutManager(this, 3)
        binding.activityPdftowordGeshiRv.adapter = PdfToWordFormatAdapter(shuchuList, this, list, banbenList1, banbenList2)

        // the versions only matter for CAD output; none of these tools reads text (OCR)
        val cad = data_format == "dwg" || data_format == "dxf"
        // Visibility is decided once here from the default format; the format adapter does not
        // change it later.
        binding.activityCadtoimageSecaiLayout.visibility = if (cad) View.VISIBLE else View.GONE
        binding.activityPdfToWordOcrLayout.visibility = View.GONE
        binding.activityPdftowordSecaiRv.layoutManager = GridLayoutManager(this, 3)
        mAdapter = object : BaseQuickAdapter<GuGeTypeBean, BaseViewHolder>(R.layout.item_guge_list, list.element) {
            override fun convert(helper: BaseViewHolder?, item: GuGeTypeBean?) {
                helper?.setText(R.id.item_guge_list_text, item?.name)
                val check = helper?.getView<RadioButton>(R.id.item_guge_list_check)
                // The old listener is removed first, so setting isChecked on a recycled button
                // cannot fire a handler left over from another row.
                check?.setOnCheckedChangeListener(null)
                check?.isChecked = item!!.isCheck
                val select = View.OnClickListener {
                    data_version = item.code
                    // list.element is the list this adapter shows (PdfToWordFormatAdapter sets both together)
                    for (bean in list.element) {
                        // Compares by identity (===), so only the tapped object ends up checked,
                        // even if two beans held equal values.
                        bean.isCheck = bean === item
                    }
                    // Calling notifyDataSetChanged while the RecyclerView is computing layout
                    // throws, so in that case the refresh is posted to run after layout.
                    if (binding.activityPdftowordSecaiRv.isComputingLayout) {
                        binding.activityPdftowordSecaiRv.post { notifyDataSetChanged() }
                    } else {
                        notifyDataSetChanged()
                    }
                }
                check?.setOnClickListener(select)
                // The button and the whole row share one handler, so a tap anywhere on the row
                // selects it.
                helper?.itemView?.setOnClickListener(select)
            }
        }
        binding.activityPdftowordSecaiRv.adapter = mAdapter

        binding.activityPdfToWordStart.setOnClickListener {
            start()
        }
    }

    /**
     * A copy of the list with only its first entry checked.
     */
    fun UpDataList(list: List<GuGeTypeBean>): MutableList<GuGeTypeBean> {
        // Builds new beans instead of reusing the originals, so isCheck changes on the shown list
        // never reach banbenList1 or banbenList2. Example: the seven R-list entries become seven
        // new beans with only CAD 2013 checked.
        val newList: MutableList<GuGeTypeBean> = mutableListOf()
        for ((i, bean) in list.withIndex()) {
            newList.add(GuGeTypeBean(bean.name, bean.code, i == 0))
        }
        return newList
    }

    /**
     * Uploads the file with the chosen type, format and version and saves the answer as
     * "<name>.<format>" (a free name) in APP_DOWN_PATH, or for 解压文件 unpacks it into the folder "<name>".
     */
    fun start() {
        val file = File(path)
        // Stops before the dialog opens, so a missing file never leaves a spinner behind.
        if (!file.exists()) {
            MyToastUtils.showToast("文件不存在!")
            return
        }
        // The dialog is dismissed in both the success and the error branch below.
        showDialog()
        // The map is built at tap time, so it carries whatever format and version the grids hold
        // at that moment.
        ApiManage.convert(file, mapOf("type" to type, "format" to data_format, "version" to data_version))
                .subscribeOn(Schedulers.io())
                .map { body ->
                    val type1 = "." + MyUtils.getFileType(file.name)
                    // When the file type is empty, type1 is just "." and the whole name is kept.
                    // Example: "plan.dwg" gives ".dwg" and then "plan".
                    val name = if (type1 == ".") file.name else file.name.substring(0, file.name.length - type1.length)
                    // 解压文件 unpacks the answer into a folder named after the archive; no zip is kept
                    val unzip = type == "unzip"
                    // Whatever MyUtils.cheCkName returns becomes both the saved name and the
                    // record name. For unzip this is a bare folder name; otherwise it is, for
                    // example, "plan.dxf".
                    val saveName = MyUtils.cheCkName(if (unzip) name else name + "." + data_format, App.APP_DOWN_PATH)
                    // The unzip answer first goes to a timestamp-named zip in the image cache; any
                    // other answer is written straight into APP_DOWN_PATH.
                    val saved = File(if (unzip) App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + ".zip" else App.APP_DOWN_PATH + saveName)
                    // The outer use closes the response body and the inner use closes the file
                    // stream, even when copying throws.
                    body.use { saved.outputStream().use { out -> it.byteStream().copyTo(out) } }
                    if (unzip) {
                        ZipUtils.unzipFile(saved, File(App.APP_DOWN_PATH + saveName))
                        // The cached zip is deleted after extraction, so only the folder remains.
                        saved.delete()
                    }
                    saveName
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ saveName ->
                    dismissDialog()
                    // MD5 of the device imei, the saved name, the current time and a 10-character
                    // random code, lowercased. It must be set before createRecord3, which sends
                    // it.
                    key = EncryptUtils.encryptMD5ToString(mApp.imei + saveName + System.currentTimeMillis() + MyUtils.getRandomCode(10))
                            .lowercase(Locale.getDefault())
                    createRecord3(saveName)
                    val intent = Intent(this, ConvertSuccessActivity::class.java)
                    // Points at the saved file, or at the extracted folder for unzip.
                    intent.putExtra("path", App.APP_DOWN_PATH + saveName)
                    intent.putExtra("title", title_2)
                    intent.putExtra("down", "")
                    intent.putExtra("filekey", key)
                    intent.putExtra("type", type)
                    startActivity(intent)
                    finish()
                }, {
                    // Errors from the upload, the saving or the unzip all end here.
                    dismissDialog()
                    MyToastUtils.showToast("转换失败!")
                })
    }

    /**
     * The record of the result on the server (the files tab lists it); errors are ignored.
     */
    fun createRecord3(name: String) {
        // Subscribes on the IO scheduler, then observes on the main thread, and sends the key
        // field current at call time.
        ApiManage.getApi().createRecord(key, name, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(EmptyBeanOnError)
                .subscribe(IgnoreRecordResult, IgnoreRecordError)
    }
}

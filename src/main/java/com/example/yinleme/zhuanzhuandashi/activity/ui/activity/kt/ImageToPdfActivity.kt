/*
 * Runs one of three image jobs on the images in selectList, chosen by the title extra. onCreate
 * sets up three option grids whose adapters share the Ref fields, and start reads those Refs and
 * hands the job to a ThreadManager2 worker. The workers shown here never touch views. Instead they
 * post a message to the main-thread handler, which closes the progress dialog and opens the
 * preview or the success screen. Images picked later join selectList, which the thumbnail adapter
 * reads directly; when GIF is chosen they go to ImageToPdfResultGifRunnable instead.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.base.BaseActivity
import com.example.yinleme.zhuanzhuandashi.base.BasePresent
import com.example.yinleme.zhuanzhuandashi.bean.GuGeTypeBean
import com.example.yinleme.zhuanzhuandashi.databinding.ItemImageToPdfBinding
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.manager.ThreadManager2
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.luck.picture.lib.entity.LocalMedia
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The image tools on the picked images: 图片压缩 (quality and size, JPEG out), 图片格式转换 (jpg, png, webp, gif)
 * and 图片转PDF. Compressed and converted images go to ImageYuLanActivity; a GIF and a PDF to ConvertSuccessActivity.
 */
class ImageToPdfActivity : BaseActivity<BasePresent>() {
    /**
     * Shared with ImageToPdfImageAdapter, which shows this list and deletes from it; an absent
     * list extra gives an empty list.
     */
    var selectList: ArrayList<LocalMedia> = arrayListOf()
    var title_2: String = ""
    var gifPath: String = ""
    var imageAdapter: ImageToPdfImageAdapter? = null

    /**
     * Each option list and its chosen value sit in Refs shared with the adapters built in
     * onCreate, so start reads the latest choice.
     */
    val zhiliangList = Ref.ObjectRef<List<GuGeTypeBean>>()
    val dataQuality = Ref.ObjectRef<String>()
    val daxiaoList = Ref.ObjectRef<List<GuGeTypeBean>>()
    val imageSize = Ref.ObjectRef<String>()
    val formatList = Ref.ObjectRef<List<GuGeTypeBean>>()
    val dataFormat = Ref.ObjectRef<String>()

    // 1: the GIF (gifPath) is made; 2: obj = the result images; 3: obj = the PDF's path (null on failure)
    val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so workers can post from their own threads; every message first
        // closes the dialog that start or onActivityResult opened.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            dismissDialog()
            when (msg.what) {
                1 -> openSuccess(gifPath)
                2 -> {
                    // The list is empty when no image decoded or when writeImages caught an error
                    // and cleared it.
                    val paths = msg.obj as ArrayList<String>
                    if (paths.isEmpty()) {
                        MyToastUtils.showToast("转换失败!")
                        return
                    }
                    val intent = Intent(this@ImageToPdfActivity, ImageYuLanActivity::class.java)
                    intent.putStringArrayListExtra("list", paths)
                    intent.putExtra("title", title_2)
                    startActivity(intent)
                    finish()
                }
                3 -> openSuccess(msg.obj as String?)
            }
        }
    }

    override fun createPresenter(): BasePresent = BasePresent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_to_pdf)
        findViewById<View>(R.id.activity_imagetopdf_status).layoutParams.height = MyUtils.getStatusBarHeight(this)

        title_2 = intent.getStringExtra("title") ?: ""
        selectList = intent.getParcelableArrayListExtra<LocalMedia>("list") ?: arrayListOf()
        findViewById<TextView>(R.id.activity_imagetopdf_title).text = title_2
        findViewById<View>(R.id.activity_imagetopdf_back).setOnClickListener { finish() }

        val rv = findViewById<RecyclerView>(R.id.activity_imagetopdf_rv)
        rv.layoutManager = GridLayoutManager(this, 3)
        imageAdapter = ImageToPdfImageAdapter(this)
        rv.adapter = imageAdapter

        zhiliangList.element = listOf(GuGeTypeBean("高质量", "90", true), GuGeTypeBean("中等质量", "70", false),
                GuGeTypeBean("低质量", "50", false))
        // Each default equals the entry marked true: 90, 100% and jpg.
        dataQuality.element = "90"
        // SizeAdapter keeps the name: a percentage of the image's width and height
        daxiaoList.element = listOf(GuGeTypeBean("100%", "100", true), GuGeTypeBean("75%", "75", false),
                GuGeTypeBean("50%", "50", false), GuGeTypeBean("25%", "25", false))
        imageSize.element = "100%"
        formatList.element = listOf(GuGeTypeBean("JPG", "jpg", true), GuGeTypeBean("PNG", "png", false),
                GuGeTypeBean("WEBP", "webp", false), GuGeTypeBean("GIF", "gif", false))
        dataFormat.element = "jpg"

        // Only the compression and format tools show option panels; 图片转PDF shows neither.
        findViewById<View>(R.id.activity_imagetopdf_yasuo_layout).visibility =
                if (title_2 == "图片压缩") View.VISIBLE else View.GONE
        findViewById<View>(R.id.activity_imagetopdf_format_layout).visibility =
                if (title_2 == "图片格式转换") View.VISIBLE else View.GONE
        val qualityRv = findViewById<RecyclerView>(R.id.activity_imagetopdf_quality_rv)
        qualityRv.layoutManager = GridLayoutManager(this, 3)
        qualityRv.adapter = QualityAdapter(zhiliangList, dataQuality, qualityRv)
        val sizeRv = findViewById<RecyclerView>(R.id.activity_imagetopdf_size_rv)
        sizeRv.layoutManager = GridLayoutManager(this, 4)
        sizeRv.adapter = SizeAdapter(daxiaoList, imageSize, sizeRv)
        val formatRv = findViewById<RecyclerView>(R.id.activity_imagetopdf_format_rv)
        formatRv.layoutManager = GridLayoutManager(this, 4)
        formatRv.adapter = FormatAdapter(formatList, dataFormat, formatRv)

        findViewById<View>(R.id.activity_imagetopdf_add).setOnClickListener {
            MyUtils.pickImages(this, REQUEST_PICK)
        }
        findViewById<View>(R.id.activity_imagetopdf_start).setOnClickListener { start() }
    }

    fun start() {
        if (selectList.isEmpty()) {
            MyToastUtils.showToast("请先添加图片")
            return
        }
        showDialog()
        // Branches are chosen by title, then by format; any title other than the two named ones,
        // such as 图片压缩, falls to the JPEG compression branch.
        when {
            title_2 == "图片转PDF" -> ThreadManager2.getInstance().run(Runnable { makePdf() })
            title_2 == "图片格式转换" && dataFormat.element == "gif" ->
                ThreadManager2.getInstance().run(ImageToPdfGifRunnable(selectList, this))
            // Format conversion keeps full quality and full size: quality 100 and percent 100.
            title_2 == "图片格式转换" -> ThreadManager2.getInstance().run(Runnable { writeImages(dataFormat.element, 100, 100) })
            else -> ThreadManager2.getInstance().run(Runnable {
                // The size label loses its % sign, so 75% gives 75; a label that doesn't parse
                // gives 100, which is full size.
                writeImages("jpg", dataQuality.element.toInt(), imageSize.element.removeSuffix("%").toIntOrNull() ?: 100)
            })
        }
    }

    /**
     * Writes every image as "<name>.<format>" at quality and percent of its size into a fresh cache folder;
     * sends message 2 with their paths.
     */
    private fun writeImages(format: String, quality: Int, percent: Int) {
        // A folder stamped with the current milliseconds keeps each run's files apart from the
        // others.
        val dir = App.APP_IMAGE_CACHE_PATH + System.currentTimeMillis() + "/"
        MyUtils.creatDirectory(dir)
        val compressFormat = when (format) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
        val paths = ArrayList<String>()
        try {
            for (media in selectList) {
                // Images that don't decode are skipped rather than counted as failures.
                var bitmap = BitmapFactory.decodeFile(media.realPath) ?: continue
                if (percent != 100) {
                    // Scaling uses integer maths with at least 1 pixel per side. A 1000×600 image
                    // at 75 gives 750×450, and a 3-pixel side at 25 would come out as 0, so it
                    // becomes 1.
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.width * percent / 100),
                            Math.max(1, bitmap.height * percent / 100), true)
                }
                // Only JPEG output is flattened; PNG and WEBP keep their transparency.
                if (compressFormat == Bitmap.CompressFormat.JPEG) {
                    bitmap = opaque(bitmap)
                }
                val name = File(media.realPath).nameWithoutExtension + "." + format
                val path = dir + MyUtils.cheCkName(name, dir)
                // use closes the stream even if compress throws; Android ignores the quality
                // argument for PNG.
                File(path).outputStream().use { bitmap.compress(compressFormat, quality, it) }
                paths.add(path)
            }
        } catch (e: Exception) {
            // nothing half done goes to the preview
            paths.clear()
        }
        handler.sendMessage(handler.obtainMessage(2, paths))
    }

    /**
     * One PDF page per image (the image's size, the image as JPEG) in APP_DOWN_PATH; sends message 3 with its path
     * (null on failure). Written by hand: PdfDocument has no working native side on the JVM host.
     */
    private fun makePdf() {
        var path: String? = null
        try {
            // The whole file is built in memory, so pdf.size() gives the byte offset of each
            // object, which the xref table needs.
            val pdf = ByteArrayOutputStream()
            val offsets = ArrayList<Int>()
            // Writes the next numbered object. Its number is its position in offsets, counting
            // from 1, and its start offset is recorded before anything is written.
            fun obj(head: String, stream: ByteArray? = null) {
                offsets.add(pdf.size())
                pdf.write("${offsets.size} 0 obj\n$head\n".toByteArray())
                if (stream != null) {
                    pdf.write("stream\n".toByteArray())
                    pdf.write(stream)
                    pdf.write("\nendstream\n".toByteArray())
                }
                pdf.write("endobj\n".toByteArray())
            }
            val images = ArrayList<Bitmap>()
            for (media in selectList) {
                // Unreadable images are left out; if none decode, no file is written and path
                // stays null.
                BitmapFactory.decodeFile(media.realPath)?.let { images.add(it) }
            }
            if (images.isNotEmpty()) {
                pdf.write("%PDF-1.4\n".toByteArray())
                obj("<< /Type /Catalog /Pages 2 0 R >>")
                // Object numbers follow from the write order: the catalog is 1, the page tree is
                // 2, and each image i adds the page at 3+3i, the content at 4+3i and the image at
                // 5+3i. With two images the kids are 3 0 R and 6 0 R.
                obj("<< /Type /Pages /Kids [" + images.indices.joinToString(" ") { "${3 + 3 * it} 0 R" } + "] /Count ${images.size} >>")
                for ((i, bitmap) in images.withIndex()) {
                    val w = bitmap.width
                    val h = bitmap.height
                    val jpeg = ByteArrayOutputStream()
                    // A DCTDecode stream carries the JPEG bytes as they are, so quality 90 here
                    // sets the image quality inside the PDF.
                    opaque(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, jpeg)
                    // The page is sized in points to the bitmap's pixels, so a 600×800 image gives
                    // a 600×800 MediaBox.
                    obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im0 ${5 + 3 * i} 0 R >> >> /Contents ${4 + 3 * i} 0 R >>")
                    // The cm matrix scales the unit-square image to w by h, so it fills the page.
                    val content = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
                    obj("<< /Length ${content.size} >>", content)
                    obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length ${jpeg.size()} >>", jpeg.toByteArray())
                }
                val xref = pdf.size()
                // Entry 0 is the free head of the list, so the table count is the number of
                // objects plus one: 9 for two images. Each offset is written as 10 digits.
                pdf.write("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n".toByteArray())
                for (offset in offsets) {
                    // Locale.ROOT keeps the digits ASCII whatever the device locale is.
                    pdf.write(String.format(Locale.ROOT, "%010d 00000 n \n", offset).toByteArray())
                }
                pdf.write("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
                // The PDF is named after the first picked image, even if that one failed to
                // decode.
                val name = File(selectList[0].realPath).nameWithoutExtension + ".pdf"
                path = App.APP_DOWN_PATH + MyUtils.cheCkName(name, App.APP_DOWN_PATH)
                File(path).writeBytes(pdf.toByteArray())
            }
        } catch (e: Exception) {
            // Any exception sends message 3 with null, which openSuccess reports as a failure.
            path = null
        }
        handler.sendMessage(handler.obtainMessage(3, path))
    }

    /**
     * The bitmap on white, for JPEG (it has no transparency).
     */
    private fun opaque(bitmap: Bitmap): Bitmap {
        // A bitmap without alpha is returned as it is, not copied.
        if (!bitmap.hasAlpha()) {
            return bitmap
        }
        val opaque = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(opaque)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return opaque
    }

    private fun openSuccess(path: String?) {
        // A null path and a missing file both count as failure.
        if (path == null || !File(path).exists()) {
            MyToastUtils.showToast("转换失败!")
            return
        }
        val intent = Intent(this, ConvertSuccessActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("title", title_2)
        intent.putExtra("down", "")
        intent.putExtra("filekey", "")
        // type comes from the menu entry that matches the title, not from an extra.
        intent.putExtra("type", FilesImageManager.getInstance().getMenuInfor(this, title_2).type)
        startActivity(intent)
        // This screen finishes, so going back from the success screen skips it.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return
        }
        val result = MyUtils.getPickedImages(this, data)
        if (result.isEmpty()) {
            return
        }
        // With GIF chosen, picked images don't join selectList; ImageToPdfResultGifRunnable gets
        // them, after the dialog has opened.
        if (title_2 == "图片格式转换" && dataFormat.element == "gif") {
            showDialog()
            ThreadManager2.getInstance().run(ImageToPdfResultGifRunnable(result, this))
            return
        }
        selectList.addAll(result)
        imageAdapter?.notifyDataSetChanged()
    }

    companion object {
        /**
         * The request code that onActivityResult matches for MyUtils.pickImages.
         */
        const val REQUEST_PICK = 100
    }
}

/**
 * The picked images (item_image_to_pdf rows): the image, its number and a delete button.
 */
class ImageToPdfImageAdapter(private val activity: ImageToPdfActivity) : RecyclerView.Adapter<ImageToPdfImageAdapter.Holder>() {
    class Holder(val binding: ItemImageToPdfBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemImageToPdfBinding.inflate(activity.layoutInflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Reads the activity's list directly, so the rows and getItemCount always follow
         * selectList.
         */
        val media = activity.selectList[position]
        Glide.with(activity).load(File(media.realPath)).into(holder.binding.itemImagetopdfImage)
        /**
         * Shown numbers start at 1.
         */
        holder.binding.itemImagetopdfPos.text = (position + 1).toString()
        holder.binding.itemImagetopdfDel.setOnClickListener {
            activity.selectList.remove(media)
            // A full refresh is used because removing a row shifts the numbers of every later row.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = activity.selectList.size
}

/*
 * Builds the home tab of MainActivity: a rounded, auto-playing image banner above a four-column
 * grid of conversion tools, each tool opening the matching screen. onViewCreated sets up the
 * banner with bundled drawables and then calls init, which fills the grid from iconTitleList and
 * iconImageList. getBanner can later swap the banner images for server ones, using disposables
 * that onDestroyView clears. A HomePageEvent from EventBus re-binds the whole grid, so each item's
 * trial badge is worked out again from the current VIP and preference state.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.FileListActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.ImageToPdfActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseFragment
import com.example.yinleme.zhuanzhuandashi.bean.BannerBean
import com.example.yinleme.zhuanzhuandashi.event.HomePageEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.manager.FilesImageManager
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.example.yinleme.zhuanzhuandashi.widget.RecycleGridDivider
import com.makeramen.roundedimageview.RoundedImageView
import com.umeng.analytics.MobclickAgent
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageFragment : BaseFragment(), OnBannerListener {

    /**
     * Host activity, set in onViewCreated; the menu clicks use it to open dialogs.
     */
    var mActivity: MainActivity? = null

    /**
     * URLs shown by the banner after getBanner succeeds, kept in the same order as inforList.
     */
    var images: MutableList<String> = ArrayList()

    var inforList: MutableList<BannerBean.Data> = ArrayList()

    /**
     * Bundled banner images shown until getBanner replaces them.
     */
    var defaultImages: List<Int> = mutableListOf(
        R.drawable.banner1,
        R.drawable.banner2
    )

    //菜单
    var iconTitleList: List<String> = mutableListOf("PDF转CAD", "CAD版本转换", "CAD转PDF", "CAD转图片", "CAD转DWF", "解压文件", "PDF分割")

    //菜单图标
    var iconImageList: List<Int> = mutableListOf(
        R.drawable.pdftocad,
        R.drawable.cadversion,
        R.drawable.cadtopdf,
        R.drawable.cadtoimage,
        R.drawable.cadtodwf,
        R.drawable.yasuo,
        R.drawable.pdfsplit,
    )


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the host is not a MainActivity.
        mActivity = activity as MainActivity
        // Sizes the spacer view to the status bar height so the page content starts below the
        // status bar.
        requireView().findViewById<View>(R.id.layout_status_height).layoutParams.height =
            MyUtils.getStatusBarHeight(activity)

        //注册EventBus
        EventBus.getDefault().register(this)

        // Each path given to the banner reaches GlideImageLoader.displayImage, here as a drawable
        // id and after getBanner as a string.
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setImages(defaultImages)
        //设置自定义图片加载器
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setImageLoader(GlideImageLoader())
        //设置banner样式
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        //设置指示器位置（当banner模式中有指示器时）
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setIndicatorGravity(BannerConfig.CENTER)
        //设置是否开启自动轮播
        requireView().findViewById<Banner>(R.id.fragment_home_banner).isAutoPlay(true)
        //设置点击事件监听器
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setOnBannerListener(this)

        //圆角裁剪
        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The 7dp radius matches the corner radius GlideImageLoader gives each image.
                outline.setRoundRect(0, 0, view.width, view.height, ConvertUtils.dp2px(7f).toFloat())
            }
        }
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setOutlineProvider(outlineProvider)
        // Without clipping to the outline, the rounded outline would not trim the banner's
        // children.
        requireView().findViewById<Banner>(R.id.fragment_home_banner).setClipToOutline(true)
        //banner开始轮播
        requireView().findViewById<Banner>(R.id.fragment_home_banner).start()

        init()
    }


    //页面初始化
    fun init() {
        //菜单初始化
        val gridLayoutManager = object : GridLayoutManager(activity, 4) {
            // Vertical scrolling is turned off, so the grid lays out every item at once: seven
            // items in four columns make two rows.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        requireView().findViewById<RecyclerView>(R.id.fragment_home_imagezh_rv).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.fragment_home_imagezh_rv).addItemDecoration(
            RecycleGridDivider(
                ConvertUtils.dp2px(
                    10f
                )
            )
        )
        //菜单adapter
        mAdapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_menu_list, iconTitleList) {
                // Runs on each bind, including re-binds from mainEvent, so the badge and icon are
                // worked out again each time.
                override fun convert(helper: BaseViewHolder?, item: String?) {
                    val infor: TextView? = helper?.getView(R.id.item_menu_list_text)
                    val shiyong: ImageView? = helper?.getView(R.id.item_menu_list_shiyong)
                    val image: ImageView? = helper?.getView(R.id.item_menu_list_image)

                    // The name and type used for the label and for routing clicks come from this
                    // lookup, not from the raw title string.
                    val menuInfor = FilesImageManager.getInstance().getMenuInfor(activity, item)
                    // The trial badge shows only when all four checks pass: Huawei channel,
                    // preference isshiyongcad still 0 (its default when unset), user not VIP
                    // (isVip "0"), and the item's name is "CAD转DWF". Every other path sets it to
                    // GONE, so a recycled view holder never keeps a badge from another item.
                    if (AdUtils.isHuaWeiChannel()) {
                        val isShow: Int = spUtils.getInt("isshiyongcad", 0)
                        if (isShow == 0) {
                            if (App.isVip == "0") {
                                if (menuInfor.name == "CAD转DWF") {
                                    MyLogUtils.testLog("bean.name1:" + menuInfor.name)
                                    shiyong?.visibility = View.VISIBLE
                                } else {
                                    shiyong?.visibility = View.GONE
                                }
                            } else {
                                shiyong?.visibility = View.GONE
                            }
                        } else {
                            shiyong?.visibility = View.GONE
                        }
                    } else {
                        shiyong?.visibility = View.GONE
                    }

                    infor?.text = menuInfor.name
                    // The icon is picked by the holder's position; because the adapter's data is
                    // iconTitleList, position n is title n and icon n.
                    image!!.setImageDrawable(
                        ActivityCompat.getDrawable(
                            activity!!,
                            iconImageList[helper?.layoutPosition!!]
                        )
                    )

                    //点击菜单事件
                    helper.itemView?.setOnClickListener {
                        // Routing goes by the looked-up name and type, and the order of the checks
                        // matters: a name that passes isMergeFilePower takes the merge branch
                        // before the "PDF合并" check is reached.
                        if (menuInfor.name == "图片压缩" || menuInfor.name == "图片格式转换") {
                            // 已登录且为非周、非月度会员时直接进入，否则先选择相册
                            if (mApp.token.isNotEmpty()
                                && !App.vipName.contains("周")
                                && !App.vipName.contains("月度")
                                && App.isVip != "0"
                            ) {
                                val intent = Intent(
                                    activity,
                                    ImageToPdfActivity::class.java
                                )
                                intent.putExtra("title", menuInfor.name)
                                startActivity(intent)
                                return@setOnClickListener
                            }
                            mActivity?.showSelectXiangCeDialog(menuInfor.name)
                        } else if (menuInfor.name == "图片转PDF") {
                            mActivity?.showSelectXiangCeDialog(menuInfor.name)
                        } else if (FilesImageManager.getInstance().isMergeFilePower(menuInfor.name)) {
                            // With VipHeBing at 0 the user only sees the hint dialog, and no file
                            // list opens.
                            if (App.VipHeBing == 0) {
                                mActivity?.showPiLiangHintDialog2(menuInfor.name, null)
                                return@setOnClickListener
                            }
                            val jumpIntent = Intent(
                                activity,
                                FileListActivity::class.java
                            )
                            jumpIntent.putExtra("type", menuInfor.type)
                            jumpIntent.putExtra("title", menuInfor.name)
                            jumpIntent.putExtra("isFileMerge", true)
                            // Opens the file list in file-merge mode; the "PDF合并" branch below
                            // sets isMerge instead.
                            jumpIntent.putExtra("isFrish", true)
                            startActivity(jumpIntent)
                        } else if (menuInfor.name == "PDF合并") {
                            val jumpIntent = Intent(
                                activity,
                                FileListActivity::class.java
                            )
                            jumpIntent.putExtra("type", menuInfor.type)
                            jumpIntent.putExtra("title", menuInfor.name)
                            jumpIntent.putExtra("isMerge", true)
                            jumpIntent.putExtra("isFrish", true)
                            startActivity(jumpIntent)
                        } else if (menuInfor.type == "weizhi") {
                            MyLogUtils.d("", "")
                        } else if (menuInfor.name == "PDF解密") {
                            // The file list opens only when the decode hint dialog calls this
                            // listener.
                            val listener = object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val jumpIntent = Intent(
                                        activity,
                                        FileListActivity::class.java
                                    )
                                    jumpIntent.putExtra("type", menuInfor.type)
                                    jumpIntent.putExtra("title", menuInfor.name)
                                    startActivity(jumpIntent)
                                }
                            }
                            mActivity?.showDecodeHintDialog("", listener, null)
                        } else {
                            // Same gate as the merge branch, using isShuiYinVipPower and
                            // VipShuiYin; items that pass neither gate open the plain file list.
                            if (FilesImageManager.getInstance().isShuiYinVipPower(menuInfor.name)
                                && App.VipShuiYin == 0
                            ) {
                                mActivity?.showPiLiangHintDialog2(menuInfor.name, null)
                                return@setOnClickListener
                            }
                            val jumpIntent = Intent(
                                activity,
                                FileListActivity::class.java
                            )
                            jumpIntent.putExtra("type", menuInfor.type)
                            jumpIntent.putExtra("title", menuInfor.name)
                            startActivity(jumpIntent)
                        }
                    }
                }

            }

        requireView().findViewById<RecyclerView>(R.id.fragment_home_imagezh_rv).adapter = mAdapter

    }

    // requests that touch the view, dropped with it
    private val disposables = CompositeDisposable()

    /**
     * Loads banner data for the "android" platform on the io scheduler and handles the result on
     * the main thread.
     */
    fun getBanner() {
        disposables.add(ApiManage.getApi().getBanner("android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { _: Throwable? ->
                val infor = BannerBean()
                infor.code = 1
                infor.msg = "加载失败了"
                infor
            }
            .doOnNext { bean: BannerBean? ->
                dismissDialog()
                if (bean != null) {
                    if (bean.code == 1) {
                        // Only a non-empty list replaces the banner; an empty or null list keeps
                        // the current images and shows a toast.
                        if (bean.data != null && bean.data.isNotEmpty()) {
                            inforList = bean.data
                            //banner图片集合
                            images.clear()
                            for (data in inforList) images.add(data.image)
                            //设置图片集合
                            requireView().findViewById<Banner>(R.id.fragment_home_banner).update(images)
                            requireView().findViewById<Banner>(R.id.fragment_home_banner).start()

                            // Hides the ad banner container once server images are showing.
                            requireView().findViewById<LinearLayout>(R.id.fragment_home_adbanner).visibility = View.GONE
                        } else {
                            MyToastUtils.showToast("获取Banner信息失败!")
                        }
                    } else {
                        MyToastUtils.showToast(bean.msg)
                    }
                } else {
                    MyToastUtils.showToast("服务异常!")
                }
            }
            .doOnError { _: Throwable? ->
                dismissDialog()
                MyToastUtils.showToast("服务异常!")
            }
            .subscribe())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a getBanner request still pending, so it no longer updates a destroyed view.
        disposables.clear()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    /**
     * For banner 0, Umeng records event "page_banner_1" with page "Banner1" and the VIP purchase
     * screen opens. Any other position opens the file list for PDF to CAD.
     */
    override fun OnBannerClick(position: Int) {
        if (position == 0) {
            val hashMap = HashMap<String, String>()
            hashMap["page"] = "Banner${position + 1}"
            MobclickAgent.onEvent(
                activity,
                "page_banner_${position + 1}",
                hashMap
            )

            startActivity(
                Intent(
                    activity,
                    OpenVipActivity::class.java
                )
            )
        } else {
            val jumpIntent = Intent(
                activity,
                FileListActivity::class.java
            )
            jumpIntent.putExtra("type", "pdftocad")
            jumpIntent.putExtra("title", "PDF转CAD")
            startActivity(jumpIntent)
        }


    }


    /**
     * Gives the banner rounded image views and loads each image with a banner_default placeholder
     * and radius 7, matching the banner's outline.
     */
    private inner class GlideImageLoader : ImageLoader() {
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            ImageLoadUtils.loadRoundedCornersImage(
                path,
                imageView!!,
                R.drawable.banner_default,
                7
            )
        }

        override fun createImageView(context: Context?): ImageView {
            val imageView = RoundedImageView(context, null)
            // FIT_XY stretches each image to fill the slide, so the aspect ratio is not kept.
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            imageView.cornerRadius = ConvertUtils.dp2px(7f).toFloat()
            return imageView
        }
    }

    /**
     * A fixed 360×144 dp size, a 2.5:1 ratio, converted to pixels for the current screen density.
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            ConvertUtils.dp2px(360f),
            ConvertUtils.dp2px(144f)
        )
    }

    /**
     * Set by init; stays null until then, so mainEvent does nothing if an event arrives before
     * init.
     */
    var mAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null


    //刷新菜单
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: HomePageEvent) {
        // Re-binds every grid item, which re-reads App.isVip and the isshiyongcad preference for
        // the badge.
        mAdapter?.notifyDataSetChanged()
    }

    var startTime: Long = 0
    var mHasShowDownloadActive = false

}

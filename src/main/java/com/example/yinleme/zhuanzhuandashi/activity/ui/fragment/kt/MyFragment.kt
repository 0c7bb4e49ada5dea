/*
 * Shows the signed-in user's profile and membership card, and routes taps to the about, profile,
 * membership purchase, customer service, order record and CheHuiActivity screens. getInfor fetches
 * the profile from the server and copies it into this fragment's fields and App's static fields.
 * It then calls checkVipName, which picks the card's colours, backgrounds, tag icon and prompt
 * texts from the package name. The view is refreshed in three ways: onViewCreated and
 * onHiddenChanged call getInfor when a token exists, and MyEvent messages from EventBus rebuild it
 * from App's fields, show a paid state and refetch, or reset it to a signed-out look. EventBus
 * registration in onViewCreated is paired with unregistering in onDestroyView, which also drops
 * pending requests.
 */
package com.example.yinleme.zhuanzhuandashi.activity.ui.fragment.kt

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.yinleme.zhuanzhuandashi.App
import com.example.yinleme.zhuanzhuandashi.R
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.MainActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.AboutActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CheHuiActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.CustomerServiceActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OpenVipActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.OrderRecordActivity
import com.example.yinleme.zhuanzhuandashi.activity.ui.activity.kt.PersonalInforActivity
import com.example.yinleme.zhuanzhuandashi.base.BaseFragment
import com.example.yinleme.zhuanzhuandashi.bean.MyBean
import com.example.yinleme.zhuanzhuandashi.event.MyEvent
import com.example.yinleme.zhuanzhuandashi.manager.AdUtils
import com.example.yinleme.zhuanzhuandashi.retrofitService.ApiManage
import com.example.yinleme.zhuanzhuandashi.utils.ImageLoadUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyToastUtils
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.fragment_my.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Relies on mApp, spUtils, showDialog and dismissDialog from BaseFragment.
 */
class MyFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_my, container, false)
    }

    /**
     * Set in onViewCreated, and used only to open the login dialog when a tapped item needs a
     * token.
     */
    var mainActivity: MainActivity? = null
    var isAdShow = false
    var mHasShowDownloadActive = false
    var startTime: Long = 0

    /**
     * Profile values cached from the last getInfor or updataView and passed as extras to
     * PersonalInforActivity and OrderRecordActivity. onHiddenChanged and the signed-out event put
     * them back to these starting values.
     */
    var name = ""
    /**
     * A string, "1" for a member and "0" otherwise, matching the server's isvip field.
     */
    var isVip = "0"
    /**
     * Holds the raw expiry seconds string from the server, not a formatted date.
     */
    var vipTime = ""
    /**
     * Holds either plain text ending in 到期 or an HTML snippet with a font colour, which is why
     * every view that shows it goes through Html.fromHtml.
     */
    var vipTimeText = "您尚不是会员"
    var head = ""
    var phone = ""
    /**
     * The last name passed to checkVipName, forwarded to the profile and order screens.
     */
    var packName = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast runs once per view; a host that is not a MainActivity makes it throw a
        // ClassCastException.
        mainActivity = activity as MainActivity
        // Registered per view, so mainEvent runs only between onViewCreated and onDestroyView,
        // which unregisters.
        EventBus.getDefault().register(this)

        // Sizes the spacer to the status bar height so the header content starts below the bar.
        layout_status_height.layoutParams.height = MyUtils.getStatusBarHeight(activity)

        fragment_my_guanyu.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        // This header area, fragment_my_head_layout1 and both avatar views below share the same
        // behaviour. Without a token they open the login dialog; otherwise they open
        // PersonalInforActivity with the cached profile values.
        fragment_my_head_layout.setOnClickListener {
            if (mApp.token.isEmpty()) {
                mainActivity?.showloginDialog()
            } else {
                val intent1 = Intent(activity, PersonalInforActivity::class.java)
                if (name == "" || name == null) {
                    name = ""
                }
                intent1.putExtra("name", name)
                intent1.putExtra("isVip", isVip)
                intent1.putExtra("vipTime", vipTime)
                intent1.putExtra("vipTimeText", vipTimeText)
                intent1.putExtra("head", head)
                // The phone extra comes from App.mobile, which getInfor and the App copy share,
                // not from the phone field.
                intent1.putExtra("phone", App.mobile)
                intent1.putExtra("packName",packName)
                startActivity(intent1)
            }
        }

        fragment_my_head_layout1.setOnClickListener {
            if (mApp.token.isEmpty()) {
                mainActivity?.showloginDialog()
            } else {
                val intent1 = Intent(activity, PersonalInforActivity::class.java)
                if (name == "" || name == null) {
                    name = ""
                }
                intent1.putExtra("name", name)
                intent1.putExtra("isVip", isVip)
                intent1.putExtra("vipTime", vipTime)
                intent1.putExtra("vipTimeText", vipTimeText)
                intent1.putExtra("head", head)
                intent1.putExtra("phone", App.mobile)
                intent1.putExtra("packName",packName)
                startActivity(intent1)
            }
        }

        // Each membership purchase entry (this one, fragment_my_vip and fragment_my_vip1) logs the
        // same page_my_vip analytics event before opening OpenVipActivity.
        fragment_my_jiesuo.setOnClickListener {

            val countMap = HashMap<String, String>()
            countMap.put("page", "我的进购买会员页")
            MobclickAgent.onEvent(activity, "page_my_vip", countMap)

            startActivity(Intent(activity, OpenVipActivity::class.java))
        }

        // Logs a page_my view when the view is created; onHiddenChanged logs the same event each
        // time the fragment is shown again.
        val countMap = HashMap<String, String>()
        countMap.put("page", "我的")
        MobclickAgent.onEvent(activity, "page_my", countMap)


        fragment_my_head.setOnClickListener {
            if (mApp.token.isEmpty()) {
                mainActivity?.showloginDialog()
            } else {
                val intent1 = Intent(activity, PersonalInforActivity::class.java)
                if (name == "" || name == null) {
                    name = ""
                }

                intent1.putExtra("name", name)
                intent1.putExtra("isVip", isVip)
                intent1.putExtra("vipTime", vipTime)
                intent1.putExtra("vipTimeText", vipTimeText)
                intent1.putExtra("head", head)
                intent1.putExtra("phone", App.mobile)
                intent1.putExtra("packName",packName)
                startActivity(intent1)
            }
        }

        fragment_my_head1.setOnClickListener {
            if (mApp.token.isEmpty()) {
                mainActivity?.showloginDialog()
            } else {
                val intent1 = Intent(activity, PersonalInforActivity::class.java)
                if (name == "" || name == null) {
                    name = ""
                }

                intent1.putExtra("name", name)
                intent1.putExtra("isVip", isVip)
                intent1.putExtra("vipTime", vipTime)
                intent1.putExtra("vipTimeText", vipTimeText)
                intent1.putExtra("head", head)
                intent1.putExtra("phone", App.mobile)
                intent1.putExtra("packName",packName)
                startActivity(intent1)
            }
        }

        fragment_my_vip.setOnClickListener {

            val countMap = HashMap<String, String>()
            countMap.put("page", "我的进购买会员页")
            MobclickAgent.onEvent(activity, "page_my_vip", countMap)

            startActivity(Intent(activity, OpenVipActivity::class.java))
        }

        fragment_my_vip1.setOnClickListener {

            val countMap = HashMap<String, String>()
            countMap.put("page", "我的进购买会员页")
            MobclickAgent.onEvent(activity, "page_my_vip", countMap)

            startActivity(Intent(activity, OpenVipActivity::class.java))
        }

        fragment_my_kefu.setOnClickListener {
            startActivity(Intent(activity, CustomerServiceActivity::class.java))
        }

        fragment_my_chehui.setOnClickListener {
            startActivity(Intent(activity, CheHuiActivity::class.java))
        }

        // Order records also need a token; this screen gets the cached values but no phone extra.
        fragment_my_dingdan.setOnClickListener {
            if (mApp.token.isEmpty()) {
                mainActivity?.showloginDialog()
            } else {
                val intent1 = Intent(activity, OrderRecordActivity::class.java)
                intent1.putExtra("name", name)
                intent1.putExtra("isVip", isVip)
                intent1.putExtra("vipTime", vipTime)
                intent1.putExtra("vipTimeText", vipTimeText)
                intent1.putExtra("head", head)
                intent1.putExtra("packName",packName)
                startActivity(intent1)
            }
        }


        // Fetches the profile at once when already signed in. With no token, nothing here fills
        // the header until an event or onHiddenChanged does.
        if (mApp.token.isNotEmpty()) {
            getInfor()
        }

        // The flag saved by getInfor hides the ad container before any reply arrives, so a member
        // from an earlier session never sees it on start.
        if ("1" == spUtils?.getString("isVip")) {
            fragment_my_ad.visibility = View.GONE
        }

        // Channel layout: when isMaJia and checkTestData both hold, isPDFMaJia with isOppoChannel
        // swaps to the old header and hides customer service. Otherwise isHuaWeiChannel hides
        // order records. When either outer check fails, neither change applies.
        if (AdUtils.isMaJia() && AdUtils.checkTestData()) {
            if (AdUtils.isPDFMaJia(activity) && AdUtils.isOppoChannel()) {
                fragment_my_head_layout_new.visibility = View.GONE
                fragment_my_head_layout_old.visibility = View.VISIBLE
                fragment_my_kefu.visibility = View.GONE
            } else if(AdUtils.isHuaWeiChannel()){
                fragment_my_dingdan.visibility = View.GONE
            }
        }

        // Made visible when isXiaoMiChannel returns true; otherwise the layout's own visibility
        // stands.
        if(AdUtils.isXiaoMiChannel()){
            fragment_my_chehui.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the profile for mApp.token on the io scheduler and handles the reply on the main
     * thread, where doOnNext can write views. onErrorReturn turns a failed request into a default
     * MyBean, so a failure goes through the same code checks as a real reply. The subscription
     * joins disposables so onDestroyView can drop it. Callers that call showDialog first rely on
     * the dismissDialog calls here.
     */
    fun getInfor() {
        disposables.add(ApiManage.getApi().getMy(mApp.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { MyBean() }
            .doOnNext {
                dismissDialog()
                // Reply handling: code 1 with data fills the profile, code 1 without data and a
                // null reply show a generic failure toast, 401 asks the user to sign in again, and
                // any other code shows the server's msg.
                if (it != null) {
                    if (it.code == 1) {
                        if (it.data != null) {
                            App.getApp().setUserId(it.data.user_id)
                            name = it.data.nickname
                            isVip = it.data.isvip
                            fragment_my_name.text = name
                            fragment_my_name1.text = name
                            head = it.data.avatar
                            phone = it.data.mobile
                            ImageLoadUtils.loadCircleCropImage(
                                it.data.avatar,
                                fragment_my_head,
                                R.mipmap.login_off
                            )
                            ImageLoadUtils.loadCircleCropImage(
                                it.data.avatar,
                                fragment_my_head1,
                                R.drawable.head_icon
                            )
                            // The open-membership block and time line are shown unless isMaJia,
                            // isHuaWeiChannel and checkTestData all return true; checkVipName
                            // applies the same three-way test to the tag icon.
                            if (!AdUtils.isMaJia() || !AdUtils.isHuaWeiChannel() || !AdUtils.checkTestData()) {
                                my_open_vip_layout.visibility = View.VISIBLE
                                fragment_my_time.visibility = View.VISIBLE
                            }
                            // These static copies let updataView rebuild the profile after a login
                            // or updata event without a new request.
                            App.isVip = it.data.isvip
                            App.vip_type = it.data.vip_type
                            App.vip_times = it.data.vip_times
                            App.free_times = it.data.free_times
                            App.buySingPack =
                                it.data.have_singleday_package
                            App.name = name
                            App.head = head
                            App.mobile = phone
                            // Persisted so that onViewCreated and onHiddenChanged can hide the ad
                            // before the next reply arrives.
                            spUtils?.put("isVip", App.isVip)
                            if (it.data.isvip == "1") {
                                fragment_my_ad.visibility = View.GONE
                                App.vipName = it.data.vip?.name
                                App.goodsName = it.data.vip?.name
                                if (it.data.vip != null && it.data.vip.package_auth != null) {
                                    // Package limits are copied only when the reply has both vip
                                    // and package_auth; otherwise App keeps the values from an
                                    // earlier reply.
                                    App.Viplimit = it.data.vip.package_auth.file_maxsize.toInt()
                                    App.VipDayCiShu =
                                        it.data.vip.package_auth.file_limit_num.toInt()
                                    App.VipShuiYin =
                                        it.data.vip.package_auth.have_watermark.toInt()
                                    App.VipHeBing =
                                        it.data.vip.package_auth.table_merge.toInt()
                                    App.VipPiLiang =
                                        it.data.vip.package_auth.batch_process.toInt()
                                }
                                // vip_type "1" means a timed package. exptime is in seconds,
                                // multiplied by TimeConstants.SEC (1000) to get milliseconds, then
                                // formatted as yyyy-MM-dd in the device's default time zone. For
                                // example, exptime 86400 becomes 86400000 ms, one day after the
                                // epoch, and the text is that day's date followed by 到期. Any other
                                // type, or a null vip, is shown as the count of remaining uses
                                // from App.vip_times.
                                if (it.data.vip != null && App.vip_type == "1") {
                                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                                    val str: String = TimeUtils.millis2String(
                                        it.data.vip.exptime.toLong() * TimeConstants.SEC,
                                        sdf
                                    )
                                    vipTime = it.data.vip.exptime
                                    vipTimeText = "${str}到期"
                                    // App.vipTimeText must be set before checkVipName below,
                                    // because checkVipName parses the date back out of it to
                                    // choose between the renew and upgrade prompts.
                                    App.vipTime = vipTime
                                    App.vipTimeText = vipTimeText
                                    fragment_my_time.text =
                                        Html.fromHtml(vipTimeText)
                                    fragment_my_time1.text =
                                        Html.fromHtml(vipTimeText)
                                } else {
                                    // An HTML snippet that colours the remaining count. It has no
                                    // 到期, so checkVipName skips its expiry check for it.
                                    vipTimeText = "会员：<font color=\"#FB4F4B\">剩余${App.vip_times}次</font>"
                                    App.vipTimeText = vipTimeText
                                    fragment_my_time.text =
                                        Html.fromHtml(vipTimeText)
                                    fragment_my_time1.text =
                                        Html.fromHtml(vipTimeText)
                                }


                                // A member with no vip object is shown as a pay-per-use package.
                                // That name matches none of checkVipName's keywords and gets the
                                // default styling.
                                if (it.data.vip != null) {
                                    checkVipName(it.data.vip.name)
                                } else {
                                    checkVipName("按次购买")
                                }

                                fragment_my_vip1.text = "续费会员"

                            } else {
                                // In this case only fragment_my_time gets the welcome text;
                                // fragment_my_time1 keeps whatever it showed before.
                                if (AdUtils.isMaJia() && AdUtils.isHuaWeiChannel() && AdUtils.checkTestData()) {
                                    fragment_my_time.text = "欢迎使用"
                                } else {
                                    fragment_my_time.text = "您尚不是会员"
                                    fragment_my_time1.text = "您尚不是会员"
                                }
                                // An empty name matches no keyword and falls to checkVipName's
                                // last branch, the non-member style.
                                checkVipName("")
                                fragment_my_vip1.text = "开通会员"
                            }
                        } else {
                            MyToastUtils.showToast("获取我的信息失败!")
                        }

                    } else if (it.code == 401) {
                        MyToastUtils.showToast("请重新登录!")
                    } else {
                        MyToastUtils.showToast(it.msg)
                    }
                } else {
                    MyToastUtils.showToast("获取我的信息失败!")
                }
            }
            .doOnError {
                dismissDialog()
                MyToastUtils.showToast("获取我的信息失败!")
            }.subscribe())
    }

    // getInfor's requests, dropped with the view that they fill
    private val disposables = CompositeDisposable()

    /**
     * Applies the card theme for a package name by keyword, tested in a fixed order: 周, 月 or 季,
     * then 年, then 超级, then 会员, then 登录, then a default. The first match wins, so a name holding
     * both 年 and 超级 gets the year theme. The timed branches read App.vipTimeText, not the name, to
     * pick between renew and upgrade prompts. When that text has no 到期, those prompts keep their
     * earlier values. packName is saved first, whichever branch runs.
     */
    fun checkVipName(name: String) {
        packName = name
        // Week, month and quarter packages share one colour set and both backgrounds; they differ
        // only in the tag icon.
        if (name.contains("周") || name.contains("月") || name.contains("季")) {
            // When all three AdUtils checks hold, the tag icon is left as it was, in this and the
            // next two branches.
            if (!AdUtils.isMaJia() || !AdUtils.isHuaWeiChannel() || !AdUtils.checkTestData()) {
                if (name.contains("周")) {
                    fragment_my_vip_tag.visibility = View.VISIBLE
                    fragment_my_vip_tag.setImageDrawable(
                        ActivityCompat.getDrawable(
                            requireActivity(),
                            R.drawable.my_week_vip_iocn
                        )
                    )
                } else if (name.contains("月")) {
                    fragment_my_vip_tag.visibility = View.VISIBLE
                    fragment_my_vip_tag.setImageDrawable(
                        ActivityCompat.getDrawable(
                            requireActivity(),
                            R.drawable.my_month_vip_icon
                        )
                    )
                } else if (name.contains("季")) {
                    fragment_my_vip_tag.visibility = View.VISIBLE
                    fragment_my_vip_tag.setImageDrawable(
                        ActivityCompat.getDrawable(
                            requireActivity(),
                            R.drawable.my_ji_vip_icon
                        )
                    )
                }
            }
            fragment_my_vip.setTextColor(Color.parseColor("#354C84"))
            fragment_my_name.setTextColor(Color.parseColor("#143B5A"))
            fragment_my_time.setTextColor(Color.parseColor("#FFFFFF"))
            my_open_vip_text1.setTextColor(Color.parseColor("#FCFEFF"))
            my_open_vip_text2.setTextColor(Color.parseColor("#E8EFF5"))

            if (App.vipTimeText.contains("到期")) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                // Removes 到期 and parses the rest with the same pattern, which gives 00:00 local
                // time on the expiry day. Any time of day in exptime is lost, so the gap is
                // measured to the start of that day.
                val time = TimeUtils.string2Millis(App.vipTimeText.replace("到期", ""), sdf)
                // TimeConstants.DAY is one day in ms. For example, if the expiry is
                // tomorrow at 00:00 and it is now 10:00, the gap is 14 h, so the renew prompt is
                // shown.
                if (time - System.currentTimeMillis() < TimeConstants.DAY) {
                    my_open_vip_text1.text = "续费会员权益"
                    my_open_vip_text2.text = "权益将失效,续费畅享VIP特权"
                    fragment_my_vip.text = "立即续费"
                    fragment_my_end_hint.visibility = View.VISIBLE
                } else {
                    my_open_vip_text1.text = "升级会员权益"
                    my_open_vip_text2.text = "解锁更多特权，畅享VIP特权"
                    fragment_my_vip.text = "立即升级"
                }
            }

            // Every branch sets both backgrounds, so switching packages never leaves a drawable
            // from the previous theme on these two views.
            fragment_my_vip.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_open_vip_bg2
                )
            )
            fragment_my_head_layout.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_week_vip_bg
                )
            )

        } else if (name.contains("年")) {
            if (!AdUtils.isMaJia() || !AdUtils.isHuaWeiChannel() || !AdUtils.checkTestData()) {
                if (name.contains("年")) {
                    fragment_my_vip_tag.visibility = View.VISIBLE
                    fragment_my_vip_tag.setImageDrawable(
                        ActivityCompat.getDrawable(
                            requireActivity(),
                            R.drawable.my_year_vip_icon
                        )
                    )
                }
            }

            fragment_my_vip.setTextColor(Color.parseColor("#874506"))
            fragment_my_name.setTextColor(Color.parseColor("#874705"))
            fragment_my_time.setTextColor(Color.parseColor("#864108"))
            my_open_vip_text1.setTextColor(Color.parseColor("#874208"))
            my_open_vip_text2.setTextColor(Color.parseColor("#9C5605"))

            // The same parse as above, with a wider window: a year package expiring in 3 days
            // shows the renew texts and the end hint, while one with 10 days left shows the
            // upgrade texts.
            if (App.vipTimeText.contains("到期")) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val time = TimeUtils.string2Millis(App.vipTimeText.replace("到期", ""), sdf)
                // Year packages warn a week ahead. 7 * TimeConstants.DAY = 604800000 ms, which still
                // fits in an Int.
                if (time - System.currentTimeMillis() < 7 * TimeConstants.DAY) {
                    my_open_vip_text1.text = "续费会员权益"
                    my_open_vip_text2.text = "权益将失效,续费畅享VIP特权"
                    fragment_my_vip.text = "立即续费"
                    fragment_my_end_hint.visibility = View.VISIBLE
                } else {
                    my_open_vip_text1.text = "升级会员权益"
                    my_open_vip_text2.text = "解锁更多特权，畅享VIP特权"
                    fragment_my_vip.text = "立即升级"
                }
            }

            fragment_my_vip.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_open_vip_bg3
                )
            )
            fragment_my_head_layout.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_year_vip_bg
                )
            )


        } else if (name.contains("超级")) {

            // Super packages hide the buy button by default. It is shown again only when the
            // expiry is less than 7 days away. The renew text below is set either way, so it is
            // ready if the button appears.
            fragment_my_vip.visibility = View.GONE

            if (!AdUtils.isMaJia() || !AdUtils.isHuaWeiChannel() || !AdUtils.checkTestData()) {
                if (name.contains("超级")) {
                    fragment_my_vip_tag.visibility = View.VISIBLE
                    fragment_my_vip_tag.setImageDrawable(
                        ActivityCompat.getDrawable(
                            requireActivity(),
                            R.drawable.my_sup_vip_icon
                        )
                    )
                }
            }
            fragment_my_vip.text = "立即续费"
            fragment_my_vip.setTextColor(Color.parseColor("#202020"))
            fragment_my_name.setTextColor(Color.parseColor("#FBDEC3"))
            fragment_my_time.setTextColor(Color.parseColor("#FBDEC3"))
            my_open_vip_text1.setTextColor(Color.parseColor("#FFF7C9"))
            my_open_vip_text2.setTextColor(Color.parseColor("#FCEFDB"))

            if (App.vipTimeText.contains("到期")) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val time = TimeUtils.string2Millis(App.vipTimeText.replace("到期", ""), sdf)
                // With 8 days left the else branch runs and the button stays hidden.
                if (time - System.currentTimeMillis() < 7 * TimeConstants.DAY) {
                    my_open_vip_text1.text = "续费会员权益"
                    my_open_vip_text2.text = "权益将失效,续费畅享VIP特权"
                    fragment_my_vip.visibility = View.VISIBLE
                    fragment_my_end_hint.visibility = View.VISIBLE
                } else {
                    my_open_vip_text1.text = "超级会员权益"
                    my_open_vip_text2.text = "畅享所有VIP特权"
                }

            }

            fragment_my_vip.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_open_vip_bg4
                )
            )
            fragment_my_head_layout.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_sup_vip_bg
                )
            )
        } else if (name.contains("会员")) {

            // A 永久 name hides the button. As in the super branch, the 7-day check below can show
            // it again if the time text has an expiry.
            if(name.contains("永久")){
                fragment_my_vip.visibility = View.GONE
            }

            fragment_my_vip.text = "立即续费"
            fragment_my_vip.setTextColor(Color.parseColor("#202020"))
            fragment_my_name.setTextColor(Color.parseColor("#FBDEC3"))
            fragment_my_time.setTextColor(Color.parseColor("#FBDEC3"))
            my_open_vip_text1.setTextColor(Color.parseColor("#FFF7C9"))
            my_open_vip_text2.setTextColor(Color.parseColor("#FCEFDB"))

            if (App.vipTimeText.contains("到期")) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val time = TimeUtils.string2Millis(App.vipTimeText.replace("到期", ""), sdf)
                if (time - System.currentTimeMillis() < 7 * TimeConstants.DAY) {
                    my_open_vip_text1.text = "续费会员权益"
                    my_open_vip_text2.text = "权益将失效,续费畅享VIP特权"
                    fragment_my_vip.visibility = View.VISIBLE
                    fragment_my_end_hint.visibility = View.VISIBLE
                } else {
                    // The package name itself leads the prompt, followed by 权益.
                    my_open_vip_text1.text = name + "权益"
                    my_open_vip_text2.text = "畅享所有VIP特权"
                }
            }

            fragment_my_vip.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_open_vip_bg4
                )
            )
            fragment_my_head_layout.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_sup_vip_bg
                )
            )
        } else if (name.contains("登录")) {
            // Reached by the signed-out placeholder 立即登录, which contains 登录. Unlike the default
            // branch, it forces the buy button visible, which undoes a hide left by the super or
            // 永久 themes.
            fragment_my_vip.text = "立即开通"
            fragment_my_vip.visibility = View.VISIBLE
            fragment_my_vip.setTextColor(Color.parseColor("#54311A"))
            fragment_my_name.setTextColor(Color.parseColor("#382E25"))
            fragment_my_time.setTextColor(Color.parseColor("#9094A6"))
            my_open_vip_text1.setTextColor(Color.parseColor("#5A351C"))
            my_open_vip_text1.text = "开通会员权益"
            my_open_vip_text2.setTextColor(Color.parseColor("#AF6207"))
            my_open_vip_text2.text = "解锁更多特权，畅享VIP特权"
            fragment_my_vip_tag.visibility = View.GONE

            fragment_my_end_hint.visibility = View.GONE

            fragment_my_vip.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_open_vip_bg1
                )
            )
            fragment_my_head_layout.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_user_bg_icon
                )
            )
        } else {
            // The default for non-members and any name that matches no keyword. The buy button's
            // visibility is left as it was.
            fragment_my_vip.text = "立即开通"
            fragment_my_vip.setTextColor(Color.parseColor("#54311A"))
            fragment_my_name.setTextColor(Color.parseColor("#382E25"))
            fragment_my_time.setTextColor(Color.parseColor("#9094A6"))
            my_open_vip_text1.setTextColor(Color.parseColor("#5A351C"))
            my_open_vip_text1.text = "开通会员权益"
            my_open_vip_text2.setTextColor(Color.parseColor("#AF6207"))
            my_open_vip_text2.text = "解锁更多特权，畅享VIP特权"
            fragment_my_vip_tag.visibility = View.GONE
            fragment_my_end_hint.visibility = View.GONE

            fragment_my_vip.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_open_vip_bg1
                )
            )
            fragment_my_head_layout.setBackground(
                ActivityCompat.getDrawable(
                    requireActivity(),
                    R.drawable.my_user_bg_icon
                )
            )
        }
    }

    /**
     * Runs when a show or hide transaction toggles this fragment, not on first creation. Each time
     * the fragment becomes visible, it re-checks the saved member flag. It then either refetches
     * behind a loading dialog, which getInfor dismisses, or resets to the signed-out look and
     * clears the cached profile values.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if ("1" == spUtils?.getString("isVip")) {
                fragment_my_ad.visibility = View.GONE
            }
            if (mApp.token.isNotEmpty()) {
                showDialog()
                getInfor()
            } else {
                // Only fragment_my_time gets the sign-in hint here, while the signed-out path in
                // mainEvent also sets fragment_my_time1. phone is not cleared, and checkVipName
                // leaves packName set to the placeholder.
                fragment_my_time.text = "登录后畅享更多功能"
                fragment_my_name.text = "立即登录"
                fragment_my_name1.text = "立即登录"
                ImageLoadUtils.loadCircleCropImage(
                    R.drawable.head_icon,
                    fragment_my_head,
                    R.drawable.head_icon
                )
                ImageLoadUtils.loadCircleCropImage(
                    R.drawable.head_icon,
                    fragment_my_head1,
                    R.drawable.head_icon
                )
                checkVipName("立即登录")
                name = ""
                isVip = "0"
                vipTime = ""
                vipTimeText = "您尚不是会员"
                head = ""
            }

            val countMap = HashMap<String, String>()
            countMap.put("page", "我的")
            MobclickAgent.onEvent(activity, "page_my", countMap)
        }

    }


    /**
     * Delivered on the main thread, so view writes are allowed. Type login or updata rebuilds the
     * view from App's fields, pay shows a paid state and refetches, and every other type resets
     * the view to signed-out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainEvent(mainEvent: MyEvent) {
        if (mainEvent.type == "login" || mainEvent.type == "updata") {
            updataView()

        } else if (mainEvent.type == "pay") {
            // A paid state built from the event's package name and shown before the server
            // confirms it. The time line is blank until getInfor fills it.
            isVip = "1"
            fragment_my_ad.removeAllViews()
            fragment_my_ad.visibility = View.GONE
            my_open_vip_layout.visibility = View.VISIBLE
            // checkVipName reads App.vipTimeText, which still holds the value from the previous
            // reply at this point.
            checkVipName(mainEvent.name)
            fragment_my_time.text = ""
            showDialog()
            // After 500 ms getInfor replaces these values with the server's, and its reply
            // dismisses the dialog opened just above.
            Handler().postDelayed({
                getInfor()
            }, 500)
        } else {
            fragment_my_time.text = "登录后畅享更多功能"
            fragment_my_time1.text = "登录后畅享更多功能"

            fragment_my_name.text = "立即登录"
            fragment_my_name1.text = "立即登录"

            ImageLoadUtils.loadCircleCropImage(
                R.drawable.head_icon,
                fragment_my_head,
                R.mipmap.login_off
            )
            ImageLoadUtils.loadCircleCropImage(
                R.drawable.head_icon,
                fragment_my_head1,
                R.drawable.head_icon
            )
            checkVipName("立即登录")
            name = ""
            isVip = "0"
            vipTime = ""
            vipTimeText = "您尚不是会员"
            head = ""
        }
    }

    /**
     * Copies the profile from App's static fields, which getInfor writes, without a request.
     * Members get the stored time text and the theme for App.goodsName. Others get the non-member
     * text and the empty-name theme.
     */
    fun updataView() {
        name = App.name
        isVip = App.isVip
        fragment_my_name.text = name
        fragment_my_name1.text = name
        head = App.head
        phone = App.mobile
        ImageLoadUtils.loadCircleCropImage(head, fragment_my_head, R.mipmap.login_off)
        ImageLoadUtils.loadCircleCropImage(head, fragment_my_head1, R.drawable.head_icon)

        // Shown here in every case, unlike getInfor, which leaves it unchanged when all three
        // AdUtils checks hold.
        fragment_my_time.visibility = View.VISIBLE
        if(App.isVip == "1"){
            fragment_my_ad.removeAllViews()
            fragment_my_ad.visibility = View.GONE

            vipTime = App.vipTime
            vipTimeText = App.vipTimeText
            fragment_my_time.text = Html.fromHtml(App.vipTimeText)
            fragment_my_time1.text = Html.fromHtml(App.vipTimeText)
            checkVipName(App.goodsName)
        }else {
            // When all three checks hold, only fragment_my_time changes, the same as in getInfor's
            // non-member path.
            if (AdUtils.isMaJia() && AdUtils.isHuaWeiChannel() &&AdUtils.checkTestData()) {
                fragment_my_time.text = "欢迎使用"
            } else {
                fragment_my_time.text = "您尚不是会员"
                fragment_my_time1.text = "您尚不是会员"
            }
            fragment_my_vip1.text = "开通会员"
            checkVipName("")
        }

    }

    /**
     * This mirrors the register call in onViewCreated, and drops getInfor's pending requests.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // clear disposes the pending requests but keeps the container usable, so a view created
        // later can add new ones.
        disposables.clear()
    }


    /**
     * A fixed 344 × 68 dp size converted to pixels by screen density; on a 3x density screen that
     * gives 1032 × 204 px.
     */
    private fun getUnifiedBannerLayoutParams(): LinearLayout.LayoutParams? {
        return LinearLayout.LayoutParams(
            ConvertUtils.dp2px(344f),
            ConvertUtils.dp2px(
                68f
            )
        )
    }
}

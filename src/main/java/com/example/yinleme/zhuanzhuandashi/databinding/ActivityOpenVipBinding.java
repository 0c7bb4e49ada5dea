/*
 * Gives typed, named access to the child views of the activity_open_vip layout, so callers can
 * reach them without looking each one up by ID. A caller gets an instance in one of two ways: it
 * inflates the layout through one of the two inflate overloads, or it passes an already inflated
 * root to bind. Both paths end in bind. That method looks up every required child by ID in a fixed
 * order and hands them all to the private constructor. Each view field is final and set once, so a
 * returned binding never changes. If any required child is absent, bind throws instead of
 * returning a partly filled object, so a non-null result means all 53 view fields point at real
 * views.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ActivityOpenVipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout. bind casts
   * the incoming root to that type before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton activityOpenVipAlipay;

  @NonNull
  public final ImageView activityOpenVipBack;

  @NonNull
  public final TextView activityOpenVipBuyAllmoney;

  @NonNull
  public final TextView activityOpenVipBuyAlltime;

  @NonNull
  public final TextView activityOpenVipCishuAdd;

  @NonNull
  public final LinearLayout activityOpenVipCishuLayout;

  @NonNull
  public final TextView activityOpenVipCishuMinus;

  /**
   * The only EditText among the fields, so it is the only reference here whose text the user can
   * edit directly. The binding itself reads and writes none of its content.
   */
  @NonNull
  public final EditText activityOpenVipCishuNumber;

  @NonNull
  public final TextView activityOpenVipCjNumber1;

  @NonNull
  public final TextView activityOpenVipCjYear1;

  @NonNull
  public final TextView activityOpenVipCjtitle1;

  @NonNull
  public final ImageView activityOpenVipHead;

  @NonNull
  public final LinearLayout activityOpenVipHutongLayout;

  @NonNull
  public final TextView activityOpenVipId;

  @NonNull
  public final TextView activityOpenVipNiandu1;

  @NonNull
  public final TextView activityOpenVipOk;

  @NonNull
  public final LinearLayout activityOpenVipPiliang;

  /**
   * The binding only holds this reference. It sets no adapter and no layout manager on it, so the
   * list stays empty until a caller configures it.
   */
  @NonNull
  public final RecyclerView activityOpenVipPingjiaRv;

  @NonNull
  public final RadioButton activityOpenVipRadiocishu;

  /**
   * The binding keeps the RadioGroup fields and the RadioButton fields as separate references and
   * records no link between them. Code that reads a checked ID must compare it against the
   * buttons' own IDs.
   */
  @NonNull
  public final RadioGroup activityOpenVipRadiogroup;

  @NonNull
  public final RadioButton activityOpenVipRadiotc;

  /**
   * Same rule as the other RecyclerView: no adapter or layout manager is attached by the binding.
   */
  @NonNull
  public final RecyclerView activityOpenVipRv;

  @NonNull
  public final LinearLayout activityOpenVipRvLayout;

  @NonNull
  public final TextView activityOpenVipRvZengsong;

  @NonNull
  public final TextView activityOpenVipRvZengsong2;

  @NonNull
  public final TextView activityOpenVipSupSize;

  @NonNull
  public final TextView activityOpenVipSupSize1;

  @NonNull
  public final TextView activityOpenVipTiaokuan;

  @NonNull
  public final TextView activityOpenVipTime;

  /**
   * Second of two RadioGroup fields. It is stored independently of the first, so listeners and
   * checked state must be handled on each group separately.
   */
  @NonNull
  public final RadioGroup activityOpenVipTypegroup;

  @NonNull
  public final ImageView activityOpenVipVipicon;

  @NonNull
  public final TextView activityOpenVipWeekDay1;

  @NonNull
  public final TextView activityOpenVipWeekNumber;

  @NonNull
  public final TextView activityOpenVipWeekNumber1;

  @NonNull
  public final TextView activityOpenVipWeekSize;

  @NonNull
  public final TextView activityOpenVipWeekSize1;

  @NonNull
  public final TextView activityOpenVipWeektitle;

  @NonNull
  public final TextView activityOpenVipWeektitle1;

  @NonNull
  public final RadioButton activityOpenVipWeixin;

  @NonNull
  public final TextView activityOpenVipYearNumber1;

  @NonNull
  public final TextView activityOpenVipYearSize;

  @NonNull
  public final TextView activityOpenVipYearSize1;

  @NonNull
  public final TextView activityOpenVipYeartitle1;

  /**
   * This field and the three that follow are typed as plain View. Only View methods such as
   * visibility or click listeners are available without a cast.
   */
  @NonNull
  public final View activityOpenVipZhezhao1;

  @NonNull
  public final View activityOpenVipZhezhao2;

  @NonNull
  public final View activityOpenVipZhezhao3;

  @NonNull
  public final View activityOpenVipZhezhao4;

  @NonNull
  public final ImageView cjVipPiliangIcon1;

  /**
   * Also typed as plain View, so whatever layout element carries this ID is accepted by bind as
   * long as the ID is present.
   */
  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout vipLayoutVipTop;

  @NonNull
  public final LinearLayout vipLayoutVipTop1;

  @NonNull
  public final ImageView weekVipPiliangIcon1;

  @NonNull
  public final ImageView yearVipPiliangIcon1;

  /**
   * Private, so bind is the only way to create an instance. Parameters are positional and many
   * share a type, for example dozens of TextView. Reordering parameters here without reordering
   * the call in bind would compile cleanly but silently swap which view each field points at.
   */
  private ActivityOpenVipBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton activityOpenVipAlipay, @NonNull ImageView activityOpenVipBack,
      @NonNull TextView activityOpenVipBuyAllmoney, @NonNull TextView activityOpenVipBuyAlltime,
      @NonNull TextView activityOpenVipCishuAdd, @NonNull LinearLayout activityOpenVipCishuLayout,
      @NonNull TextView activityOpenVipCishuMinus, @NonNull EditText activityOpenVipCishuNumber,
      @NonNull TextView activityOpenVipCjNumber1, @NonNull TextView activityOpenVipCjYear1,
      @NonNull TextView activityOpenVipCjtitle1, @NonNull ImageView activityOpenVipHead,
      @NonNull LinearLayout activityOpenVipHutongLayout, @NonNull TextView activityOpenVipId,
      @NonNull TextView activityOpenVipNiandu1, @NonNull TextView activityOpenVipOk,
      @NonNull LinearLayout activityOpenVipPiliang, @NonNull RecyclerView activityOpenVipPingjiaRv,
      @NonNull RadioButton activityOpenVipRadiocishu, @NonNull RadioGroup activityOpenVipRadiogroup,
      @NonNull RadioButton activityOpenVipRadiotc, @NonNull RecyclerView activityOpenVipRv,
      @NonNull LinearLayout activityOpenVipRvLayout, @NonNull TextView activityOpenVipRvZengsong,
      @NonNull TextView activityOpenVipRvZengsong2, @NonNull TextView activityOpenVipSupSize,
      @NonNull TextView activityOpenVipSupSize1, @NonNull TextView activityOpenVipTiaokuan,
      @NonNull TextView activityOpenVipTime, @NonNull RadioGroup activityOpenVipTypegroup,
      @NonNull ImageView activityOpenVipVipicon, @NonNull TextView activityOpenVipWeekDay1,
      @NonNull TextView activityOpenVipWeekNumber, @NonNull TextView activityOpenVipWeekNumber1,
      @NonNull TextView activityOpenVipWeekSize, @NonNull TextView activityOpenVipWeekSize1,
      @NonNull TextView activityOpenVipWeektitle, @NonNull TextView activityOpenVipWeektitle1,
      @NonNull RadioButton activityOpenVipWeixin, @NonNull TextView activityOpenVipYearNumber1,
      @NonNull TextView activityOpenVipYearSize, @NonNull TextView activityOpenVipYearSize1,
      @NonNull TextView activityOpenVipYeartitle1, @NonNull View activityOpenVipZhezhao1,
      @NonNull View activityOpenVipZhezhao2, @NonNull View activityOpenVipZhezhao3,
      @NonNull View activityOpenVipZhezhao4, @NonNull ImageView cjVipPiliangIcon1,
      @NonNull View layoutStatusHeight, @NonNull LinearLayout vipLayoutVipTop,
      @NonNull LinearLayout vipLayoutVipTop1, @NonNull ImageView weekVipPiliangIcon1,
      @NonNull ImageView yearVipPiliangIcon1) {
    // Pure assignments with no checks: non-null values are guaranteed by bind, which returns
    // before this point if any lookup fails.
    this.rootView = rootView;
    this.activityOpenVipAlipay = activityOpenVipAlipay;
    this.activityOpenVipBack = activityOpenVipBack;
    this.activityOpenVipBuyAllmoney = activityOpenVipBuyAllmoney;
    this.activityOpenVipBuyAlltime = activityOpenVipBuyAlltime;
    this.activityOpenVipCishuAdd = activityOpenVipCishuAdd;
    this.activityOpenVipCishuLayout = activityOpenVipCishuLayout;
    this.activityOpenVipCishuMinus = activityOpenVipCishuMinus;
    this.activityOpenVipCishuNumber = activityOpenVipCishuNumber;
    this.activityOpenVipCjNumber1 = activityOpenVipCjNumber1;
    this.activityOpenVipCjYear1 = activityOpenVipCjYear1;
    this.activityOpenVipCjtitle1 = activityOpenVipCjtitle1;
    this.activityOpenVipHead = activityOpenVipHead;
    this.activityOpenVipHutongLayout = activityOpenVipHutongLayout;
    this.activityOpenVipId = activityOpenVipId;
    this.activityOpenVipNiandu1 = activityOpenVipNiandu1;
    this.activityOpenVipOk = activityOpenVipOk;
    this.activityOpenVipPiliang = activityOpenVipPiliang;
    this.activityOpenVipPingjiaRv = activityOpenVipPingjiaRv;
    this.activityOpenVipRadiocishu = activityOpenVipRadiocishu;
    this.activityOpenVipRadiogroup = activityOpenVipRadiogroup;
    this.activityOpenVipRadiotc = activityOpenVipRadiotc;
    this.activityOpenVipRv = activityOpenVipRv;
    this.activityOpenVipRvLayout = activityOpenVipRvLayout;
    this.activityOpenVipRvZengsong = activityOpenVipRvZengsong;
    this.activityOpenVipRvZengsong2 = activityOpenVipRvZengsong2;
    this.activityOpenVipSupSize = activityOpenVipSupSize;
    this.activityOpenVipSupSize1 = activityOpenVipSupSize1;
    this.activityOpenVipTiaokuan = activityOpenVipTiaokuan;
    this.activityOpenVipTime = activityOpenVipTime;
    this.activityOpenVipTypegroup = activityOpenVipTypegroup;
    this.activityOpenVipVipicon = activityOpenVipVipicon;
    this.activityOpenVipWeekDay1 = activityOpenVipWeekDay1;
    this.activityOpenVipWeekNumber = activityOpenVipWeekNumber;
    this.activityOpenVipWeekNumber1 = activityOpenVipWeekNumber1;
    this.activityOpenVipWeekSize = activityOpenVipWeekSize;
    this.activityOpenVipWeekSize1 = activityOpenVipWeekSize1;
    this.activityOpenVipWeektitle = activityOpenVipWeektitle;
    this.activityOpenVipWeektitle1 = activityOpenVipWeektitle1;
    this.activityOpenVipWeixin = activityOpenVipWeixin;
    this.activityOpenVipYearNumber1 = activityOpenVipYearNumber1;
    this.activityOpenVipYearSize = activityOpenVipYearSize;
    this.activityOpenVipYearSize1 = activityOpenVipYearSize1;
    this.activityOpenVipYeartitle1 = activityOpenVipYeartitle1;
    this.activityOpenVipZhezhao1 = activityOpenVipZhezhao1;
    this.activityOpenVipZhezhao2 = activityOpenVipZhezhao2;
    this.activityOpenVipZhezhao3 = activityOpenVipZhezhao3;
    this.activityOpenVipZhezhao4 = activityOpenVipZhezhao4;
    this.cjVipPiliangIcon1 = cjVipPiliangIcon1;
    this.layoutStatusHeight = layoutStatusHeight;
    this.vipLayoutVipTop = vipLayoutVipTop;
    this.vipLayoutVipTop1 = vipLayoutVipTop1;
    this.weekVipPiliangIcon1 = weekVipPiliangIcon1;
    this.yearVipPiliangIcon1 = yearVipPiliangIcon1;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. Because no parent is passed, LayoutInflater has no
   * container to build LayoutParams from, and the root element's layout_* attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false here is what keeps the null parent from ever being touched
    // by addView.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to create suitable LayoutParams for the root, and it receives
   * the root only when attachToParent is true.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so LayoutInflater returns the layout's own root
    // rather than the parent. bind needs that root, because it searches below it and casts it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // Attaching happens manually after inflation. A true flag with a null parent fails here with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been added to the parent, so an exception from bind leaves
    // the view already attached.
    return bind(root);
  }

  /**
   * Accepts any inflated root of this layout, whether it came from inflate or from elsewhere such
   * as setContentView. It either returns a fully populated binding or throws; it never returns
   * null.
   */
  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out of it with id still holding the ID that
    // failed. Only a complete run reaches the return statement inside it.
    missingId: {
      // id is assigned before each lookup rather than inline, so the value left after a break
      // names exactly the view that was not found.
      id = com.example.yinleme.cadds.R.id.activity_open_vip_alipay;
      // findChildViewById searches rootView's descendants and returns a generically typed result.
      // If a view with this ID exists but has an incompatible type, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      RadioButton activityOpenVipAlipay = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipAlipay == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_back;
      ImageView activityOpenVipBack = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBack == null) {
        break missingId;
      }

      // Example: if this third lookup returns null, the break skips the remaining 50 lookups. The
      // exception message then names activity_open_vip_buy_allmoney, because id still holds that
      // value.
      id = com.example.yinleme.cadds.R.id.activity_open_vip_buy_allmoney;
      TextView activityOpenVipBuyAllmoney = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBuyAllmoney == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_buy_alltime;
      TextView activityOpenVipBuyAlltime = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipBuyAlltime == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_cishu_add;
      TextView activityOpenVipCishuAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuAdd == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_cishu_layout;
      LinearLayout activityOpenVipCishuLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_cishu_minus;
      TextView activityOpenVipCishuMinus = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuMinus == null) {
        break missingId;
      }

      // The declared type is EditText, so the view with this ID must be an EditText or a subclass;
      // a plain TextView would fail the cast.
      id = com.example.yinleme.cadds.R.id.activity_open_vip_cishu_number;
      EditText activityOpenVipCishuNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCishuNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_cj_number1;
      TextView activityOpenVipCjNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCjNumber1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_cj_year1;
      TextView activityOpenVipCjYear1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCjYear1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_cjtitle1;
      TextView activityOpenVipCjtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipCjtitle1 == null) {
        break missingId;
      }

      // This ID is read from this package's own R class, while many neighbouring lookups read from
      // com.example.yinleme.cadds.R. Either way, the lookup succeeds only if that integer matches
      // an ID actually present under rootView.
      id = R.id.activity_open_vip_head;
      ImageView activityOpenVipHead = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipHead == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_hutong_layout;
      LinearLayout activityOpenVipHutongLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipHutongLayout == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_id;
      TextView activityOpenVipId = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipId == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_niandu1;
      TextView activityOpenVipNiandu1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipNiandu1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_ok;
      TextView activityOpenVipOk = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipOk == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_piliang;
      LinearLayout activityOpenVipPiliang = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipPiliang == null) {
        break missingId;
      }

      // Lookups run strictly in field order. When several IDs are missing, only the first one in
      // this sequence is reported.
      id = com.example.yinleme.cadds.R.id.activity_open_vip_pingjia_rv;
      RecyclerView activityOpenVipPingjiaRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipPingjiaRv == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_radiocishu;
      RadioButton activityOpenVipRadiocishu = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRadiocishu == null) {
        break missingId;
      }

      // Lookups for RadioGroup children are as independent as all others. A RadioButton is found
      // by its own ID whether or not it sits inside this group.
      id = com.example.yinleme.cadds.R.id.activity_open_vip_radiogroup;
      RadioGroup activityOpenVipRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRadiogroup == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_radiotc;
      RadioButton activityOpenVipRadiotc = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRadiotc == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_rv;
      RecyclerView activityOpenVipRv = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRv == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_rv_layout;
      LinearLayout activityOpenVipRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRvLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_rv_zengsong;
      TextView activityOpenVipRvZengsong = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRvZengsong == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_rv_zengsong2;
      TextView activityOpenVipRvZengsong2 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipRvZengsong2 == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_sup_size;
      TextView activityOpenVipSupSize = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipSupSize == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_sup_size1;
      TextView activityOpenVipSupSize1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipSupSize1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_tiaokuan;
      TextView activityOpenVipTiaokuan = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTiaokuan == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_time;
      TextView activityOpenVipTime = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTime == null) {
        break missingId;
      }

      // Second RadioGroup lookup. Like every other lookup here it checks only presence and type,
      // not where in the hierarchy the view sits.
      id = com.example.yinleme.cadds.R.id.activity_open_vip_typegroup;
      RadioGroup activityOpenVipTypegroup = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipTypegroup == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_vipicon;
      ImageView activityOpenVipVipicon = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipVipicon == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_week_day1;
      TextView activityOpenVipWeekDay1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekDay1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_week_number;
      TextView activityOpenVipWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_week_number1;
      TextView activityOpenVipWeekNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekNumber1 == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_week_size;
      TextView activityOpenVipWeekSize = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekSize == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_week_size1;
      TextView activityOpenVipWeekSize1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeekSize1 == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_weektitle;
      TextView activityOpenVipWeektitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeektitle == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_weektitle1;
      TextView activityOpenVipWeektitle1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeektitle1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_weixin;
      RadioButton activityOpenVipWeixin = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipWeixin == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_year_number1;
      TextView activityOpenVipYearNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYearNumber1 == null) {
        break missingId;
      }

      id = R.id.activity_open_vip_year_size;
      TextView activityOpenVipYearSize = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYearSize == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_year_size1;
      TextView activityOpenVipYearSize1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYearSize1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_yeartitle1;
      TextView activityOpenVipYeartitle1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipYeartitle1 == null) {
        break missingId;
      }

      // The four lookups starting here accept any View subclass, since their declared type is
      // View, so only a missing ID can make them fail.
      id = R.id.activity_open_vip_zhezhao1;
      View activityOpenVipZhezhao1 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_zhezhao2;
      View activityOpenVipZhezhao2 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao2 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_zhezhao3;
      View activityOpenVipZhezhao3 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao3 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_open_vip_zhezhao4;
      View activityOpenVipZhezhao4 = ViewBindings.findChildViewById(rootView, id);
      if (activityOpenVipZhezhao4 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.cj_vip_piliang_icon1;
      ImageView cjVipPiliangIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (cjVipPiliangIcon1 == null) {
        break missingId;
      }

      // Typed as View, so any element with this ID satisfies the check.
      id = com.example.yinleme.cadds.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = R.id.vip_layout_vip_top;
      LinearLayout vipLayoutVipTop = ViewBindings.findChildViewById(rootView, id);
      if (vipLayoutVipTop == null) {
        break missingId;
      }

      id = R.id.vip_layout_vip_top1;
      LinearLayout vipLayoutVipTop1 = ViewBindings.findChildViewById(rootView, id);
      if (vipLayoutVipTop1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.week_vip_piliang_icon1;
      ImageView weekVipPiliangIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (weekVipPiliangIcon1 == null) {
        break missingId;
      }

      // Last lookup. Passing it means all 53 children were found and the constructor call below is
      // reached.
      id = com.example.yinleme.cadds.R.id.year_vip_piliang_icon1;
      ImageView yearVipPiliangIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (yearVipPiliangIcon1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded. Arguments must stay in
      // the constructor's parameter order.
      return new ActivityOpenVipBinding((LinearLayout) rootView, activityOpenVipAlipay,
          activityOpenVipBack, activityOpenVipBuyAllmoney, activityOpenVipBuyAlltime,
          activityOpenVipCishuAdd, activityOpenVipCishuLayout, activityOpenVipCishuMinus,
          activityOpenVipCishuNumber, activityOpenVipCjNumber1, activityOpenVipCjYear1,
          activityOpenVipCjtitle1, activityOpenVipHead, activityOpenVipHutongLayout,
          activityOpenVipId, activityOpenVipNiandu1, activityOpenVipOk, activityOpenVipPiliang,
          activityOpenVipPingjiaRv, activityOpenVipRadiocishu, activityOpenVipRadiogroup,
          activityOpenVipRadiotc, activityOpenVipRv, activityOpenVipRvLayout,
          activityOpenVipRvZengsong, activityOpenVipRvZengsong2, activityOpenVipSupSize,
          activityOpenVipSupSize1, activityOpenVipTiaokuan, activityOpenVipTime,
          activityOpenVipTypegroup, activityOpenVipVipicon, activityOpenVipWeekDay1,
          activityOpenVipWeekNumber, activityOpenVipWeekNumber1, activityOpenVipWeekSize,
          activityOpenVipWeekSize1, activityOpenVipWeektitle, activityOpenVipWeektitle1,
          activityOpenVipWeixin, activityOpenVipYearNumber1, activityOpenVipYearSize,
          activityOpenVipYearSize1, activityOpenVipYeartitle1, activityOpenVipZhezhao1,
          activityOpenVipZhezhao2, activityOpenVipZhezhao3, activityOpenVipZhezhao4,
          cjVipPiliangIcon1, layoutStatusHeight, vipLayoutVipTop, vipLayoutVipTop1,
          weekVipPiliangIcon1, yearVipPiliangIcon1);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName turns
    // that integer into a readable package:type/entry name, and throws Resources.NotFoundException
    // if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, matching the @NonNull
    // contract of the fields. Callers that catch only other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

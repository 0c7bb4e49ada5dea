/*
 * Holds typed references to the views of the fragment_my layout so callers can reach them without
 * repeated ID lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * resolves every child view by ID and only then calls the private constructor, so a built instance
 * never holds a null field. bind can also be called directly on a view inflated elsewhere,
 * provided it is a LinearLayout containing all the listed IDs. The first absent ID stops the
 * lookup and becomes a NullPointerException naming that resource, and getRoot returns the
 * outermost LinearLayout.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never changes after it is built.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is required by bind: deleting its view from the layout makes bind
   * throw, and changing its widget type makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout fragmentMyAd;

  @NonNull
  public final LinearLayout fragmentMyChehui;

  @NonNull
  public final LinearLayout fragmentMyDingdan;

  @NonNull
  public final TextView fragmentMyEndHint;

  @NonNull
  public final LinearLayout fragmentMyFenxiang;

  @NonNull
  public final LinearLayout fragmentMyGuanyu;

  @NonNull
  public final ImageView fragmentMyHead;

  @NonNull
  public final ImageView fragmentMyHead1;

  @NonNull
  public final LinearLayout fragmentMyHeadLayout;

  @NonNull
  public final LinearLayout fragmentMyHeadLayout1;

  /**
   * bind requires both this and fragmentMyHeadLayoutOld, so the layout must define both IDs even
   * though they are separate containers.
   */
  @NonNull
  public final RelativeLayout fragmentMyHeadLayoutNew;

  @NonNull
  public final RelativeLayout fragmentMyHeadLayoutOld;

  @NonNull
  public final LinearLayout fragmentMyJiesuo;

  @NonNull
  public final LinearLayout fragmentMyKefu;

  @NonNull
  public final TextView fragmentMyName;

  @NonNull
  public final TextView fragmentMyName1;

  @NonNull
  public final TextView fragmentMyTime;

  @NonNull
  public final TextView fragmentMyTime1;

  @NonNull
  public final TextView fragmentMyVip;

  @NonNull
  public final TextView fragmentMyVip1;

  @NonNull
  public final ImageView fragmentMyVipTag;

  /**
   * Typed as plain View, so any widget type under this ID satisfies the binding.
   */
  @NonNull
  public final View layoutStatusHeight;

  @NonNull
  public final LinearLayout myOpenVipLayout;

  @NonNull
  public final TextView myOpenVipText1;

  @NonNull
  public final TextView myOpenVipText2;

  /**
   * Performs no null checks of its own, relying on bind having rejected every null lookup before
   * calling it.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragmentMyAd,
      @NonNull LinearLayout fragmentMyChehui, @NonNull LinearLayout fragmentMyDingdan,
      @NonNull TextView fragmentMyEndHint, @NonNull LinearLayout fragmentMyFenxiang,
      @NonNull LinearLayout fragmentMyGuanyu, @NonNull ImageView fragmentMyHead,
      @NonNull ImageView fragmentMyHead1, @NonNull LinearLayout fragmentMyHeadLayout,
      @NonNull LinearLayout fragmentMyHeadLayout1,
      @NonNull RelativeLayout fragmentMyHeadLayoutNew,
      @NonNull RelativeLayout fragmentMyHeadLayoutOld, @NonNull LinearLayout fragmentMyJiesuo,
      @NonNull LinearLayout fragmentMyKefu, @NonNull TextView fragmentMyName,
      @NonNull TextView fragmentMyName1, @NonNull TextView fragmentMyTime,
      @NonNull TextView fragmentMyTime1, @NonNull TextView fragmentMyVip,
      @NonNull TextView fragmentMyVip1, @NonNull ImageView fragmentMyVipTag,
      @NonNull View layoutStatusHeight, @NonNull LinearLayout myOpenVipLayout,
      @NonNull TextView myOpenVipText1, @NonNull TextView myOpenVipText2) {
    this.rootView = rootView;
    this.fragmentMyAd = fragmentMyAd;
    this.fragmentMyChehui = fragmentMyChehui;
    this.fragmentMyDingdan = fragmentMyDingdan;
    this.fragmentMyEndHint = fragmentMyEndHint;
    this.fragmentMyFenxiang = fragmentMyFenxiang;
    this.fragmentMyGuanyu = fragmentMyGuanyu;
    this.fragmentMyHead = fragmentMyHead;
    this.fragmentMyHead1 = fragmentMyHead1;
    this.fragmentMyHeadLayout = fragmentMyHeadLayout;
    this.fragmentMyHeadLayout1 = fragmentMyHeadLayout1;
    this.fragmentMyHeadLayoutNew = fragmentMyHeadLayoutNew;
    this.fragmentMyHeadLayoutOld = fragmentMyHeadLayoutOld;
    this.fragmentMyJiesuo = fragmentMyJiesuo;
    this.fragmentMyKefu = fragmentMyKefu;
    this.fragmentMyName = fragmentMyName;
    this.fragmentMyName1 = fragmentMyName1;
    this.fragmentMyTime = fragmentMyTime;
    this.fragmentMyTime1 = fragmentMyTime1;
    this.fragmentMyVip = fragmentMyVip;
    this.fragmentMyVip1 = fragmentMyVip1;
    this.fragmentMyVipTag = fragmentMyVipTag;
    this.layoutStatusHeight = layoutStatusHeight;
    this.myOpenVipLayout = myOpenVipLayout;
    this.myOpenVipText1 = myOpenVipText1;
    this.myOpenVipText2 = myOpenVipText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created with no parent and no layout params
    // from one, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached in every case; a non-null parent is still used to build the root's layout
    // params from its XML attributes before any attachment.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID being searched,
    // and reaching the code after the block means some view was missing.
    missingId: {
      // Lookups follow field order, so when several views are absent the error names the earliest,
      // e.g. if fragment_my_ad and fragment_my_kefu are both missing, the message names
      // fragment_my_ad.
      id = com.example.yinleme.cadds.R.id.fragment_my_ad;
      // findChildViewById yields null rather than throwing when no child carries the ID, which is
      // what lets the break path report it.
      LinearLayout fragmentMyAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyAd == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_chehui;
      LinearLayout fragmentMyChehui = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyChehui == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_dingdan;
      LinearLayout fragmentMyDingdan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyDingdan == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_end_hint;
      TextView fragmentMyEndHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyEndHint == null) {
        break missingId;
      }

      id = R.id.fragment_my_fenxiang;
      LinearLayout fragmentMyFenxiang = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyFenxiang == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_guanyu;
      LinearLayout fragmentMyGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyGuanyu == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_head;
      ImageView fragmentMyHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHead == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_head1;
      ImageView fragmentMyHead1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHead1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_head_layout;
      LinearLayout fragmentMyHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_head_layout1;
      LinearLayout fragmentMyHeadLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayout1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_head_layout_new;
      RelativeLayout fragmentMyHeadLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayoutNew == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_head_layout_old;
      RelativeLayout fragmentMyHeadLayoutOld = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyHeadLayoutOld == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_jiesuo;
      LinearLayout fragmentMyJiesuo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyJiesuo == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_kefu;
      LinearLayout fragmentMyKefu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyKefu == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_name;
      TextView fragmentMyName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyName == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_name1;
      TextView fragmentMyName1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyName1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_time;
      TextView fragmentMyTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTime == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_time1;
      TextView fragmentMyTime1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyTime1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_vip;
      TextView fragmentMyVip = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVip == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_vip1;
      TextView fragmentMyVip1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVip1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_my_vip_tag;
      ImageView fragmentMyVipTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMyVipTag == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.layout_status_height;
      // Fetched as plain View, matching the field type, so no particular widget class is enforced
      // for this ID.
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.my_open_vip_layout;
      LinearLayout myOpenVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (myOpenVipLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.my_open_vip_text1;
      TextView myOpenVipText1 = ViewBindings.findChildViewById(rootView, id);
      if (myOpenVipText1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.my_open_vip_text2;
      TextView myOpenVipText2 = ViewBindings.findChildViewById(rootView, id);
      if (myOpenVipText2 == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, fragmentMyAd, fragmentMyChehui,
          fragmentMyDingdan, fragmentMyEndHint, fragmentMyFenxiang, fragmentMyGuanyu,
          fragmentMyHead, fragmentMyHead1, fragmentMyHeadLayout, fragmentMyHeadLayout1,
          fragmentMyHeadLayoutNew, fragmentMyHeadLayoutOld, fragmentMyJiesuo, fragmentMyKefu,
          fragmentMyName, fragmentMyName1, fragmentMyTime, fragmentMyTime1, fragmentMyVip,
          fragmentMyVip1, fragmentMyVipTag, layoutStatusHeight, myOpenVipLayout, myOpenVipText1,
          myOpenVipText2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at binding time instead of as a later null
    // dereference in code that uses the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

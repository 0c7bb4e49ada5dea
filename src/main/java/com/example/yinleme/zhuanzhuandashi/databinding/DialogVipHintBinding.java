/*
 * Binds the dialog_vip_hint layout to typed, final references, so callers reach its 22 child views
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root to bind directly. bind
 * looks up every required id in a fixed order and calls the private constructor only once all of
 * them are found, so a built instance never holds a null view. The root must be a RelativeLayout,
 * and getRoot returns that root for the caller to place on screen.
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
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. Inflating again yields a new instance rather than refreshing this one.
 */
public final class DialogVipHintBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout, so getRoot can return this narrower type instead of
   * the plain View that the ViewBinding interface would allow.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogVipHintAd;

  @NonNull
  public final TextView dialogVipHintCjVip;

  /**
   * The only ImageView among the bound children. The other child fields are 19 TextViews and two
   * LinearLayouts, so text can be set only through the TextView fields.
   */
  @NonNull
  public final ImageView dialogVipHintExit;

  @NonNull
  public final TextView dialogVipHintFileSize;

  @NonNull
  public final TextView dialogVipHintHutong;

  @NonNull
  public final TextView dialogVipHintHutongHint;

  @NonNull
  public final TextView dialogVipHintImagehebingcishu;

  @NonNull
  public final TextView dialogVipHintLogin;

  /**
   * This field and dialogVipHintLoginText are both LinearLayouts, so neither offers setText.
   * Callers change them as containers, for example through visibility or their child views.
   */
  @NonNull
  public final LinearLayout dialogVipHintLoginLayout;

  @NonNull
  public final LinearLayout dialogVipHintLoginText;

  @NonNull
  public final TextView dialogVipHintMinfei;

  @NonNull
  public final TextView dialogVipHintOpen;

  @NonNull
  public final TextView dialogVipHintPdfhebingcishu;

  @NonNull
  public final TextView dialogVipHintText;

  @NonNull
  public final TextView dialogVipHintTitle;

  @NonNull
  public final TextView dialogVipHintWeekName;

  @NonNull
  public final TextView dialogVipHintWeekNumber;

  @NonNull
  public final TextView dialogVipHintWeekSize;

  @NonNull
  public final TextView dialogVipHintWenjiandaxiao;

  @NonNull
  public final TextView dialogVipHintWenjiandaxiaovip;

  @NonNull
  public final TextView dialogVipHintYearSize;

  @NonNull
  public final TextView dialogVipHintZhuanhuancishu;

  /**
   * Private, so instances come only from bind, which ensures every argument was found and is
   * non-null. The parameter order must match the single call in bind: most parameters share the
   * TextView type, so a swap would still compile.
   */
  private DialogVipHintBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogVipHintAd,
      @NonNull TextView dialogVipHintCjVip, @NonNull ImageView dialogVipHintExit,
      @NonNull TextView dialogVipHintFileSize, @NonNull TextView dialogVipHintHutong,
      @NonNull TextView dialogVipHintHutongHint, @NonNull TextView dialogVipHintImagehebingcishu,
      @NonNull TextView dialogVipHintLogin, @NonNull LinearLayout dialogVipHintLoginLayout,
      @NonNull LinearLayout dialogVipHintLoginText, @NonNull TextView dialogVipHintMinfei,
      @NonNull TextView dialogVipHintOpen, @NonNull TextView dialogVipHintPdfhebingcishu,
      @NonNull TextView dialogVipHintText, @NonNull TextView dialogVipHintTitle,
      @NonNull TextView dialogVipHintWeekName, @NonNull TextView dialogVipHintWeekNumber,
      @NonNull TextView dialogVipHintWeekSize, @NonNull TextView dialogVipHintWenjiandaxiao,
      @NonNull TextView dialogVipHintWenjiandaxiaovip, @NonNull TextView dialogVipHintYearSize,
      @NonNull TextView dialogVipHintZhuanhuancishu) {
    this.rootView = rootView;
    this.dialogVipHintAd = dialogVipHintAd;
    this.dialogVipHintCjVip = dialogVipHintCjVip;
    this.dialogVipHintExit = dialogVipHintExit;
    this.dialogVipHintFileSize = dialogVipHintFileSize;
    this.dialogVipHintHutong = dialogVipHintHutong;
    this.dialogVipHintHutongHint = dialogVipHintHutongHint;
    this.dialogVipHintImagehebingcishu = dialogVipHintImagehebingcishu;
    this.dialogVipHintLogin = dialogVipHintLogin;
    this.dialogVipHintLoginLayout = dialogVipHintLoginLayout;
    this.dialogVipHintLoginText = dialogVipHintLoginText;
    this.dialogVipHintMinfei = dialogVipHintMinfei;
    this.dialogVipHintOpen = dialogVipHintOpen;
    this.dialogVipHintPdfhebingcishu = dialogVipHintPdfhebingcishu;
    this.dialogVipHintText = dialogVipHintText;
    this.dialogVipHintTitle = dialogVipHintTitle;
    this.dialogVipHintWeekName = dialogVipHintWeekName;
    this.dialogVipHintWeekNumber = dialogVipHintWeekNumber;
    this.dialogVipHintWeekSize = dialogVipHintWeekSize;
    this.dialogVipHintWenjiandaxiao = dialogVipHintWenjiandaxiao;
    this.dialogVipHintWenjiandaxiaovip = dialogVipHintWenjiandaxiaovip;
    this.dialogVipHintYearSize = dialogVipHintYearSize;
    this.dialogVipHintZhuanhuancishu = dialogVipHintZhuanhuancishu;
  }

  /**
   * Returns the same root that bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * so its layout_width and layout_height are not applied until the root is attached elsewhere.
   */
  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself. With true it would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
    // Attachment happens here by hand instead, so parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so a missing view raises the same exception whether the caller
    // inflated here or bound an existing tree.
    return bind(root);
  }

  /**
   * Works on any tree that already holds this layout, such as one inflated elsewhere. rootView
   * itself must be the RelativeLayout root, since it is cast rather than searched.
   */
  @NonNull
  public static DialogVipHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order, and if several ids are absent, only the first in this order is
      // reported. Example: with dialog_vip_hint_ad present but dialog_vip_hint_cj_vip absent, the
      // break happens at the second check, and id still holds the cj_vip value.
      id = R.id.dialog_vip_hint_ad;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result type is inferred from the variable, so a view of another class under this id
      // ends in ClassCastException, not null.
      TextView dialogVipHintAd = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintAd == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_cj_vip;
      TextView dialogVipHintCjVip = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintCjVip == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_exit;
      ImageView dialogVipHintExit = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintExit == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_file_size;
      TextView dialogVipHintFileSize = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintFileSize == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_hutong;
      TextView dialogVipHintHutong = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintHutong == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_hutong_hint;
      TextView dialogVipHintHutongHint = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintHutongHint == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_imagehebingcishu;
      TextView dialogVipHintImagehebingcishu = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintImagehebingcishu == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_login;
      TextView dialogVipHintLogin = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintLogin == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_login_layout;
      LinearLayout dialogVipHintLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintLoginLayout == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_login_text;
      LinearLayout dialogVipHintLoginText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintLoginText == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_minfei;
      TextView dialogVipHintMinfei = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintMinfei == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_open;
      TextView dialogVipHintOpen = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintOpen == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_pdfhebingcishu;
      TextView dialogVipHintPdfhebingcishu = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintPdfhebingcishu == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_text;
      TextView dialogVipHintText = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintText == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_title;
      TextView dialogVipHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintTitle == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_week_name;
      TextView dialogVipHintWeekName = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintWeekName == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_week_number;
      TextView dialogVipHintWeekNumber = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintWeekNumber == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_week_size;
      TextView dialogVipHintWeekSize = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintWeekSize == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_wenjiandaxiao;
      TextView dialogVipHintWenjiandaxiao = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintWenjiandaxiao == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_wenjiandaxiaovip;
      TextView dialogVipHintWenjiandaxiaovip = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintWenjiandaxiaovip == null) {
        break missingId;
      }

      id = R.id.dialog_vip_hint_year_size;
      TextView dialogVipHintYearSize = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintYearSize == null) {
        break missingId;
      }

      // Last required lookup; passing it is the only way to reach the constructor call below.
      id = R.id.dialog_vip_hint_zhuanhuancishu;
      TextView dialogVipHintZhuanhuancishu = ViewBindings.findChildViewById(rootView, id);
      if (dialogVipHintZhuanhuancishu == null) {
        break missingId;
      }

      // This cast is not checked at compile time, so a root that is not a RelativeLayout throws
      // ClassCastException here, after all 22 lookups have succeeded.
      return new DialogVipHintBinding((RelativeLayout) rootView, dialogVipHintAd, dialogVipHintCjVip,
          dialogVipHintExit, dialogVipHintFileSize, dialogVipHintHutong, dialogVipHintHutongHint,
          dialogVipHintImagehebingcishu, dialogVipHintLogin, dialogVipHintLoginLayout,
          dialogVipHintLoginText, dialogVipHintMinfei, dialogVipHintOpen, dialogVipHintPdfhebingcishu,
          dialogVipHintText, dialogVipHintTitle, dialogVipHintWeekName, dialogVipHintWeekNumber,
          dialogVipHintWeekSize, dialogVipHintWenjiandaxiao, dialogVipHintWenjiandaxiaovip,
          dialogVipHintYearSize, dialogVipHintZhuanhuancishu);
    }
    // getResourceName turns the int id into its full resource name, such as
    // <package>:id/dialog_vip_hint_cj_vip in the example above, so the message names the view. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException with the resource name appended,
    // rather than as a later null dereference in a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

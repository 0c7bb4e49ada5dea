/*
 * Binds the children of the activity_pdf_to_word layout to typed final fields, so callers reach
 * them without their own lookups. A binding comes either from inflate, which inflates the layout
 * and then hands its root to bind, or from bind called on a root that is already inflated. bind
 * resolves twenty-six child ids one after another and builds the object only when every one of
 * them is found. Otherwise it throws, naming the resource of the first absent id. Once
 * constructed, the fields never change, and getRoot returns the LinearLayout that bind received.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

/**
 * Holds references only: nothing here sets text, listeners or adapters, so that work falls to the
 * code that owns the binding.
 */
public final class ActivityPdfToWordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityCadtoimageGeshiTitle;

  @NonNull
  public final LinearLayout activityCadtoimageSecaiLayout;

  @NonNull
  public final TextView activityCadtoimageSecaiTitle;

  @NonNull
  public final ImageView activityPdfToWordBack;

  @NonNull
  public final CheckBox activityPdfToWordCheckBox;

  @NonNull
  public final TextView activityPdfToWordHint;

  @NonNull
  public final LinearLayout activityPdfToWordHintText;

  @NonNull
  public final ImageView activityPdfToWordImage;

  @NonNull
  public final TextView activityPdfToWordName;

  @NonNull
  public final TextView activityPdfToWordNumber;

  @NonNull
  public final LinearLayout activityPdfToWordOcr;

  @NonNull
  public final TextView activityPdfToWordOcrJiesi;

  @NonNull
  public final RelativeLayout activityPdfToWordOcrLayout;

  @NonNull
  public final TextView activityPdfToWordRedown;

  @NonNull
  public final TextView activityPdfToWordServiceHint;

  @NonNull
  public final TextView activityPdfToWordSize;

  @NonNull
  public final LinearLayout activityPdfToWordStart;

  @NonNull
  public final TextView activityPdfToWordStart1;

  @NonNull
  public final TextView activityPdfToWordStartText;

  @NonNull
  public final TextView activityPdfToWordTitle;

  @NonNull
  public final LinearLayout activityPdfToWordTop;

  @NonNull
  public final LinearLayout activityPdftowordCadlayout;

  @NonNull
  public final LinearLayout activityPdftowordGeshiLayout;

  /**
   * Handed over as found in the layout; this class configures nothing on either RecyclerView.
   */
  @NonNull
  public final RecyclerView activityPdftowordGeshiRv;

  @NonNull
  public final RecyclerView activityPdftowordSecaiRv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutStatusHeight;

  /**
   * Private, so every instance comes through bind, and every argument has already passed its null
   * check there.
   */
  private ActivityPdfToWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityCadtoimageGeshiTitle,
      @NonNull LinearLayout activityCadtoimageSecaiLayout,
      @NonNull TextView activityCadtoimageSecaiTitle, @NonNull ImageView activityPdfToWordBack,
      @NonNull CheckBox activityPdfToWordCheckBox, @NonNull TextView activityPdfToWordHint,
      @NonNull LinearLayout activityPdfToWordHintText, @NonNull ImageView activityPdfToWordImage,
      @NonNull TextView activityPdfToWordName, @NonNull TextView activityPdfToWordNumber,
      @NonNull LinearLayout activityPdfToWordOcr, @NonNull TextView activityPdfToWordOcrJiesi,
      @NonNull RelativeLayout activityPdfToWordOcrLayout,
      @NonNull TextView activityPdfToWordRedown,
      @NonNull TextView activityPdfToWordServiceHint, @NonNull TextView activityPdfToWordSize,
      @NonNull LinearLayout activityPdfToWordStart, @NonNull TextView activityPdfToWordStart1,
      @NonNull TextView activityPdfToWordStartText, @NonNull TextView activityPdfToWordTitle,
      @NonNull LinearLayout activityPdfToWordTop,
      @NonNull LinearLayout activityPdftowordCadlayout,
      @NonNull LinearLayout activityPdftowordGeshiLayout,
      @NonNull RecyclerView activityPdftowordGeshiRv, @NonNull RecyclerView activityPdftowordSecaiRv,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityCadtoimageGeshiTitle = activityCadtoimageGeshiTitle;
    this.activityCadtoimageSecaiLayout = activityCadtoimageSecaiLayout;
    this.activityCadtoimageSecaiTitle = activityCadtoimageSecaiTitle;
    this.activityPdfToWordBack = activityPdfToWordBack;
    this.activityPdfToWordCheckBox = activityPdfToWordCheckBox;
    this.activityPdfToWordHint = activityPdfToWordHint;
    this.activityPdfToWordHintText = activityPdfToWordHintText;
    this.activityPdfToWordImage = activityPdfToWordImage;
    this.activityPdfToWordName = activityPdfToWordName;
    this.activityPdfToWordNumber = activityPdfToWordNumber;
    this.activityPdfToWordOcr = activityPdfToWordOcr;
    this.activityPdfToWordOcrJiesi = activityPdfToWordOcrJiesi;
    this.activityPdfToWordOcrLayout = activityPdfToWordOcrLayout;
    this.activityPdfToWordRedown = activityPdfToWordRedown;
    this.activityPdfToWordServiceHint = activityPdfToWordServiceHint;
    this.activityPdfToWordSize = activityPdfToWordSize;
    this.activityPdfToWordStart = activityPdfToWordStart;
    this.activityPdfToWordStart1 = activityPdfToWordStart1;
    this.activityPdfToWordStartText = activityPdfToWordStartText;
    this.activityPdfToWordTitle = activityPdfToWordTitle;
    this.activityPdfToWordTop = activityPdfToWordTop;
    this.activityPdftowordCadlayout = activityPdftowordCadlayout;
    this.activityPdftowordGeshiLayout = activityPdftowordGeshiLayout;
    this.activityPdftowordGeshiRv = activityPdftowordGeshiRv;
    this.activityPdftowordSecaiRv = activityPdftowordSecaiRv;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  /**
   * Returns the same object bind received, never a new view, so repeated calls yield one identical
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityPdfToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which bind needs; passing the parent still lets LayoutInflater build layout params from it.
    // When attachToParent is true the parent must be non-null, or addView on null throws.
    View root = inflater.inflate(R.layout.activity_pdf_to_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required child is missing, the root is already
    // in the parent when the exception leaves this method.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root, because the cast at the return fails
   * otherwise; that cast only happens after all twenty-six lookups succeed.
   */
  @NonNull
  public static ActivityPdfToWordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Each constant must equal the id carried by the inflated child, or findChildViewById
      // returns null and bind fails; most ids here are taken from com.example.yinleme.cadds.R
      // rather than this package's R.
      id = com.example.yinleme.cadds.R.id.activity_cadtoimage_geshi_title;
      TextView activityCadtoimageGeshiTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageGeshiTitle == null) {
        break missingId;
      }

      // Unlike most lookups in this block, this id comes from this package's R.
      id = R.id.activity_cadtoimage_secai_layout;
      LinearLayout activityCadtoimageSecaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageSecaiLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_cadtoimage_secai_title;
      TextView activityCadtoimageSecaiTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityCadtoimageSecaiTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_back;
      ImageView activityPdfToWordBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordBack == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_checkBox;
      CheckBox activityPdfToWordCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordCheckBox == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_hint;
      TextView activityPdfToWordHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordHint == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_hint_text;
      LinearLayout activityPdfToWordHintText = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordHintText == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_image;
      ImageView activityPdfToWordImage = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordImage == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_name;
      TextView activityPdfToWordName = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordName == null) {
        break missingId;
      }

      // Also taken from this package's R, like the secai layout id above.
      id = R.id.activity_pdf_to_word_number;
      TextView activityPdfToWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordNumber == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_ocr;
      LinearLayout activityPdfToWordOcr = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordOcr == null) {
        break missingId;
      }

      // The third and last id in this block read from this package's R; the others use
      // com.example.yinleme.cadds.R.
      id = R.id.activity_pdf_to_word_ocr_jiesi;
      TextView activityPdfToWordOcrJiesi = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordOcrJiesi == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_ocr_layout;
      RelativeLayout activityPdfToWordOcrLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordOcrLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_redown;
      TextView activityPdfToWordRedown = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordRedown == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_service_hint;
      TextView activityPdfToWordServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordServiceHint == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_size;
      TextView activityPdfToWordSize = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordSize == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_start;
      LinearLayout activityPdfToWordStart = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordStart == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_start1;
      TextView activityPdfToWordStart1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordStart1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_start_text;
      TextView activityPdfToWordStartText = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordStartText == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_title;
      TextView activityPdfToWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdf_to_word_top;
      LinearLayout activityPdfToWordTop = ViewBindings.findChildViewById(rootView, id);
      if (activityPdfToWordTop == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdftoword_cadlayout;
      LinearLayout activityPdftowordCadlayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordCadlayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdftoword_geshi_layout;
      LinearLayout activityPdftowordGeshiLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordGeshiLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdftoword_geshi_rv;
      RecyclerView activityPdftowordGeshiRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordGeshiRv == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.activity_pdftoword_secai_rv;
      RecyclerView activityPdftowordSecaiRv = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftowordSecaiRv == null) {
        break missingId;
      }

      // The last lookup: getting past it means every required child was found.
      id = com.example.yinleme.cadds.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly, and since several share a type (many
      // TextViews, several LinearLayouts), a swap would still compile and silently bind the wrong
      // view.
      return new ActivityPdfToWordBinding((LinearLayout) rootView,
          activityCadtoimageGeshiTitle, activityCadtoimageSecaiLayout,
          activityCadtoimageSecaiTitle, activityPdfToWordBack, activityPdfToWordCheckBox,
          activityPdfToWordHint, activityPdfToWordHintText, activityPdfToWordImage,
          activityPdfToWordName, activityPdfToWordNumber, activityPdfToWordOcr,
          activityPdfToWordOcrJiesi, activityPdfToWordOcrLayout, activityPdfToWordRedown,
          activityPdfToWordServiceHint, activityPdfToWordSize, activityPdfToWordStart,
          activityPdfToWordStart1, activityPdfToWordStartText, activityPdfToWordTitle,
          activityPdfToWordTop, activityPdftowordCadlayout, activityPdftowordGeshiLayout,
          activityPdftowordGeshiRv, activityPdftowordSecaiRv, layoutStatusHeight);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName
    // yields the full package:type/entry name, so a missing check box gives a name ending in
    // id/activity_pdf_to_word_checkBox.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so callers that want to catch an absent view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

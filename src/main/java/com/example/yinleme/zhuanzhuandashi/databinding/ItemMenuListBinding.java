/*
 * Binds the item_menu_list layout, a LinearLayout root with two ImageViews and a TextView, to
 * typed fields. inflate creates the layout without attaching it, optionally adds it to a non-null
 * parent, then calls bind. bind looks up the three children in a fixed order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ItemMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMenuListImage;

  @NonNull
  public final ImageView itemMenuListShiyong;

  @NonNull
  public final TextView itemMenuListText;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private ItemMenuListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMenuListImage,
      @NonNull ImageView itemMenuListShiyong, @NonNull TextView itemMenuListText) {
    this.rootView = rootView;
    this.itemMenuListImage = itemMenuListImage;
    this.itemMenuListShiyong = itemMenuListShiyong;
    this.itemMenuListText = itemMenuListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attachment is controlled by the flag below; the parent, if
    // non-null, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order is image, shiyong, text; if shiyong and text are both absent, id still holds the
    // shiyong ID when the block is left.
    missingId: {
      id = R.id.item_menu_list_image;
      ImageView itemMenuListImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuListImage == null) {
        break missingId;
      }

      id = R.id.item_menu_list_shiyong;
      ImageView itemMenuListShiyong = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuListShiyong == null) {
        break missingId;
      }

      id = R.id.item_menu_list_text;
      TextView itemMenuListText = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuListText == null) {
        break missingId;
      }

      // All three views exist at this point; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new ItemMenuListBinding((LinearLayout) rootView, itemMenuListImage,
          itemMenuListShiyong, itemMenuListText);
    }
    // Resolves the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

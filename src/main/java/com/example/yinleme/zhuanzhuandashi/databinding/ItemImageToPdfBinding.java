/*
 * Binds the item_image_to_pdf layout, a RelativeLayout root holding two ImageViews and a TextView,
 * to typed fields. inflate creates the layout detached and passes it to bind, which fetches each
 * child by ID and builds the binding only if all three exist. A missing child aborts with a
 * NullPointerException naming its resource.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class ItemImageToPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImagetopdfDel;

  @NonNull
  public final ImageView itemImagetopdfImage;

  @NonNull
  public final TextView itemImagetopdfPos;

  /**
   * Callable only from bind, after all three children were found non-null.
   */
  private ItemImageToPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImagetopdfDel, @NonNull ImageView itemImagetopdfImage,
      @NonNull TextView itemImagetopdfPos) {
    this.rootView = rootView;
    this.itemImagetopdfDel = itemImagetopdfDel;
    this.itemImagetopdfImage = itemImagetopdfImage;
    this.itemImagetopdfPos = itemImagetopdfPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only supplies layout params here; attachment happens in the next step when
    // requested, and requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_image_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageToPdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run del, image, pos; the first null ends the search, so a layout missing both image
    // and pos reports image.
    missingId: {
      id = R.id.item_imagetopdf_del;
      ImageView itemImagetopdfDel = ViewBindings.findChildViewById(rootView, id);
      if (itemImagetopdfDel == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.item_imagetopdf_image;
      ImageView itemImagetopdfImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImagetopdfImage == null) {
        break missingId;
      }

      id = R.id.item_imagetopdf_pos;
      TextView itemImagetopdfPos = ViewBindings.findChildViewById(rootView, id);
      if (itemImagetopdfPos == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout, even when
      // every child was found.
      return new ItemImageToPdfBinding((RelativeLayout) rootView, itemImagetopdfDel,
          itemImagetopdfImage, itemImagetopdfPos);
    }
    // Converts the failing numeric ID to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

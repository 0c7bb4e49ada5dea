/*
 * Binds the back image, title text and status-height view of the activity_pdftocad_explain layout.
 * It follows the same path as the other bindings: inflate builds the layout detached, optionally
 * adds it to a parent, and then calls bind. bind looks up the three children in order and builds
 * the immutable binding only if all are found; the first absent one aborts it with a
 * NullPointerException naming that id's resource.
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

public final class ActivityPdftocadExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityPdftocadExplainBack;

  @NonNull
  public final TextView activityPdftocadExplainTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutStatusHeight;

  private ActivityPdftocadExplainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityPdftocadExplainBack,
      @NonNull TextView activityPdftocadExplainTitle, @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.activityPdftocadExplainBack = activityPdftocadExplainBack;
    this.activityPdftocadExplainTitle = activityPdftocadExplainTitle;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdftocadExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdftocadExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout root that bind expects; a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_pdftocad_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdftocadExplainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = com.example.yinleme.cadds.R.id.activity_pdftocad_explain_back;
      ImageView activityPdftocadExplainBack = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftocadExplainBack == null) {
        break missingId;
      }

      // Unlike the other two ids, this one comes from this package's R.
      id = R.id.activity_pdftocad_explain_title;
      TextView activityPdftocadExplainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityPdftocadExplainTitle == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and runs only after all three lookups
      // succeed.
      return new ActivityPdftocadExplainBinding((LinearLayout) rootView,
          activityPdftocadExplainBack, activityPdftocadExplainTitle, layoutStatusHeight);
    }
    // id still holds the lookup that failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

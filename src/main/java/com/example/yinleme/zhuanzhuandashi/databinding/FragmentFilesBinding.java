/*
 * Holds typed references to the views of the fragment_files layout, built either by inflating that
 * layout or by binding an existing view tree. Both inflate overloads funnel into bind, which looks
 * up the ten required child ids in order and builds the instance only when all are found.
 * Otherwise it reports the first missing id by name. The root must be a LinearLayout, and the list
 * area combines a SmartRefreshLayout with a RecyclerView, both held here without any setup.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentFilesAd;

  @NonNull
  public final EditText fragmentFilesEdit;

  @NonNull
  public final TextView fragmentFilesHintText;

  @NonNull
  public final LinearLayout fragmentFilesListLayout;

  @NonNull
  public final TextView fragmentFilesLogin;

  @NonNull
  public final LinearLayout fragmentFilesNofileLayout;

  /**
   * Typed as the SmartRefreshLayout class from its library, so the lookup relies on the view under
   * this id being that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout fragmentFilesRefreshLayout;

  /**
   * Only a reference: no adapter or layout manager is set here, so the RecyclerView shows nothing
   * until the owning code sets them.
   */
  @NonNull
  public final RecyclerView fragmentFilesRv1;

  @NonNull
  public final ImageView fragmentFilesSeek;

  /**
   * Held as a plain View, so any view class under layout_status_height is accepted, and bind
   * checks only that it is present.
   */
  @NonNull
  public final View layoutStatusHeight;

  private FragmentFilesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fragmentFilesAd,
      @NonNull EditText fragmentFilesEdit, @NonNull TextView fragmentFilesHintText,
      @NonNull LinearLayout fragmentFilesListLayout, @NonNull TextView fragmentFilesLogin,
      @NonNull LinearLayout fragmentFilesNofileLayout,
      @NonNull SmartRefreshLayout fragmentFilesRefreshLayout,
      @NonNull RecyclerView fragmentFilesRv1, @NonNull ImageView fragmentFilesSeek,
      @NonNull View layoutStatusHeight) {
    this.rootView = rootView;
    this.fragmentFilesAd = fragmentFilesAd;
    this.fragmentFilesEdit = fragmentFilesEdit;
    this.fragmentFilesHintText = fragmentFilesHintText;
    this.fragmentFilesListLayout = fragmentFilesListLayout;
    this.fragmentFilesLogin = fragmentFilesLogin;
    this.fragmentFilesNofileLayout = fragmentFilesNofileLayout;
    this.fragmentFilesRefreshLayout = fragmentFilesRefreshLayout;
    this.fragmentFilesRv1 = fragmentFilesRv1;
    this.fragmentFilesSeek = fragmentFilesSeek;
    this.layoutStatusHeight = layoutStatusHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but attachment waits for the
    // explicit addView below so that bind receives the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout. Its children are searched, but rootView
   * itself is only cast.
   */
  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: on a tree lacking both fragment_files_login and layout_status_height, the fifth
      // check breaks first, so only fragment_files_login is named in the exception.
      id = com.example.yinleme.cadds.R.id.fragment_files_ad;
      LinearLayout fragmentFilesAd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesAd == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_edit;
      EditText fragmentFilesEdit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesEdit == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_hint_text;
      TextView fragmentFilesHintText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesHintText == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_list_layout;
      LinearLayout fragmentFilesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesListLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_login;
      TextView fragmentFilesLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesLogin == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_nofile_layout;
      LinearLayout fragmentFilesNofileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesNofileLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_refreshLayout;
      SmartRefreshLayout fragmentFilesRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesRefreshLayout == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_rv1;
      RecyclerView fragmentFilesRv1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesRv1 == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.fragment_files_seek;
      ImageView fragmentFilesSeek = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFilesSeek == null) {
        break missingId;
      }

      id = com.example.yinleme.cadds.R.id.layout_status_height;
      View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusHeight == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so the constructor never receives a
      // null view. A root that is not a LinearLayout still fails here with ClassCastException.
      return new FragmentFilesBinding((LinearLayout) rootView, fragmentFilesAd, fragmentFilesEdit,
          fragmentFilesHintText, fragmentFilesListLayout, fragmentFilesLogin,
          fragmentFilesNofileLayout, fragmentFilesRefreshLayout, fragmentFilesRv1,
          fragmentFilesSeek, layoutStatusHeight);
    }
    // Converts the int id to its resource name for the message. This lookup runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

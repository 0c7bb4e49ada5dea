/*
 * Wraps the fragment_issue_list layout, whose LinearLayout root holds a single required
 * RecyclerView. The inflate overloads produce the view tree and pass it to bind, which fails with
 * a NullPointerException naming the view if fragment_issue_list_rv is absent.
 */
package com.example.yinleme.zhuanzhuandashi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.yinleme.zhuanzhuandashi.R;

public final class FragmentIssueListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentIssueListRv;

  private FragmentIssueListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentIssueListRv) {
    this.rootView = rootView;
    this.fragmentIssueListRv = fragmentIssueListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. Attachment, if requested,
    // is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_issue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = com.example.yinleme.cadds.R.id.fragment_issue_list_rv;
      RecyclerView fragmentIssueListRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentIssueListRv == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The root is cast, not looked up, so it must
      // be a LinearLayout.
      return new FragmentIssueListBinding((LinearLayout) rootView, fragmentIssueListRv);
    }
    // id can only hold fragment_issue_list_rv here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

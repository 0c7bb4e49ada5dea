/*
 * Gives typed access to the four child views of the fragment_home_page layout plus its
 * LinearLayout root. Callers inflate the layout through either inflate overload or hand an
 * existing tree to bind. Both paths end in bind, which resolves the ids in order and throws on the
 * first one missing.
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
import com.youth.banner.Banner;

public final class FragmentHomePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fragmentHomeAdbanner;

    /**
     * Typed as the Banner class from com.youth.banner, so a view of another class under
     * fragment_home_banner makes bind throw ClassCastException.
     */
    @NonNull
    public final Banner fragmentHomeBanner;

    @NonNull
    public final RecyclerView fragmentHomeImagezhRv;

    /**
     * Plain View, so bind checks only that layout_status_height exists, whatever its class.
     */
    @NonNull
    public final View layoutStatusHeight;

    private FragmentHomePageBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fragmentHomeAdbanner, @NonNull Banner fragmentHomeBanner,
            @NonNull RecyclerView fragmentHomeImagezhRv, @NonNull View layoutStatusHeight) {
        this.rootView = rootView;
        this.fragmentHomeAdbanner = fragmentHomeAdbanner;
        this.fragmentHomeBanner = fragmentHomeBanner;
        this.fragmentHomeImagezhRv = fragmentHomeImagezhRv;
        this.layoutStatusHeight = layoutStatusHeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent to get its layout params but not attached here, so the returned
        // view is the layout root that bind expects. A true attachToParent needs a non-null parent
        // below.
        View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked first, so a tree missing every id reports fragment_home_adbanner.
            id = com.example.yinleme.cadds.R.id.fragment_home_adbanner;
            LinearLayout fragmentHomeAdbanner = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeAdbanner == null) {
                break missingId;
            }

            id = com.example.yinleme.cadds.R.id.fragment_home_banner;
            Banner fragmentHomeBanner = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeBanner == null) {
                break missingId;
            }

            id = com.example.yinleme.cadds.R.id.fragment_home_imagezh_rv;
            RecyclerView fragmentHomeImagezhRv = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHomeImagezhRv == null) {
                break missingId;
            }

            id = com.example.yinleme.cadds.R.id.layout_status_height;
            View layoutStatusHeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatusHeight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // four children were found.
            return new FragmentHomePageBinding((LinearLayout) rootView, fragmentHomeAdbanner,
                    fragmentHomeBanner, fragmentHomeImagezhRv, layoutStatusHeight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

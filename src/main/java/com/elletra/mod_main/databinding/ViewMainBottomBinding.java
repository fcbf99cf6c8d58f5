/*
 * Keeps typed references to the view_main_bottom layout, a FrameLayout root with five required
 * children: two ImageViews, two LinearLayouts and a TextView. Both inflate overloads build the
 * layout and hand it to bind. bind resolves every child by ID in a fixed order and constructs the
 * immutable instance. The first child that cannot be found stops binding with an exception naming
 * its ID.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class ViewMainBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCenterBottomIcon;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTabCenter;

  @NonNull
  public final TextView tvCenterName;

  private ViewMainBottomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCenterBottomIcon, @NonNull ImageView ivCenterIcon,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTabCenter,
      @NonNull TextView tvCenterName) {
    this.rootView = rootView;
    this.ivCenterBottomIcon = ivCenterBottomIcon;
    this.ivCenterIcon = ivCenterIcon;
    this.llTab = llTab;
    this.llTabCenter = llTabCenter;
    this.tvCenterName = tvCenterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.view_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomBinding bind(@NonNull View rootView) {
    int id;
    // The order is iv_center_bottom_icon, iv_center_icon, ll_tab, ll_tab_center, tv_center_name.
    // For example, if ll_tab and tv_center_name are both absent, the exception names ll_tab,
    // because the block exits at the first null.
    missingId: {
      id = R.id.iv_center_bottom_icon;
      ImageView ivCenterBottomIcon = rootView.findViewById(id);
      if (ivCenterBottomIcon == null) {
        break missingId;
      }

      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = rootView.findViewById(id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      // ll_tab and ll_tab_center must be LinearLayouts; another view class under either ID throws
      // ClassCastException at this assignment instead of the missing-view exception.
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_center;
      LinearLayout llTabCenter = rootView.findViewById(id);
      if (llTabCenter == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all five lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ViewMainBottomBinding((FrameLayout) rootView, ivCenterBottomIcon, ivCenterIcon,
          llTab, llTabCenter, tvCenterName);
    }
    // Converts the ID of the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the view_main_bottom_tab layout, whose LinearLayout root is also
 * exposed as llMainBottomTab. The inflate overloads inflate the layout and delegate to bind. bind
 * finds two ImageViews and a TextView by ID, reuses the root for the tab field, and builds the
 * immutable instance. A missing child aborts with an exception naming its ID.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class ViewMainBottomTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as llMainBottomTab.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconDefault;

  @NonNull
  public final ImageView ivIconSelected;

  @NonNull
  public final LinearLayout llMainBottomTab;

  @NonNull
  public final TextView tvName;

  private ViewMainBottomTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconDefault, @NonNull ImageView ivIconSelected,
      @NonNull LinearLayout llMainBottomTab, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIconDefault = ivIconDefault;
    this.ivIconSelected = ivIconSelected;
    this.llMainBottomTab = llMainBottomTab;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. Manual attachment then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBottomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon_default;
      ImageView ivIconDefault = rootView.findViewById(id);
      if (ivIconDefault == null) {
        break missingId;
      }

      id = R.id.iv_icon_selected;
      ImageView ivIconSelected = rootView.findViewById(id);
      if (ivIconSelected == null) {
        break missingId;
      }

      // This is the root, not a child lookup, so id is not updated and ll_main_bottom_tab can
      // never be the name in the exception. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout llMainBottomTab = (LinearLayout) rootView;

      // If tv_name is missing, id was just set to tv_name, so the message names it rather than
      // either icon ID.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewMainBottomTabBinding((LinearLayout) rootView, ivIconDefault, ivIconSelected,
          llMainBottomTab, tvName);
    }
    // Resolves the failing ID to its resource name so the exception identifies which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

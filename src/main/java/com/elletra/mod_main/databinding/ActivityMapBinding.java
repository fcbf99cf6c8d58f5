/*
 * Binds the map screen: an AMap MapView, four text views and the included location header, which
 * gets its own binding object. bind looks up ids in the order head_view, mapView, tv_address_list,
 * tv_approval_num, tv_line, tv_point. It throws at the first one missing and names its resource.
 * The header is bound as soon as it is found, before the later lookups.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.elletra.mod_main.R;

/**
 * Binding for activity_map. headView is the included include_map_loaction (the include carries
 * the id head_view). The root must be a ConstraintLayout.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View. The header's views are reached through headView's own fields.
   */
  @NonNull
  public final IncludeMapLoactionBinding headView;

  /**
   * Only looked up here; this class forwards no lifecycle calls to the MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddressList;

  @NonNull
  public final TextView tvApprovalNum;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPoint;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMapLoactionBinding headView, @NonNull MapView mapView,
      @NonNull TextView tvAddressList, @NonNull TextView tvApprovalNum, @NonNull TextView tvLine,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.headView = headView;
    this.mapView = mapView;
    this.tvAddressList = tvAddressList;
    this.tvApprovalNum = tvApprovalNum;
    this.tvLine = tvLine;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root's layout_ attributes are dropped. That is fine for setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    missingId: {
      id = R.id.head_view;
      // Found as a plain View, because an include's id replaces the id of the included layout's
      // root.
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      // Bound before mapView is looked up, so anything that fails inside the header's binding
      // surfaces first.
      IncludeMapLoactionBinding binding_headView = IncludeMapLoactionBinding.bind(headView);

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address_list;
      TextView tvAddressList = rootView.findViewById(id);
      if (tvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_approval_num;
      TextView tvApprovalNum = rootView.findViewById(id);
      if (tvApprovalNum == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other top element type throws
      // ClassCastException here.
      return new ActivityMapBinding((ConstraintLayout) rootView, binding_headView, mapView,
          tvAddressList, tvApprovalNum, tvLine, tvPoint);
    }
    // id is the last value assigned before the break. For example, when the map view is missing,
    // the message ends in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_map layout, a FrameLayout root that holds a MapView from the AMap SDK, a
 * RecyclerView and a TextView. inflate builds the hierarchy and bind resolves mapView,
 * recycler_view and tv_approval_num in turn. A binding is returned only when all three exist;
 * otherwise bind throws with the first missing name.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.elletra.mod_main.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding makes no calls on the MapView; it only holds the reference found by bind.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApprovalNum;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvApprovalNum) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.tvApprovalNum = tvApprovalNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    missingId: {
      // Unlike the other ids this one is camel-cased as R.id.mapView, so it must match the
      // layout's id exactly or this reference will not compile.
      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_approval_num;
      TextView tvApprovalNum = rootView.findViewById(id);
      if (tvApprovalNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentMapBinding((FrameLayout) rootView, mapView, recyclerView, tvApprovalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

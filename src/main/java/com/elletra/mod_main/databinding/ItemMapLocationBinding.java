/*
 * Keeps typed references to the views of the item_map_location layout. The inflate overloads build
 * the layout and delegate to bind, and bind can also wrap an existing view. bind finds five
 * required children by ID in a set order and builds one immutable instance. The root
 * ConstraintLayout is also exposed as clItem. A missing child aborts with an exception naming its
 * ID.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class ItemMapLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as clItem, because bind assigns one cast root to
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvLookLocation;

  @NonNull
  public final TextView tvName;

  private ItemMapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAvatar, @NonNull TextView tvAddress,
      @NonNull TextView tvLocationTime, @NonNull TextView tvLookLocation,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.tvAddress = tvAddress;
    this.tvLocationTime = tvLocationTime;
    this.tvLookLocation = tvLookLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent. Adding the view by
    // hand afterwards means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLocationBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout before any child lookup, so a root of another type
    // fails with ClassCastException first.
    ConstraintLayout cl_item = (ConstraintLayout) rootView;

    int id;
    // Each step stores the ID it is about to look up in id before the null check, so breaking out
    // leaves id pointing at the first absent child. For example, if tv_look_location is missing,
    // the message names it even when tv_name is present.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = rootView.findViewById(id);
      if (tvLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_look_location;
      TextView tvLookLocation = rootView.findViewById(id);
      if (tvLookLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMapLocationBinding((ConstraintLayout) rootView, cl_item, ivAvatar, tvAddress,
          tvLocationTime, tvLookLocation, tvName);
    }
    // Resolves the int ID to its resource name so the exception identifies the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

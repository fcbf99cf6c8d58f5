/*
 * Keeps typed references to the views of the item_main_location layout, so callers look up each
 * child only once. Both inflate overloads build the layout and pass its root to bind. bind finds
 * each required child by ID and creates the immutable instance, and calling bind directly wraps a
 * view tree that already exists. The root also serves as clItem, so both fields point to the same
 * ConstraintLayout. If any required child ID is absent, construction stops with an exception that
 * names that ID.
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

public final class ItemMainLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that clItem holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocationTime;

  @NonNull
  public final TextView tvName;

  private ItemMainLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPhoneCall, @NonNull TextView tvAddress,
      @NonNull TextView tvLocationTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.ivPhoneCall = ivPhoneCall;
    this.tvAddress = tvAddress;
    this.tvLocationTime = tvLocationTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the layout's own root rather than parent,
    // which is the view bind needs. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_main_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLocationBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing child is reported.
    ConstraintLayout cl_item = (ConstraintLayout) rootView;

    int id;
    // The lookups run in a fixed order, and the first null breaks out of this block with id still
    // holding that child's ID. For example, if iv_avatar and iv_phone_call exist but tv_address
    // does not, the message names tv_address even when tv_name is also missing.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_phone_call;
      ImageView ivPhoneCall = rootView.findViewById(id);
      if (ivPhoneCall == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMainLocationBinding((ConstraintLayout) rootView, cl_item, ivAvatar,
          ivPhoneCall, tvAddress, tvLocationTime, tvName);
    }
    // getResourceName turns the int ID back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the fragment_mine layout, rooted in a ScrollView, as typed fields for a head frame, two
 * VIP images, three LinearLayout rows and a name text view. inflate creates the hierarchy and
 * delegates to bind. bind looks up seven ids in declaration order and throws NullPointerException
 * naming the first one that is absent. Every lookup must succeed before the constructor runs, so
 * each public field is non-null for the binding's whole life.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final ImageView ivVipLogo;

  @NonNull
  public final ImageView ivVipOpen;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvName;

  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull FrameLayout flHead,
      @NonNull ImageView ivVipLogo, @NonNull ImageView ivVipOpen,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llMsg,
      @NonNull LinearLayout llSetting, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.ivVipLogo = ivVipLogo;
    this.ivVipOpen = ivVipOpen;
    this.llCustomerService = llCustomerService;
    this.llMsg = llMsg;
    this.llSetting = llSetting;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from that
    // parent. addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    // The block is left either by return, when all seven views are found, or by break with id set
    // to the lookup that failed. For example, id is R.id.ll_msg if fl_head through
    // ll_customer_service were found but ll_msg was not.
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = rootView.findViewById(id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip_open;
      ImageView ivVipOpen = rootView.findViewById(id);
      if (ivVipOpen == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentMineBinding((ScrollView) rootView, flHead, ivVipLogo, ivVipOpen,
          llCustomerService, llMsg, llSetting, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

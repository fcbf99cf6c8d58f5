/*
 * Binds the item_vip_price layout's views to typed fields so a list row can set its prices,
 * remark, time and labels directly. inflate inflates the layout and passes it to bind, which finds
 * eight required child views by ID. bind builds the binding only when all of them exist, or throws
 * a NullPointerException naming the first missing ID. The root must be a FrameLayout, because bind
 * casts it to one and getRoot returns it.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

public final class ItemVipPriceBinding implements ViewBinding
{
  @NonNull
  private final FrameLayout rootView;

  /**
   * clItem is a ConstraintLayout inside the root, separate from the FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivYouhuiLogo;

  @NonNull
  public final TextView tvOriginMoney;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRmbSymbol;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYouhui;

  /**
   * Private, so the only way to build a binding is through bind once every view is found.
   */
  private ItemVipPriceBinding(@NonNull final FrameLayout rootView,
      @NonNull final ConstraintLayout clItem, @NonNull final ImageView ivYouhuiLogo,
      @NonNull final TextView tvOriginMoney, @NonNull final TextView tvRealMoney,
      @NonNull final TextView tvRemark, @NonNull final TextView tvRmbSymbol,
      @NonNull final TextView tvTime, @NonNull final TextView tvYouhui) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivYouhuiLogo = ivYouhuiLogo;
    this.tvOriginMoney = tvOriginMoney;
    this.tvRealMoney = tvRealMoney;
    this.tvRemark = tvRemark;
    this.tvRmbSymbol = tvRmbSymbol;
    this.tvTime = tvTime;
    this.tvYouhui = tvYouhui;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull final LayoutInflater inflater) {
    // Leaves the row unattached and without a parent, so its root layout attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPriceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned. The parent, when given, still
    // supplies layout params, and it must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_vip_price, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ItemVipPriceBinding bind(@NonNull final View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id = R.id.cl_item;
    // Lookups run in field order and stop at the first null, and id keeps that view's ID for the
    // error message.
    final ConstraintLayout clItem = (ConstraintLayout) rootView.findViewById(id);
    if (clItem != null) {
      id = R.id.iv_youhui_logo;
      final ImageView ivYouhuiLogo = (ImageView) rootView.findViewById(id);
      if (ivYouhuiLogo != null) {
        id = R.id.tv_origin_money;
        final TextView tvOriginMoney = (TextView) rootView.findViewById(id);
        if (tvOriginMoney != null) {
          id = R.id.tv_real_money;
          final TextView tvRealMoney = (TextView) rootView.findViewById(id);
          if (tvRealMoney != null) {
            id = R.id.tv_remark;
            final TextView tvRemark = (TextView) rootView.findViewById(id);
            if (tvRemark != null) {
              id = R.id.tv_rmb_symbol;
              final TextView tvRmbSymbol = (TextView) rootView.findViewById(id);
              if (tvRmbSymbol != null) {
                id = R.id.tv_time;
                final TextView tvTime = (TextView) rootView.findViewById(id);
                if (tvTime != null) {
                  id = R.id.tv_youhui;
                  final TextView tvYouhui = (TextView) rootView.findViewById(id);
                  if (tvYouhui != null) {
                    // All eight views were found. Casting the root to FrameLayout throws
                    // ClassCastException for any other root type.
                    return new ItemVipPriceBinding((FrameLayout) rootView, clItem, ivYouhuiLogo,
                        tvOriginMoney, tvRealMoney, tvRemark, tvRmbSymbol, tvTime, tvYouhui);
                  }
                }
              }
            }
          }
        }
      }
    }
    // E.g. a row layout without tv_time stops after the six earlier lookups succeed, and the
    // message gives the full resource name ending in id/tv_time.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_discount layout's LinearLayout root and its three required child views, a close
 * image and two text views, to typed fields. inflate hands the inflated tree to bind, which either
 * builds the binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

public final class DialogDiscountBinding implements ViewBinding
{
  /**
   * The layout root, returned by getRoot; the three public fields are its children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvMoney;

  private DialogDiscountBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView ivClose, @NonNull final TextView tvDiscountTitle,
      @NonNull final TextView tvMoney) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself. When
    // attachToParent is true the root is added to parent afterwards, so parent must be non-null in
    // that case.
    final View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull final View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id = R.id.iv_close;
    final ImageView ivClose = (ImageView) rootView.findViewById(id);
    if (ivClose != null) {
      id = R.id.tv_discount_title;
      final TextView tvDiscountTitle = (TextView) rootView.findViewById(id);
      if (tvDiscountTitle != null) {
        id = R.id.tv_money;
        final TextView tvMoney = (TextView) rootView.findViewById(id);
        if (tvMoney != null) {
          // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
          return new DialogDiscountBinding((LinearLayout) rootView, ivClose, tvDiscountTitle,
              tvMoney);
        }
      }
    }
    // id still holds the last ID looked up, e.g. tv_money when only that view is missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

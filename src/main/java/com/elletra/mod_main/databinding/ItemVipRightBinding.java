/*
 * Keeps typed references to the item_vip_right layout: a FrameLayout root and three required
 * TextViews. inflate builds the layout and delegates to bind, and bind can also wrap an existing
 * view. bind finds each TextView by ID and creates one immutable instance, or throws if any is
 * missing.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class ItemVipRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvRmbSymbol;

  @NonNull
  public final TextView tvTime;

  private ItemVipRightBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRealMoney,
      @NonNull TextView tvRmbSymbol, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvRealMoney = tvRealMoney;
    this.tvRmbSymbol = tvRmbSymbol;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so the returned view is the layout root. Attaching is done manually
    // afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipRightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_real_money, tv_rmb_symbol, then tv_time. The first null exits with id holding
    // that ID, so if only tv_time is absent, tv_time is the name in the message.
    missingId: {
      id = R.id.tv_real_money;
      TextView tvRealMoney = rootView.findViewById(id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_rmb_symbol;
      TextView tvRmbSymbol = rootView.findViewById(id);
      if (tvRmbSymbol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new ItemVipRightBinding((FrameLayout) rootView, tvRealMoney, tvRmbSymbol, tvTime);
    }
    // Maps the failing int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the login choice screen. inflate creates the views and passes the root to bind.
 * bind finds the three option TextViews by ID and keeps them with the LinearLayout root. A missing
 * view throws NullPointerException naming its ID, and a root of another type fails the cast.
 */
package com.peldelia.mod_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldelia.mod_login.R;

/**
 * View binding for R.layout.activity_login_choice. The title bar is found by name at run time and
 * has no field here. The root must be a LinearLayout.
 */
public final class ActivityLoginChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final TextView tvWechatLogin;

  private ActivityLoginChoiceBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView tvPhoneLogin, @NonNull final TextView tvQqLogin,
      @NonNull final TextView tvWechatLogin) {
    this.rootView = rootView;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvQqLogin = tvQqLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginChoiceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginChoiceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The attach flag is always false so that bind gets the layout's own root; attaching happens
    // separately below, only when asked.
    final View root = inflater.inflate(R.layout.activity_login_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginChoiceBinding bind(@NonNull final View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    // Labeled block: any break jumps straight past the return to the throw, with id left at the
    // view that was not found. The return inside is the only way out when all three views exist.
    missingId: {
      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = rootView.findViewById(id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_qq_login;
      TextView tvQqLogin = rootView.findViewById(id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = rootView.findViewById(id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      return new ActivityLoginChoiceBinding((LinearLayout) rootView, tvPhoneLogin, tvQqLogin,
          tvWechatLogin);
    }
    // Reached only by a break. For example, with tv_qq_login absent, id is R.id.tv_qq_login and
    // the message ends in id/tv_qq_login.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

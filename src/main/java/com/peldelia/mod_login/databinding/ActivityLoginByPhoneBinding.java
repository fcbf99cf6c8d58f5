/*
 * View binding for the phone login screen. inflate turns the layout into views and hands the root
 * to bind. bind looks up the seven required views by ID, casts them and stores them as public
 * final fields next to the root. Callers either inflate a fresh layout or bind one already
 * inflated. Either way, a missing view throws NullPointerException naming the first absent ID, and
 * a root that is not a FrameLayout fails the cast with ClassCastException.
 */
package com.peldelia.mod_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peldelia.mod_login.R;

/**
 * View binding for R.layout.activity_login_by_phone. The root must be a FrameLayout, and every
 * field below must be present in the layout, or bind throws.
 */
public final class ActivityLoginByPhoneBinding implements ViewBinding
{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityLoginByPhoneBinding(@NonNull final FrameLayout rootView,
      @NonNull final EditText etCode, @NonNull final EditText etPhone,
      @NonNull final ImageView ivPhoneClear, @NonNull final TextView tvConfirm,
      @NonNull final TextView tvGetCode, @NonNull final TextView tvPrivacyAgreement,
      @NonNull final TextView tvUserAgreement) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivPhoneClear = ivPhoneClear;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
    // nothing is attached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates against parent so the root gets LayoutParams of the parent's type. The attach flag
    // is always false, so addView below is the only attaching step and bind receives the layout's
    // own root rather than the parent.
    final View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  @NonNull
  public static ActivityLoginByPhoneBinding bind(@NonNull final View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id = R.id.et_code;
    // id is reassigned before every lookup, so when a lookup returns null the code drops out of
    // the nesting with id still naming that view. For example, if et_phone is absent, id is
    // R.id.et_phone at the throw.
    final EditText etCode = (EditText) rootView.findViewById(id);
    if (etCode != null) {
      id = R.id.et_phone;
      final EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone != null) {
        id = R.id.iv_phone_clear;
        final ImageView ivPhoneClear = (ImageView) rootView.findViewById(id);
        if (ivPhoneClear != null) {
          id = R.id.tv_confirm;
          final TextView tvConfirm = (TextView) rootView.findViewById(id);
          if (tvConfirm != null) {
            id = R.id.tv_get_code;
            final TextView tvGetCode = (TextView) rootView.findViewById(id);
            if (tvGetCode != null) {
              id = R.id.tv_privacy_agreement;
              final TextView tvPrivacyAgreement = (TextView) rootView.findViewById(id);
              if (tvPrivacyAgreement != null) {
                id = R.id.tv_user_agreement;
                final TextView tvUserAgreement = (TextView) rootView.findViewById(id);
                if (tvUserAgreement != null) {
                  // The root is cast to FrameLayout only here, after all seven views have been
                  // found.
                  return new ActivityLoginByPhoneBinding((FrameLayout) rootView, etCode, etPhone,
                      ivPhoneClear, tvConfirm, tvGetCode, tvPrivacyAgreement, tvUserAgreement);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like ":id/et_phone".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the customer-service form views: two text inputs, a radio group with
 * one named button, and three text views. inflate builds the layout and passes its root to bind.
 * bind looks up each id in a fixed order and stops at the first one that is missing. A missing
 * view ends in a NullPointerException that names its resource, so a layout edit that drops an id
 * fails at inflate time, not later. The private constructor sets every field once.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

/**
 * Binding for activity_customer_service. The title bar is found by name at run time and has no
 * field here. The root must be a LinearLayout.
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  /**
   * Only rb_1 has a field. Any other button in rg_group can be reached only through the group, for
   * example by its checked id.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvServiceNotice;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull RadioButton rb1,
      @NonNull RadioGroup rgGroup, @NonNull TextView tvEmail, @NonNull TextView tvSave,
      @NonNull TextView tvServiceNotice) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.rb1 = rb1;
    this.rgGroup = rgGroup;
    this.tvEmail = tvEmail;
    this.tvSave = tvSave;
    this.tvServiceNotice = tvServiceNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams. That suits
    // setContentView, not adding the root to another view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    // Adding the root here, rather than through inflate's own attach flag, means bind receives the
    // inflated root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    // In this labelled block, each break skips the return and lands on the throw. Lookups run in
    // field order, so if et_phone and tv_save are both missing, the error names et_phone.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = rootView.findViewById(id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_service_notice;
      TextView tvServiceNotice = rootView.findViewById(id);
      if (tvServiceNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, etContent, etPhone, rb1,
          rgGroup, tvEmail, tvSave, tvServiceNotice);
    }
    // getResourceName gives package:id/entry, so the message ends in id/tv_email when that view is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

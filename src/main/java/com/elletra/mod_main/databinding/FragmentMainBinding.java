/*
 * Wraps the fragment_main layout, whose FrameLayout root holds a notification area, an add-user
 * frame, a title image, a RecyclerView, two text views and two plain views. inflate creates the
 * hierarchy and hands it to bind. bind resolves eight ids one after another and stops at the first
 * that findViewById cannot find. Callers reach the views through the returned binding's public
 * fields, and getRoot returns the FrameLayout root.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clNotify;

  @NonNull
  public final FrameLayout flAddUser;

  @NonNull
  public final ImageView ivMainTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvMainNotify;

  @NonNull
  public final TextView tvMsg;

  /**
   * Held as a plain View, so only View methods are available on it without a cast. bind checks
   * only that the id is present.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewNoRead;

  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNotify, @NonNull FrameLayout flAddUser,
      @NonNull ImageView ivMainTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvMainNotify, @NonNull TextView tvMsg, @NonNull View viewCenter,
      @NonNull View viewNoRead) {
    this.rootView = rootView;
    this.clNotify = clNotify;
    this.flAddUser = flAddUser;
    this.ivMainTitle = ivMainTitle;
    this.recyclerView = recyclerView;
    this.tvMainNotify = tvMainNotify;
    this.tvMsg = tvMsg;
    this.viewCenter = viewCenter;
    this.viewNoRead = viewNoRead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params for the root. The view is attached
    // below only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    // Lookups run in declaration order. A layout missing both tv_msg and view_no_read therefore
    // reports tv_msg, the earlier one, and the later lookups are not attempted.
    missingId: {
      id = R.id.cl_notify;
      ConstraintLayout clNotify = rootView.findViewById(id);
      if (clNotify == null) {
        break missingId;
      }

      id = R.id.fl_add_user;
      FrameLayout flAddUser = rootView.findViewById(id);
      if (flAddUser == null) {
        break missingId;
      }

      id = R.id.iv_main_title;
      ImageView ivMainTitle = rootView.findViewById(id);
      if (ivMainTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_main_notify;
      TextView tvMainNotify = rootView.findViewById(id);
      if (tvMainNotify == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_no_read;
      View viewNoRead = rootView.findViewById(id);
      if (viewNoRead == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups succeeded. The cast to FrameLayout throws
      // ClassCastException if the root passed to bind is another type.
      return new FragmentMainBinding((FrameLayout) rootView, clNotify, flAddUser, ivMainTitle,
          recyclerView, tvMainNotify, tvMsg, viewCenter, viewNoRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the views of the item_my_notice layout, whose root is an
 * EasySwipeMenuLayout. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up ten required children by ID, in the order the constructor takes them, and builds the
 * immutable instance. The first child it cannot find ends the process with an exception naming
 * that child's ID. The root itself is reached only through getRoot.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.elletra.mod_main.R;

public final class ItemMyNoticeBinding implements ViewBinding {
  /**
   * Cast to EasySwipeMenuLayout only after every child has been found, so a missing child is
   * reported before a wrong root type.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  /**
   * The cl_content child must be a LinearLayout. findViewById casts its result to the assigned
   * type, so a different view class there throws ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so the view_line child can be any View subclass.
   */
  @NonNull
  public final View viewLine;

  private ItemMyNoticeBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull LinearLayout clContent, @NonNull ConstraintLayout clRight,
      @NonNull ImageView ivNotice, @NonNull TextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRight = clRight;
    this.ivNotice = ivNotice;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not parent. When
    // attachToParent is true the code adds the view itself, so parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.item_my_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: cl_content, cl_right, iv_notice, tv_content, tv_delete, tv_left,
    // tv_right, tv_time, tv_title, view_line. id is set before each lookup, so a break leaves the
    // first missing one in id. For example, if tv_delete and view_line are both absent, only
    // tv_delete is reported.
    missingId: {
      id = R.id.cl_content;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = rootView.findViewById(id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens here, after all ten lookups have succeeded; a root that is not an
      // EasySwipeMenuLayout fails with ClassCastException at this point.
      return new ItemMyNoticeBinding((EasySwipeMenuLayout) rootView, clContent, clRight, ivNotice,
          tvContent, tvDelete, tvLeft, tvRight, tvTime, tvTitle, viewLine);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

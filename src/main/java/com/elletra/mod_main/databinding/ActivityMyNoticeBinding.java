/*
 * Binds the notice list screen, whose only named view is a RecyclerView. inflate passes the
 * inflated root to bind. bind finds recycler_view or throws a NullPointerException naming the id,
 * so a layout without it fails at inflate time.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

/**
 * Binding for activity_my_notice. The title bar is found by name at run time and has no field
 * here. The root must be a LinearLayout.
 */
public final class ActivityMyNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bound. This class sets neither its layout manager nor its adapter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMyNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, which suits setContentView, where the root's layout_ attributes are not used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_notice, parent, false);
    // The attach goes through addView, so the returned binding still wraps the inflated root and
    // not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNoticeBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityMyNoticeBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

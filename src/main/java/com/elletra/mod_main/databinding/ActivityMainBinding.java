/*
 * Binds the main screen's two views by id: a FrameLayout that holds the tab fragments and the
 * custom bottom tab bar. inflate passes the inflated root to bind. bind looks up fl_main_container
 * and then main_bottom_tab_view, and throws on the first one missing. MainActivity adds its
 * fragments into fl_main_container by that id.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;
import com.elletra.mod_main.widget.MainBottomTabView;

/**
 * Binding for activity_main: the tab fragment container above the bottom tab bar. The root must
 * be a LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainContainer;

  /**
   * Typed as the custom view. If the layout declares another class at this id, the assignment from
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final MainBottomTabView mainBottomTabView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMainContainer,
      @NonNull MainBottomTabView mainBottomTabView) {
    this.rootView = rootView;
    this.flMainContainer = flMainContainer;
    this.mainBottomTabView = mainBottomTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, as used for an activity's setContentView, where the root's layout_ attributes
    // are not needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    missingId: {
      id = R.id.fl_main_container;
      FrameLayout flMainContainer = rootView.findViewById(id);
      if (flMainContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom_tab_view;
      MainBottomTabView mainBottomTabView = rootView.findViewById(id);
      if (mainBottomTabView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top element changes type.
      return new ActivityMainBinding((LinearLayout) rootView, flMainContainer, mainBottomTabView);
    }
    // This line is reached only through a break, so id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

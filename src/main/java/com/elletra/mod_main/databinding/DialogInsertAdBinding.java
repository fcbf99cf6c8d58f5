/*
 * Inflates or binds the dialog_insert_ad layout and exposes its views as typed fields. Both
 * inflate overloads end in bind, which looks up each required id under the root in a fixed order
 * and throws on the first one absent, so a returned instance holds no null views. The root
 * ConstraintLayout is also exposed as clInsert.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class DialogInsertAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAd;

  @NonNull
  public final ConstraintLayout clInsert;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvClose;

  private DialogInsertAdBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAd,
      @NonNull ConstraintLayout clInsert, @NonNull FrameLayout flAdContainer,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.bgAd = bgAd;
    this.clInsert = clInsert;
    this.flAdContainer = flAdContainer;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view. A true attachToParent then adds it here by hand, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_insert_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertAdBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    missingId: {
      id = R.id.bg_ad;
      View bgAd = rootView.findViewById(id);
      if (bgAd == null) {
        break missingId;
      }

      // clInsert is the root itself rather than a child lookup, so no id is checked for it. A root
      // of any other type fails this cast with ClassCastException.
      ConstraintLayout clInsert = (ConstraintLayout) rootView;

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogInsertAdBinding((ConstraintLayout) rootView, bgAd, clInsert, flAdContainer,
          tvClose);
    }
    // id now holds the lookup that returned null, e.g. R.id.fl_ad_container if bgAd was found but
    // the frame was not, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

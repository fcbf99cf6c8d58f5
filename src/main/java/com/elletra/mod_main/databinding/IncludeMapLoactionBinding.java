/*
 * Binds the include_map_loaction layout, a ConstraintLayout row with an avatar, a name, start and
 * end times with their titles, and a location image. The root is exposed both through getRoot and
 * as clItem. bind resolves the other seven views by id in order and throws on the first one
 * absent, so every field is non-null in a returned binding.
 */
package com.elletra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_main.R;

public final class IncludeMapLoactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTitle;

  /**
   * Held as an ImageView because bind looks it up with that type, so code using it as a TextView
   * will not compile.
   */
  @NonNull
  public final ImageView tvLookLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  /**
   * bind passes the same object for rootView and clItem.
   */
  private IncludeMapLoactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAvatar, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeTitle, @NonNull ImageView tvLookLocation, @NonNull TextView tvName,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAvatar = ivAvatar;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvLookLocation = tvLookLocation;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapLoactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapLoactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets layout params from it, but the inflater never
    // attaches it. Attaching happens below only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_map_loaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapLoactionBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept for the error below.
    int id;
    missingId: {
      // No lookup is done for clItem since it is the root. The cast runs before any id check and
      // throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView tvEndTimeTitle = rootView.findViewById(id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_look_location;
      ImageView tvLookLocation = rootView.findViewById(id);
      if (tvLookLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      TextView tvStartTimeTitle = rootView.findViewById(id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      return new IncludeMapLoactionBinding((ConstraintLayout) rootView, clItem, ivAvatar, tvEndTime,
          tvEndTimeTitle, tvLookLocation, tvName, tvStartTime, tvStartTimeTitle);
    }
    // On this path id is the last id tried, e.g. R.id.tv_end_time when the avatar was found but
    // the end time was not. getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_vip_center layout to typed, non-null fields so callers can reach
 * them without their own findViewById calls. Both inflate overloads inflate the layout and pass
 * the result to bind. bind looks up seventeen child views by ID and builds the binding only when
 * all of them are found; otherwise it throws a NullPointerException naming the first missing ID.
 * The layout's root must be a FrameLayout, since bind casts it to one and getRoot returns it.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elletra.mod_vip.R;

/**
 * Holds one final reference per required view. The constructor is private, so instances come only
 * from bind, after every lookup has succeeded.
 */
public final class ActivityVipCenterBinding implements ViewBinding
{
  /**
   * The inflated layout root, kept apart from the public view fields and exposed only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCommonTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipAgree;

  @NonNull
  public final ImageView ivVipHeadBg;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCommonTitle;

  /**
   * The only RecyclerView among the required views; this binding exposes it but sets nothing on
   * it.
   */
  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserVipNotify;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipAgreementHint;

  @NonNull
  public final TextView tvVipOpen;

  @NonNull
  public final TextView tvVipState;

  /**
   * Takes the root plus every looked-up view in the same order bind finds them; it only stores
   * references and checks nothing itself.
   */
  private ActivityVipCenterBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout flBack, @NonNull final FrameLayout flCommonTitle,
      @NonNull final ImageView ivAvatar, @NonNull final ImageView ivBack,
      @NonNull final ImageView ivVipAgree, @NonNull final ImageView ivVipHeadBg,
      @NonNull final ImageView ivVipIcon, @NonNull final LinearLayout llAgreement,
      @NonNull final LinearLayout llCommonTitle, @NonNull final RecyclerView rvVip,
      @NonNull final TextView tvTitle, @NonNull final TextView tvUserName,
      @NonNull final TextView tvUserVipNotify, @NonNull final TextView tvVipAgreement,
      @NonNull final TextView tvVipAgreementHint, @NonNull final TextView tvVipOpen,
      @NonNull final TextView tvVipState) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flCommonTitle = flCommonTitle;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivVipAgree = ivVipAgree;
    this.ivVipHeadBg = ivVipHeadBg;
    this.ivVipIcon = ivVipIcon;
    this.llAgreement = llAgreement;
    this.llCommonTitle = llCommonTitle;
    this.rvVip = rvVip;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.tvUserVipNotify = tvUserVipNotify;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipAgreementHint = tvVipAgreementHint;
    this.tvVipOpen = tvVipOpen;
    this.tvVipState = tvVipState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the root's layout attributes from
    // the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so that inflate returns the layout's
    // own root rather than the parent. The parent still supplies layout params, and the root is
    // added by hand when attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if(attachToParent) {
      parent.addView(root);
    }

    // bind then checks the freshly inflated tree for every required view.
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull final View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id = R.id.fl_back;
    // findViewById searches the root and all its descendants. id always holds the ID currently
    // being searched, so when a lookup returns null and the nested ifs fall through, id names the
    // view that was missing.
    final FrameLayout flBack = (FrameLayout) rootView.findViewById(id);
    if (flBack != null) {
      id = R.id.fl_common_title;
      final FrameLayout flCommonTitle = (FrameLayout) rootView.findViewById(id);
      if (flCommonTitle != null) {
        id = R.id.iv_avatar;
        final ImageView ivAvatar = (ImageView) rootView.findViewById(id);
        if (ivAvatar != null) {
          id = R.id.iv_back;
          final ImageView ivBack = (ImageView) rootView.findViewById(id);
          if (ivBack != null) {
            id = R.id.iv_vip_agree;
            final ImageView ivVipAgree = (ImageView) rootView.findViewById(id);
            if (ivVipAgree != null) {
              id = R.id.iv_vip_head_bg;
              final ImageView ivVipHeadBg = (ImageView) rootView.findViewById(id);
              if (ivVipHeadBg != null) {
                id = R.id.iv_vip_icon;
                final ImageView ivVipIcon = (ImageView) rootView.findViewById(id);
                if (ivVipIcon != null) {
                  id = R.id.ll_agreement;
                  final LinearLayout llAgreement = (LinearLayout) rootView.findViewById(id);
                  if (llAgreement != null) {
                    id = R.id.ll_common_title;
                    final LinearLayout llCommonTitle = (LinearLayout) rootView.findViewById(id);
                    if (llCommonTitle != null) {
                      id = R.id.rv_vip;
                      final RecyclerView rvVip = (RecyclerView) rootView.findViewById(id);
                      if (rvVip != null) {
                        id = R.id.tv_title;
                        final TextView tvTitle = (TextView) rootView.findViewById(id);
                        if (tvTitle != null) {
                          id = R.id.tv_user_name;
                          final TextView tvUserName = (TextView) rootView.findViewById(id);
                          if (tvUserName != null) {
                            id = R.id.tv_user_vip_notify;
                            final TextView tvUserVipNotify = (TextView) rootView.findViewById(id);
                            if (tvUserVipNotify != null) {
                              id = R.id.tv_vip_agreement;
                              final TextView tvVipAgreement = (TextView) rootView.findViewById(id);
                              if (tvVipAgreement != null) {
                                id = R.id.tv_vip_agreement_hint;
                                final TextView tvVipAgreementHint = (TextView) rootView.findViewById(id);
                                if (tvVipAgreementHint != null) {
                                  id = R.id.tv_vip_open;
                                  final TextView tvVipOpen = (TextView) rootView.findViewById(id);
                                  if (tvVipOpen != null) {
                                    id = R.id.tv_vip_state;
                                    final TextView tvVipState = (TextView) rootView.findViewById(id);
                                    if (tvVipState != null) {
                                      // Reached only when all seventeen lookups returned views.
                                      // The root is cast to FrameLayout here, so a root of any
                                      // other type fails with ClassCastException.
                                      return new ActivityVipCenterBinding((FrameLayout) rootView,
                                          flBack, flCommonTitle, ivAvatar, ivBack, ivVipAgree,
                                          ivVipHeadBg, ivVipIcon, llAgreement, llCommonTitle, rvVip,
                                          tvTitle, tvUserName, tvUserVipNotify, tvVipAgreement,
                                          tvVipAgreementHint, tvVipOpen, tvVipState);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name. E.g. if only iv_back is absent, the
    // first three lookups succeed, the fourth stops the chain, and the message ends with
    // id/iv_back after the package name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the typed view fields and the four bindable variables of the dialog_pay_way
 * data-binding layout, leaving the setters abstract for a concrete subclass that records changes
 * and refreshes the views. Callers get an instance through the inflate or bind overloads, which
 * route to ViewDataBinding and use the default binding component when none is given. Callers then
 * set the nick name, the price bean and two click listeners; the getters return whatever was last
 * set.
 */
package com.elletra.mod_vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletra.mod_vip.R;
import com.elletra.mod_vip.bean.VipPriceBean;

public abstract class DialogPayWayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvJy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The bindable variables are protected so the subclass setters can store into them. Each one is
   * null until its setter is called.
   */
  @Bindable
  protected String mNickName;

  @Bindable
  protected View.OnClickListener mOnCloseListener;

  @Bindable
  protected View.OnClickListener mOnPayClick;

  @Bindable
  protected VipPriceBean mVipPriceBean;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. The view
   * arguments are stored in the order they arrive.
   */
  protected DialogPayWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbWechatPay, LinearLayout llAlipay, LinearLayout llPayWay,
      LinearLayout llWechatPay, TextView tvJy, TextView tvMoney, TextView tvPay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWechatPay = cbWechatPay;
    this.llAlipay = llAlipay;
    this.llPayWay = llPayWay;
    this.llWechatPay = llWechatPay;
    this.tvJy = tvJy;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the value and schedule a rebind; the getter below only reads the
   * stored field.
   */
  public abstract void setNickName(@Nullable String nickName);

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  public abstract void setOnCloseListener(@Nullable View.OnClickListener onCloseListener);

  @Nullable
  public View.OnClickListener getOnCloseListener() {
    return mOnCloseListener;
  }

  public abstract void setOnPayClick(@Nullable View.OnClickListener OnPayClick);

  @Nullable
  public View.OnClickListener getOnPayClick() {
    return mOnPayClick;
  }

  public abstract void setVipPriceBean(@Nullable VipPriceBean vipPriceBean);

  @Nullable
  public VipPriceBean getVipPriceBean() {
    return mVipPriceBean;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_pay_way and returns its binding, adding the view to root
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pay_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root's layout attributes have no container to resolve
    // against.
    return ViewDataBinding.<DialogPayWayBinding>inflateInternal(inflater, R.layout.dialog_pay_way, null, false, component);
  }

  @NonNull
  public static DialogPayWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps the given view to the binding for dialog_pay_way, and the result
    // is cast to this type.
    return (DialogPayWayBinding)bind(component, view, R.layout.dialog_pay_way);
  }
}

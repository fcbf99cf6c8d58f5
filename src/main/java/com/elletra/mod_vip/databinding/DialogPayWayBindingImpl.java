/*
 * Concrete binding for dialog_pay_way that keeps its views in step with the four variables.
 * mapBindings collects the layout's views into an eleven-slot array, from which the constructor
 * fills the base class's fields and two views of its own. Each setter stores its value, sets one
 * bit of mDirtyFlags under the object lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x10 stands for a full refresh and is set by invalidateAll.
 */
package com.elletra.mod_vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elletra.mod_vip.BR;
import com.elletra.mod_vip.R;

public class DialogPayWayBindingImpl extends DialogPayWayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 5 to 10 of the bindings array. Slots 0 to 4 hold the views that
        // carry binding expressions, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_pay_way, 6);
        sViewsWithIds.put(R.id.ll_wechat_pay, 7);
        sViewsWithIds.put(R.id.cb_wechat_pay, 8);
        sViewsWithIds.put(R.id.ll_alipay, 9);
        sViewsWithIds.put(R.id.cb_alipay, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public DialogPayWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, cover every view in both groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogPayWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false. The casts follow the base constructor's parameter
        // order, e.g. slot 10 becomes the first CheckBox parameter and slot 5 becomes tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvJy.setTag(null);
        this.tvMoney.setTag(null);
        this.tvPay.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings tests (0x19, 0x18, 0x14 and
                // 0x12), so this one bit makes all four view updates run. It replaces any pending
                // bits rather than being ORed with them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view still has to be refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable ID leaves everything unchanged and returns false. A value of the
        // wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.nickName == variableId) {
            setNickName((String) variable);
        }
        else if (BR.onCloseListener == variableId) {
            setOnCloseListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.OnPayClick == variableId) {
            setOnPayClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.vipPriceBean == variableId) {
            setVipPriceBean((com.elletra.mod_vip.bean.VipPriceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNickName(@Nullable String NickName) {
        this.mNickName = NickName;
        synchronized(this) {
            // Bits are ORed under the lock, so changes made from different threads before the next
            // bind are all kept. requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nickName);
        super.requestRebind();
    }
    public void setOnCloseListener(@Nullable android.view.View.OnClickListener OnCloseListener) {
        this.mOnCloseListener = OnCloseListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCloseListener);
        super.requestRebind();
    }
    public void setOnPayClick(@Nullable android.view.View.OnClickListener OnPayClick) {
        this.mOnPayClick = OnPayClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.OnPayClick);
        super.requestRebind();
    }
    public void setVipPriceBean(@Nullable com.elletra.mod_vip.bean.VipPriceBean VipPriceBean) {
        this.mVipPriceBean = VipPriceBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vipPriceBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every view in this pass sees the same values.
        java.lang.String nickName = mNickName;
        android.view.View.OnClickListener onCloseListener = mOnCloseListener;
        android.view.View.OnClickListener onPayClick = mOnPayClick;
        com.elletra.mod_vip.bean.VipPriceBean vipPriceBean = mVipPriceBean;

        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVipPriceBeanTitle = null;
        java.lang.String stringBuilderToStringVipPriceBeanTitle = null;
        java.lang.String stringBuilderToStringVipPriceBeanTitle3 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVipPriceBeanMoney = null;
        java.lang.String stringBuilderToStringPlusQilpo = null;

        // 0x19 covers a nickName change, a vipPriceBean change or a full refresh, because tvJy
        // depends on both variables. E.g. title Gold and nickName Ann give Gold(Ann).
        if ((dirtyFlags & 0x19L) != 0) {
                // read VipPriceBean.title
                androidxDatabindingViewDataBindingSafeUnboxVipPriceBeanTitle = ((vipPriceBean) != null) ? vipPriceBean.getTitle() : null;

                // build "title(nickName)"
                stringBuilderToStringVipPriceBeanTitle = androidxDatabindingViewDataBindingSafeUnboxVipPriceBeanTitle + ("(");
                stringBuilderToStringVipPriceBeanTitle3 = stringBuilderToStringVipPriceBeanTitle + (nickName);
                stringBuilderToStringPlusQilpo = stringBuilderToStringVipPriceBeanTitle3 + (")");
            // 0x18 (vipPriceBean or full refresh) lies within 0x19, so whenever the money must
            // change, this outer block has already run. A nick name change alone skips it and
            // leaves tvMoney as it was.
            if ((dirtyFlags & 0x18L) != 0) {
                    // read VipPriceBean.money
                    androidxDatabindingViewDataBindingSafeUnboxVipPriceBeanMoney = ((vipPriceBean) != null) ? vipPriceBean.getMoney() : null;
            }
        }
        // 0x14 means OnPayClick changed or a full refresh is due, and 0x12 means onCloseListener
        // changed or a full refresh is due. Each listener is re-applied only when its own bit or
        // the full-refresh bit is set.
        long dbJavaLangObjectNullboolean014 = ((dirtyFlags) & (0x14L));
        long dbJavaLangObjectNullboolean012 = ((dirtyFlags) & (0x12L));


        if (dbJavaLangObjectNullboolean012 != 0) {
            // mboundView1, the image in slot 1, receives the close listener; passing a null
            // listener clears any earlier one.
            this.mboundView1.setOnClickListener(onCloseListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJy, stringBuilderToStringPlusQilpo);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, androidxDatabindingViewDataBindingSafeUnboxVipPriceBeanMoney);
        }
        if (dbJavaLangObjectNullboolean014 != 0) {
            this.tvPay.setOnClickListener(onPayClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no change here
        // triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nickName
        flag 1 (0x2L): onCloseListener
        flag 2 (0x4L): OnPayClick
        flag 3 (0x8L): vipPriceBean
        flag 4 (0x10L): null
    flag mapping end*/
}

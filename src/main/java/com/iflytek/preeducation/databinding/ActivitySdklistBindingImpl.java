/*
 * Supplies the concrete binding behavior for the SDK list layout: the views are collected into
 * slots, changes to the bound click listener are recorded in a dirty-flag bitmask, and
 * executeBindings later applies them. setClickListener and invalidateAll mark flags and request a
 * rebind; executeBindings reads and clears the flags under the same lock and sets a reusable
 * OnClickListenerImpl wrapper on the back image view.
 */
package com.iflytek.preeducation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.iflytek.preeducation.R;

public class ActivitySdklistBindingImpl extends ActivitySdklistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot indices in a seven-entry bindings array; slots 0 (root) and 1 (back image view) are
        // not listed here and are the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.device_permissions, 3);
        sViewsWithIds.put(R.id.information_gathering, 4);
        sViewsWithIds.put(R.id.third_part, 5);
        sViewsWithIds.put(R.id.web_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl clickListenerImpl;

    public ActivitySdklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySdklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.webkit.WebView) bindings[6]
            );
        this.backImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the flags; bit 0x2 alone suffices because executeBindings
                // tests the 0x3 mask, so the listener is reapplied on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 4, the same one setClickListener notifies with, is accepted; any other ID
        // returns false and changes nothing, and a value of another type throws
        // ClassCastException.
        if (4 == variableId) {
            setClickListener((com.iflytek.preeducation.SDKListActivity.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.iflytek.preeducation.SDKListActivity.ClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a setter running during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.iflytek.preeducation.SDKListActivity.ClickListener clickListener = mClickListener;
        com.iflytek.preeducation.databinding.ActivitySdklistBindingImpl.OnClickListenerImpl androidViewViewOnClickClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the handler stays null, so the back image view's click
                // listener is cleared; otherwise the one cached wrapper is reused and retargeted.
                if (clickListener != null) {
                    // read clickListener::clicked
                    androidViewViewOnClickClickListener = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.backImageView.setOnClickListener(androidViewViewOnClickClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.iflytek.preeducation.SDKListActivity.ClickListener value;
        public OnClickListenerImpl setValue(com.iflytek.preeducation.SDKListActivity.ClickListener value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener
            // to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Records the click with Tracker before delegating; value must be non-null by the time
            // a click arrives.
            Tracker.onClick(arg0);
            this.value.clicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

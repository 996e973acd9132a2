/*
 * Binds a LockBeanObserver to the landscape lock-screen layout. It pushes the observer's image,
 * time, date, week, audio name and checked values into views, and writes user edits of those views
 * back to it. Each reported change sets one bit of mDirtyFlags; executeBindings later takes a
 * snapshot of the bits and updates only the views whose mask overlaps them. setLockBeanObserver
 * registers the observer in listener slot 0, so its property notifications arrive through
 * onFieldChange and onChangeLockBeanObserver. The five inverse listeners are attached only on a
 * pass where flag 0x100 is set, which invalidateAll arranges.
 */
package com.iflytek.lockScreen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.iflytek.lockScreen.BR;
import com.iflytek.lockScreen.R;
import com.iflytek.lockScreen.binding.LockBeanObserver;

public class ActivityLockBindingLandImpl extends ActivityLockBinding  {

    /**
     * There are no included layouts, so mapBindings resolves views only by their binding tags and
     * by the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and stored at slots 8 to 13 of the
        // 14-slot array that the public constructor passes to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_audio, 8);
        sViewsWithIds.put(R.id.dateContent, 9);
        sViewsWithIds.put(R.id.center_imageview, 10);
        sViewsWithIds.put(R.id.lastImageView, 11);
        sViewsWithIds.put(R.id.nextmageView, 12);
        sViewsWithIds.put(R.id.hint, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener chkAudioToggleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lockBeanObserver.checked
            boolean checked = chkAudioToggle.isChecked();
            // The field is read into a local so the null check and the setter call use the same
            // reference; with no observer set, the user's change is dropped.
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                // If this setter raises a checked change, the rebind calls
                // CompoundButtonBindingAdapter.setChecked, which skips a state the box already
                // has, so the round trip stops there.
                lockBeanObserver.setChecked(checked);
            }
        }
    };
    /**
     * The four text listeners follow the checkbox pattern: getTextString reads the view's current
     * text as a String, and TextViewBindingAdapter.setText ignores text equal to what the view
     * already shows, so an echoed value does not trigger the watcher again.
     */
    private InverseBindingListener lockDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lockBeanObserver.date
            String text = TextViewBindingAdapter.getTextString(lockDate);
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setDate(text);
            }
        }
    };
    private InverseBindingListener lockDateDaysandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lockBeanObserver.week
            String text = TextViewBindingAdapter.getTextString(lockDateDays);
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setWeek(text);
            }
        }
    };
    private InverseBindingListener lockTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lockBeanObserver.time
            String text = TextViewBindingAdapter.getTextString(lockTime);
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setTime(text);
            }
        }
    };
    private InverseBindingListener tvAudioNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of lockBeanObserver.audioName
            String text = TextViewBindingAdapter.getTextString(tvAudioName);
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setAudioName(text);
            }
        }
    };

    public ActivityLockBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 14-entry array, with tagged bound views
        // at their binding index and the views listed in sViewsWithIds at 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLockBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable listener slots, matching the single slot 0 used for
        // the observer; the two null arguments are view fields that have no counterpart in this
        // layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.iflytek.lockScreen.view.HintTextView) bindings[13]
            , null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.iflytek.lockScreen.view.SlidingFinishLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , null
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the binding tags that mapBindings consumed frees each view's tag for other use.
        this.chkAudioToggle.setTag(null);
        this.ivAudio.setTag(null);
        this.lockDate.setTag(null);
        this.lockDateDays.setTag(null);
        this.lockRoot.setTag(null);
        this.lockTime.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAudioName.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x100 is part of every mask in
                // executeBindings, so this bit alone makes every view update and also installs the
                // inverse listeners; it also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit not yet consumed by executeBindings counts as pending; there are no
            // child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // lockBeanObserver is the only variable; any other id returns false and changes nothing.
        if (BR.lockBeanObserver == variableId) {
            setLockBeanObserver((com.iflytek.lockScreen.binding.LockBeanObserver) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLockBeanObserver(@Nullable com.iflytek.lockScreen.binding.LockBeanObserver LockBeanObserver) {
        // Slot 0 stops listening to the previous observer and listens to the new one, or to none
        // if it is null; its property changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, LockBeanObserver);
        this.mLockBeanObserver = LockBeanObserver;
        synchronized(this) {
            // Flag 0x1 lies in every property mask, so a new or null observer refreshes all views,
            // but not the listener block, which needs 0x100.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lockBeanObserver);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered; any other slot reports no change.
                return onChangeLockBeanObserver((com.iflytek.lockScreen.binding.LockBeanObserver) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLockBeanObserver(com.iflytek.lockScreen.binding.LockBeanObserver LockBeanObserver, int fieldId) {
        // BR._all means every property may have changed, so it sets the whole-observer bit 0x1
        // instead of the seven property bits; an unrecognised fieldId returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind for the bit just set.
            return true;
        }
        else if (fieldId == BR.imageBgSrc) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.imageSrc) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.week) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.audioName) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.checked) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under the lock means a change reported while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lockBeanObserverImageBgSrc = null;
        java.lang.String lockBeanObserverAudioName = null;
        boolean androidBooleanLockBeanObserverChecked = false;
        java.lang.String lockBeanObserverTime = null;
        java.lang.String lockBeanObserverDate = null;
        // With a null observer every value keeps its default, so the text views get null text, the
        // images get null sources and the checkbox is unchecked.
        com.iflytek.lockScreen.binding.LockBeanObserver lockBeanObserver = mLockBeanObserver;
        java.lang.String lockBeanObserverWeek = null;
        java.lang.String lockBeanObserverImageSrc = null;

        // 0x1ff covers all nine flags, and each inner mask is one property bit plus 0x1 (whole
        // observer) and 0x100 (full invalidate); for example a time change sets 0x8, so 0x109 &
        // 0x8 is nonzero and only getTime is read and lockTime updated, while 0x111 & 0x8 is zero
        // and the date is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x103L) != 0) {

                if (lockBeanObserver != null) {
                    // read lockBeanObserver.imageBgSrc
                    lockBeanObserverImageBgSrc = lockBeanObserver.getImageBgSrc();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (lockBeanObserver != null) {
                    // read lockBeanObserver.week
                    lockBeanObserverWeek = lockBeanObserver.getWeek();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                if (lockBeanObserver != null) {
                    // read lockBeanObserver.time
                    lockBeanObserverTime = lockBeanObserver.getTime();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (lockBeanObserver != null) {
                    // read lockBeanObserver.checked
                    androidBooleanLockBeanObserverChecked = lockBeanObserver.getChecked();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (lockBeanObserver != null) {
                    // read lockBeanObserver.imageSrc
                    lockBeanObserverImageSrc = lockBeanObserver.getImageSrc();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (lockBeanObserver != null) {
                    // read lockBeanObserver.audioName
                    lockBeanObserverAudioName = lockBeanObserver.getAudioName();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                if (lockBeanObserver != null) {
                    // read lockBeanObserver.date
                    lockBeanObserverDate = lockBeanObserver.getDate();
                }
            }
        }
        // Each view update uses the same mask as the matching read above, so a view is set only
        // when its value was fetched in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkAudioToggle, androidBooleanLockBeanObserverChecked);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This block runs only on a full invalidation, so the listeners are attached once per
            // invalidateAll and not on every property change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkAudioToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, chkAudioToggleandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lockDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lockDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lockDateDays, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lockDateDaysandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lockTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lockTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAudioName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAudioNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // ivAudio gets imageSrc through the project's ImageViewAdapter.setImage.
            com.iflytek.lockScreen.binding.ImageViewAdapter.setImage(this.ivAudio, lockBeanObserverImageSrc);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockDate, lockBeanObserverDate);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockDateDays, lockBeanObserverWeek);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockTime, lockBeanObserverTime);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // The background view from slot 1 gets imageBgSrc through setBlurImage, separately
            // from ivAudio's imageSrc.
            com.iflytek.lockScreen.binding.ImageViewAdapter.setBlurImage(this.mboundView1, lockBeanObserverImageBgSrc);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioName, lockBeanObserverAudioName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lockBeanObserver
        flag 1 (0x2L): lockBeanObserver.imageBgSrc
        flag 2 (0x4L): lockBeanObserver.imageSrc
        flag 3 (0x8L): lockBeanObserver.time
        flag 4 (0x10L): lockBeanObserver.date
        flag 5 (0x20L): lockBeanObserver.week
        flag 6 (0x40L): lockBeanObserver.audioName
        flag 7 (0x80L): lockBeanObserver.checked
        flag 8 (0x100L): null
    flag mapping end*/
}

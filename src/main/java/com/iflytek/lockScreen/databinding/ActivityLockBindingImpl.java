/*
 * Implements the lock-screen binding as a two-way link between `LockBeanObserver` and its views.
 * The constructor maps the inflated tree into fields and calls `invalidateAll`. Observer changes
 * reach `onFieldChange`, which sets one bit of `mDirtyFlags` per property and asks for a rebind.
 * `executeBindings` later snapshots and clears those bits, reads only the affected getters and
 * writes only the affected views. In the other direction, inverse listeners attached on the first
 * full pass copy checkbox state and `TextView` text back into the observer. Every access to
 * `mDirtyFlags` is guarded by synchronizing on `this`.
 */
package com.iflytek.lockScreen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.iflytek.lockScreen.BR;
import com.iflytek.lockScreen.R;
import com.iflytek.lockScreen.binding.LockBeanObserver;

public class ActivityLockBindingImpl extends ActivityLockBinding  {

    /**
     * No included sub-layouts, so the tree mapping has nothing extra to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression are found by id and placed in slots 9 to 14.
     * The views with expressions occupy slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateContent, 9);
        sViewsWithIds.put(R.id.center_imageview, 10);
        sViewsWithIds.put(R.id.rv_audio, 11);
        sViewsWithIds.put(R.id.lastImageView, 12);
        sViewsWithIds.put(R.id.nextmageView, 13);
        sViewsWithIds.put(R.id.hint, 14);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener chkAudioToggleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the checkbox state back to lockBeanObserver.checked
            boolean checked = chkAudioToggle.isChecked();
            // Reads the field once so the null check and the setter call act on the same object;
            // with no observer bound, the checkbox change is dropped.
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setChecked(checked);
            }
        }
    };
    /**
     * Attached as a text watcher in `executeBindings`; the `TextView` instances below follow the
     * same pattern, each feeding one observer setter.
     */
    private InverseBindingListener lockDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back to lockBeanObserver.date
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
            // write the text back to lockBeanObserver.week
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
            // write the text back to lockBeanObserver.time
            String text = TextViewBindingAdapter.getTextString(lockTime);
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setTime(text);
            }
        }
    };
    /**
     * Copies the audio text back through `setAudio`, which is the property that flag bit 8 tracks.
     */
    private InverseBindingListener tvAudioandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back to lockBeanObserver.audio
            String text = TextViewBindingAdapter.getTextString(tvAudio);
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setAudio(text);
            }
        }
    };
    private InverseBindingListener tvAudioNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text back to lockBeanObserver.audioName
            String text = TextViewBindingAdapter.getTextString(tvAudioName);
            LockBeanObserver lockBeanObserver = mLockBeanObserver;
            if (lockBeanObserver != null) {
                lockBeanObserver.setAudioName(text);
            }
        }
    };


    public ActivityLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the tree into a 15-slot array, indices 0 to 14, which matches the
        // highest index in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the observer, at local field id 0, is watched. Slot
        // 0 is the root `SlidingFinishLayout`.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.iflytek.lockScreen.view.HintTextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.iflytek.lockScreen.view.SlidingFinishLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding markers that `mapBindings` relied on from the nine views that carry
        // expressions, leaving their tags free.
        this.chkAudioToggle.setTag(null);
        this.imageBgSrcImageview.setTag(null);
        this.ivAudio.setTag(null);
        this.lockDate.setTag(null);
        this.lockDateDays.setTag(null);
        this.lockRoot.setTag(null);
        this.lockTime.setTag(null);
        this.tvAudio.setTag(null);
        this.tvAudioName.setTag(null);
        // Stores this binding on the root so a later `bind(root)` can find it.
        setRootTag(root);
        // Forces the first pass to install the listeners and read every property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed. Bit 9 alone suffices because every mask in
                // `executeBindings` includes 0x200; for example, 0x200 & 0x301 != 0, so the audio
                // branch runs.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a listener after the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only `BR.lockBeanObserver` belongs to this layout; other ids return false so the caller
        // knows the variable was not applied.
        boolean variableSet = true;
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
        // Moves the property-change registration from the previous observer to this one under
        // local field 0; passing null leaves nothing registered.
        updateRegistration(0, LockBeanObserver);
        this.mLockBeanObserver = LockBeanObserver;
        synchronized(this) {
            // Bit 0 appears in every getter mask, so all eight properties are reread from the new
            // object. Bit 9 is not set, so the listeners are not reinstalled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lockBeanObserver);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLockBeanObserver((com.iflytek.lockScreen.binding.LockBeanObserver) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property id to its own dirty bit and returns true so a rebind is
     * scheduled. `BR._all` sets bit 0, which rereads everything, and an unknown id returns false.
     */
    private boolean onChangeLockBeanObserver(com.iflytek.lockScreen.binding.LockBeanObserver LockBeanObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageBgSrc) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.date) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.week) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.audioName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.imageSrc) {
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
        else if (fieldId == BR.audio) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the observer is null, so the texts and images receive
        // null and the checkbox is unchecked.
        java.lang.String lockBeanObserverAudio = null;
        java.lang.String lockBeanObserverImageBgSrc = null;
        java.lang.String lockBeanObserverWeek = null;
        java.lang.String lockBeanObserverTime = null;
        java.lang.String lockBeanObserverDate = null;
        java.lang.String lockBeanObserverImageSrc = null;
        boolean lockBeanObserverChecked = false;
        java.lang.String lockBeanObserverAudioName = null;
        com.iflytek.lockScreen.binding.LockBeanObserver lockBeanObserver = mLockBeanObserver;

        // 0x3ff covers bits 0 through 9, which is every flag in use.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is the property's bit plus bit 0 (observer replaced) plus bit 9 (full
            // invalidate); 0x301 = 0x100 (audio) + 0x200 + 0x1.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.audio
                        lockBeanObserverAudio = lockBeanObserver.getAudio();
                    }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.imageBgSrc
                        lockBeanObserverImageBgSrc = lockBeanObserver.getImageBgSrc();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.week
                        lockBeanObserverWeek = lockBeanObserver.getWeek();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.time
                        lockBeanObserverTime = lockBeanObserver.getTime();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.date
                        lockBeanObserverDate = lockBeanObserver.getDate();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.imageSrc
                        lockBeanObserverImageSrc = lockBeanObserver.getImageSrc();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.checked
                        lockBeanObserverChecked = lockBeanObserver.getChecked();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (lockBeanObserver != null) {
                        // read lockBeanObserver.audioName
                        lockBeanObserverAudioName = lockBeanObserver.getAudioName();
                    }
            }
        }
        // On the first pass this runs before the inverse listener is attached below, so setting
        // the initial state does not call back into the observer.
        if ((dirtyFlags & 0x281L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkAudioToggle, lockBeanObserverChecked);
        }
        // Runs only when bit 9 is set, which `invalidateAll` causes; a new observer reuses
        // listeners that already read `mLockBeanObserver` at event time.
        if ((dirtyFlags & 0x200L) != 0) {
            // No plain check listener is supplied, so only the inverse listener reacts to user
            // toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkAudioToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.chkAudioToggleandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lockDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lockDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lockDateDays, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lockDateDaysandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lockTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lockTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAudio, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAudioandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAudioName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAudioNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // The background image is driven by the `imageBgSrc` string; mask 0x203 = 0x2 + 0x1 +
            // 0x200.
            com.iflytek.lockScreen.binding.ImageViewAdapter.setBlurImage(this.imageBgSrcImageview, lockBeanObserverImageBgSrc);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // The audio icon uses `imageSrc` (bit 6, mask 0x241), not the audio text bit.
            com.iflytek.lockScreen.binding.ImageViewAdapter.setImage(this.ivAudio, lockBeanObserverImageSrc);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // Date, week, time, audio and audio name each refresh only on their own bit or on bit
            // 0 or bit 9, so an unrelated property change leaves them untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockDate, lockBeanObserverDate);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockDateDays, lockBeanObserverWeek);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lockTime, lockBeanObserverTime);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudio, lockBeanObserverAudio);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioName, lockBeanObserverAudioName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lockBeanObserver
        flag 1 (0x2L): lockBeanObserver.imageBgSrc
        flag 2 (0x4L): lockBeanObserver.time
        flag 3 (0x8L): lockBeanObserver.date
        flag 4 (0x10L): lockBeanObserver.week
        flag 5 (0x20L): lockBeanObserver.audioName
        flag 6 (0x40L): lockBeanObserver.imageSrc
        flag 7 (0x80L): lockBeanObserver.checked
        flag 8 (0x100L): lockBeanObserver.audio
        flag 9 (0x200L): null
    flag mapping end*/
}

/*
 * Keeps a ProgressBar in step with two ObservableField<Integer> values of IdiomViewModel, using
 * the question count as max and the progress as current value, and sends clicks on the two
 * WordViews to IdiomChallengeFragment.check. Pending work is recorded as bits in mDirtyFlags,
 * listed in the flag mapping at the end: setters and field-change callbacks set bits and request a
 * rebind, and executeBindings takes and clears the bits under the object's lock, then updates only
 * the views those bits select.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iflytek.preeducation.pages.BR;
import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.pages.generated.callback.OnClickListener;

public class FragmentIdiomChallengeBindingImpl extends FragmentIdiomChallengeBinding implements com.iflytek.preeducation.pages.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slots in the bindings array filled by mapBindings, so backView arrives as
        // bindings[4] and sentenceView as bindings[5]; these views have ids but no expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backView, 4);
        sViewsWithIds.put(R.id.sentenceView, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentIdiomChallengeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 is the root FrameLayout, 1 to 3 hold pd, w1 and w2, and 4
        // and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentIdiomChallengeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[1]
            , (com.iflytek.preeducation.view.SentenceView) bindings[5]
            , (com.iflytek.preeducation.view.WordView) bindings[2]
            , (com.iflytek.preeducation.view.WordView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pd.setTag(null);
        this.w1.setTag(null);
        this.w2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x10 bit, replacing the initial -1; every mask
                // tested in executeBindings contains 0x10, so this single bit makes the next pass
                // redo everything.
                mDirtyFlags = 0x10L;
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
        if (BR.vm == variableId) {
            setVm((com.iflytek.preeducation.pages.challenge.idiom.IdiomViewModel) variable);
        }
        else if (BR.f == variableId) {
            setF((com.iflytek.preeducation.pages.challenge.idiom.IdiomChallengeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.iflytek.preeducation.pages.challenge.idiom.IdiomViewModel Vm) {
        // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new model makes the next pass fetch and
        // re-observe both fields; a null model sets max and progress to 0.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setF(@Nullable com.iflytek.preeducation.pages.challenge.idiom.IdiomChallengeFragment F) {
        // Bit 0x8 is in no mask checked by executeBindings, so setting f requests a rebind that
        // updates no view; the click handler reads mF at click time instead.
        this.mF = F;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmChallengeQuestionCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmChallengeProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmChallengeQuestionCount(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        // ObservableField.set reports its change as BR._all, so that is the case handled;
        // returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmChallengeProgress(androidx.databinding.ObservableField<java.lang.Integer> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views are updated
            // sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values stay 0 when vm, its field or the field's value is null, since safeUnbox maps
        // a null Integer to 0.
        int javaLangI0 = 0;
        com.iflytek.preeducation.pages.challenge.idiom.IdiomViewModel vm = mVm;
        java.lang.Integer vmChallengeProgressGet = null;
        com.iflytek.preeducation.pages.challenge.idiom.IdiomChallengeFragment f = mF;
        androidx.databinding.ObservableField<java.lang.Integer> vmChallengeQuestionCount = null;
        java.lang.Integer vmChallengeQuestionCountGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmChallengeProgress = null;
        int vmChallengeQuestionCountJavaLangI = 0;

        // 0x17 joins the two masks below; when only f changed (0x8) both reads are skipped.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.challengeQuestionCount
                        vmChallengeQuestionCount = vm.getChallengeQuestionCount();
                    }
                    // Registering slot 0 even with null drops any listener on a field from an
                    // earlier model, so only the current model's count triggers onFieldChange.
                    updateRegistration(0, vmChallengeQuestionCount);


                    if (vmChallengeQuestionCount != null) {
                        // read vm.challengeQuestionCount.get()
                        vmChallengeQuestionCountGet = vmChallengeQuestionCount.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.challengeQuestionCount.get())
                    vmChallengeQuestionCountJavaLangI = androidx.databinding.ViewDataBinding.safeUnbox(vmChallengeQuestionCountGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.challengeProgress
                        vmChallengeProgress = vm.getChallengeProgress();
                    }
                    updateRegistration(1, vmChallengeProgress);


                    if (vmChallengeProgress != null) {
                        // read vm.challengeProgress.get()
                        vmChallengeProgressGet = vmChallengeProgress.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.challengeProgress.get())
                    javaLangI0 = androidx.databinding.ViewDataBinding.safeUnbox(vmChallengeProgressGet);
            }
        }
        // Example: after the progress field alone changes, dirtyFlags is 0x2, so max is left alone
        // and only setProgress runs below.
        if ((dirtyFlags & 0x15L) != 0) {

            // Max is applied before progress in the same pass, so a new progress above the old max
            // is not clamped to that old max.
            this.pd.setMax(vmChallengeQuestionCountJavaLangI);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the 0x10 bit, so listeners are set on the first pass and after
            // invalidateAll, not on every data change.
            this.w1.setOnClickListener(mCallback1);
            this.w2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.pd.setProgress(javaLangI0);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean fJavaLangObjectNull = false;
        com.iflytek.preeducation.pages.challenge.idiom.IdiomChallengeFragment f = mF;

        // Each case passes the clicked view, w1 or w2, to check; with no fragment set the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // f != null
                fJavaLangObjectNull = (f) != (null);
                // f.check(w1)
                if (fJavaLangObjectNull) {
                    f.check(callbackArg_0);
                }
                break;
            }
            case 2: {
                // f != null
                fJavaLangObjectNull = (f) != (null);
                // f.check(w2)
                if (fJavaLangObjectNull) {
                    f.check(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.challengeQuestionCount
        flag 1 (0x2L): vm.challengeProgress
        flag 2 (0x4L): vm
        flag 3 (0x8L): f
        flag 4 (0x10L): null
    flag mapping end*/
}

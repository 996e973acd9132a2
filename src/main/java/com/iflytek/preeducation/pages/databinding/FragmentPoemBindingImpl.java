/*
 * Connects the poem page's progress bar to the view model through a bitmask of pending changes.
 * setVm and invalidateAll set bits and request a rebind; onFieldChange sets the bit of whichever
 * observable fired. executeBindings then reads and clears the mask, writes the question count to
 * pd's max and the progress to pd's progress, and through updateRegistration stays subscribed to
 * the current observables.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iflytek.preeducation.pages.BR;
import com.iflytek.preeducation.pages.R;

/**
 * Binds fragment_poem: pd's max is vm.challengeQuestionCount and its progress vm.challengeProgress
 * (generated-code stand-in, in data binding's form).
 */
public class FragmentPoemBindingImpl extends FragmentPoemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 (the root)
        // and 1 (pd) are not listed, yet the constructor still reads them from that array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.svQuestion, 3);
        sViewsWithIds.put(R.id.ivSpeaker, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
        sViewsWithIds.put(R.id.svAnswer, 6);
        sViewsWithIds.put(R.id.recordView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public FragmentPoemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots: the root, pd and the six views in slots 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPoemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the question count, 1 for the progress.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (com.iflytek.preeducation.view.RecordView) bindings[7]
            , (com.iflytek.preeducation.view.SentenceView) bindings[6]
            , (com.iflytek.preeducation.view.SentenceView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags removes the binding markers from the root and pd once they have been
        // mapped.
        this.mboundView0.setTag(null);
        this.pd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all bit; both masks in executeBindings, 0xd and 0xe, contain it, so a
                // full invalidation refreshes both max and progress.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.iflytek.preeducation.pages.challenge.poem.PoemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable com.iflytek.preeducation.pages.challenge.poem.PoemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is the vm bit, also in both masks, so a new view model re-reads and re-registers
            // both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 question count, 1 progress.
        if (fieldId != BR._all || localFieldId > 1) {
            // Only whole-object notifications from slots 0 and 1 count; any other property id or
            // slot is ignored.
            return false;
        }
        synchronized(this) {
            // Slot 0 sets 0x1, which only 0xd (0x1|0x4|0x8) matches, so a count change updates max
            // alone; slot 1 sets 0x2, which only 0xe (0x2|0x4|0x8) matches, updating progress
            // alone.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.iflytek.preeducation.pages.challenge.poem.PoemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmChallengeQuestionCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmChallengeProgress = null;

        // flag 0 (0x1L): vm.challengeQuestionCount, flag 1 (0x2L): vm.challengeProgress,
        // flag 2 (0x4L): vm, flag 3 (0x8L): all
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                vmChallengeQuestionCount = vm.getChallengeQuestionCount();
            }
            // Moves slot 0's listener to the current observable, or drops it when vm is null.
            updateRegistration(0, vmChallengeQuestionCount);
            // safeUnbox turns a missing value into 0, so with no vm or an empty field the bar's
            // max becomes 0.
            this.pd.setMax(androidx.databinding.ViewDataBinding.safeUnbox(vmChallengeQuestionCount == null ? null : vmChallengeQuestionCount.get()));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                vmChallengeProgress = vm.getChallengeProgress();
            }
            updateRegistration(1, vmChallengeProgress);
            // In the same way, a missing progress value sets the bar to 0.
            this.pd.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(vmChallengeProgress == null ? null : vmChallengeProgress.get()));
        }
    }
}

/*
 * Binds the lock-screen layout `R.layout.activity_lock` to a `LockBeanObserver`. It holds typed
 * references to the layout's views and the current observer, and offers static factories that
 * build a binding. Each `inflate` overload without a component argument forwards to its
 * component-taking twin with `DataBindingUtil.getDefaultComponent()`. The twins call
 * `ViewDataBinding.inflateInternal` for the layout. `bind` wraps a view tree that has already been
 * inflated. `ActivityLockBindingImpl` supplies the setter that stores the observer and schedules
 * view updates.
 */
package com.iflytek.lockScreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iflytek.lockScreen.R;
import com.iflytek.lockScreen.binding.LockBeanObserver;
import com.iflytek.lockScreen.view.HintTextView;
import com.iflytek.lockScreen.view.SlidingFinishLayout;

public abstract class ActivityLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final CheckBox chkAudioToggle;

  @NonNull
  public final LinearLayout dateContent;

  @NonNull
  public final HintTextView hint;

  @NonNull
  public final ImageView imageBgSrcImageview;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView lastImageView;

  @NonNull
  public final TextView lockDate;

  @NonNull
  public final TextView lockDateDays;

  @NonNull
  public final SlidingFinishLayout lockRoot;

  @NonNull
  public final TextView lockTime;

  @NonNull
  public final ImageView nextmageView;

  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvAudioName;

  @Bindable
  protected LockBeanObserver mLockBeanObserver;

  /**
   * Takes views that the subclass has already resolved from the layout; `_localFieldCount` is the
   * number of observable objects it tracks, which `ActivityLockBindingImpl` passes as 1.
   */
  protected ActivityLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImageview, CheckBox chkAudioToggle, LinearLayout dateContent,
      HintTextView hint, ImageView imageBgSrcImageview, ImageView ivAudio,
      ImageView lastImageView, TextView lockDate, TextView lockDateDays,
      SlidingFinishLayout lockRoot, TextView lockTime, ImageView nextmageView,
      RelativeLayout rvAudio, TextView tvAudio, TextView tvAudioName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImageview = centerImageview;
    this.chkAudioToggle = chkAudioToggle;
    this.dateContent = dateContent;
    this.hint = hint;
    this.imageBgSrcImageview = imageBgSrcImageview;
    this.ivAudio = ivAudio;
    this.lastImageView = lastImageView;
    this.lockDate = lockDate;
    this.lockDateDays = lockDateDays;
    this.lockRoot = lockRoot;
    this.lockTime = lockTime;
    this.nextmageView = nextmageView;
    this.rvAudio = rvAudio;
    this.tvAudio = tvAudio;
    this.tvAudioName = tvAudioName;
  }

  /**
   * The implementation also registers for the observer's property changes and marks the views for
   * a rebind, so assigning the field directly would leave the screen stale.
   */
  public abstract void setLockBeanObserver(@Nullable LockBeanObserver lockBeanObserver);

  @Nullable
  public LockBeanObserver getLockBeanObserver() {
    return mLockBeanObserver;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; with `attachToRoot` false, `root` is only used for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the inflated root gets no layout parameters from a container
    // until it is attached elsewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLockBinding>inflateInternal(inflater, R.layout.activity_lock, null, false, component);
  }

  public static ActivityLockBinding bind(@NonNull View view) {
    // The view must be the root of an `activity_lock` inflation; the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base `bind` returns a general `ViewDataBinding` for the
    // layout id.
    return (ActivityLockBinding)bind(component, view, R.layout.activity_lock);
  }
}

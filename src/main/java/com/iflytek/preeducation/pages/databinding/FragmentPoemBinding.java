/*
 * Holds the typed views of the poem page's layout and the PoemViewModel bound to it, and offers
 * the static inflate and bind entry points. The constructor fills each view field once from the
 * views the subclass collects, and mVm is written only through the subclass's setVm. Every entry
 * point uses R.layout.fragment_poem, and all but the deprecated inflate use the default binding
 * component, which selects the concrete class.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.pages.challenge.poem.PoemViewModel;
import com.iflytek.preeducation.view.RecordView;
import com.iflytek.preeducation.view.SentenceView;

/**
 * Data-binding base for fragment_poem (generated-code stand-in). The subclass stores vm and
 * schedules a rebind, so the progress bar follows the view model's question count and progress.
 */
public abstract class FragmentPoemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * pd is the bar driven by the view model; loadingView is a separate bar that the binding never
   * touches.
   */
  @NonNull
  public final ProgressBar pd;

  @NonNull
  public final RecordView recordView;

  @NonNull
  public final SentenceView svAnswer;

  @NonNull
  public final SentenceView svQuestion;

  @Bindable
  protected PoemViewModel mVm;

  protected FragmentPoemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ImageView ivSpeaker, ProgressBar loadingView, ProgressBar pd,
      RecordView recordView, SentenceView svAnswer, SentenceView svQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.ivSpeaker = ivSpeaker;
    this.loadingView = loadingView;
    this.pd = pd;
    this.recordView = recordView;
    this.svAnswer = svAnswer;
    this.svQuestion = svQuestion;
  }

  /**
   * Abstract so the concrete class can set its dirty bit and request a rebind as well as store the
   * value.
   */
  public abstract void setVm(@Nullable PoemViewModel vm);

  @Nullable
  public PoemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; a fragment's onCreateView
    // passes false and returns the root itself.
    return ViewDataBinding.<FragmentPoemBinding>inflateInternal(inflater, R.layout.fragment_poem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPoemBinding>inflateInternal(inflater, R.layout.fragment_poem, null, false, component);
  }

  @NonNull
  public static FragmentPoemBinding bind(@NonNull View view) {
    return (FragmentPoemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_poem);
  }
}

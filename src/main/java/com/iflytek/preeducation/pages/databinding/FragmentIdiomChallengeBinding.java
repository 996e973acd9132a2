/*
 * Declares the data-binding contract for the idiom challenge layout: five views with ids, plus two
 * bindable variables, the view model vm and the fragment f. The setters are abstract and
 * implemented by FragmentIdiomChallengeBindingImpl, which stores the values into mVm and mF and
 * schedules a rebind; the getters just return those fields. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_idiom_challenge layout id, using the default component unless one is passed.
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
import com.iflytek.preeducation.pages.challenge.idiom.IdiomChallengeFragment;
import com.iflytek.preeducation.pages.challenge.idiom.IdiomViewModel;
import com.iflytek.preeducation.view.SentenceView;
import com.iflytek.preeducation.view.WordView;

public abstract class FragmentIdiomChallengeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final ProgressBar pd;

  @NonNull
  public final SentenceView sentenceView;

  @NonNull
  public final WordView w1;

  @NonNull
  public final WordView w2;

  /**
   * Written only by the subclass's setVm; read by executeBindings to fetch the question count and
   * progress fields.
   */
  @Bindable
  protected IdiomViewModel mVm;

  /**
   * Read at click time rather than bound to views, so it may be null until setF is called, in
   * which case clicks do nothing.
   */
  @Bindable
  protected IdiomChallengeFragment mF;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * FragmentIdiomChallengeBindingImpl passes 2.
   */
  protected FragmentIdiomChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ProgressBar pd, SentenceView sentenceView, WordView w1, WordView w2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.pd = pd;
    this.sentenceView = sentenceView;
    this.w1 = w1;
    this.w2 = w2;
  }

  public abstract void setVm(@Nullable IdiomViewModel vm);

  @Nullable
  public IdiomViewModel getVm() {
    return mVm;
  }

  public abstract void setF(@Nullable IdiomChallengeFragment f);

  @Nullable
  public IdiomChallengeFragment getF() {
    return mF;
  }

  @NonNull
  public static FragmentIdiomChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdiomChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdiomChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdiomChallengeBinding>inflateInternal(inflater, R.layout.fragment_idiom_challenge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdiomChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIdiomChallengeBinding>inflateInternal(inflater, R.layout.fragment_idiom_challenge, null, false, component);
  }

  @NonNull
  public static FragmentIdiomChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdiomChallengeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_idiom_challenge, since the layout id
    // selects the binding class this result is cast to.
    return (FragmentIdiomChallengeBinding)bind(component, view, R.layout.fragment_idiom_challenge);
  }
}

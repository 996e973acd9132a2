package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iflytek.preeducation.R;
import com.iflytek.preeducation.SDKListActivity;

/**
 * Data binding base for the SDK list layout. The subclass fills the view fields and implements
 * setClickListener; this class only declares them and the inflate and bind entry points.
 */
public abstract class ActivitySdklistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final RadioButton devicePermissions;

  @NonNull
  public final RadioButton informationGathering;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton thirdPart;

  @NonNull
  public final WebView webView;

  /**
   * Marked Bindable so that setting it raises a property change. It is readable through
   * getClickListener and may be null.
   */
  @Bindable
  protected SDKListActivity.ClickListener mClickListener;

  protected ActivitySdklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, RadioButton devicePermissions, RadioButton informationGathering,
      RadioGroup radioGroup, RadioButton thirdPart, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.devicePermissions = devicePermissions;
    this.informationGathering = informationGathering;
    this.radioGroup = radioGroup;
    this.thirdPart = thirdPart;
    this.webView = webView;
  }

  /**
   * The implementation stores the listener, marks it dirty and schedules a rebind. The listener is
   * applied to the view only on the next binding pass, not immediately.
   */
  public abstract void setClickListener(@Nullable SDKListActivity.ClickListener clickListener);

  @Nullable
  public SDKListActivity.ClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivitySdklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead and set the binding component through data binding setup.
   * <pre>
   * ActivitySdklistBinding binding = ActivitySdklistBinding.inflate(layoutInflater);
   * binding.setBindingComponent(bindingComponent);
   * </pre>
   */
  @Deprecated
  @NonNull
  public static ActivitySdklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while activity_sdklist is a data binding layout mapped to this class.
    // attachToRoot true needs a non-null root.
    return ((ActivitySdklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sdklist, root, attachToRoot, component));
  }

  @NonNull
  public static ActivitySdklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @deprecated use {@link #inflate(LayoutInflater)} instead and set the binding component through data binding setup.
   * <pre>
   * ActivitySdklistBinding binding = ActivitySdklistBinding.inflate(layoutInflater);
   * binding.setBindingComponent(bindingComponent);
   * </pre>
   */
  @Deprecated
  @NonNull
  public static ActivitySdklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attach.
    return ((ActivitySdklistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sdklist, null, false, component));
  }

  public static ActivitySdklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @deprecated use {@link #bind(View)} instead and set the binding component through data binding setup.
   * <pre>
   * ActivitySdklistBinding binding = ActivitySdklistBinding.bind(viewRoot);
   * binding.setBindingComponent(bindingComponent);
   * </pre>
   */
  @Deprecated
  public static ActivitySdklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_sdklist. The layout id selects the matching
    // implementation.
    return (ActivitySdklistBinding)bind(component, view, R.layout.activity_sdklist);
  }
}

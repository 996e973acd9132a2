/*
 * Builds the binding object for an inflated data-binding layout. getDataBinder checks the
 * requested layout id and the root view's tag against each known pair in turn, and wraps the view
 * in the first binding that matches. The other three overrides return null or 0 whatever they are
 * given.
 */
package com.iflytek.preeducation;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.iflytek.lockScreen.databinding.ActivityLockBindingImpl;
import com.iflytek.lockScreen.databinding.ActivityLockBindingLandImpl;
import com.iflytek.preeducation.databinding.ActivitySdklistBindingImpl;
import com.iflytek.preeducation.pages.databinding.FragmentIdiomChallengeBindingImpl;
import com.iflytek.preeducation.pages.databinding.FragmentPoemBindingImpl;

/**
 * What data binding's compiler would write for this app: the binding class of each data-binding
 * layout, found by the tag its root carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A root with no tag can't be matched to any variant, so this throws at once instead of
        // returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_sdklist && "layout/activity_sdklist_0".equals(tag)) {
            return new ActivitySdklistBindingImpl(component, view);
        }
        if (layoutId == R.layout.activity_lock && "layout/activity_lock_0".equals(tag)) {
            return new ActivityLockBindingImpl(component, view);
        }
        // activity_lock has a landscape variant under the same layout id, and only the tag
        // separates the two: with layoutId activity_lock, a root tagged
        // "layout-land/activity_lock_0" gets ActivityLockBindingLandImpl and one tagged
        // "layout/activity_lock_0" gets ActivityLockBindingImpl.
        if (layoutId == R.layout.activity_lock && "layout-land/activity_lock_0".equals(tag)) {
            return new ActivityLockBindingLandImpl(component, view);
        }
        if (layoutId == R.layout.fragment_idiom_challenge && "layout/fragment_idiom_challenge_0".equals(tag)) {
            return new FragmentIdiomChallengeBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_poem && "layout/fragment_poem_0".equals(tag)) {
            return new FragmentPoemBindingImpl(component, view);
        }
        // An unknown layout id, or a known id whose tag matches none of its variants, ends here
        // with null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Any array of root views gives null, so these layouts can only be bound through a single
        // root view.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}

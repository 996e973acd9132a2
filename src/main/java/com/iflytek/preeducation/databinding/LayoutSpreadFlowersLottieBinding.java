/*
 * Wraps the layout_spread_flowers_lottie layout behind a ConstraintLayout root and exposes a
 * Guideline, four LottieAnimationViews, two RatioLayoutViews and a plain View as final fields.
 * Both inflate overloads inflate without attaching, optionally add the result to the parent, then
 * hand it to bind. bind checks the required children in a fixed order and throws for the first one
 * absent. pad is the one child that is looked up but never checked, so it is the only field that
 * can be null.
 */
package com.iflytek.preeducation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.preeducation.R;
import com.iflytek.preeducation.view.RatioLayoutView;

public final class LayoutSpreadFlowersLottieBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline centerLine;

    public final LottieAnimationView flowerDown;

    public final LottieAnimationView lottieAnimationViewL;

    public final LottieAnimationView lottieAnimationViewR;

    /**
     * Can be null, because bind stores the lookup result for pad without checking it; test it
     * before calling methods on it.
     */
    public final View pad;

    public final LottieAnimationView panda;

    public final RatioLayoutView ratioLayoutView;

    public final RatioLayoutView ratioLayoutView2;

    private LayoutSpreadFlowersLottieBinding(final ConstraintLayout rootView,
            final Guideline centerLine, final LottieAnimationView flowerDown,
            final LottieAnimationView lottieAnimationViewL,
            final LottieAnimationView lottieAnimationViewR, final View pad,
            final LottieAnimationView panda, final RatioLayoutView ratioLayoutView,
            final RatioLayoutView ratioLayoutView2) {
        this.rootView = rootView;
        this.centerLine = centerLine;
        this.flowerDown = flowerDown;
        this.lottieAnimationViewL = lottieAnimationViewL;
        this.lottieAnimationViewR = lottieAnimationViewR;
        this.pad = pad;
        this.panda = panda;
        this.ratioLayoutView = ratioLayoutView;
        this.ratioLayoutView2 = ratioLayoutView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutSpreadFlowersLottieBinding inflate(final LayoutInflater inflater) {
        // With no parent given, the root gets no parent to build layout params from and is
        // returned detached, leaving the caller to add it to a container later.
        return inflate(inflater, null, false);
    }

    public static LayoutSpreadFlowersLottieBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; passing true would return the
        // parent instead, and bind would then search the wrong view.
        final View root = inflater.inflate(R.layout.layout_spread_flowers_lottie, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSpreadFlowersLottieBinding bind(final View rootView) {
        int id;
        // Each required lookup first stores its ID in id, so breaking out of this block leaves id
        // naming the failed view. The order of the lookups decides which ID is reported when
        // several are missing. For example, if both flowerDown and panda are absent, only
        // flowerDown appears in the message.
        missingId: {
            id = R.id.centerLine;
            final Guideline centerLine = ViewBindings.findChildViewById(rootView, id);
            if (centerLine == null) {
                break missingId;
            }

            id = R.id.flowerDown;
            final LottieAnimationView flowerDown = ViewBindings.findChildViewById(rootView, id);
            if (flowerDown == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view_l;
            final LottieAnimationView lottieAnimationViewL = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewL == null) {
                break missingId;
            }

            id = R.id.lottie_animation_view_r;
            final LottieAnimationView lottieAnimationViewR = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationViewR == null) {
                break missingId;
            }

            // Optional view: may be absent in some layout variants
            final View pad = ViewBindings.findChildViewById(rootView, R.id.pad);

            // Until this assignment id still holds lottie_animation_view_r, because the pad lookup
            // uses R.id.pad directly and never touches id.
            id = R.id.panda;
            final LottieAnimationView panda = ViewBindings.findChildViewById(rootView, id);
            if (panda == null) {
                break missingId;
            }

            id = R.id.ratioLayoutView;
            final RatioLayoutView ratioLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (ratioLayoutView == null) {
                break missingId;
            }

            id = R.id.ratioLayoutView2;
            final RatioLayoutView ratioLayoutView2 = ViewBindings.findChildViewById(rootView, id);
            if (ratioLayoutView2 == null) {
                break missingId;
            }

            // Only reached when every checked lookup succeeded; the cast requires the layout root
            // to be a ConstraintLayout.
            return new LayoutSpreadFlowersLottieBinding((ConstraintLayout) rootView, centerLine,
                    flowerDown, lottieAnimationViewL, lottieAnimationViewR, pad, panda,
                    ratioLayoutView, ratioLayoutView2);
        }
        // getResourceName turns the numeric ID into its readable resource name, so the
        // NullPointerException message identifies the view by name rather than by integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the layout_spread_flowers_lottie_no layout and exposes the same set of views, with the
 * same types and field names, as the layout_spread_flowers_lottie binding. inflate always inflates
 * detached, attaches through addView only on request, and passes the root to bind. bind resolves
 * the required children one by one inside a labeled block and throws on the first gap. pad is
 * fetched without a check and may end up null in a returned instance.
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

public final class LayoutSpreadFlowersLottieNoBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline centerLine;

    public final LottieAnimationView flowerDown;

    public final LottieAnimationView lottieAnimationViewL;

    public final LottieAnimationView lottieAnimationViewR;

    /**
     * The only field allowed to be null: no break guards the pad lookup, so an absent pad still
     * produces a binding.
     */
    public final View pad;

    public final LottieAnimationView panda;

    public final RatioLayoutView ratioLayoutView;

    public final RatioLayoutView ratioLayoutView2;

    private LayoutSpreadFlowersLottieNoBinding(final ConstraintLayout rootView,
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

    public static LayoutSpreadFlowersLottieNoBinding inflate(final LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the new root has no layout params from a
        // parent and no parent view until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static LayoutSpreadFlowersLottieNoBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Attach stays false so that inflate returns the inflated root itself, which is the view
        // bind needs to search.
        final View root = inflater.inflate(R.layout.layout_spread_flowers_lottie_no, parent, false);
        // parent must not be null when attachToParent is true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutSpreadFlowersLottieNoBinding bind(final View rootView) {
        int id;
        // id always holds the most recent required ID before its null check, so after a break it
        // identifies the failed view. Lookups run top to bottom, so with both centerLine and
        // ratioLayoutView2 missing the exception reports centerLine.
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

            // id is reassigned here; the preceding pad lookup passes R.id.pad directly, so a
            // missing pad cannot be reported.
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

            // The root must be a ConstraintLayout for this cast to succeed; all required children
            // are non-null by this point.
            return new LayoutSpreadFlowersLottieNoBinding((ConstraintLayout) rootView, centerLine,
                    flowerDown, lottieAnimationViewL, lottieAnimationViewR, pad, panda,
                    ratioLayoutView, ratioLayoutView2);
        }
        // Converts the failing numeric ID to its resource name for the message; the error surfaces
        // as a NullPointerException.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

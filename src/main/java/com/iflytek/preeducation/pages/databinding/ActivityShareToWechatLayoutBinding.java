/*
 * Binds the image-sharing layout and exposes seventeen child views, including cover, title,
 * author, user name, logo, QR code, star rating and several action icons. inflate creates the root
 * and passes it to bind. bind looks up each child by ID in a fixed order, stops at the first
 * absent one and throws with that view's resource name. A successful bind therefore yields an
 * object whose fields are all non-null and belong to one hierarchy. Because the fields are final,
 * re-inflating means creating a new binding.
 */
package com.iflytek.preeducation.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.iflytek.preeducation.pages.R;
import com.iflytek.preeducation.view.ThreeStarView;

/**
 * 朋友圈图片分享
 */
public final class ActivityShareToWechatLayoutBinding implements ViewBinding {
    /**
     * Root of the whole layout; shareImgView is a separate nested ConstraintLayout found by ID,
     * not this root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView authorView;

    @NonNull
    public final CardView cardView;

    /**
     * A Guideline is a layout helper that draws nothing itself, but it is still required here and
     * must exist for bind to succeed.
     */
    @NonNull
    public final Guideline centerGuideLine;

    @NonNull
    public final ImageView circleView;

    @NonNull
    public final ImageView closeView;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final ImageView firstShareView;

    /**
     * Typed as the material ShapeableImageView, so the view under this ID must be that class or a
     * subclass for the assignment in bind to hold.
     */
    @NonNull
    public final ShapeableImageView logoView;

    @NonNull
    public final ImageView qrCodeView;

    @NonNull
    public final ImageView saveImgView;

    @NonNull
    public final ImageView shareBg;

    @NonNull
    public final ConstraintLayout shareImgView;

    /**
     * ThreeStarView is a project view class, and its ID must resolve to that type.
     */
    @NonNull
    public final ThreeStarView threeStarView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView txtCircle;

    @NonNull
    public final TextView userNameView;

    @NonNull
    public final ImageView wechatView;

    /**
     * Private, so instances come only from bind, which checks every argument first.
     */
    private ActivityShareToWechatLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView authorView, @NonNull CardView cardView,
            @NonNull Guideline centerGuideLine, @NonNull ImageView circleView,
            @NonNull ImageView closeView, @NonNull ImageView coverView,
            @NonNull ImageView firstShareView, @NonNull ShapeableImageView logoView,
            @NonNull ImageView qrCodeView, @NonNull ImageView saveImgView,
            @NonNull ImageView shareBg, @NonNull ConstraintLayout shareImgView,
            @NonNull ThreeStarView threeStarView, @NonNull TextView titleView,
            @NonNull TextView txtCircle, @NonNull TextView userNameView,
            @NonNull ImageView wechatView) {
        this.rootView = rootView;
        this.authorView = authorView;
        this.cardView = cardView;
        this.centerGuideLine = centerGuideLine;
        this.circleView = circleView;
        this.closeView = closeView;
        this.coverView = coverView;
        this.firstShareView = firstShareView;
        this.logoView = logoView;
        this.qrCodeView = qrCodeView;
        this.saveImgView = saveImgView;
        this.shareBg = shareBg;
        this.shareImgView = shareImgView;
        this.threeStarView = threeStarView;
        this.titleView = titleView;
        this.txtCircle = txtCircle;
        this.userNameView = userNameView;
        this.wechatView = wechatView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareToWechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the returned root has no parent until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareToWechatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root layout params that
        // match the parent without adding it; the optional addView below does the adding.
        View root = inflater.inflate(R.layout.activity_share_to_wechat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareToWechatLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so whichever lookup fails leaves its own ID in id
        // when the block is left.
        missingId: {
            // Lookups go in alphabetical field order. For example, if both closeView and
            // wechatView were absent, only closeView is reported because its check comes first.
            id = R.id.authorView;
            TextView authorView = ViewBindings.findChildViewById(rootView, id);
            if (authorView == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.centerGuideLine;
            Guideline centerGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideLine == null) {
                break missingId;
            }

            id = R.id.circleView;
            ImageView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.closeView;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.coverView;
            ImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.firstShareView;
            ImageView firstShareView = ViewBindings.findChildViewById(rootView, id);
            if (firstShareView == null) {
                break missingId;
            }

            id = R.id.logoView;
            ShapeableImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.qrCodeView;
            ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeView == null) {
                break missingId;
            }

            id = R.id.saveImgView;
            ImageView saveImgView = ViewBindings.findChildViewById(rootView, id);
            if (saveImgView == null) {
                break missingId;
            }

            id = R.id.shareBg;
            ImageView shareBg = ViewBindings.findChildViewById(rootView, id);
            if (shareBg == null) {
                break missingId;
            }

            id = R.id.shareImgView;
            // findChildViewById returns whatever view it finds under this ID. A view that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view error.
            ConstraintLayout shareImgView = ViewBindings.findChildViewById(rootView, id);
            if (shareImgView == null) {
                break missingId;
            }

            id = R.id.threeStarView;
            ThreeStarView threeStarView = ViewBindings.findChildViewById(rootView, id);
            if (threeStarView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.txtCircle;
            TextView txtCircle = ViewBindings.findChildViewById(rootView, id);
            if (txtCircle == null) {
                break missingId;
            }

            id = R.id.userNameView;
            TextView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.wechatView;
            ImageView wechatView = ViewBindings.findChildViewById(rootView, id);
            if (wechatView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Several arguments share
            // the ImageView type, so a swap would still compile and bind the wrong views.
            return new ActivityShareToWechatLayoutBinding((ConstraintLayout) rootView, authorView,
                    cardView, centerGuideLine, circleView, closeView, coverView, firstShareView,
                    logoView, qrCodeView, saveImgView, shareBg, shareImgView, threeStarView,
                    titleView, txtCircle, userNameView, wechatView);
        }
        // Runs only after a break. getResourceName yields the package-qualified name for the
        // failing ID, and the exception type is NullPointerException rather than a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

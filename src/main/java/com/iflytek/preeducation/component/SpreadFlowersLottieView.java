/*
 * A Weex container that plays a celebration built from several Lottie animations. The ll and lr
 * views share spread_flowers.json, the panda view plays one of two scene animations chosen by
 * hasStar, and the flowerDown view starts 300 ms later. All views come from one inflated layout.
 * Whether that layout has a view with id pad decides if the panda is resized from the screen
 * width.
 */
package com.iflytek.preeducation.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.svideo.common.utils.ScreenUtils;
import com.iflytek.preeducation.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * 自定义组件“撒花”动画
 */

public class SpreadFlowersLottieView extends WXVContainer<ViewGroup> {

    private LottieAnimationView ll;
    private LottieAnimationView lr;
    private LottieAnimationView panda;
    private LottieAnimationView flowerDown;
    private boolean isPad = false;

    public SpreadFlowersLottieView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        ViewGroup mView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_spread_flowers_lottie, null);
        ll = mView.findViewById(R.id.lottie_animation_view_l);
        lr = mView.findViewById(R.id.lottie_animation_view_r);
        panda = mView.findViewById(R.id.panda);
        flowerDown = mView.findViewById(R.id.flowerDown);

        View pad = mView.findViewById(R.id.pad);
        // isPad depends only on whether the inflated layout resource contains a view with id pad.
        isPad = pad != null;

        return mView;
    }

    @JSMethod
    public void play(boolean hasStar) {
        // All work is posted to the instance's container view, so nothing plays when there is
        // none.
        if (getInstance().getContainerView() == null) {
            Log.e("SpreadFlowersLottieView", "getContainerView() is null");
            return;
        }
        getInstance().getContainerView().post(() -> {
            try {
                ll.setAnimation("spread_flowers.json");
                lr.setAnimation("spread_flowers.json");
                // A repeat count of 0 plays each animation exactly once.
                ll.setRepeatCount(0);
                lr.setRepeatCount(0);
                if(!isPad) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) panda.getLayoutParams();
                    // Panda height is 241/750 of the screen width, and width keeps a 303:241
                    // ratio. For example, a 1080 px wide screen gives a height of 347 px, a width
                    // of 436 px and a top margin of 62 px.
                    layoutParams.height = (int) (ScreenUtils.getWidth(getContext()) / 750.0 * 241);
                    layoutParams.width = (int) (layoutParams.height * 303.0f / 241.0f);
                    layoutParams.topMargin = (int) (ScreenUtils.getWidth(getContext()) / 750.0 * 43.5);
                    panda.setLayoutParams(layoutParams);
                }

                // hasStar picks both the animation JSON and its matching images folder; the two
                // must change together so the animation finds its bitmaps.
                panda.setAnimation(hasStar ? "lottie/scene_star/data.json" : "lottie/scene/data.json");
                panda.setImageAssetsFolder(hasStar ? "lottie/scene_star/images" : "lottie/scene/images");
                panda.setRepeatCount(0);
                ll.playAnimation();
                lr.playAnimation();
                panda.playAnimation();
                flowerDown.clearAnimation();
                flowerDown.setRepeatCount(0);
                flowerDown.postDelayed(() -> {
                    flowerDown.playAnimation();
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
                play(hasStar);
            }
        });

        Log.i("#print","hasStar:"+hasStar);

    }

}

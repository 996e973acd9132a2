/*
 * Plays the same celebration as SpreadFlowersLottieView but without the panda. It inflates the
 * same layout and removes the panda view from it. On play it runs both spread_flowers.json
 * animations once and starts the flowerDown view 300 ms later. hasStar is accepted but only
 * appears in the log.
 */
package com.iflytek.preeducation.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.iflytek.preeducation.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

/**
 * 自定义组件“撒花”动画（不含熊猫）
 */

public class SpreadFlowersNoBearLottieView extends WXVContainer<ViewGroup> {

    private LottieAnimationView ll;
    private LottieAnimationView lr;
    private LottieAnimationView flowerDown;
    private boolean isPad = false;

    public SpreadFlowersNoBearLottieView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        ViewGroup mView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_spread_flowers_lottie, null);
        ll = mView.findViewById(R.id.lottie_animation_view_l);
        lr = mView.findViewById(R.id.lottie_animation_view_r);
        View view = mView.findViewById(R.id.panda);
        // removeView takes the panda out of the tree only when it is a direct child of the
        // inflated root.
        mView.removeView(view);
        flowerDown = mView.findViewById(R.id.flowerDown);

        View pad = mView.findViewById(R.id.pad);
        isPad = pad != null;

        return mView;
    }

    @JSMethod
    public void play(boolean hasStar) {
        // All work is posted to the container view, so nothing plays when the instance has none.
        if (getInstance().getContainerView() == null) {
            Log.e("SpreadFlowersLottieView", "getContainerView() is null");
            return;
        }
        getInstance().getContainerView().post(() -> {
            try {
                ll.setAnimation("spread_flowers.json");
                lr.setAnimation("spread_flowers.json");
                // A repeat count of 0 runs each flower animation exactly once.
                ll.setRepeatCount(0);
                lr.setRepeatCount(0);

                ll.playAnimation();
                lr.playAnimation();
                flowerDown.clearAnimation();
                flowerDown.setRepeatCount(0);
                // flowerDown is cleared first, then started 300 ms after the side animations
                // through a delayed post on itself.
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

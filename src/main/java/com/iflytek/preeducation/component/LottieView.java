/*
 * Weex container component that shows Lottie animations. initComponentHostView inflates the layout
 * and keeps its LottieAnimationView. play, playInfinity and playSpreadFlowers all go through
 * playWithLoop, which posts to the instance's container view, points the image folder at an images
 * directory beside the animation file, sets the loop count and starts playback. Errors are printed
 * or logged rather than thrown back to JS.
 */
package com.iflytek.preeducation.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.RenderMode;
import com.iflytek.preeducation.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

public class LottieView extends WXVContainer<ViewGroup> {

    private static final String TAG = "LottieView";
    private ViewGroup mView;
    private LottieAnimationView mLottieAnimationView;

    public LottieView(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public LottieView(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public LottieView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        Log.d(TAG, "initComponentHostView: ");
        // Inflated with a null parent. The animation view reference is kept so playWithLoop can
        // reach it later.
        mView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_lottie, null);
        mLottieAnimationView = mView.findViewById(R.id.lottie_animation_view);
        return mView;
    }

    @JSMethod
    public void play(String filePath) {
        try {
            // A repeat count of 0 plays the animation once.
            playWithLoop(filePath, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JSMethod
    public void playInfinity(String filePath) {
        try {
            // ValueAnimator.INFINITE keeps repeating the animation.
            playWithLoop(filePath, ValueAnimator.INFINITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playWithLoop(String filePath, int loopCount) {
        // Posting to the container view runs the view changes on the UI thread after this call
        // returns.
        getInstance().getContainerView().post(() -> {
            try {
                // If the host view has not been created yet, the request is dropped.
                if(mLottieAnimationView == null){
                    return;
                }
                mLottieAnimationView.clearAnimation();
                String fileDir = "images/";
                // Folder derivation examples: lessons/a/anim.json gives lessons/a/images/. A name
                // with no slash, or one whose only slash is at index 0, keeps images/.
                int lastSlash = filePath.lastIndexOf ("/");
                if(lastSlash > 0){
                    fileDir = filePath.substring (0,lastSlash) + "/"+fileDir;
                }
                mLottieAnimationView.setImageAssetsFolder(fileDir);
                mLottieAnimationView.setAnimation(filePath);
                mLottieAnimationView.setRepeatCount(loopCount);
                // Repeat mode is set to RESTART only when the folder path contains mall; otherwise
                // the view keeps whatever mode it already had.
                if(fileDir.contains ("mall")){
                    mLottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
                }
                mLottieAnimationView.setRenderMode(RenderMode.AUTOMATIC);
                mLottieAnimationView.setSpeed(1f);
                mLottieAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Load failures are logged at info level and are not passed to JS.
                mLottieAnimationView.setFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable result) {
                        Log.i(TAG, "onResult: "+result.getMessage());
                    }
                });
                mLottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //撒花
    @JSMethod
    public void playSpreadFlowers() {
        // Plays once. The name has no slash, so images come from images/.
        play("spread_flowers.json");
    }

}

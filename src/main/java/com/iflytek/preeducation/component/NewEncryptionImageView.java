/*
 * A Weex component that shows a local image file whose bytes were stored XOR-scrambled. It
 * inflates a layout holding one ImageView. Whenever the src or url property is set, or JS calls
 * loadImage, it reads the file, XORs every byte back and hands the restored bytes to Glide.
 * Properties arrive through setProperty. An eeui property carries a JSON object whose entries are
 * fed back into the same dispatcher, so a nested src or url loads an image too.
 */
package com.iflytek.preeducation.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.jaltero.framework.extend.module.eeuiJson;
import app.jaltero.framework.extend.module.eeuiParse;

import com.alibaba.fastjson.JSONObject;
import com.iflytek.preeducation.R;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import eeui.android.iflytekHyapp.component.imageview.GlideApp;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 一个简单的支持内容加密的 Image 组件，该组件支持 src 属性和 #loadImage(String) 方法调用。
 */
public class NewEncryptionImageView extends WXComponent<ViewGroup> {

    private static final String TAG = "EncryptionImageView";
    private Context mContext;               //上下文

    private JSCallback mJsCallback;         //回调JS

    private View mView;     //组件根视图
    private ImageView imageView;


    public NewEncryptionImageView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public NewEncryptionImageView(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    protected ViewGroup initComponentHostView(Context context) {
        mContext = context;
        // The context is cast to Activity to reach its layout inflater, so the component must be
        // created with an Activity context. The inflated layout must contain a view with id
        // image_view for initPagerView to bind.
        mView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.layout_qrcode_view, null);
        initPagerView();
        // The ready event fires only if JS registered a listener for it, and only after imageView
        // has been bound.
        if(getEvents().contains("ready")){
            fireEvent("ready", null);
        }

        return (ViewGroup) mView;
    }

    private void initPagerView(){
        imageView = mView.findViewById(R.id.image_view);
    }


    @Override
    protected boolean setProperty(String key, Object param) {
        // Keys handled locally return true and stop there; any other key falls through to the
        // standard WXComponent handling.
        return initProperty(key, param)
                || super.setProperty(key, param);
    }

    private boolean initProperty(String key, Object param) {
        switch (key) {
            case "src":
            case "url":
                loadImage(eeuiParse.parseStr(param, ""));
                return true;
            case "eeui":
                // eeui holds a JSON string, and each key/value pair is dispatched recursively, so
                // {"src": path} acts like setting src directly. Other keys inside it are dropped,
                // because the recursive false result is discarded while eeui itself still reports
                // true.
                JSONObject json = eeuiJson.parseObject(eeuiParse.parseStr(param, ""));
                if (json.size() > 0) {
                    for (Map.Entry<String, Object> entry : json.entrySet()) {
                        initProperty(entry.getKey(), entry.getValue());
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * 加载本地图片文件，把图片文件基于XOR异或操作做解密
     * 异或操作的加密与解密均使用同一个操作
     */
    @JSMethod
    public void loadImage(String url) {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            //启用GlideApp 加载加密图片
            inputStream = new FileInputStream(url);
            bufferedInputStream = new BufferedInputStream(inputStream);
            List<Byte> list = new ArrayList<>();
            int result;
            while ((result = bufferedInputStream.read()) > -1) {
                // read() yields 0 to 255, and the cast to byte keeps only the low eight bits, so
                // only the lowest byte of the constant affects the stored value.
                result = result ^ 0x57903;  // XOR 加密解密
                list.add((byte) result);
            }
            // The boxed list is copied into a primitive array because Glide takes the raw encoded
            // image as byte[].
            byte[] data = new byte[list.size()];
            int index = 0;
            for (Byte bb : list) {
                data[index] = bb;
                index++;
            }
            // centerCrop scales the decoded image to fill imageView, cropping whatever overflows.
            GlideApp.with(getContext()).load(data).centerCrop().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try{
                if(inputStream != null){
                    inputStream.close();
                }
                if(bufferedInputStream != null){
                    bufferedInputStream.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
}

/*
 * Defines a text input component for the Weex UI that keeps all behaviour of the base edit
 * component. Once its edit view is created and styled, it limits entry to one line and turns off
 * the full-screen extract editor the keyboard may show.
 */
package com.iflytek.preeducation.component;

import android.view.inputmethod.EditorInfo;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.AbstractEditComponent;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.ui.view.WXEditText;

public class CustomWXInput extends AbstractEditComponent {
    @Deprecated
    public CustomWXInput(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        // The instanceId argument is dropped; this only forwards to the four-argument constructor.
        this(instance, parent, isLazy, basicComponentData);
    }

    public CustomWXInput(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @Override
    protected void appleStyleAfterCreated(WXEditText wxEditText) {
        // The base styling runs first, so the two settings below are applied after it.
        super.appleStyleAfterCreated(wxEditText);
        wxEditText.setSingleLine();
        wxEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    }

}

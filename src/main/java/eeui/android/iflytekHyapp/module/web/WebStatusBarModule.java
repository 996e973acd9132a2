/*
 * Sets the status bar colour from a web page by posting the colour string to the shared
 * StatusBarWebModule on the UI thread.
 */
package eeui.android.iflytekHyapp.module.web;

import android.app.Activity;

import app.jaltero.framework.extend.view.ExtendWebView;

import eeui.android.iflytekHyapp.module.web.prewebmodule.StatusBarWebModule;

public class WebStatusBarModule {


    public static void setStatusBarColor(final ExtendWebView mExtendWebView, final String color) {
        mExtendWebView.post(new Runnable() {
            @Override
            public void run() {
                // The cast needs the web view's context to be an Activity; any other context
                // throws ClassCastException here.
                StatusBarWebModule.getInstance().setStatusBarColor(color, (Activity) mExtendWebView.getContext());
            }
        });
    }


   
    
}

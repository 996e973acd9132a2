// Stands in for the Cocos2d-x game activity, which is not served. A plain stand-in: no engine or
// game scene runs; the activity shows an empty game surface and is the engine's current activity
// while it lives.
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout surface = new FrameLayout(this);
        surface.setBackgroundColor(Color.BLACK);
        setContentView(surface);
        Cocos2dxHelper.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Cocos2dxHelper.setActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (Cocos2dxHelper.getActivity() == this) {
            Cocos2dxHelper.setActivity(null);
        }
        super.onDestroy();
    }
}

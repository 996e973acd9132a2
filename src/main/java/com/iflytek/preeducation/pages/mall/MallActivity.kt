package com.iflytek.preeducation.pages.mall

import android.content.Intent
import android.os.Bundle
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.databinding.ActivityMallBinding
import com.iflytek.preeducation.ext.isTargetChannel
import com.iflytek.preeducation.pages.R

/**
 * The mall, as the home page's route and the unlock dialogs open it: the Huawei channel's mall
 * (HWMallFragment, with Huawei's in-app purchases) on that channel, else the mall (MallFragment).
 */
class MallActivity : BaseMallActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(ActivityMallBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.mallContainer, if (isTargetChannel("huawei")) HWMallFragment() else MallFragment())
                .commit()
        }
    }

    /** The payment page that the Huawei mall opens answers here; the mall takes the answer. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}

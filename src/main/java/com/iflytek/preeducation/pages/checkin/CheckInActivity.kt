/*
 * Opens the study calendar: runs the shared fullScreen setup, then sets the view-bound layout's
 * root as content, with no further logic here.
 */
package com.iflytek.preeducation.pages.checkin

import android.os.Bundle
import com.iflytek.preeducation.base.BaseActivity
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.pages.databinding.ActivityCheckInBinding

/**
 * The study calendar: its layout holds the check-in fragment.
 */
class CheckInActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(ActivityCheckInBinding.inflate(layoutInflater).root)
    }
}

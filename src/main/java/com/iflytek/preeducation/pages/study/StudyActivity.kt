/*
 * Full-screen host for the study navigation graph. The launching intent's "title" and
 * "destinationParams" extras become the graph's start arguments, so the first destination reads
 * them from its arguments. Back presses play the click sound before the default back handling.
 */
package com.iflytek.preeducation.pages.study

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.iflytek.preeducation.base.BaseActivity
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R

class StudyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(R.layout.activity_study)
        var title = intent.getStringExtra("title")
        var params = intent.getParcelableExtra<NavParams>("destinationParams")
        // The cast throws if the layout has no NavHostFragment under nav_host_fragment.
        val hostFragment = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment)) as NavHostFragment

        hostFragment.navController.setGraph(
            R.navigation.study_nav_graph,
            bundleOf("title" to title, "destinationParams" to params)
        )
    }

    override fun onBackPressed() {
        // The default back handling runs only inside the click-sound callback.
        Sound.click {
            super.onBackPressed()
        }
    }
}

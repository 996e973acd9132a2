package com.iflytek.preeducation.pages.challenge

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.iflytek.preeducation.base.BaseActivity
import com.iflytek.preeducation.base.fullScreen
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.databinding.ActivityChallengeBinding

/**
 * The challenge pages: the challenge home, or, when the "page" extra is "poem" or "idiom", that
 * challenge itself, whose back then leaves the activity.
 */
class ChallengeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreen()
        setContentView(ActivityChallengeBinding.inflate(layoutInflater).root)
        val start = when (intent.getStringExtra("page")) {
            "poem" -> R.id.poemFragment
            "idiom" -> R.id.idiomFragment
            else -> return
        }
        if (savedInstanceState != null) return
        val navController = (supportFragmentManager.findFragmentByTag("nav_host") as NavHostFragment).navController
        navController.graph = navController.navInflater.inflate(R.navigation.challenge_nav_graph).apply {
            startDestination = start
        }
    }
}

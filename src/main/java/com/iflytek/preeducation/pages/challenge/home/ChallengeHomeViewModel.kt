/*
 * Backs a challenge home screen with poem and idiom entries and remembers in MMKV whether each was
 * ever opened. Each click handler runs inside the Sound.click callback, sets its flag, navigates
 * from the clicked view, then reports an analytics event; the has-visited getters read those same
 * flags.
 */
package com.iflytek.preeducation.pages.challenge.home

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.findNavController
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.predu.core.ext.printStackTraceWhenDebug
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.media.Sound

class ChallengeHomeViewModel(private val state: SavedStateHandle) : BaseViewModel() {
    companion object {
        const val KEY_POEM = "key_poem_home_challenge"
        const val KEY_IDIOM = "key_idiom_home_challenge"
    }

    fun poemHasVisited() = MMKVUtil.getValueOfBoolean(KEY_POEM)
    fun idiomHasVisited() = MMKVUtil.getValueOfBoolean(KEY_IDIOM)

    fun goChallengePoem(v: View) {
        Sound.click {
            // The flag is written before navigating, so it stays true even if navigation below
            // throws.
            MMKVUtil.setValueOfBoolean(KEY_POEM, true)
            val actionChallengeHomeFragmentToPoemFragment =
                ChallengeHomeFragmentDirections.actionChallengeHomeFragmentToPoemFragment()
            try {
                v.findNavController().navigate(actionChallengeHomeFragmentToPoemFragment)
            } catch (e: Exception) {
                // A failed navigation, such as a view with no NavController, is only logged, and
                // the event below still fires.
                e.printStackTraceWhenDebug()
            }
            ByteDance.upEvent("click_aitz_sc")
        }
    }

    fun goChallengeIdiom(v: View) {
        Sound.click {
            // Same order as the poem handler: flag, navigation, then event.
            MMKVUtil.setValueOfBoolean(KEY_IDIOM, true)
            val actionChallengeHomeFragmentToIdiomFragment =
                ChallengeHomeFragmentDirections.actionChallengeHomeFragmentToIdiomFragment()
            try {
                v.findNavController().navigate(actionChallengeHomeFragmentToIdiomFragment)
            } catch (e: Exception) {
                e.printStackTraceWhenDebug()
            }
            ByteDance.upEvent("click_aitz_cy")
        }
    }
}

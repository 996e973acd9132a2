/*
 * Supplies the two argument-free navigation actions out of the challenge home, one to the poem
 * page and one to the idiom page.
 */
package com.iflytek.preeducation.pages.challenge.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.iflytek.preeducation.pages.R

/**
 * The private constructor leaves the companion's factories as the only entry point.
 */
class ChallengeHomeFragmentDirections private constructor() {
  companion object {
    fun actionChallengeHomeFragmentToPoemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_challengeHomeFragment_to_poemFragment)

    fun actionChallengeHomeFragmentToIdiomFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_challengeHomeFragment_to_idiomFragment)
  }
}

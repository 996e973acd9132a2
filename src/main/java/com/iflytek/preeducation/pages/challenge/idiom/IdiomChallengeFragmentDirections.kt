/*
 * Builds the navigation action from the idiom page to the result page, carrying the result name in
 * its argument bundle under the "data" key; instances come only from the companion factory.
 */
package com.iflytek.preeducation.pages.challenge.idiom

import android.os.Bundle
import androidx.navigation.NavDirections
import com.iflytek.preeducation.pages.R

class IdiomChallengeFragmentDirections private constructor() {
  private data class ActionIdiomFragmentToChallengeResultFragment(
    public val `data`: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_idiomFragment_to_challengeResultFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("data", this.`data`)
        return result
      }
  }

  public companion object {
    public fun actionIdiomFragmentToChallengeResultFragment(`data`: String): NavDirections =
        ActionIdiomFragmentToChallengeResultFragment(`data`)
  }
}

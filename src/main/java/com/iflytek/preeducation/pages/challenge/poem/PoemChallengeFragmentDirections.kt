/*
 * Describes navigation from the poem challenge screen to the result screen: the companion factory
 * wraps a string and a PoemData in NavDirections whose action id and Bundle arguments the
 * navigation controller reads.
 */
package com.iflytek.preeducation.pages.challenge.poem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.iflytek.preeducation.pages.R
import java.io.Serializable

class PoemChallengeFragmentDirections private constructor() {
  private data class ActionPoemFragmentToChallengeResultFragment(
    public val `data`: String,
    public val poemData: PoemData
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_poemFragment_to_challengeResultFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("data", this.`data`)
        // PoemData implements Parcelable, so it goes in under "poem_data" as a parcelable; the
        // Serializable branch and the exception apply only to types without it.
        if (Parcelable::class.java.isAssignableFrom(PoemData::class.java)) {
          result.putParcelable("poem_data", this.poemData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PoemData::class.java)) {
          result.putSerializable("poem_data", this.poemData as Serializable)
        } else {
          throw UnsupportedOperationException(PoemData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionPoemFragmentToChallengeResultFragment(data: String, poemData: PoemData):
        NavDirections = ActionPoemFragmentToChallengeResultFragment(data, poemData)
  }
}

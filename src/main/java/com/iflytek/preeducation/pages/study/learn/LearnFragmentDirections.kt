/*
 * Builds the navigation action from the learn screen to the practice screen, carrying the lesson's
 * NavParams. Instances come only from the companion factory, and getArguments packs the params
 * into a Bundle under "data", the same key LearnFragment reads its own launch data from.
 */
package com.iflytek.preeducation.pages.study.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.study.NavParams
import java.io.Serializable

class LearnFragmentDirections private constructor() {
  private data class ActionLearnFragmentToPracticeFragment(
    val `data`: NavParams
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_learnFragment_to_practiceFragment

    /**
     * Tries Parcelable first, then Serializable, checking the class by reflection; if NavParams
     * implements neither, an UnsupportedOperationException is thrown when the arguments are
     * requested.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NavParams::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavParams::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(NavParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionLearnFragmentToPracticeFragment(`data`: NavParams): NavDirections =
        ActionLearnFragmentToPracticeFragment(data)
  }
}

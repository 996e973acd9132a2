/*
 * Defines the navigation directions for the two actions that leave the study home screen. Each
 * factory wraps a NavParams in a private data class. That class reports the action id and puts the
 * params into the argument bundle under the key "data", either as Parcelable or as Serializable.
 */
package com.iflytek.preeducation.pages.study.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.study.NavParams
import java.io.Serializable

/**
 * The private constructor means the class is used only through its companion factories.
 */
class StudyHomeFragmentDirections private constructor() {
  companion object {
    fun actionStudyHomeFragmentToStudySourceLoadingFragment(data: NavParams): NavDirections =
        ActionStudyHomeFragmentToStudySourceLoadingFragment(data)

    fun actionStudyHomeFragmentToLearnFragment(data: NavParams): NavDirections =
        ActionStudyHomeFragmentToLearnFragment(data)
  }

  private data class ActionStudyHomeFragmentToStudySourceLoadingFragment(
    val `data`: NavParams,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_studyHomeFragment_to_studySourceLoadingFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is made on the NavParams class, not on the instance. Parcelable wins when both
      // interfaces apply.
      if (Parcelable::class.java.isAssignableFrom(NavParams::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavParams::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        // This is reached only when NavParams implements neither interface, so building the
        // arguments fails instead of navigating.
        throw UnsupportedOperationException(NavParams::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same bundling as the loading action, but for the learn action id.
   */
  private data class ActionStudyHomeFragmentToLearnFragment(
    val `data`: NavParams,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_studyHomeFragment_to_learnFragment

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
}

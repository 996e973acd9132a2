/*
 * Builds the navigation action from the loading screen to the learning screen. It packs the
 * NavParams into a Bundle under the "data" key, which StudySourceLoadingFragment reads back.
 */
package com.iflytek.preeducation.pages.study.load

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.study.NavParams
import java.io.Serializable

class StudySourceLoadingFragmentDirections private constructor() {
  private data class ActionStudySourceLoadingFragmentToLearnFragment(
    val data: NavParams
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_studySourceLoadingFragment_to_learnFragment

    /**
     * Parcelable is checked first and Serializable second. If NavParams implements neither,
     * building the arguments throws UnsupportedOperationException when navigation happens.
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
    /**
     * This is the only way to get the action, because both constructors are private. The result is
     * typed as NavDirections.
     */
    fun actionStudySourceLoadingFragmentToLearnFragment(data: NavParams): NavDirections =
        ActionStudySourceLoadingFragmentToLearnFragment(data)
  }
}

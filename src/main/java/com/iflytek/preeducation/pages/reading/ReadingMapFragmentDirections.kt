/*
 * Builds navigation actions from the reading map fragment to resource loading or lesson detail,
 * each carrying a `LessonModel` under the key "data". Callers get a `NavDirections` from the
 * companion factories, and navigation reads its action id and `Bundle`. `getArguments` picks how
 * to store the model by checking its class at runtime. It tries Parcelable first, then
 * Serializable, and throws `UnsupportedOperationException` when the class is neither.
 */
package com.iflytek.preeducation.pages.reading

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.reading.model.LessonModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class ReadingMapFragmentDirections private constructor() {
  private data class ActionReadingMapFragmentToResourceLoadingFragment(
    val `data`: LessonModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_readingMapFragment_to_resourceLoadingFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both interfaces is stored with
        // `putParcelable`.
        if (Parcelable::class.java.isAssignableFrom(LessonModel::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonModel::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(LessonModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument logic as the resource loading action; only the action id differs.
   */
  private data class ActionReadingMapFragmentToLessonDetailFragment(
    val `data`: LessonModel
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_readingMapFragment_to_lessonDetailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LessonModel::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonModel::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(LessonModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Both factories return the private data classes typed as `NavDirections`, so callers cannot
   * depend on the concrete types.
   */
  companion object {
    fun actionReadingMapFragmentToResourceLoadingFragment(`data`: LessonModel): NavDirections =
        ActionReadingMapFragmentToResourceLoadingFragment(`data`)

    fun actionReadingMapFragmentToLessonDetailFragment(`data`: LessonModel): NavDirections =
        ActionReadingMapFragmentToLessonDetailFragment(`data`)
  }
}

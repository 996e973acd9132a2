// Stands in for the code that the Kotlin Android Extensions plugin generated for the layout
// fragment_study_result (the plugin does not exist for this compiler): a property for each view
// id that the study result page uses, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_study_result

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.view.BambooView
import com.iflytek.preeducation.view.CheckableImageView
import com.iflytek.preeducation.view.PhoneticTextView
import com.iflytek.preeducation.view.ThreeStarView

val Fragment.backView: ImageView get() = view!!.findViewById(R.id.backView)
val Fragment.bambooView: BambooView get() = view!!.findViewById(R.id.bambooView)
val Fragment.challengeAgain: ImageView get() = view!!.findViewById(R.id.challengeAgain)
val Fragment.lessonCover: ImageView get() = view!!.findViewById(R.id.lessonCover)
val Fragment.phoneticView: PhoneticTextView get() = view!!.findViewById(R.id.phoneticView)
val Fragment.playView: CheckableImageView get() = view!!.findViewById(R.id.playView)
val Fragment.shareView: ImageView get() = view!!.findViewById(R.id.shareView)
val Fragment.threeStarView: ThreeStarView get() = view!!.findViewById(R.id.threeStarView)
val Fragment.titlePhoneticView: PhoneticTextView get() = view!!.findViewById(R.id.titlePhoneticView)

// Stands in for the code that the Kotlin Android Extensions plugin generated for the layout
// fragment_study_home_layout (the plugin does not exist for this compiler): a property for each
// view id that the study home page uses, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_study_home_layout

import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.iflytek.preeducation.pages.R

val Fragment.ivBack: ImageView get() = view!!.findViewById(R.id.ivBack)
val Fragment.radioGroup: RadioGroup get() = view!!.findViewById(R.id.radioGroup)
val Fragment.titleView: TextView get() = view!!.findViewById(R.id.titleView)
val Fragment.viewPager: ViewPager2 get() = view!!.findViewById(R.id.viewPager)

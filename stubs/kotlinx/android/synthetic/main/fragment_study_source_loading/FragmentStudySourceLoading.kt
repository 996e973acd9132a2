// Stands in for the code that the Kotlin Android Extensions plugin generated for the layout
// fragment_study_source_loading (the plugin does not exist for this compiler): a property for
// each view id that the lesson download page uses, looked up in the fragment's view.
package kotlinx.android.synthetic.main.fragment_study_source_loading

import androidx.fragment.app.Fragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.view.DownloadButton
import com.iflytek.preeducation.view.StudyToolbar

val Fragment.downloadButton: DownloadButton get() = view!!.findViewById(R.id.downloadButton)
val Fragment.toolbarView: StudyToolbar get() = view!!.findViewById(R.id.toolbarView)

/*
 * Shows the result screen after a challenge, picking its layout from the Result name in the "data"
 * argument and falling back to the idiom-failure layout when that argument is missing. The again
 * and finish buttons both go through response, which stores true or false in the previous
 * back-stack entry's saved state and pops back, so the screen underneath reads the user's choice.
 * For a failed poem, tryBindPoemData fills cover, title and author from a "poem_data" PoemData. A
 * tap on the container then leaves for either a web link or StudyActivity and finishes the host
 * activity. While resumed, napReceiver listens for "TimerModule_start" local broadcasts.
 */
package com.iflytek.preeducation.pages.challenge.result

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.iflytek.library_common.db.DBUtils
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.data.Sinology
import com.iflytek.preeducation.ext.getKind
import com.iflytek.preeducation.media.Sound
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.challenge.poem.PoemData
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.StudyActivity
import com.iflytek.preeducation.pages.study.home.StudyHomeViewModel
import com.iflytek.preeducation.pages.study.model.FeedBean
import com.iflytek.preeducation.util.load

class ChallengeResultFragment : ChallengeBaseFragment() {
    /**
     * Each constant ties an outcome to its layout, and both success kinds share one layout; the
     * constant's name is what the "data" argument carries.
     */
    enum class Result(@LayoutRes val layoutId: Int) {
        POEM_SUCCESS(R.layout.fragment_challenge_result_success),
        POEM_FAIL(R.layout.fragment_challenge_poem_result_fail),
        IDIOM_SUCCESS(R.layout.fragment_challenge_result_success),
        IDIOM_FAIL(R.layout.fragment_challenge_result_fail)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val type = arguments?.getString("data")
        // Result.valueOf throws IllegalArgumentException unless "data" exactly matches a constant
        // name, so only a missing argument reaches the IDIOM_FAIL fallback.
        val layoutId = type?.let { Result.valueOf(it).layoutId } ?: Result.IDIOM_FAIL.layoutId
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not every result layout holds both buttons, so the lookup is nullable and a listener is
        // attached only to a button that exists.
        view.findViewById<ImageView>(R.id.ivAgain)?.run {
            setOnClickListener(SoundClickListener {
                response(true)
            })
        }

        view.findViewById<ImageView>(R.id.ivFinish)?.run {
            setOnClickListener(SoundClickListener {
                response(false)
            })
        }

        tryBindPoemData(view)
    }

    fun tryBindPoemData(rootView: View) {
        // Only POEM_FAIL binds poem details; other results or an absent PoemData leave the
        // inflated layout untouched.
        if (arguments?.getString("data")?.let { Result.valueOf(it) } == Result.POEM_FAIL) {
            arguments?.getParcelable<PoemData>("poem_data")?.let {
                rootView.findViewById<ImageView>(R.id.ivCover).load(it.cover)
                rootView.findViewById<TextView>(R.id.titleView).text = it.name
                rootView.findViewById<TextView>(R.id.tvAuthor).text = it.author
                rootView.findViewById<View>(R.id.container)?.run {
                    bindContainer(this, it)
                }
            }
        }
    }

    private fun bindContainer(view: View, data: PoemData) {
        view.setOnClickListener(SoundClickListener {
            val downloadedCount =
                DBUtils.queryDownloadResDataCountByCode(data.poemId, data.version)
            val entry = "root://pages/FunExpansion/Poem/PoemLearn/PoemLearn.js".let { path ->
                if (path.startsWith(".")) path.removePrefix("./") else path.removePrefix("root://")
            }

            val sinology = Sinology()
            sinology.lessonId = data.poemId
            sinology.url = Sound.Remote(data.zip).fixPath
            sinology.version = data.version
            sinology.size = data.zipSize
            sinology.isDownload = if (downloadedCount > 0) "1" else "2"
            sinology.difficulty = data.difficulty

            // When the context kind is "pyapp", an ACTION_VIEW intent opens a web link, choosing
            // one link when the config env is "prod" and the other for any other env; every other
            // kind opens StudyActivity on the poem.
            if (context?.getKind() == "pyapp") {
                val url =
                    if (HttpApiManager.mConfig.env == "prod") "https://szprod.volctracer.com/a/Rd9JdA4I"
                    else "https://xxqsz.volctracer.com/a/9txtgI2R"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } else {
                val feedBean = data.toFeedBean()

                // The poem is passed as a FeedBean together with the base tab's name, so
                // StudyActivity can open it directly.
                val navParams = NavParams(
                    feedBean,
                    StudyHomeViewModel.Tab.BASE.tabName,
                    0
                )

                startActivity(Intent(requireContext(), StudyActivity::class.java).also {
                    it.putExtra("title", "诗词诵读")
                    it.putExtra("destinationParams", navParams)
                })
            }
            // This runs after either branch, so the host activity is closed once the user has been
            // sent elsewhere.
            requireActivity().finish()
        })
    }

    /**
     * Only id, name, author, zip, zip size and cover come from the poem, with the id widened to
     * Long and the size to Double; every other FeedBean field is zero.
     */
    private fun PoemData.toFeedBean(): FeedBean {
        return FeedBean(poemId.toLong(), name, author, 0, 0, zip, zipSize.toDouble(), 0, cover, 0, 0)
    }

    override fun onResume() {
        super.onResume()
        val context = context ?: return
        // Registering here and unregistering in onPause keeps napReceiver active only while this
        // fragment is resumed.
        LocalBroadcastManager.getInstance(
            context
        ).registerReceiver(
            napReceiver, IntentFilter(
                "TimerModule_start"
            )
        )
    }

    override fun onPause() {
        super.onPause()
        val context = context ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(napReceiver)
    }

    /**
     * With no previous entry nothing is stored but the pop still happens; getLiveData creates the
     * "response" entry if it is absent, so an observer below sees true for again and false for
     * finish.
     */
    private fun response(value: Boolean): NavController {
        val navController = findNavController()
        val backStackEntry = navController.previousBackStackEntry
        backStackEntry?.savedStateHandle?.getLiveData<Boolean>("response")?.value = value
        navController.popBackStack()
        return navController
    }
}

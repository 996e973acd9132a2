/*
 * Inflates the challenge home and wires three clicks: back, and the poem and idiom tiles, which
 * hand the tapped view to the view model's goChallenge methods. The two new-badges are set in
 * onResume rather than once at creation, so each return to this page re-reads the view model's
 * visited checks and picks up any change made while the child was away.
 */
package com.iflytek.preeducation.pages.challenge.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener

/**
 * The challenge home: the poem and the idiom challenge, each marked new until it has been visited.
 */
class ChallengeHomeFragment : ChallengeBaseFragment() {
    /**
     * Scoped to this fragment by viewModels().
     */
    private val viewModel: ChallengeHomeViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_challenge_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the back button plays the click sound; the two tile listeners are plain lambdas.
        view.findViewById<View>(R.id.backView).setOnClickListener(SoundClickListener { onBackPressed() })
        view.findViewById<View>(R.id.poemView).setOnClickListener { viewModel.goChallengePoem(it) }
        view.findViewById<View>(R.id.idiomView).setOnClickListener { viewModel.goChallengeIdiom(it) }
    }

    override fun onResume() {
        super.onResume()
        // onResume comes only after onCreateView returned the view, so requireView does not throw
        // here; visited means GONE, otherwise the badge shows.
        requireView().findViewById<View>(R.id.poemNew).visibility = if (viewModel.poemHasVisited()) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.idiomNew).visibility = if (viewModel.idiomHasVisited()) View.GONE else View.VISIBLE
    }
}

package com.iflytek.preeducation.pages.study.learn

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aliyun.player.AliPlayer
import com.aliyun.player.source.VidAuth
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.data.IsaResult
import com.iflytek.preeducation.data.Word
import com.iflytek.preeducation.ext.isVisitorMode
import com.iflytek.preeducation.pages.study.NavParams
import com.iflytek.preeducation.pages.study.home.StudyHomeViewModel
import com.iflytek.preeducation.pages.study.model.BambooResponse
import com.iflytek.preeducation.pages.study.model.LearnResourceBean
import com.iflytek.preeducation.pages.study.model.ResContentBean
import com.iflytek.preeducation.pages.study.model.SentenceBean
import com.iflytek.preeducation.pages.study.model.toWordLine
import com.iflytek.preeducation.pages.study.share.ShareInfoBean
import com.iflytek.preeducation.view.PhoneticTextView
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * One lesson's study, shared by its pages in the activity's store: the lesson's resource and
 * video (learn), the queue of sentences read aloud and scored (practice), the chapter read from
 * memory (recitation), and what the result shows (stars, bamboo, the recording).
 */
class LearnViewModel(var tabName: String? = null, private val repo: StudyRepo = StudyRepo()) : BaseViewModel() {

    var learnResourceBean: LearnResourceBean? = null
    val resContent get() = learnResourceBean?.resContent

    /** The child's bamboo before the bamboo of the part under way. */
    val bambooLiveData = MutableLiveData<Status>()
    var starOfStudyResult = 0
    var recitationBamboos: BambooResponse? = null
    var shareAudioUrl: String? = null
    var isaLocalAudioPath: String? = null
        private set

    /** Whether the child has not shared this lesson yet: the first share earns bamboo. */
    private var firstShare = false

    /** The extra bamboo that the last saved score earns: one for a reading of 90 or more. */
    var extraPoints = 0
        private set
    private var questionSort = 0
    private val sentences = ArrayDeque<SentenceBean>()

    /** The sentence last taken from the queue, whose result the practice page shows. */
    var curSentence: SentenceBean? = null
        private set
    private var chapterIsaWords: List<Word>? = null

    /** Loads the lesson, then the play auth of its video; loadingLiveData gets the play auth. */
    operator fun invoke(lessonId: String) = viewModelScope.launch(Dispatchers.IO) {
        val response = repo.getLessonSource(tabName, lessonId)
        val bean = response.data
        if (!response.success() || bean == null) {
            loadingLiveData.postValue(Status.FAILURE(response.code, response.message))
            return@launch
        }
        learnResourceBean = bean
        loadBamboos()
        repo.getVideoInfo(bean.aliyunUrl)
            .catch(LoadingFailureHandler(this@LearnViewModel)::invoke)
            .collect(LoadingCollector(this@LearnViewModel))
    }

    fun playVideo(player: AliPlayer, playAuth: String) {
        player.setDataSource(VidAuth().apply {
            vid = learnResourceBean?.aliyunUrl
            this.playAuth = playAuth
        })
        player.prepare()
    }

    private suspend fun loadBamboos() {
        repo.getBambooInfo()
            .catch(BambooInfoFailureHandler(this)::invoke)
            .collect(BambooInfoCollector(this))
    }

    fun getPartExpandVideoByTabName(tabName: String?) = when (tabName) {
        StudyHomeViewModel.Tab.BASE.tabName, StudyHomeViewModel.Tab.EXTRA.tabName -> "SC"
        else -> "GX"
    }

    fun getPartExpandVideoSerial(tabName: String?) = when (tabName) {
        StudyHomeViewModel.Tab.BASE.tabName, StudyHomeViewModel.Tab.SHENG_LV_QI_MENG.tabName -> "1"
        StudyHomeViewModel.Tab.EXTRA.tabName, StudyHomeViewModel.Tab.SAN_ZI_JING.tabName -> "2"
        StudyHomeViewModel.Tab.ZENG_GUANG_XIAN_WEN.tabName -> "3"
        else -> "4"
    }

    /** The module that the speech evaluation reports under: poetry ("SC") or classics ("GX"). */
    fun getBusModel(launchData: NavParams?) = getPartExpandVideoByTabName(launchData?.tabName)

    /** Saves a finished part ("1" learn, "2" practice, "3" recitation); block gets whether it saved. */
    fun saveStage(stage: String, block: (Boolean) -> Unit = SaveStageCallback) = viewModelScope.launch(Dispatchers.IO) {
        repo.savePartForStudy(tabName, mapOf("periodId" to learnResourceBean?.id, "partSort" to stage))
            .catch(SaveStageCatch(block))
            .collect(SaveStageCollector(this@LearnViewModel, block))
    }

    fun resetExtraScore() {
        extraPoints = 0
    }

    fun saveScore(score: Float) {
        extraPoints = if (score >= 90f) 1 else 0
    }

    fun resetQuestionSort() {
        questionSort = 0
    }

    /** Saves the next question of a part with its score; resultBlock gets the bamboo, null on failure. */
    fun pushBamboo(partSort: String, extraPoints: Int, score: Float, resultBlock: (BambooResponse?) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            val periodId = learnResourceBean?.id
                ?: return@launch withContext(Dispatchers.Main, PushBambooWithContextBlock(resultBlock)::invoke)
            val params = mapOf(
                "periodId" to periodId, "partSort" to partSort, "questionSort" to ++questionSort,
                "score" to score, "extraPoints" to extraPoints
            )
            repo.saveGsQuestion(tabName, params)
                .catch(PushBambooFailureHandler(resultBlock)::invoke)
                .collect(PushBambooCollector(resultBlock))
        }

    /** Queues the sentences that can be scored, in order, for the practice. */
    fun prepareIsaData(data: ResContentBean) {
        sentences.clear()
        data.sectionObj?.sentence?.filter { it.available() }?.let { sentences.addAll(it) }
        curSentence = null
        questionSort = 0
    }

    fun peekSentence() = sentences.firstOrNull()

    fun popSentence() {
        curSentence = sentences.removeFirstOrNull()
    }

    private fun titleLines(): List<PhoneticTextView.WordLine> = listOfNotNull(
        resContent?.titleObj?.toWordLine(TitleWordLineStyle),
        resContent?.authorObj?.toWordLine(AuthorWordLineStyle)
    )

    private fun sentenceLines(action: (PhoneticTextView.Word, Int) -> Unit) =
        resContent?.sectionObj?.sentence.orEmpty().map { it.toWordLine(action) }

    val practiceDisplayContent get() = titleLines() + sentenceLines(DisplayWordLineAction)

    /** The recitation's text: the title and author, and the chapter when show is set. */
    fun getDisplayContent(show: Boolean) = titleLines() + if (show) sentenceLines(ChapterWordLineAction) else emptyList()

    fun saveAudioPath(path: String) {
        isaLocalAudioPath = path
    }

    /**
     * The result's lines: the title with its author, then the chapter with each character the
     * recitation misread in red.
     */
    val chapterContent: List<PhoneticTextView.WordLine>
        get() {
            val title = PhoneticTextView.WordLine()
            resContent?.titleObj?.let { title.append(it.toWordLine(TitleWordLineAction)) }
            resContent?.authorObj?.let { title.append(it.toWordLine(TitleWordLineAction)) }
            val markCount = Ref.IntRef()
            val wordIndex = Ref.IntRef()
            return listOf(title) + resContent?.sectionObj?.sentence.orEmpty().map { sentence ->
                sentence.toWordLine(NewLineWordAction(markCount, chapterIsaWords, wordIndex))
                    .also { wordIndex.element += it.length() }
            }
        }

    /**
     * Keeps the recitation's result, uploads its recording, then saves its bamboo and the
     * recitation part; block runs once the part is saved.
     */
    fun saveChapterIsaResult(result: IsaResult, block: () -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        chapterIsaWords = result.data?.words
        var uploaded = false
        UploadAudioFileCoroutine(isaLocalAudioPath, this@LearnViewModel) { uploaded = it }()
        if (uploaded) {
            repo.saveShareSoundIflytek(tabName, mapOf("periodId" to learnResourceBean?.id, "soundUrl" to shareAudioUrl))
        }
        loadBamboos()
        firstShare = repo.checkFirstShare(tabName, mapOf("periodId" to learnResourceBean?.id)).data == true
        pushBamboo("3", extraPoints, result.data?.getThresholdValue() ?: 0f, ShareSoundUrlAction(this@LearnViewModel) { block() })
    }

    /**
     * The study poster: the child's name, the stars, the lesson and its place in its list; its
     * resource type is the place of the lesson's tab among the study tabs.
     */
    fun getShareInfoBean(context: Context, index: Int) = ShareInfoBean(
        WeexSharePreferenHelper(context).getSharedPreference("nickName", "") as String, starOfStudyResult,
        StudyHomeViewModel.Tab.values().indexOfFirst { it.tabName == tabName }, firstShare, tabName, learnResourceBean, index
    )

    /** A visitor has no child's account for the poster's link, so only a signed-in child may share. */
    fun shouldShowShareButton(context: Context) = !context.isVisitorMode()
}

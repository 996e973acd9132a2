/*
 * Shows a mall screen with a horizontal list of purchasable combos, the user's assets, and a buy
 * button whose label and price follow the selected combo. On view creation it reads preselected
 * combo ids and a check status from shared preferences, wires the list and the click handlers,
 * then observes three view-model streams: combos, assets and discount prices. Every onResume calls
 * reloadData, which refreshes combos and assets and asks for the coupon activity status; that
 * status sets the coupon widgets and may show a coupon dialog at most once a day. Selecting a
 * combo, by tap or when combos load, goes through displayCheckedComboInfo, which stores the combo
 * as the buy button's tag and may request a discount price that updateComboPriceDisplay later
 * applies. Buying and the coupon page require login outside visitor mode, and leaving the screen
 * can be turned into a VIP gift dialog by the view model.
 */
package com.iflytek.preeducation.pages.mall

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jaltero.framework.extend.module.utilcode.util.ToastUtils
import app.jaltero.framework.ui.eeui_2
import com.bytedance.applog.AppLog
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.adapter.TypedViewHolderAdapter
import com.iflytek.preeducation.adapter.TypedViewHolderBinder
import com.iflytek.preeducation.adapter.typedAdapter
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.ChallengeBaseFragment
import com.iflytek.preeducation.ext.dpInt
import com.iflytek.preeducation.ext.hide
import com.iflytek.preeducation.ext.isTablet
import com.iflytek.preeducation.ext.isVisitorMode
import com.iflytek.preeducation.ext.show
import com.iflytek.preeducation.pages.R
import com.iflytek.preeducation.pages.challenge.SoundClickListener
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.dialog.CouponDialog
import com.iflytek.preeducation.pages.dialog.Give7VipDialog
import com.iflytek.preeducation.pages.dialog.ParentUnLockDialog
import com.iflytek.preeducation.pages.dialog.PurchersAlertDialog
import com.iflytek.preeducation.util.PublishChannel
import com.iflytek.preeducation.util.load
import com.iflytek.preeducation.view.RatioImageView
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

open class MallFragment : ChallengeBaseFragment() {
    /**
     * Open so a subclass can supply its own view model; viewModels() scopes the instance to this
     * fragment.
     */
    protected open val mallViewModel: MallViewModel by viewModels()

    /**
     * Ids read once from "shopComboIds" in onViewCreated; their order sets the priority for the
     * initial selection when combos arrive.
     */
    private var comboIds = arrayOf<String>()

    /**
     * Current selection; each combo refresh also uses its comboCode to keep the same combo
     * selected in the new list.
     */
    protected var checkedComboData: MallCombo? = null

    /**
     * Last discount result received; it is assigned only by the yhComboLiveData success branch.
     */
    internal var currentYhCombo: YhCombo? = null

    // Combo id of the latest discount price query; null when the shown combo has no query.
    private var yhQueryComboId: String? = null

    /**
     * Read from the "checkStatus" preference with default "1"; discount queries are made only
     * while it is "1".
     */
    protected var checkStatus: String = "1"

    // 适配器
    private val comboAdapter = typedAdapter {
        // All five view types route taps through click, so selection and highlighting behave the
        // same for every item layout.
        typeMap[0] = TypedViewHolderBinder(0, ComboType1ViewHolder::class.java).apply {
            onClick { data -> click(data as? MallCombo, mAdapter) }
        }

        typeMap[1] = TypedViewHolderBinder(1, ComboType2ViewHolder::class.java).apply {
            onClick { data -> click(data as? MallCombo, mAdapter) }
        }

        typeMap[2] = TypedViewHolderBinder(2, ComboType1ViewHolder_c::class.java).apply {
            onClick { data -> click(data as? MallCombo, mAdapter) }
        }

        typeMap[3] = TypedViewHolderBinder(3, ComboType2ViewHolder_c::class.java).apply {
            onClick { data -> click(data as? MallCombo, mAdapter) }
        }

        typeMap[4] = TypedViewHolderBinder(4, ComboTypeViewHolder_A::class.java).apply {
            onClick { data -> click(data as? MallCombo, mAdapter) }
        }
    }.build()

    /**
     * Logs the tap with price and name even for a null combo, then rebuilds the list so that only
     * the tapped combo is flagged as checked, and refreshes the buy area.
     */
    internal fun click(combo: MallCombo?, adapter: TypedViewHolderAdapter?) {
        // 埋点
        val eventParams = JSONObject()
        eventParams.put("presentPrice", combo?.presentPrice)
        eventParams.put("comboName", combo?.comboName)
        ByteDance.upEventWithParams("scbanner_click", HttpApiManager.toJSON(eventParams))

        // Assigned before the null check, so a null payload clears the selection and leaves the
        // list and button unchanged.
        checkedComboData = combo
        combo ?: return

        // Copies each combo before setting the flag, so the objects the adapter already holds are
        // not mutated; non-combo payloads are dropped. Example: with three combos, tapping the
        // second gives copies flagged false, true, false.
        val oldDataSource =
            adapter?.getDataSource()?.filter { it.payload is MallCombo }?.map { it.payload as MallCombo }
                ?.map { it.copy() }
        oldDataSource?.forEach { c ->
            c.checked = c == combo
        }
        adapter?.updateData(oldDataSource)
        displayCheckedComboInfo(combo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_mall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取前阶段用户选择的套餐
        val helper = WeexSharePreferenHelper(requireContext())
        // The stored value is a comma-separated id list, for example "a,b" becomes ["a","b"]; an
        // empty string gives no ids.
        val comboIdsValue = helper.getSharedPreference("shopComboIds", "") as String
        comboIds = if (comboIdsValue.isNotEmpty()) {
            comboIdsValue.split(",").toTypedArray()
        } else emptyArray()
        // Cleared right after reading, so the preselection applies only to this opening; later
        // refreshes fall back to the previous comboCode or the first combo.
        helper.put("shopComboIds", "")
        checkStatus = helper.getSharedPreference("checkStatus", "1") as String

        // 填充状态栏问题
        if (resources.isTablet()) {
            // On tablets the header gets a 34dp top padding while its other paddings are kept.
            view.findViewById<ConstraintLayout>(R.id.header).setPadding(
                view.findViewById<ConstraintLayout>(R.id.header).paddingLeft,
                view.dpInt(34f), view.findViewById<ConstraintLayout>(R.id.header).paddingRight,
                view.findViewById<ConstraintLayout>(R.id.header).paddingBottom
            )
        }

        // 初始化列表
        view.findViewById<RecyclerView>(R.id.comboList).let {
            // With no item animator, replacing items to move the checked flag plays no change
            // animation.
            it.itemAnimator = null
            it.adapter = comboAdapter
            it.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Adds a 10dp right offset after every item, the last one included.
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    outRect.right = it.dpInt(10f)
                }
            }.let { spacingItem ->
                it.addItemDecoration(spacingItem)
            }
        }
        // Click handlers are bound before the observers, and bindImgs starts the delayed detail
        // image pass.
        bindActions()
        bindData()
        bindImgs()
    }

    private fun bindData() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed while
        // the fragment lives on.
        mallViewModel.mallComboLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is BaseViewModel.Status.SUCCESS<*>) {
                resource.data?.let { data ->
                    val list = data as List<MallCombo>
                    // Reads an A/B config value; when it equals "是" the two combos with the listed
                    // codes are removed from the shown list.
                    val isSpecialUser = AppLog.getAbConfig("Mall_Combo_Test", "否") == "是"

                    val comboList = if (isSpecialUser) {
                        list.filter { combo ->
                            combo.comboCode != "QKYK001" && combo.comboCode != "hwyk001"
                        }
                    } else {
                        list
                    }
                    "执行套餐刷新".print()
                    // 默认选中用户选择的那个套餐
                    val tempComboData =
                        if (comboIds.isNotEmpty()) {
                            // Takes the first id in comboIds order that matches a combo. Example:
                            // ids ["x","y"] with only "y" in the list selects "y".
                            comboIds.firstNotNullOfOrNull { comboId ->
                                comboList.firstOrNull { combo -> combo.comboId == comboId }
                            }
                        } else null

                    // Fallback order: a preselected id, then the combo with the previous
                    // selection's comboCode, then the first combo; an empty list leaves null and
                    // nothing is displayed.
                    checkedComboData = tempComboData ?: comboList.firstOrNull {
                        it.comboCode == checkedComboData?.comboCode
                    } ?: comboList.firstOrNull()

                    // The flag is set on the object from the new list before setData, so that
                    // combo is drawn as selected.
                    checkedComboData?.checked = true

                    comboAdapter.setData(comboList)

                    displayCheckedComboInfo(checkedComboData)
                }

            } else if (resource is BaseViewModel.Status.FAILURE) {
                // A failed combo load offers a retry that reruns the whole reloadData.
                showNetErrorDialog { reloadData() }
            }
        }

        mallViewModel.mallAssetsLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is BaseViewModel.Status.SUCCESS<*>) {
                resource.data?.let {
                    // Rebuilds the asset rows from the successful list.
                    bindAssetsData(it as List<MallAsset>)
                }
            } else if (resource is BaseViewModel.Status.FAILURE) {
                showNetErrorDialog { reloadData() }
            }
        }

        // 优惠券价格
        mallViewModel.yhComboLiveData.observe(viewLifecycleOwner) { resource ->
            if (resource is BaseViewModel.Status.SUCCESS<*>) {
                // The result is kept and applied to the button; a failure leaves the price set by
                // displayCheckedComboInfo.
                resource.data?.let {
                    it as YhCombo
                    currentYhCombo = it
                    updateComboPriceDisplay(it)
                }
            } else if (resource is BaseViewModel.Status.FAILURE) {
                // 不处理错误，保持原价显示
            }
        }

        // Starts another delayed image pass; bindImgs is also called from onViewCreated.
        bindImgs()
    }

    private fun updateLoginLayout() {
        // Visitor mode shows the login row instead of the asset area; this runs on every onResume.
        if (!requireContext().isVisitorMode()) {
            requireView().findViewById<RelativeLayout>(R.id.assetsLayout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.loginLayout).visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.assetsLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.loginLayout).visibility = View.VISIBLE
        }
    }

    /**
     * After 500ms, loads a drawable named "icon_native_mall_detail_<index>" into each
     * RatioImageView child of scrollContent, where index counts all children, not only images.
     * Example: an image at child 3 gets "icon_native_mall_detail_3". getIdentifier returns 0 when
     * no such drawable exists, and an exception only prints its trace. A 50ms pause follows each
     * image, so images appear one after another.
     */
    private fun bindImgs() = lifecycleScope.launch {
        delay(500)
        requireView().findViewById<LinearLayout>(R.id.scrollContent).let { container ->
            (0 until container.childCount).forEach { index ->
                container.getChildAt(index).let { childView ->
                    if (childView is RatioImageView) {
                        try {
                            // 拼接资源名称
                            val resourceName = "icon_native_mall_detail_$index"
                            // 获取资源 ID
                            val resourceId = resources.getIdentifier(
                                resourceName, "drawable", requireContext().packageName
                            )

                            childView.setImageResource(resourceId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        delay(50)
                    }
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // On a first visit the combo stream is empty and data loads at once; on a later resume it
        // waits 1s first. The coroutine runs on Dispatchers.IO.
        lifecycleScope.launch(Dispatchers.IO) {
            if (mallViewModel.mallComboLiveData.value != null) {
                delay(1000)
            }
            reloadData()
        }

        updateLoginLayout()
    }

    /**
     * Refreshes assets and combos, whose results reach the observers in bindData, and asks for the
     * coupon status, whose callback shows or hides the coupon widgets.
     */
    internal fun reloadData() {
        // 刷新资产
        mallViewModel.refreshMallAssets()
        val channelId = PublishChannel.getChannelId(requireContext())
        // 刷新套餐
        mallViewModel.refreshMallComboData(channelId)


        // 优惠券数据
        mallViewModel.getCouponActivityStatus(channelId) { status ->
            when (status) {
                // Status 1 shows the coupon entry without the comboNew image; 0 shows both and may
                // pop the coupon dialog; any other value hides both.
                1 -> {
                    requireView().findViewById<ImageView>(R.id.comboNew).hide()
                    requireView().findViewById<LinearLayout>(R.id.combo).show()
                }

                0 -> {
                    requireView().findViewById<ImageView>(R.id.comboNew).show()
                    requireView().findViewById<LinearLayout>(R.id.combo).show()

                    // The day of year is the once-per-day key: the dialog is skipped when the
                    // stored day equals today. The value repeats each year, so day 45 of two
                    // different years counts as the same day.
                    val dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                    val helper = WeexSharePreferenHelper(requireContext())

                    // Each preference read is wrapped in runCatching, so a missing value or a
                    // value of another type falls back to the default.
                    val userId = runCatching {
                        helper.getSharedPreference("userId", "")
                    }.getOrDefault("")

                    val loginTimes = runCatching {
                        (helper.getSharedPreference("loginTimes", "0") as String).toInt()
                    }.getOrDefault(0)

                    val visitTimes = runCatching {
                        // The per-user visit count that onDestroy increments each time the
                        // fragment is destroyed.
                        helper.getSharedPreference("visit_times_$userId", 0) as Int
                    }.getOrDefault(0)

                    val lastPopupTime = MMKVUtil.getValueOfInt("mall_coupon_uni_key_new")

                    // The dialog needs a day other than the stored one, a logged-in user, and more
                    // than one login or at least one earlier visit. Example: loginTimes 1 and
                    // visitTimes 0 shows nothing and stores nothing, so a later reload the same
                    // day can still show it.
                    if (lastPopupTime != dayOfYear && !requireContext()
                            .isVisitorMode()
                    ) {
                        // 每天最多弹一次优惠券弹窗
                        if (loginTimes > 1 || visitTimes > 0) {
                            // The day is stored before the dialog opens, so further reloads that
                            // day skip it.
                            MMKVUtil.setValueOfInt(
                                "mall_coupon_uni_key_new",
                                dayOfYear
                            )
                            // The handler receives this fragment.
                            CouponDialog.launch(childFragmentManager, ReloadDataHandler(this))
                        }
                    }
                }

                else -> {//无论任何时候直接隐藏优惠券
                    requireView().findViewById<LinearLayout>(R.id.combo).hide()
                    requireView().findViewById<ImageView>(R.id.comboNew).hide()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //进入弹窗标志
        val helper = WeexSharePreferenHelper(requireContext())
        val userId = runCatching { helper.getSharedPreference("userId", "") }.getOrDefault("")
        var visitTimes = runCatching {
            helper.getSharedPreference("visit_times_$userId", 0) as Int
        }.getOrDefault(0)

        //进入商城累积弹窗次数 +1
        visitTimes += 1
        // Example: a stored 0 becomes 1, which allows the coupon dialog on the next visit even for
        // a user with one login.
        helper.put("visit_times_$userId", visitTimes)
    }

    private fun bindActions() {
        // 返回顶部
        requireView().findViewById<CompatScrollView>(R.id.scrollView).scrollBlock = { y ->
            requireView().findViewById<ImageView>(R.id.goTop).apply {
                // goTop shows once the scroll offset passes one screen height. Example:
                // heightPixels 1920 and y 2000 show it; y 1500 hides it.
                visibility = if (y > requireContext().resources.displayMetrics.heightPixels) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.goTop).setOnClickListener(SoundClickListener {
            // Over-scroll is turned off before the smooth scroll back to the top.
            requireView().findViewById<CompatScrollView>(R.id.scrollView).overScrollMode =
                View.OVER_SCROLL_NEVER
            requireView().findViewById<CompatScrollView>(R.id.scrollView).smoothScrollTo(0, 0)
        })
        // 返回
        requireView().findViewById<ImageView>(R.id.backView).setOnClickListener(SoundClickListener {
            onBackPressed()
        })

        // 兑换码
        requireView().findViewById<LinearLayout>(R.id.btnExchangeCode)
            .setOnClickListener(SoundClickListener {
                openExchangeCodePage()
            })

        // 购买须知
        requireView().findViewById<TextView>(R.id.tvBuyNotice).setOnClickListener(SoundClickListener {
            mustKnowBeforeBuy()
        })


        // 购买套餐
        requireView().findViewById<BuyButton>(R.id.buyBtn)
            .setOnClickListener(SoundClickListener {
                // The tag is set by displayCheckedComboInfo: a MallCombo starts the purchase, null
                // (no selection yet) does nothing, any other value shows a toast and reloads.
                when (val data = requireView().findViewById<BuyButton>(R.id.buyBtn).tag) {
                    is MallCombo -> {
                        onBuyClicked(data)
                    }

                    null -> {

                    }

                    else -> {
                        ToastUtils.showShort("网络繁忙，请重试")
                        reloadData()
                    }
                }
            })

        // 登录
        requireView().findViewById<Button>(R.id.loginBtn).setOnClickListener(SoundClickListener {
            goLogin()
        })

        // 使用优惠券
        requireView().findViewById<LinearLayout>(R.id.combo)
            .setOnClickListener(SoundClickListener {
                gotoCouponPage()
            })
    }

    /**
     * Opens the coupon H5 page, whose URL depends on the configured environment, only after the
     * login check passes.
     */
    internal fun gotoCouponPage() {
        login {
            val pageOptions = """{"translucent":false,"backgroundColor":"",
                "animatedType":"push","swipeBack":false,"loading":true,
                "params":{"webUrl":"${if (HttpApiManager.mConfig.env == "prod") "https://prod.example/yxzwpay/active/getCoupon" else "https://test.example/yxzwpay/active/getCoupon"}","planId":"${"优惠券活动"}",},
                "url":"file://assets/eeui/pages/Store/H5Activity/H5Activity.js",
                "closeWhenSkipNextPage":false,"pageType":"app",
                "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                "screenOrientation":0,"softInputMode":"resize",
                "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"}
            """.trimMargin()
            "buyFromFlytekMall 调用".print()
            eeui_2().openPage(context, pageOptions, null)
        }
    }

    /**
     * In visitor mode it shows a login prompt and opens the login page on confirm, without running
     * block; otherwise block runs at once.
     */
    private fun login(block: () -> Unit) {
        if(requireContext().isVisitorMode()){
            ConfirmAlertDialog.login(
                fm = childFragmentManager,
                source = "商城",
            ) {
                if (it) {
                    goLogin()
                }
            }
        } else block()
    }

    private fun goLogin() {
        // Opens the login page and passes "商城" as register_source.
        eeui_2().openPage(
            context, """{"translucent":false,"backgroundColor":"",
                "animatedType":"push","swipeBack":false,"loading":true,
                "params":{"register_source":"${"商城"}"},
                "url":"file://assets/eeui/pages/loginFlow/LoginPage/LoginPage.js",
                "closeWhenSkipNextPage":false,"pageType":"app",
                "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                "screenOrientation":1,"softInputMode":"resize",
                "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"}""",
            null
        )
    }

    /**
     * Requires login, then opens the parent unlock dialog with a handler that carries the chosen
     * combo; open so subclasses can change the flow.
     */
    protected open fun onBuyClicked(data: MallCombo) {
        login {
            // 家长锁弹窗
            ParentUnLockDialog.launch(childFragmentManager, OnBuyClickedHandler(data, this))
        }
    }

    // 展示选中套餐的购买按钮与详情图
    private fun displayCheckedComboInfo(data: MallCombo?): MallCombo? {
        // Does nothing for null. Otherwise the combo becomes the button tag; a subscribed combo
        // shows the manage label, and any other shows a pay or subscribe label with couponPrice
        // when couponComboStatus is 1, else presentPrice, and queries the discount price when
        // checkStatus is "1". The detail image is loaded in every case.
        return data?.apply {
            requireView().findViewById<BuyButton>(R.id.buyBtn).tag = this
            // Records which combo a discount result may update; it is null for a subscribed combo,
            // when checkStatus is not "1", or when comboId is null.
            yhQueryComboId = if (subscribeStatus != 1 && checkStatus == "1") comboId else null
            if (subscribeStatus == 1) {
                requireView().findViewById<BuyButton>(R.id.buyBtn).setText("已订阅，去管理")
            } else {
                val beforeStr = if (isSubjectType()) "立即订阅" else "立即支付"
                val afterStr = if (couponComboStatus == 1) {
                    getFormatPriceString(couponPrice)
                } else {
                    getFormatPriceString(presentPrice)
                }

                comboId?.let {
                    if (checkStatus == "1") mallViewModel.queryComboYhPrice(it)

                }

                requireView().findViewById<BuyButton>(R.id.buyBtn).setText(beforeStr, afterStr, "")
            }

            requireView().findViewById<ImageView>(R.id.ivDetail).load(getPic())
        }
    }

    // 更新套餐价格显示（包括优惠）
    private fun updateComboPriceDisplay(yhCombo: YhCombo) {
        // The discount is applied only while the selected combo is the one last queried. The
        // "saved" line is shown only when discount is above 0.
        checkedComboData?.takeIf { it.comboId != null && it.comboId == yhQueryComboId }?.let { currentCombo ->
            val beforeStr = if (currentCombo.isSubjectType()) "立即订阅" else "立即支付"
            // The queried payPrice replaces the shown price. Example: after selecting a subscribed
            // combo, yhQueryComboId is null, so a late result keeps the "已订阅，去管理" label.
            val afterStr = yhCombo.getFormatPriceString(yhCombo.payPrice)
            val info = if (yhCombo.discount > 0) {
                "已优惠${yhCombo.getFormatPriceString(yhCombo.discount)}元"
            } else ""

            requireView().findViewById<BuyButton>(R.id.buyBtn).setText(beforeStr, afterStr, info)
        }
    }

    private fun bindAssetsData(mallAssets: List<MallAsset>) {
        "执行资产刷新".print()
        // Clears and rebuilds the rows on each refresh; an empty list shows nullAssetsViewGroup
        // instead.
        requireView().findViewById<LinearLayout>(R.id.assetsViewGroup).removeAllViews()
        for (asset in mallAssets) {
            requireView().findViewById<LinearLayout>(R.id.assetsViewGroup).addView(
                asset.toView(), LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_VERTICAL
                })
        }

        if (requireView().findViewById<LinearLayout>(R.id.assetsViewGroup).childCount > 0) {
            requireView().findViewById<LinearLayout>(R.id.assetsViewGroup).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.nullAssetsViewGroup).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.assetsViewGroup).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.nullAssetsViewGroup).visibility =
                View.VISIBLE
        }
    }

    /**
     * Inflates a row with no parent; a permanent asset shows "永久有效" in place of its expiration
     * time.
     */
    private fun MallAsset.toView(): View {
        return layoutInflater.inflate(R.layout.item_mall_assets, null).apply {
            findViewById<TextView>(R.id.tvLabel).text = serviceName
            findViewById<TextView>(R.id.tvContent).text =
                if (permanentFlag) "永久有效" else expirationTime
        }
    }

    // 兑换码
    private fun openExchangeCodePage() = mallViewModel.getPhoneNum(requireContext()) { phone ->
        eeui_2().openPage(
            context, """{"translucent":false,"backgroundColor":"",
                "animatedType":"push","swipeBack":false,"loading":true,
                "params":{"phone":"$phone","isPlayBg":true},
                "url":"file://assets/eeui/pages/Store/VipCode/VipCode.js",
                "closeWhenSkipNextPage":false,"pageType":"app",
                "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                "screenOrientation":1,"softInputMode":"resize",
                "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"}
            """.trimMargin(), null
        )
    }

    /**
     * Default purchase route; open so subclasses can send the purchase elsewhere.
     */
    internal open fun onBuy(data: MallCombo) {
        buyFromFlytekMall(data)
    }

    /**
     * Fetches the phone number first; a subscribed combo opens the rights management page, any
     * other opens the purchase web page with the phone, the "comboBuy" type and the comboCode as
     * business code.
     */
    private fun buyFromFlytekMall(data: MallCombo) =
        mallViewModel.getPhoneNum(requireContext()) { phone ->
            // 跳转讯飞商城购买
            if (data.subscribeStatus == 1) {
                eeui_2().openPage(
                    requireContext(),
                    """{"translucent":false,"backgroundColor":"","animatedType":"push",
                        "swipeBack":false,"loading":true,
                        "params":{"ifCancel":true},
                        "url":"file://assets/eeui/pages/Mine/UseRightsMgmt/UseRightsMgmt.js",
                        "closeWhenSkipNextPage":false,"pageType":"app",
                        "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                        "screenOrientation":1,"softInputMode":"resize",
                        "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"
                        }""",
                    null
                )
            } else {
                val loginMobile = phone

                var jailBreakCode = data.comboCode

                val typeTip = "comboBuy"

                // The web page URL depends on whether the configured environment is "prod".
                val flytekMallUrl =
                    if (HttpApiManager.mConfig.env == "prod") "https://prod.example/resource/jaibreak-tip/index.html" else "https://test.example/shop/resource/jaibreak-tip/index.html"

                data.apply {
                    eeui_2().openPage(
                        requireContext(), """ {
                "translucent":false,"backgroundColor":"",
                "animatedType":"push","swipeBack":false,"loading":true,
                "params":{"phone":"${loginMobile}","typeTip": "$typeTip","businessCode": "$jailBreakCode"},
                 "webUrl":"$flytekMallUrl",
                 "url":"file://assets/eeui/pages/Store/PJailbreakPage/JailbreakWebView.js",
                 "closeWhenSkipNextPage":false,"pageType":"app",
                 "hideBottomUIMenu":true,"statusBarColor":"#000000ff",
                 "screenOrientation":0,"softInputMode":"resize",
                 "swipeFullBack":false,"animated":true,"statusBarType":"fullscreen"} 
                """.trimMargin(), null
                    )
                }
            }
        }

    // 购买须知
    private fun mustKnowBeforeBuy() {
        // Logs the event, then shows the purchase notes held by the view model.
        ByteDance.upEvent("mall_notes")
        PurchersAlertDialog.launch(childFragmentManager, mallViewModel.buyAlertContent)
    }

    private fun show7VipDialog(data: PopInfo) {
        // Passes popType and a handler that carries the pop info.
        Give7VipDialog.launch(childFragmentManager, data.popType, Show7VipDialogHandler(data, this))
    }

    /**
     * Logs the exit, then lets the view model decide: pop info with ifPop set shows the gift
     * dialog instead of leaving, and anything else finishes the whole activity.
     */
    override fun onBackPressed() {
        ByteDance.upEvent("quit_mall")
        mallViewModel.shouldPreventLeave {
            if (it != null && it.ifPop) {
                show7VipDialog(it)
            } else {
                requireActivity().finish()
            }
        }
    }
}

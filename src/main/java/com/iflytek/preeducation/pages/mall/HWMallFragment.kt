/*
 * Extends the base mall screen with a Huawei in-app-purchase path. This path is used when the view
 * model reports the Huawei channel and checkStatus is "0": the screen shows an auto-renew
 * agreement block, blocks purchases until the agreement checkbox is ticked, and routes buying
 * through HMS IAP instead of the base flow. Before subject-type purchases and subscription
 * management, it checks that the signed-in Huawei account's unionId equals the one bound to the
 * app account (thirdAccount). It tries silent sign-in first and falls back to an explicit sign-in
 * whose callback waits in unionIdContinueBlock. Purchase results come back through
 * onActivityResult under HW_PAY_REQUEST_CODE, and on view creation owned consumable purchases are
 * checked and restored once the unionId matches.
 */
package com.iflytek.preeducation.pages.mall

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.jaltero.framework.extend.module.utilcode.util.ToastUtils
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.iflytek.hmscore.HwPayUtils
import com.iflytek.hmscore.HwUtil
import com.iflytek.library_base.bytedance.ByteDance
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.ext.safeRun
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.R
import com.iflytek.preeducation.ad.ADForStoreManager
import com.iflytek.preeducation.cocos.CocoMsgBridge
import com.iflytek.preeducation.ext.dpInt
import com.iflytek.preeducation.ext.isTablet
import com.iflytek.preeducation.pages.dialog.AutoPayContentAlertDialog
import com.iflytek.preeducation.pages.dialog.ConfirmAlertDialog
import com.iflytek.preeducation.pages.dialog.ParentUnLockDialog
import com.iflytek.preeducation.pages.dialog.StoreRatingDialog
import com.iflytek.preeducation.util.PublishChannel
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONObject

class HWMallFragment : MallFragment() {

    override val mallViewModel: HWMallViewModel by viewModels()
    /**
     * Request code passed to startResolutionForResult in buyFromHWMall; onActivityResult parses
     * only results that carry this same code.
     */
    private val HW_PAY_REQUEST_CODE = 6666
    /**
     * Continuation of whichever unionId lookup started the explicit sign-in. Only the latest
     * assignment is kept, so a second sign-in started before the first returns replaces the first
     * callback.
     */
    private var unionIdContinueBlock: ((String) -> Unit)? = null
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts. A
     * successful parse passes the account's unionId to the stored callback; a cancelled result,
     * missing data or a failed parse passes an empty string, which callers treat as failure.
     */
    private val hwLoginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        "显式登录华为账号结果".print()
        if (it.data != null && it.resultCode == Activity.RESULT_OK) {
            val authAccountTask = AccountAuthManager.parseAuthResultFromIntent(it.data)
            if (authAccountTask.isSuccessful) {
                val authAccount = authAccountTask.result
                unionIdContinueBlock?.invoke(authAccount.unionId)
            } else {
                unionIdContinueBlock?.invoke("")
            }
        } else {
            unionIdContinueBlock?.invoke("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val autoPay = view.findViewById<View>(R.id.autoPay)
        val autoPayBg = view.findViewById<View>(R.id.autoPayBg)
        val autoPayTitle = view.findViewById<TextView>(R.id.autoPayTitle)
        val autoPayContent = view.findViewById<TextView>(R.id.autoPayContent)
        val confirmLabel: TextView = view.findViewById(R.id.confirmLabel)
        // Huawei-channel mode is decided once here for the layout; onBuyClicked and onBuy
        // re-evaluate the same condition on each call.
        val visible = mallViewModel.isHuaweiChannel && checkStatus == "0"
        autoPay.isVisible = visible
        autoPayBg.isVisible = visible
        if (resources.isTablet()) {
            // 平板调整自动续费区域边距
            (autoPay.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            (autoPayTitle.layoutParams as LinearLayout.LayoutParams).topMargin = autoPayTitle.dpInt(12f)
        }
        // Each PolicySpan locates its range by searching this text for its label, so the labels
        // must appear verbatim in autoPayContent. Only the first occurrence is styled, and a
        // missing label gives start -1, which setSpan rejects.
        val autoString = SpannableString(autoPayContent.text).also {
            val manageSpan = object : PolicySpan(it, "去管理>") {
                override fun onClick(widget: View) {
                    manageSubscribe()
                }
            }
            val protocolSpan = object : PolicySpan(it, "《自动续费协议》") {
                override fun onClick(widget: View) {
                    AutoPayContentAlertDialog.launch(childFragmentManager)
                }
            }
            it.setSpan(manageSpan, manageSpan.start, manageSpan.end, Spannable.SPAN_MARK_MARK)
            it.setSpan(protocolSpan, protocolSpan.start, protocolSpan.end, Spannable.SPAN_MARK_MARK)
        }
        // LinkMovementMethod is what routes taps to the ClickableSpan onClick handlers; without it
        // the spans are only styled.
        autoPayContent.movementMethod = LinkMovementMethod.getInstance()
        autoPayContent.text = autoString
        val confirmString = SpannableString(confirmLabel.text).also {
            val protocolSpan = object : PolicySpan(it, "《自动续费协议》") {
                override fun onClick(widget: View) {
                    AutoPayContentAlertDialog.launch(childFragmentManager)
                }
            }
            it.setSpan(protocolSpan, protocolSpan.start, protocolSpan.end, Spannable.SPAN_MARK_MARK)
        }
        confirmLabel.movementMethod = LinkMovementMethod.getInstance()
        confirmLabel.text = confirmString
        // The restore check only runs when the auto-renew block is shown, that is in
        // Huawei-channel mode.
        if (visible) {
            checkAndRestoreBuy()
        }
    }

    override fun onBuyClicked(data: MallCombo) {
        if (mallViewModel.isHuaweiChannel && checkStatus == "0") {
            // In Huawei-channel mode a purchase is refused until cbConfirm is checked, and the
            // scroll view is moved to the autoPay block so the user sees the agreement.
            if (!requireView().findViewById<CheckBox>(R.id.cbConfirm).isChecked) {
                ToastUtils.showLong("提示请勾选协议后购买")
                requireView().findViewById<ScrollView>(R.id.scrollView).also {
                    it.scrollToDescendant(requireView().findViewById(R.id.autoPay))
                }
                return
            }
        }
        // A combo with subscribeStatus 1 opens subscription management instead of a second
        // purchase; any other value goes to the base click handling.
        if (data.subscribeStatus == 1) {
            manageSubscribe()
        } else {
            super.onBuyClicked(data)
        }
    }

    private fun manageSubscribe() {
        // Subscription management needs two gates in order: the parent unlock dialog must report
        // true, then the Huawei unionId must match the bound one. A mismatch shows the message
        // from checkUnionIdForPriceType instead of opening the IAP page.
        ParentUnLockDialog.launch(childFragmentManager) {
            if (it) {
                checkUnionIdForPriceType { isOk, msg ->
                    if (isOk) {
                        HwPayUtils.getInstance().startIapActivityReq()
                    } else {
                        ToastUtils.showLong(msg)
                    }
                }
            }
        }
    }

    override fun onBuy(data: MallCombo) {
        if (mallViewModel.isHuaweiChannel && checkStatus == "0") {
            // Huawei-channel purchases go through HMS initialisation and IAP; all other cases use
            // the base purchase.
            checkHMSCore(data)
        } else {
            super.onBuy(data)
        }
    }

    private fun checkHMSCore(data: MallCombo) {
        HwUtil.init {
            // HwUtil.init reports a boolean, and false stops the purchase with a failure toast.
            if (!it) {
                ToastUtils.showLong("支付失败")
                return@init
            }
            // The stored real_user_id is required because it is embedded in the developer payload;
            // an empty value stops the purchase with only a log line.
            val userId =
                WeexSharePreferenHelper(requireContext()).getSharedPreference("real_user_id", "") as String
            if (userId.isEmpty()) {
                "无法获取userId".print()
                return@init
            }
            // The payload is JSON carrying bizUserId and version v2, and it travels with the
            // purchase intent in buyFromHWMall.
            val developerPayload = JSONObject().apply {
                put("bizUserId", userId)
                put("version", "v2")
            }.toString()
            "走华为支付流程".print()
            // Only subject-type combos need a bound unionId and the environment check; other
            // combos go straight to buyFromHWMall.
            if (data.isSubjectType()) {
                val unionId = mallViewModel.thirdAccount?.unionId
                if (unionId.isNullOrEmpty()) {
                    ToastUtils.showLong("当前账号未绑定华为账号")
                    return@init
                }
                /*
                    调用isEnvReady接口，获取环境的可用性。
                    检测华为的iap服务是否可以支持支付
                 */
                hwPayEnvReady {
                    "华为支付环境:$it".print()
                    if (!it) {
                        return@hwPayEnvReady
                    }
                    buyFromHWMall(developerPayload, data)
                }
            } else {
                buyFromHWMall(developerPayload, data)
            }
        }
    }

    /**
     * Bridges the HMS Task callbacks into a suspend call: success resumes with the result, and
     * failure throws the exception at the suspension point. No cancellation handler is registered,
     * so cancelling the coroutine only abandons the wait.
     */
    private suspend fun getPurchaseDataByPriceType(client: IapClient, priceType: Int): OwnedPurchasesResult =
        suspendCancellableCoroutine { continuation ->
            val req = OwnedPurchasesReq()
            req.priceType = priceType
            client.obtainOwnedPurchases(req)
                .addOnSuccessListener { result -> continuation.resume(result) }
                .addOnFailureListener { exception -> continuation.resumeWithException(exception) }
        }

    private suspend fun getInAppPurchaseDataList(): List<OwnedPurchasesResult> {
        // Only the consumable price type is queried. A result is kept only when its status is
        // success and it holds at least one purchase record, so an empty list means there is
        // nothing to restore.
        val result = mutableListOf<OwnedPurchasesResult>()
        // 一次性商品
        val consumePurchases = try {
            val client = Iap.getIapClient(requireActivity())
            getPurchaseDataByPriceType(client, IapClient.PriceType.IN_APP_CONSUMABLE)
        } catch (e: Exception) {
            // Any exception, including a failed Task, is treated as no owned purchases rather than
            // ending the coroutine.
            null
        }
        if (consumePurchases != null && consumePurchases.status.isSuccess && consumePurchases.inAppPurchaseDataList.isNotEmpty()) {
            result.add(consumePurchases)
        }
        return result
    }

    // 检测登录账号是否需要恢复购买
    private fun checkAndRestoreBuy() = lifecycleScope.launch(Dispatchers.IO) {
        // queryThirdAccount supplies the bound account here; with no bound unionId the restore
        // stops with only a log line.
        val unionId = mallViewModel.queryThirdAccount()?.unionId
        if (unionId.isNullOrEmpty()) {
            "当前账号未绑定华为账号,中断恢复购买流程".print()
            return@launch
        }
        val ownedPurchasesList = getInAppPurchaseDataList()
        if (ownedPurchasesList.isEmpty()) {
            "当前华为账号无恢复购买数据".print()
            return@launch
        }
        "未付款订单信息:${HttpApiManager.toJSON(ownedPurchasesList)}".print()
        // 延迟后再另起一个华为登录认证链
        delay(1000)
        // 检测到未完成订单后 需要获取UnionId 是否和当前账号绑定的是同一个
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setEmail()
            .setIdToken()
            .createParams()
        // Uses the restore-specific lookup, which asks the user before falling back to explicit
        // sign-in and passes null when the user declines or an unknown error occurs.
        val service = AccountAuthManager.getService(requireActivity(), authParams)
        // 静默登录
        getHWUnionIdForRestore(service) {
            "HMS返回UnionId:$it".print()
            if (it == null) {
                return@getHWUnionIdForRestore
            }
            // Restore runs only when the Huawei unionId equals the bound one, so purchases owned
            // by another Huawei account are not credited to this one. An explicit sign-in that
            // fails delivers "" rather than null and ends up in the mismatch toast.
            if (it == unionId) {
                "执行恢复购买流程".print()
                restoreBuy(ownedPurchasesList)
            } else {
                "UnionId 校验不通过".print()
                ToastUtils.showLong("请登录当前账号绑定的华为账号")
            }
        }
    }

    fun restoreBuy(ownedPurchasesList: List<OwnedPurchasesResult>) =
        mallViewModel.restoreBuy(ownedPurchasesList) { restoreBuyResponse, msg ->
            "恢复购买结果:$msg".print()
            if (restoreBuyResponse == null) {
                ByteDance.upEventWithParams(
                    "click_resume", HttpApiManager.toJSON(
                        mapOf(
                            "is_success" to "否", "fail_cause" to msg
                        )
                    )
                )
                ToastUtils.showLong("恢复购买失败")
            } else if (restoreBuyResponse.exceptionOrderList.isNotEmpty()) {
                ByteDance.upEventWithParams(
                    "click_resume", HttpApiManager.toJSON(
                        mapOf(
                            "is_success" to "否",
                            "fail_cause" to HttpApiManager.toJSON(restoreBuyResponse.exceptionOrderList)
                        )
                    )
                )
                ToastUtils.showLong("恢复购买失败")
            } else {
                if (restoreBuyResponse.submitOrderList.isNotEmpty()) {
                    CocoMsgBridge.callWeex("nativePaySuccess")
                }
                ByteDance.upEventWithParams(
                    "click_resume", HttpApiManager.toJSON(
                        mapOf(
                            "is_success" to "是", "fail_cause" to ""
                        )
                    )
                )
                ToastUtils.showLong("恢复购买成功")
            }
        }

    fun hwPayEnvReady(result: (isReady: Boolean) -> Unit) {
        // result receives false after a unionId mismatch (with its toast) or when isEnvReady
        // fails, and true only when isEnvReady succeeds.
        checkUnionIdForPriceType { isOk, msg ->
            if (!isOk) {
                ToastUtils.showLong(msg)
                result(false)
                return@checkUnionIdForPriceType
            }
            val iapClient = Iap.getIapClient(requireActivity())
            val task = iapClient.isEnvReady
            task.addOnSuccessListener { result(true) }.addOnFailureListener {
                // 华为IAP不支持。
                ToastUtils.showLong("支付不可用，请检查华为账号")
                result(false)
            }
        }
    }

    // 校验当前华为账号的unionId是否与当前账号绑定的一致
    private fun checkUnionIdForPriceType(block: (isOk: Boolean, msg: String?) -> Unit) {
        // Same auth parameters as the restore flow: email and ID token on top of the default
        // request.
        val authParams = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setEmail()
            .setIdToken()
            .createParams()
        val service = AccountAuthManager.getService(requireActivity(), authParams)
        // 先尝试静默登录
        getHwUnionId(service) {
            // isOk compares the looked-up unionId directly with the bound one. The message picks
            // the first reason that applies: empty lookup result, no bound account, then a
            // mismatch; it is null when they match. Example: lookup "A" against bound "B" gives
            // isOk false with the mismatch message.
            val isOk = it == mallViewModel.thirdAccount?.unionId
            val message = if (it.isEmpty()) {
                "华为账号信息获取失败"
            } else {
                if (mallViewModel.thirdAccount?.unionId == null) {
                    "当前账号未绑定华为账号"
                } else {
                    if (it != mallViewModel.thirdAccount?.unionId) {
                        "请登录当前账号绑定的华为账号"
                    } else {
                        null
                    }
                }
            }
            "$it : ${mallViewModel.thirdAccount?.unionId}".print()
            block(isOk, message)
        }
    }

    /**
     * Restore variant of the lookup. When silent sign-in fails with an ApiException, a
     * ConfirmAlertDialog explains the pending restore: confirming starts explicit sign-in with the
     * same callback, and declining passes null.
     */
    private fun getHWUnionIdForRestore(service: AccountAuthService, block: (unionId: String?) -> Unit): Task<AuthAccount> =
        service.silentSignIn().addOnSuccessListener {
            "静默登录结果:${it.unionId}".print()
            block(it.unionId)
        }.addOnFailureListener {
            if (it is ApiException) {
                ConfirmAlertDialog.launch(
                    childFragmentManager,
                    "系统检测到您有未完成订单，将为您自动恢复购买",
                    "我知道了",
                    "确定",
                ) {
                    if (it) {
                        signForHwUnionId(service, block)
                    } else {
                        block(null)
                    }
                }
            } else {
                // 未知异常
                block(null)
            }
        }

    /**
     * Silent sign-in comes first. An ApiException falls back to explicit sign-in, and any other
     * failure passes an empty string, which checkUnionIdForPriceType turns into the lookup-failed
     * message.
     */
    private fun getHwUnionId(service: AccountAuthService, block: (unionId: String) -> Unit) =
        service.silentSignIn().addOnSuccessListener {
            "静默登录结果:${it.unionId}".print()
            block(it.unionId)
        }.addOnFailureListener {
            // 静默登录失败 走显式登录
            "走显式登录获取unionId".print()
            if (it is ApiException) {
                signForHwUnionId(service, block)
            } else {
                //未知异常
                block("")
            }
        }

    fun signForHwUnionId(service: AccountAuthService, block: (unionId: String) -> Unit) {
        service.signInIntent.putExtra("intent.extra.isfullscreen", true)
        "显式登录华为账号获取unionId".print()
        // The block must be stored because the launcher's result callback is fixed at registration
        // and reads it from this field.
        unionIdContinueBlock = block
        hwLoginResultLauncher.launch(service.signInIntent)
    }

    //处理支付成功后操作
    private fun handlePaySuccess(result: PurchaseResultInfo, data: MallCombo?) {
        //判断套餐类型
        if (data?.getPriceType() == IapClient.PriceType.IN_APP_CONSUMABLE) {
            //单次购买商品
            mallViewModel.submitOrderForLy(
                result.inAppPurchaseData,
                result.inAppDataSignature,
                result.signatureAlgorithm
            ) {
                "华为联运订单提交：$it".print()
                //通知支付成功
                CocoMsgBridge.callWeex("nativePaySuccess")

                // For consumables the callback value only decides the extra toast: an empty value
                // reports that the purchase token could not be obtained, while the success notice
                // to Weex has already been sent.
                if (it.isEmpty()) {
                    ToastUtils.showLong("purchaseToken获取失败，无法执行消耗操作")
                }
            }
        } else {
            //其他类型，直接通知支付成功
            CocoMsgBridge.callWeex("nativePaySuccess")
            // Non-consumable types refresh assets and the combo list for the current publish
            // channel right after notifying Weex.
            mallViewModel.refreshMallAssets()
            mallViewModel.refreshMallComboData(PublishChannel.getChannelId(requireContext()))
        }
        // The rating dialog is launched for both price types.
        StoreRatingDialog.launch(resources, childFragmentManager)
    }

    fun buyFromHWMall(developerPayload: String, data: MallCombo) {
        // A null comboCode becomes an empty productId, and the price type comes from the combo.
        val payGoodId = data.comboCode
        val payGoodType = data.getPriceType()
        val productId: String = payGoodId ?: ""

        val req = PurchaseIntentReq()
        req.priceType = payGoodType
        req.productId = productId

        req.developerPayload = developerPayload
        val iapClient = Iap.getIapClient(requireActivity())
        val task = iapClient.createPurchaseIntent(req)
        task.addOnSuccessListener { result ->
            // If there is a resolution, start the purchase process.
            if (result.status.hasResolution()) {
                // A status with a resolution means IAP must show its checkout screen. submit_order
                // is reported first, with paymentData as orderId and presentPrice as both price
                // and pay_amount. The checkout then starts under HW_PAY_REQUEST_CODE so that
                // onActivityResult receives the outcome.
                val json = HttpApiManager.toJSON(
                    mapOf(
                        "course_id" to data.comboName,
                        "course_cate_1" to getCourseCateByComboName(data.comboName),
                        "orderId" to result.paymentData,
                        "price" to data.getFormatPriceString(data.presentPrice),
                        "pay_amount" to data.getFormatPriceString(data.presentPrice)
                    )
                )
                ByteDance.upEventWithParams("submit_order", json)
                try {
                    // Call this method to display the purchase screen of IAP Kit.
                    result.status.startResolutionForResult(requireActivity(), HW_PAY_REQUEST_CODE)
                } catch (e: Exception) {
                    // Handle exceptions during startResolutionForResult.
                    ToastUtils.showLong("跳转失败")
                    e.message.print()
                }
            } else {
                // Without a resolution the status code is shown through toMsg, which also sends
                // cancel_pay when the code is 60000.
                ToastUtils.showLong(toMsg(result.status.statusCode))
            }
            result.print()
        }.addOnFailureListener { e ->
            // This method is called when an error occurs during product purchase request.
            e.print()
            ToastUtils.showLong("支付失败")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Check whether requestCode in the onActivityResult matches the value of requestCode passed through the startResolutionForResult method.
        if (requestCode == HW_PAY_REQUEST_CODE && data != null) {
            // Results without data are ignored entirely, so no pay_order_result event is sent for
            // them.
            val purchaseResultInfo = Iap.getIapClient(requireActivity()).parsePurchaseResultInfoFromIntent(data)
            HttpApiManager.toJSON(purchaseResultInfo).print()
            // returnCode 0 is the only success branch: it pushes a PAY ad event on the IO
            // dispatcher and passes the result with checkedComboData to handlePaySuccess. Every
            // other code shows a toast and records a failure reason.
            var props: Map<String, String?> = when (purchaseResultInfo.returnCode) {
                0 -> {
                    // pay result success
                    ToastUtils.showLong("支付成功")
                    //广告数据上传
                    lifecycleScope.launch(Dispatchers.IO) {
                        ADForStoreManager().push(
                            PublishChannel.getChannel(context),
                            "PAY"
                        )
                    }
                    //处理支付成功后操作
                    handlePaySuccess(purchaseResultInfo, checkedComboData)
                    mapOf("is_success" to "是")
                }
                else -> {
                    ToastUtils.showLong(toMsg(purchaseResultInfo.returnCode))
                    mapOf(
                        "is_success" to "否",
                        "pay_failure_reason" to toBytePushMsg(purchaseResultInfo.returnCode),
                    )
                }
            }
            // The shared fields are added in both branches; checkedComboData may be null, so
            // course and amount values can be null in the event.
            props = props + mapOf(
                "course_id" to checkedComboData?.comboName,
                "course_cate_1" to getCourseCateByComboName(checkedComboData?.comboName),
                "inAppPurchaseData" to purchaseResultInfo.inAppPurchaseData,
                "pay_amount" to checkedComboData?.run {
                    getFormatPriceString(presentPrice)
                },
                "pay_platform" to "华为",
                "pay_method" to "华为",
            )
            // The orderId is read from the inAppPurchaseData JSON, and a null from safeRun is
            // reported as an empty string.
            val orderId =
                safeRun { JSONObject(purchaseResultInfo.inAppPurchaseData).getString("orderId") }
            props = props + mapOf("orderId" to (orderId ?: ""))
            ByteDance.upEventWithParams("pay_order_result", HttpApiManager.toJSON(props))
        }
    }

    /**
     * Maps combo display names to the course category used in analytics; an unknown or null name
     * gives an empty string.
     */
    private fun getCourseCateByComboName(comboName: String?) = when (comboName) {
        "亲子故事永久卡" -> {
            "阅读（S4）"
        }
        "全科年卡" -> {
            "拼音、识字、阅读（S4）"
        }
        "识字永久卡" -> {
            "识字"
        }
        "全科连续包月" -> {
            "拼音、识字、阅读（S4）"
        }
        "拼音永久卡" -> {
            "拼音"
        }
        "拼音+识字+故事永久卡" -> {
            "拼音、识字、阅读（S4）"
        }
        "熊小球启蒙周卡" -> {
            "拼音、识字、阅读（S4）"
        }
        else -> {
            ""
        }
    }

    private fun toMsg(code: Int): String {
        // Only 60000 has a side effect, a cancel_pay event, so each call with that code reports
        // one cancellation. Every other code only returns text, and unlisted codes fall back to
        // the generic failure text.
        return when (code) {
            60051 -> {
                "该华为账号已拥有该商品，无需再次购买"
            }
            60050 -> {
                "未登录华为帐号"
            }
            60000 -> {
                ByteDance.upEventWithParams("cancel_pay", HttpApiManager.toJSON(mapOf("is_success" to "是")))
                "取消支付"
            }
            60001 -> {
                "参数错误"
            }
            60002 -> {
                "应用的支付服务开关未打开"
            }
            60003 -> {
                "商品信息错误"
            }
            60004 -> {
                "接口访问过频,请稍候再试"
            }
            60005 -> {
                "网络连接异常"
            }
            60006 -> {
                "商品类型与PMS定义不符"
            }
            60007 -> {
                "商品所属的应用未在指定国家/地区上架"
            }
            else -> {
                "支付失败"
            }
        }
    }

    private fun toBytePushMsg(code: Int): String {
        // Labels for pay_failure_reason; any unlisted code is reported as the "other" label
        // followed by the number, for example 99 becomes 其他:99.
        return when (code) {
          0 -> "成功"
          2, 60000 -> "已取消订单"
          60004 -> "服务器异常"
          60005 -> "网络异常"
          60020 -> "VR APK未安装错误码"
          60059 -> "商户不支持好友代付"
          130010 -> "订单不存在"
          60050 -> "未登录华为帐号"
          60051, 60052, 60053, 60054 -> "商品消耗异常（华为）"
          60001, 60002 -> "请求失败"
          60003, 60006, 60007 -> "商品信息错误（华为）"
          60055 -> "用户未同意支付协议（华为）"
          60056 -> "用户触发风控，交易被拒绝。（华为）"
          60057 -> "订单处于Pending状态（华为）"
          else -> "其他:$code"
        }
    }

    /**
     * Subclasses supply onClick; the span offsets come from searching spanString for content.
     */
    abstract class PolicySpan(val spanString: SpannableString, val content: String) : ClickableSpan() {
        /**
         * Computed on every access instead of stored, and -1 when content is absent, which also
         * shifts end.
         */
        open val start: Int get() = spanString.indexOf(content)
        open val end: Int get() = start + content.length
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Turns off the default link underline and applies a fixed colour, so the link text
            // differs from the body only by colour.
            ds.isUnderlineText = false
            ds.color = Color.parseColor("#FFFFBC37")
        }
    }
}

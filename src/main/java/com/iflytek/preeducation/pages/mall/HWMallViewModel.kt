/*
 * Extends the mall view model with Huawei in-app purchase handling. It submits one purchase's
 * signed data, caches the first third-party account, picks the combo list source by install
 * channel, and batch-submits owned purchases to restore them. Network work runs on the IO
 * dispatcher. Success callbacks switch to Main.
 */
package com.iflytek.preeducation.pages.mall

import androidx.lifecycle.viewModelScope
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.print
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.predu.core.net.HttpApiManager
import com.iflytek.preeducation.ext.isTargetChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class HWMallViewModel : MallViewModel() {
    /**
     * Set by queryThirdAccount; becomes null when that call throws or returns no entries.
     */
    var thirdAccount: ThirdAccount? = null

    fun submitOrderForLy(
        inAppPurchaseData: String,
        appDataSignature: String,
        signatureAlgorithm: String,
        block: (String) -> Unit,
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        repo.submitChildOrderForLyApp(inAppPurchaseData, appDataSignature, signatureAlgorithm)
            .catch {
                // Runs in the IO context, not on Main; an empty string reports failure, just as a
                // missing purchase token does.
                block.invoke("")
            }
            .collect {
                withContext(Dispatchers.Main) {
                    block.invoke(it.data?.purchaseToken ?: "")
                }
            }
    }

    /**
     * Assigns the field and then returns it, so the caller's result and the cached value stay the
     * same.
     */
    suspend fun queryThirdAccount() = run {
        thirdAccount = try {
            repo.queryThirdAccount().data?.firstOrNull()
        } catch (e: Exception) {
            e.print()
            null
        }
        thirdAccount
    }

    /**
     * Evaluated again on every read; getMallComboDataFlow uses it to choose between the
     * repository's combo list and the parent's flow.
     */
    val isHuaweiChannel get() = BaseApplication.appContext.isTargetChannel("huawei")

    override suspend fun getMallComboDataFlow(channelId: String): Flow<ApiResponse<List<MallCombo>>> =
        if (isHuaweiChannel) {
            repo.queryComboLyList(channelId)
        } else {
            super.getMallComboDataFlow(channelId)
        }

    fun restoreBuy(
        data: List<OwnedPurchasesResult>,
        block: (response: RestorePurchaseResponse?, error: String) -> Unit
    ): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<Map<String, String>>()
            data.forEach {
                HttpApiManager.toJSON(it).print()
                // Signatures are matched by index, so a result with 2 purchases adds 2 maps that
                // share one signatureAlgorithm.
                it.inAppPurchaseDataList.forEachIndexed { i, purchaseData ->
                    list.add(
                        mapOf(
                            "inAppPurchaseData" to purchaseData,
                            "appDataSignature" to it.inAppSignature[i],
                            "signatureAlgorithm" to it.signatureAlgorithm
                        )
                    )
                }
            }
            try {
                val response = repo.batchSubmitOrderHuaWei(
                    mapOf(
                        "huaWeiChildOrderDetailDTOS" to list,
                        "version" to "v2"
                    )
                )
                withContext(Dispatchers.Main) {
                    // An unsuccessful response passes null data with an empty error; only a thrown
                    // exception produces the fixed failure message.
                    block.invoke(if (response.success()) response.data else null, "")
                }
            } catch (e: Exception) {
                e.print()
                withContext(Dispatchers.Main) {
                    block.invoke(null, "订单恢复失败")
                }
            }

        }
}

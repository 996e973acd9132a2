/*
 * Backs the mall screen. The combo list, the assets and the discounted combo price are each loaded
 * on the IO dispatcher, and a Status is posted to that call's LiveData: FAILURE when the flow
 * throws, SUCCESS when it completes. The other helpers (coupon status, leave popup, child name,
 * phone) run on IO and hand their result to a callback on the Main dispatcher. Loading the combos
 * also rebuilds buyAlertContent, so that text reflects the most recently loaded list.
 */
package com.iflytek.preeducation.pages.mall

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.applog.AppLog
import com.iflytek.library_base.store.MMKVUtil
import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.base.BaseViewModel.Status
import com.iflytek.preeducation.base.BaseViewModel.Status.FAILURE
import com.iflytek.preeducation.base.BaseViewModel.Status.SUCCESS
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import org.json.JSONObject

/**
 * Subclasses can override getMallComboDataFlow to feed the combo list from another source.
 */
open class MallViewModel(protected val repo: MallRepo = MallRepo()) : BaseViewModel() {

    val mallComboLiveData = MutableLiveData<Status>()
    val mallAssetsLiveData = MutableLiveData<Status>()
    val yhComboLiveData = MutableLiveData<Status>()
    /**
     * Only initBuyAlertContent sets this, so it stays empty until a combo list with non-null data
     * has been collected.
     */
    var buyAlertContent = ""
        private set

    fun refreshMallComboData(channelId: String) = viewModelScope.launch(Dispatchers.IO) {
        getMallComboDataFlow(channelId)
            .catch { it.postError(mallComboLiveData) }
            .filterResponseError { mallComboLiveData.postValue(it) }
            .collect { response ->
                response?.data?.let {
                    // Any A/B value other than "A" or "B", including the default "C", leaves type
                    // and name as set below.
                    val abConfig = AppLog.getAbConfig("shopSkuName", "C")
                    // Example: the first combo gets type 0 and later ones type 1, and
                    // couponComboStatus 1 adds 2, so a second combo with a coupon becomes 3. Under
                    // variant "A", szappallvip01 is then forced to 4.
                    it.forEachIndexed { index, combo ->
                        combo.type = if (index == 0) 0 else 1
                        if (combo.couponComboStatus == 1) {
                            combo.type = combo.type + 2
                        }
                        if (abConfig == "A") {
                            if (combo.comboCode == "szappallvip01") {
                                combo.type = 4
                            }
                        } else if (abConfig == "B") {
                            when (combo.comboCode) {
                                "szappallvip01" -> combo.comboName = "识字+拼音+故事永久卡"
                                "PYHZ0002" -> combo.comboName = "识字+拼音+故事年卡"
                                "QKYK001" -> combo.comboName = "识字+拼音+故事月卡"
                            }
                        }
                    }
                    // Runs after the renaming, so names changed by variant "B" appear in the alert
                    // text.
                    initBuyAlertContent(it)
                }
                // SUCCESS is posted even when the response or its data is null.
                mallComboLiveData.postValue(SUCCESS(response?.data))
            }
    }

    fun refreshMallAssets() = viewModelScope.launch(Dispatchers.IO) {
        repo.queryAssets().catch { it.postError(mallAssetsLiveData) }
            .filterResponseError { mallAssetsLiveData.postValue(it) }
            .collect {
                mallAssetsLiveData.postValue(SUCCESS(it?.data))
            }
    }

    fun queryComboYhPrice(comboId: String) = viewModelScope.launch(Dispatchers.IO) {
        repo.queryComboYhPrice(comboId)
            .catch { it.postError(yhComboLiveData) }
            .filterResponseError { yhComboLiveData.postValue(it) }
            .collect {
                yhComboLiveData.postValue(SUCCESS(it?.data))
            }
    }

    /**
     * A thrown exception or a missing bean both give 2, and the block always receives a value on
     * the Main dispatcher.
     */
    fun getCouponActivityStatus(channelId:String,block: (Int) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
        // 2 is used when the status can't be loaded
        val couponActivityStatus: Int = try {
            val couponBeanBaseResponse = repo.getCouponActivityStatus(channelId)
            val couponBean: MallCouponBean? = couponBeanBaseResponse.data
            couponBean?.couponActivityStatus ?: 2
        } catch (e: Exception) {
            2
        }

        withContext(Dispatchers.Main) {
            block(couponActivityStatus)
        }

    }

    fun shouldPreventLeave(result: (popInfo: PopInfo?) -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        // The key holds the day of the year on which the popup last ran, and a match means the
        // callback receives null.
        val todayDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val lastPopKey = MMKVUtil.getValueOfInt("mall_pop_uni_key_new")
        if (lastPopKey == todayDayOfYear) {
            withContext(Dispatchers.Main) {
                result(null)
            }
            return@launch  //当日弹窗过，直接返回
        }
        // The day is stored before the request, so if getPopInfo throws, result is never called
        // and the popup is still skipped for the rest of the day.
        MMKVUtil.setValueOfInt("mall_pop_uni_key_new", todayDayOfYear)
        val popInfo = repo.getPopInfo()
        withContext(Dispatchers.Main) {
            result(popInfo.data)
        }
    }

    /**
     * The message may be null, in which case FAILURE carries no text.
     */
    private fun Throwable.postError(liveData: MutableLiveData<Status>) {
        liveData.postValue(FAILURE(msg = message))
    }

    fun getChildName(ctx: Context, block: (String) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            val helper = WeexSharePreferenHelper(ctx)
            val childString =
                helper.getSharedPreference("childInfo", null) as String?
            val name = try {
                // A missing childInfo value, bad JSON or a missing nickName all fall into the
                // catch and give an empty name.
                JSONObject(childString).getString("nickName")
            } catch (ex: Exception) {
                ""
            }
            withContext(Dispatchers.Main) {
                block(name)
            }
        }

    fun getPhoneNum(ctx: Context, block: (String) -> Unit) =
        viewModelScope.launch(Dispatchers.IO) {
            val helper = WeexSharePreferenHelper(ctx)
            val phone =
                helper.getSharedPreference("real_mobile", "") as String

            withContext(Dispatchers.Main) {
                block(phone)
            }
        }



    private fun initBuyAlertContent(data: List<MallCombo>) {
        var alertContent = ""
        data.forEach {
            // presentPrice is divided by 100, so 9900 is shown as 99.0元. A combo named 全科年卡 gets
            // the longer description, and every entry ends with a newline.
            alertContent +=
                "${if (it.comboName == "全科年卡") "全科年卡（含拼音、识字、亲子故事等全站收费内容）" else it.comboName}，" +
                        "限时优惠${it.presentPrice / 100f}元，${it.getTextDescription()}\n"
        }
        // The count is the list size, so three combos give "…以下3种购买方式：" followed by one line per
        // combo.
        buyAlertContent = "1.我们向用户提供以下${data.size}种购买方式：\n${alertContent}"
    }

    protected open suspend fun getMallComboDataFlow(
        channelId: String
    ): Flow<ApiResponse<List<MallCombo>>> = repo.queryComboList(channelId)


    fun showCouponDia(block: (Boolean) -> Unit) {
        
    }
}

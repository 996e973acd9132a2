/*
 * Wraps the mall's backend endpoints as suspend functions on top of BaseRepository. Each method
 * builds an optional map of request fields and hands it, with an endpoint path, to fetchData. It
 * then chains postApiWithRefreshToken and interceptForLogin on the result. Any Exception raised
 * along that chain becomes an ApiResponse with code -1, the exception message or a fixed
 * network-error text, and null data, so callers receive a response instead of a throw. Some
 * methods pass that response through toFlow and the rest return it directly; MallRepo itself holds
 * no fields, so calls need no particular order.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.predu.core.net.ApiResponse
import com.iflytek.preeducation.base.BaseRepository
import com.iflytek.preeducation.http.interceptForLogin
import com.iflytek.preeducation.http.postApiWithRefreshToken
import com.iflytek.preeducation.http.toFlow
import kotlinx.coroutines.flow.Flow

/**
 * description：商城相关的网络请求类
 */
class MallRepo : BaseRepository() {
    // 查询不同名额的优惠价
    suspend fun queryComboYhPrice(comboId: String):  Flow<ApiResponse<YhCombo>> {
        // The try is an expression whose value is either the chained call's response or the
        // catch's fallback, so response is assigned on every path before toFlow.
        val response: ApiResponse<YhCombo> = try {
            val data = mapOf("comboId" to comboId, "appVersion" to "2")
            fetchData<YhCombo>(data, "/children/userAsset/queryCheapestCoupon").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            // e.message can be null, and the elvis operator then supplies the fixed text so a
            // non-null message is always passed.
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        return response.toFlow()
    }


    /**
     * 获取商城的额度列表
     */
    suspend fun queryComboList(channelId: String): Flow<ApiResponse<List<MallCombo>>> {
        // Sends the same body as queryComboLyList; the two differ only in their endpoint path.
        val response: ApiResponse<List<MallCombo>> = try {
            val data = mapOf(
            "appVersion" to "2",
            "channelId" to channelId
            )
            fetchData<List<MallCombo>>(data, "/children/pay/queryComboList").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        return response.toFlow()
    }

    /**
     * 获取LyApp商城的额度列表
     */
    suspend fun queryComboLyList(channelId: String): Flow<ApiResponse<List<MallCombo>>> {
        val response: ApiResponse<List<MallCombo>> = try {
            val data = mapOf(
                "appVersion" to "2",
                "channelId" to channelId
            )
            fetchData<List<MallCombo>>(
                data,
                "/children/pay/queryComboListForLyApp"
            ).postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        return response.toFlow()
    }


    /**
     * 获取三方账号信息
     */
    suspend  fun queryThirdAccount(): ApiResponse<List<ThirdAccount>> {
         try {
            // platformCode is fixed to huawei, so only that platform's accounts are requested, and
            // the result is returned without toFlow.
            val data = mapOf("platformCode" to "huawei")
            return fetchData<List<ThirdAccount>>(data, "/children/Login/queryThirdAccount").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            return ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }



    // 查询用户资产
    suspend fun queryAssets(): Flow<ApiResponse<List<MallAsset>>> {
        val response: ApiResponse<List<MallAsset>> = try {
            // Passes null as the request data, so the endpoint path alone selects the query.
            fetchData<List<MallAsset>>(null, "/children/pay/queryAssets").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        return response.toFlow()
    }

    // 查询待支付订单
    @Deprecated("使用getPopInfo代替" , replaceWith =  ReplaceWith("使用getPopInfo代替"))
    suspend  fun queryToPayOrder(): ApiResponse<Boolean> {
        // The annotation steers new code to getPopInfo, which calls a different endpoint and
        // yields PopInfo rather than a Boolean.
        return try {
            fetchData<Boolean>(null, "/children/pay/queryToPayOrder").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }


    /**
     * 获取弹窗信息
     */
    suspend  fun getPopInfo(): ApiResponse<PopInfo> {
        return try {
            fetchData<PopInfo>(null, "/children/pay/getPopInfo").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }


    /**
     * 查询火山引擎弹窗策略
     */
    suspend fun volcenginePopupStrategy(displayLocation: String , channelId: String): ApiResponse<VolcEngine> {
        return try {
            val data = mapOf(
                "displayLocation" to displayLocation,
                "channelId" to channelId,
            )
            fetchData<VolcEngine>(data,  "/children/switch/volcenginePopupStrategy").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
           ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }


    /**
     * 提交LyApp订单
     */
    suspend fun submitChildOrderForLyApp(inAppPurchaseData: String, appDataSignature: String , signatureAlgorithm:String): Flow<ApiResponse<PurchaseResponse>> {
        val response: ApiResponse<PurchaseResponse> = try {
            // The three purchase fields are nested under huaWeiChildOrderDetailDTO, while version
            // sits at the top level beside it, giving a two-level body.
            val data =  mapOf(
                "huaWeiChildOrderDetailDTO" to mapOf(
                    "inAppPurchaseData" to inAppPurchaseData,
                    "appDataSignature" to appDataSignature,
                    "signatureAlgorithm" to signatureAlgorithm,
                ),
                "version" to "v2"
            )
            fetchData<PurchaseResponse>(data,  "/children/pay/submitChildOrderForLyApp").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
        return response.toFlow()
    }


    /**
     * 补单
     */
    suspend fun batchSubmitOrderHuaWei(params: Any?): ApiResponse<RestorePurchaseResponse> {
        return try {
            // params is forwarded as-is without wrapping, so its shape must already match what the
            // endpoint expects; a null params is passed through just as the parameterless queries
            // pass null.
            return fetchData<RestorePurchaseResponse>(params,  "/children/pay/batchSubmitOrderHuaWei").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }

    /**
     * Returns the raw ApiResponse rather than a Flow, with a single channelId entry like the other
     * channel-based calls.
     */
    suspend fun getCouponActivityStatus(channelId: String): ApiResponse<MallCouponBean> {
        return try {
            val data = mapOf<String, Any>(
                "channelId" to channelId,
            )
            fetchData<MallCouponBean>(data, "/children/activity/getCouponActivityStatus").postApiWithRefreshToken().interceptForLogin()
        } catch (e: Exception) {
            ApiResponse(-1, e.message ?: "网络请求异常", null)
        }
    }



}

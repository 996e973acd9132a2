/*
 * Wraps the Huawei IAP client for environment checks, product lookup, purchase launch, the
 * subscription management page, owned-purchase queries and consumption. Each call builds a
 * request, gets a client for BaseApplication.mActivity and reports through callbacks run from the
 * task's success or failure listeners. Purchasing happens in two steps: createPurchaseIntent
 * stores the pay callbacks on the singleton and opens the payment page with request code 66666.
 * The host activity must then pass its onActivityResult arguments to purchaseIntentResult, which
 * parses the result and calls those stored callbacks. isEnvReady can open a login dialog with
 * request code 6666, whose result is handled by isEnyReadyResult.
 */
package com.iflytek.hmscore

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.iap.util.IapClientHelper
import com.iflytek.library_base.BaseApplication

/**
 * @description 华为支付Utils
 * 使用流程
 * 1.开发者创建应用并启用IAP Kit服务
 * 2.集成华为IAPSDK
 * 3.添加必要权限
 * 4.检测购买环境
 * 5.查询商品详情
 * 6.发起购买流程
 * 7.处理购买请求
 * 8.查询购买记录
 * 9.消耗或存储权益
 */
class HwPayUtils : LifecycleObserver {

    /**
     * One lazily created instance is shared by all callers. Kotlin's default lazy is synchronized,
     * so concurrent first calls still get the same object, and the stored pay callbacks are shared
     * the same way.
     */
    companion object {
        private val INSTANCE: HwPayUtils by lazy {
            HwPayUtils()
        }
        fun getInstance() = INSTANCE
    }

    private val TAG = "HwPayUtils"

    /**
     * Meant to receive the activity result of the login dialog that isEnvReady opens. It matches
     * only request code 6666 and parses nothing when the returned intent is null.
     */
    val isEnyReadyResult: ((Int, Int, Intent?) -> Unit) =
        { requestCode: Int, resultCode: Int, data: Intent? ->
            when (requestCode) {
                //登录拉起dialog返回码
                6666 -> {
                    if (data != null) {
                        val returnCode = IapClientHelper.parseRespCodeFromIntent(data)
                        val carrierId = IapClientHelper.parseCarrierIdFromIntent(data)
                    }
                }
            }


        }


    /**
     * 华为支付回调（成功，失败）
     */
    var paySuccess: ((inAppPurchaseDataSignature: String, inAppPurchaseData: String, signatureAlgorithm: String) -> Unit) =
        { inAppPurchaseDataSignature: String, inAppPurchaseData: String, signatureAlgorithm: String ->

        }
    /**
     * Starts as a no-op and is replaced by each createPurchaseIntent call. It receives either a
     * numeric return code as text or a readable error message.
     */
    var payFail: ((message: String) -> Unit) = { message: String ->

    }

    /**
     * 支付页面返回结果回调
     */
    val purchaseIntentResult: ((Int, Int, Intent?) -> Unit) =
        { requestCode: Int, resultCode: Int, data: Intent? ->
            Log.d(TAG, "onCreate: $data")
            when (resultCode) {
                // Only RESULT_OK is processed. A cancelled page or any other result code calls
                // neither paySuccess nor payFail.
                Activity.RESULT_OK -> {
                    when (requestCode) {
                        // 66666 must match the request code that createPurchaseIntent passes to
                        // startResolutionForResult, or the payment result is never parsed.
                        66666 -> { // 调用拉起支付页面接口成功时，开发者需要在onActivityResult中处理支付成功逻辑
                            if (data != null) {
                                val purchaseResultInfo =
                                    Iap.getIapClient(BaseApplication.mActivity)
                                        .parsePurchaseResultInfoFromIntent(data)
                                // Return code 0 counts as success. Any other code is sent to
                                // payFail as its decimal string, so a code of 1 arrives as "1".
                                when (purchaseResultInfo.returnCode) {
                                    // 支付成功
                                    0 -> {
                                        Log.d(TAG, "onActivityResult: ORDER_STATE_SUCCESS")
                                        // The signature and purchase data are passed on unchanged
                                        // for the caller to verify. A null signature algorithm
                                        // becomes an empty string, because the callback type is
                                        // non-null.
                                        paySuccess.invoke(
                                            purchaseResultInfo.inAppDataSignature,
                                            purchaseResultInfo.inAppPurchaseData,
                                            purchaseResultInfo.signatureAlgorithm?:""
                                        )
                                    }

                                    else -> {
                                        payFail.invoke(purchaseResultInfo.returnCode.toString())
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }


    /**
     * 检测购买环境
     * 在发起购买请求之前，必须先调用IapClient.isEnvReady()接口检测当前用户登录的华为账号是否支持购买应用内商品。
     * 1、返回成功时，表示当前用户登录的华为账号所在的服务地在华为IAP支持结算的国家/地区中，支持购买应用内商品。
     * 2、如果当前用户的华为账号未登录，接口将会返回错误码60050
     * 3、如果当前用户登录的华为账号所在的服务地不在华为IAP支持结算的国家/地区中，接口将会返回错误码60054
     */
    fun isEnvReady(success: () -> Unit, fail: (String) -> Unit) {
        // The activity is read once, so the login resolution starts from the same activity the
        // client was created for.
        val mActivity = BaseApplication.mActivity

        //初始化客户端
        Iap.getIapClient(mActivity)
            //成功逻辑
            .isEnvReady().addOnSuccessListener { result ->
                Log.i(TAG, "isEnvReady: 满足支付条件")
                val carrierId = result.carrierId
                Log.d(TAG, "isEnvReady: accountFlag = ${result.accountFlag}")
                Log.d(TAG, "isEnvReady: carrierId = ${result.carrierId}")
                Log.d(TAG, "isEnvReady: country = ${result.country}")
                Log.d(TAG, "isEnvReady: returnCode = ${result.returnCode}")
                // Success carries no data. The logged fields of the result are not passed to the
                // caller.
                success.invoke()

            }
            ///失败逻辑
            .addOnFailureListener { e ->
                if (e is IapApiException) {
                    // Only the two status codes below are handled. Any other IapApiException code
                    // calls neither success nor fail.
                    val status = e.status

                    // 60050 is the not-logged-in case. fail runs before the login dialog opens, so
                    // the caller is told about a failure even if the user then logs in; the login
                    // outcome arrives only through request code 6666.
                    if (status.statusCode == 60050) {//账号未登录
                        fail.invoke("账号未登录")
                        Log.e(TAG, "isEnvReady: 账号未登录")
                        // The login dialog is attempted only when the status offers a resolution.
                        // A SendIntentException is caught without another callback, because fail
                        // has already run.
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(mActivity, 6666)
                            } catch (exp: IntentSender.SendIntentException) {
                            }
                        }
                    } else if (status.statusCode == 60054) {//服务地不支持结算
                        // 60054 is the unsupported service region case. No resolution is
                        // attempted, and only the message is reported.
                        fail.invoke("用户当前登录的华为帐号所在的服务地不在华为IAP支持结算的国家/地区中")
                        Log.e(
                            TAG,
                            "isEnvReady: 用户当前登录的华为帐号所在的服务地不在华为IAP支持结算的国家/地区中"
                        )
                    }
                } else {
                    // Exceptions that are not IapApiException all produce the same fixed message,
                    // with no status code.
                    fail.invoke("未知错误")
                    Log.e(TAG, "isEnvReady: 其他外部错误")
                }
            }
    }

    /**
     * obtainProductInfo这个接口是华为提供的可以直接通过这个接口获取已添加商品的信息，
     * 用于创建购买请求PurchaseIntentReq前的参数 productId ，priceType
     * 表明成功拿到了对应productId 、priceType商品的相关商品信息
     */
    fun obtainProductInfo(
        productId: String,//商品编码（消耗型权益，订阅型权益）
        priceType: Int, //价格类型：消耗型商品（priceType=0）订阅型商品（priceType=2）
    ) {
        //参数
        val productIdList: MutableList<String> = ArrayList()
        //商品id
        productIdList.add(productId)
        //请求
        val productInfoReq = ProductInfoReq()
        //商品的价格类型
        productInfoReq.priceType = priceType
        //其中productId是已添加商品的ID
        productInfoReq.productIds = productIdList
        //查询商品信息
        Iap.getIapClient(BaseApplication.mActivity).obtainProductInfo(productInfoReq)
            //成功逻辑
            .addOnSuccessListener { result ->
                //返回的商户在应用内添加商品的信息
                val productInfoList: List<ProductInfo>? = result.productInfoList
                // getOrNull(0) keeps an empty or null list from throwing. Only the first product's
                // name is logged, and nothing is returned to the caller.
                Log.d(TAG, "obtainProductInfo: " + productInfoList?.getOrNull(0)?.productName)

            }
            //失败逻辑
            .addOnFailureListener { e ->
                if (e is IapApiException) {
                    // Failures are only logged. This method takes no callback, so the caller is
                    // not told.
                    val returnCode = e.statusCode
                    val message = e.message
                    Log.e(TAG, "obtainProductInfo: returnCode = $returnCode  , message = $message ")
                } else {
                    Log.e(TAG, "obtainProductInfo: 其他外部错误")
                }
            }
    }


    /**
     * 发起购买请求PurchaseIntentReq时要注意priceType参数的设置，需要与{@link #obtainProductInfo}查询商品详情时的priceType保持一致
     * createPurchaseIntent返回一个 Task<PurchaseIntentResult>，调用Status.startResolutionForResult()方法来启动购买页面
     * 支付结果在purchaseIntentResult中通过IapClient.parsePurchaseResultInfoFromIntent()返回的状态码处理
     */
    fun createPurchaseIntent(
        developPayload: String,//应用自定义参数，支付完成后原样返回
        productId: String,//商品编码
        priceType: Int,//价格类型：消耗型商品（priceType=0）订阅型商品（priceType=2）
        failCallBack: (String) -> Unit,
        successCallBack: (inAppPurchaseDataSignature: String, inAppPurchaseData: String, signatureAlgorithm: String) -> Unit,
    ) {
        //回调签名
        this.paySuccess = successCallBack
        // The callbacks are stored before the request is sent, so purchaseIntentResult can find
        // them later. A second call made before the first payment finishes replaces them, and the
        // first caller's result then goes to the new callbacks.
        this.payFail = failCallBack

        //请求参数
        val req = PurchaseIntentReq()
        //商品编码（消耗型权益，订阅型权益）
        req.productId = productId
        //价格类型：消耗型商品（priceType=0）订阅型商品（priceType=2）
        req.priceType = priceType
        //开发者在支付请求中设置的透传参数developerPayload，不能为null，可以为空字符串。如长度超过最大限制，支付接口会报错
        req.developerPayload = developPayload

        //当前上下文
        val mActivity = BaseApplication.mActivity

        //网络请求
        Iap.getIapClient(mActivity)
            .createPurchaseIntent(req)
            //成功序
            .addOnSuccessListener { result ->
                val status = result.status
                // The payment page can only open through the status resolution. Without one, the
                // purchase is reported as failed straight away.
                if (status.hasResolution()) {
                    try {
                        //开启支付页面
                        status.startResolutionForResult(mActivity, 66666)
                    } catch (e: IntentSender.SendIntentException) {
                        // The exception message may be null, so toString() is used instead to keep
                        // the text non-empty.
                        payFail.invoke(e.message ?: e.toString())
                    }
                } else {
                    payFail.invoke("调起华为支付失败")
                }
            }
            //失败序
            .addOnFailureListener { e ->
                if (e is IapApiException) {
                    // The status object and the numeric code are both put into the failure text,
                    // e.g. "支付失败 status = <status> , returnCode = <code>".
                    val status = e.status
                    val returnCode = e.statusCode
                    Log.e(
                        TAG, (
                                "createPurchaseIntent: status = " + status + " , returnCode = "
                                        + returnCode))

                    payFail.invoke("支付失败 status = $status , returnCode = $returnCode")
                } else {
                    Log.e(TAG, "createPurchaseIntent: 其他错误")
                    // A non-IAP failure reports a fixed message and gives no code.
                    payFail.invoke("其他错误")
                }
            }
    }

    /**
     *startIapActivity 应用内使用时，PMS拉起订阅管理页面
     */
    fun startIapActivityReq() {
        // 开发者创建StartIapActivityReq.
        val req = StartIapActivityReq()
        //type: 2表示进入订阅管理页面
        req.type = 2

        // The activity is captured so the management page opens from the same activity that made
        // the client.
        val mActivity = BaseApplication.mActivity
        // Type 2 opens the subscription management page. Failures are only logged, and the safe
        // call skips the page start when the result is null.
        Iap.getIapClient(mActivity).startIapActivity(req) //成功逻辑
            .addOnSuccessListener { result ->
                Log.i("startIapActivity", "onSuccess")
                // 拉起华为订阅管理页面
                result?.startActivity(mActivity)
            } //失败逻辑
            .addOnFailureListener { e ->
                Log.e("startIapActivity", "onFailure")
            }

    }

    /**
     *获取用户所拥有的绑定在该帐号下的商品信息
     */
    fun obtainOwnedPurchases(
        priceType: Int, //价格类型：消耗型商品（priceType=0）订阅型商品（priceType=2）
        success: ((OwnedPurchasesResultHW) -> Unit),
    ) {
        // priceType must match the type of purchase being looked for. A query with 0 returns
        // consumables, not subscriptions.
        val req = OwnedPurchasesReq()
        //价格类型：消耗型商品（priceType=0）订阅型商品（priceType=2）
        req.priceType = priceType

        // The success callback is the only output. An empty result and a failed request both give
        // a default OwnedPurchasesResultHW, so callers cannot tell them apart.
        Iap.getIapClient(BaseApplication.mActivity)
            .obtainOwnedPurchases(req) //成功逻辑
            .addOnSuccessListener { ownedPurchasesResult ->
                if (ownedPurchasesResult != null && ownedPurchasesResult.inAppPurchaseDataList != null) {
                    // 获取购买数据列表，使用前需要先校验签名
                    val inAppPurchaseDataList =
                        ownedPurchasesResult.inAppPurchaseDataList

                    // 获取商品的签名数据
                    val inAppSignature =
                        ownedPurchasesResult.inAppSignature

                    // 获取返回结果中用于验签的签名算法
                    val signatureAlgorithm = ownedPurchasesResult.signatureAlgorithm
                    // The data list and signature list are passed exactly as returned. A null
                    // algorithm becomes an empty string.
                    success.invoke(
                        OwnedPurchasesResultHW(
                            inAppPurchaseDataList, inAppSignature, signatureAlgorithm ?: ""
                        )
                    )
                } else {
                    success.invoke(OwnedPurchasesResultHW())
                }
            } //失败逻辑
            .addOnFailureListener { e ->
                success.invoke(OwnedPurchasesResultHW())
                // The callback has already run with defaults. Details are logged only for
                // IapApiException, and other exceptions leave no log.
                if (e is IapApiException) {
                    val status = e.status
                    val returnCode = e.statusCode
                    Log.e(
                        TAG, ("obtainOwnedPurchases:"
                                + " status = " + status + "   returnCode = " + returnCode)
                    )
                }
            }
    }

    /**
     * 消耗用户已购买的商品，消耗成功回调true，失败回调false
     */
    fun consumeOwnedPurchaseReq(
        purchaseToken: String,
        result: ((Boolean) -> Unit),
    ) {
        // The token has to come from an earlier purchase query, such as the data returned by
        // obtainOwnedPurchases.
        val req = ConsumeOwnedPurchaseReq()
        // purchaseToken是从调用IAP SDK的查询接口时获取的
        req.purchaseToken = purchaseToken

        // Any successful task reports true. The contents of the consume result are not inspected.
        Iap.getIapClient(BaseApplication.mActivity)
            .consumeOwnedPurchase(req) //成功逻辑
            .addOnSuccessListener { consumeOwnedPurchaseResult ->
                // 消耗商品成功
                result.invoke(true)
            } //失败逻辑
            .addOnFailureListener { e ->
                result.invoke(false)
                // false has already been delivered. This branch only decides what gets logged.
                if (e is IapApiException) {
                    val status = e.status
                    val returnCode = e.statusCode
                    Log.e(
                        TAG, ("consumeOwnedPurchaseReq: "
                                + "status = " + status + " , returnCode = " + returnCode)
                    )
                } else {
                    Log.e(TAG, "consumeOwnedPurchaseReq: 未知错误")
                }
            }
    }


    /**
     * This runs only if the singleton is registered as an observer of some lifecycle. The body is
     * empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)//在界面创建时调用这个函数
    fun onCreate() {
    }


    /**
     * Defaults are not empty lists. Each list holds one empty string, so a default result has size
     * 1, and callers must check the contents rather than isEmpty().
     */
    data class OwnedPurchasesResultHW(
        /**
         * 返回查询到的商品列表或订阅关系
         */
        val inAppPurchaseDataList: List<String> = mutableListOf(""),

        /**
         * 返回商品的签名数据
         */
        val inAppSignature: List<String> = mutableListOf(""),
        /**
         * 返回签名算法
         */
        val signatureAlgorithm: String = "",
    )
}

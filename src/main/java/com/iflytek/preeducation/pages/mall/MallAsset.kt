package com.iflytek.preeducation.pages.mall

/**
 * permanentFlag marks assets that never expire, whatever expirationTime says.
 */
data class MallAsset(
        val serviceCode:String,// 服务商品唯一编码
        val expirationTime:String,// 过期时间
        val remainDays:Long,// 剩余天数
        val assetsStatus:String, //商品状态
        val serviceName:String,// 商品标题
        val permanentFlag:Boolean//是否永久有效标记
)

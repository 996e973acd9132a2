/*
 * Holds one purchasable combo, with prices in fen and extra attributes in the extendInfo JSON
 * string, which every getter parses again on each call. The type and checked fields have @Expose
 * with serialize and deserialize off, and they hold list-display state.
 */
package com.iflytek.preeducation.pages.mall

import com.google.gson.annotations.Expose
import com.iflytek.preeducation.adapter.ContentComparable
import com.iflytek.preeducation.adapter.TypeAble
import org.json.JSONObject

data class MallCombo(
        val comboCode: String? = null,
        val comboId: String? = null,
        val couponId:String? = null,
        val discount: Int,//优惠折扣
        var comboName:String? = null,
        val originalPrice: Int,//套餐原始价格（单位：分）
        val presentPrice: Int,//优惠后价格（单位：分）
        val comboDesc: String? = null,//套餐描述
        val couponPrice: Int,//优惠金额
        val couponDesc: String?=null,//优惠描述
        val couponComboStatus: Int,//优惠券，套餐的状态
        val extendInfo: String?=null,//扩展信息（JSON）
        val subscribeStatus: Int,//单品订阅的状态
        /**内存态使用**/
        @Expose(deserialize = false, serialize = false)
        var type: Int = 0,//可变的，用于显示的时候设定item的类型
        @Expose(deserialize = false, serialize = false)
        var checked: Boolean = false) :TypeAble, ContentComparable{
    override fun getTypeId(): Int {
        return type
    }

    /**
     * f-表示型区分
     */
    override fun contentFingerPrinter(): String {
        // The f- prefix marks the fingerprint's kind; a null comboCode gives f-null.
        return "f-$comboCode"
    }

    fun getTextDescription(): String {
        return getValue("textDescription") //产品属性的说明
    }

    fun getPic(): String {
        return getValue("pictureURLV419")
    }

    fun getPriceType(): Int {
        var priceType:Int = -1
        try {
            // A missing key gives an empty string, whose toInt throws, so the result stays -1.
            priceType = getValue("priceType").toInt()
        }catch (e:Exception) {
        }
        return priceType
    }

    fun isSubjectType():Boolean {
        return getPriceType() == 2 //2为按科目类型
    }

    private fun getValue(key: String): String {
        return try {
            // A null or malformed extendInfo, or an absent key, returns an empty string instead of
            // throwing.
            JSONObject(extendInfo).getString(key)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 显示价格，没有小数点则显示整数
     */
    fun getFormatPriceString(price:Int):String {
        // Example: 2000 gives 20.0, its trailing zero and then the dot are dropped, returning 20;
        // 1990 gives 19.9 unchanged.
        val yuan = price / 100f
        val yuanText = yuan.toString()
        val cs = yuanText.toCharArray()
        val list = cs.reversed()
        var part1 = ""
        // Counts only trailing zeros; stopping at the first other character keeps zeros before the
        // dot.
        for (c in list){
            if (c == '0') {
                part1 += c
            }else {
                break
            }
        }
        part1 = yuanText.dropLast(part1.length)
        if (part1.endsWith(".")) {
            part1 = part1.dropLast(1)
        }
        return part1
    }
}

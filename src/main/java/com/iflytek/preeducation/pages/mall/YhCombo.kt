package com.iflytek.preeducation.pages.mall

data class YhCombo(
    val assetCouponId:String?,
    val payPrice:Int,
    val discount:Int
){
        // Formats a price in cents as yuan, stripping trailing zeros and a dangling decimal point
        fun getFormatPriceString(price:Int):String{
            // Float division: 150 gives "1.5", 100 gives "1.0".
            var tempStr = (price/100f).toString()
            val tempList = tempStr.toCharArray()
            val tempCount = tempList.reversed().takeWhile { it =='0' }.toCharArray().size
            tempStr = tempStr.dropLast(tempCount)
            // Trimming "1.0" leaves "1.", so the bare point goes too.
            if(tempStr.endsWith(".")){
                tempStr = tempStr.dropLast(1)
            }
            return tempStr
        }
}

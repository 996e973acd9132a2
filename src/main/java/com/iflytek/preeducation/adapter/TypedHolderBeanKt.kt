/*
 * Wraps items as TypedHolderBean, taking the type id from TypeAble or else from the item's class;
 * items already wrapped pass through.
 */
@file:JvmName("TypedHolderBeanKt")

package com.iflytek.preeducation.adapter

fun Any.toHolderBean(): TypedHolderBean {
    var realType = if (this is TypeAble) this.getTypeId() else javaClass.typeId()
    return TypedHolderBean(realType, this)
}


fun List<Any>.toHolderBeans(): List<TypedHolderBean> {
    return this.map {
        if (it is TypedHolderBean) it else it.toHolderBean()
    }
}

 fun Class<*>.typeId(): Int {
    // Class does not override hashCode, so this id is identity-based.
    return hashCode()
}

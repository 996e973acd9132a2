/*
 * Lets an object report an integer type id through getTypeId.
 */
package com.iflytek.preeducation.adapter

interface TypeAble{
    fun getTypeId():Int
}

/*
 * Invoking this function just calls reloadData on the fragment it holds.
 */
package com.iflytek.preeducation.pages.mall

/**
 * bindData 中调用 reloadData 的回调
 */
internal class BindDataReloadAction2(private val fragment: MallFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.reloadData()
    }
}

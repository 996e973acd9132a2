/*
 * Shared abstract base for mall screens, adding nothing to BaseActivity.
 */
package com.iflytek.preeducation.pages.mall

import com.iflytek.preeducation.base.BaseActivity

abstract class BaseMallActivity : BaseActivity()

/*
 * Declares an empty repository that adds nothing to BaseRepository.
 */
package com.iflytek.preeducation.pages.loading

import com.iflytek.preeducation.base.BaseRepository

class DownloadSourceRepo : BaseRepository()

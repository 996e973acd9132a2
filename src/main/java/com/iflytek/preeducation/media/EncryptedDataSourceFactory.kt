/*
 * Supplies a new EncryptedDataSource each time ExoPlayer asks for one.
 */
package com.iflytek.preeducation.media

import com.google.android.exoplayer2.upstream.DataSource

class EncryptedDataSourceFactory : DataSource.Factory {
    override fun createDataSource(): DataSource = EncryptedDataSource()
}

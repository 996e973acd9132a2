/*
 * Backs the result screen's share flow: it asks StudyRepo to reward bamboos for a share and builds
 * the share link from the environment's base address, the stored child id, the share data, an
 * app-type flag and a timestamp.
 */
package com.iflytek.preeducation.pages.study.result

import com.iflytek.library_base.BaseApplication
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.base.BaseViewModel
import com.iflytek.preeducation.ext.append
import com.iflytek.preeducation.ext.getAppType
import com.iflytek.preeducation.pages.study.learn.StudyRepo
import com.iflytek.preeducation.pages.study.share.ShareInfoBean
import com.iflytek.preeducation.util.env

import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow

import org.json.JSONObject

class ShareViewModel constructor(
    private val  repo: StudyRepo=StudyRepo ()
) : BaseViewModel() {

    /**
     * Waits 500 ms before asking the repository, then returns its Flow; the request always sends
     * partSort 3 alongside the period id.
     */
    suspend fun addShareBamboos(tabName: String?, periodId: String?): Flow<Int> {
        delay(500)
        return repo.addBambooByShare(tabName, mapOf("periodId" to periodId, "partSort" to 3))
    }

    fun buildShareUrl(data: ShareInfoBean): String {
        var url = ""
        val prodUrl = "https://share.example/yxzw/"
        val testUrl = "https://share-test.example/yxzw/"
        url += if (env() == "prod") prodUrl else testUrl
        // Reads the stored userInfo JSON, defaulting to "{}"; with that default
        // getString("childId") throws JSONException, since the key is missing.
        var userInfo = WeexSharePreferenHelper(BaseApplication.appContext).getSharedPreference("userInfo", "{}") as String
        val info = JSONObject(userInfo)
        val childId = info.getString("childId")
        url = url append "reciteShare?childId=$childId"
        url = url append "&periodId=${data.periodId}"
        url = url append "&resourceType=${data.resourceType}"
        // AppType becomes 0 when getAppType() returns 2 and 1 for any other value.
        val type = if (getAppType() == 2) 0 else 1
        url = url append "&AppType=$type"
        url = url append "&v=${System.currentTimeMillis()}"
        "分享链接:$url".print()
        return url
    }
}

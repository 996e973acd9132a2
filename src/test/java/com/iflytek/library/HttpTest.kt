/*
 * Calls fetchData against the local backend, with tokens put directly into
 * WeexSharePreferenHelper. It then checks the recorded request, the token refresh and the expiry
 * code. Each test first starts the program to its home page.
 */
package com.iflytek.library

import backend.Backend
import com.iflytek.preeducation.base.TokenBean
import com.iflytek.preeducation.http.TOKEN_EXPIRE_CODE
import com.iflytek.preeducation.http.fetchData
import com.iflytek.preeducation.pages.study.model.BambooInfo
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** HttpApiManager with its interceptors, token refresh and login interception. */
@RunWith(RobolectricTestRunner::class)
class HttpTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() {
            Backend.start()
        }
    }

    /**
     * This is a getter, so each use builds a new helper over the application's preferences.
     */
    private val store get() = WeexSharePreferenHelper(RuntimeEnvironment.getApplication())

    @Before
    fun start() {
        Library.startHome()
    }

    @Test
    fun aCallCarriesTheCommonParamsAndTheGatewaySignature() = runBlocking {
        val account = Backend.accounts[0]
        store.put("token", account.token)
        val bamboo = "/children/achievement/getAchievements".fetchData<BambooInfo>()
        assertEquals(account.points, bamboo.data!!.points)
        // The last recorded request is the one just made. It carries the token as a param and the
        // gateway signature as a header.
        val request = Backend.requests.last()
        assertEquals(account.token, request.params["token"].asString)
        assertNotNull(request.headers["S-auth-signature"])
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        val account = Backend.accounts[0]
        // With an expired token and a valid refresh token, the call still succeeds, and TokenBean
        // ends up holding the account's current pair.
        store.put("token", "expired")
        store.put("refreshToken", account.refreshToken)
        val bamboo = "/children/achievement/getAchievements".fetchData<BambooInfo>()
        assertTrue(bamboo.success())
        assertEquals(account.token, TokenBean.token)
        assertEquals(account.refreshToken, TokenBean.refreshToken)
    }

    @Test
    fun aRefusedRefreshEndsInTheLoginCode() = runBlocking {
        store.put("token", "expired")
        // When the backend does not know the refresh token, the call returns TOKEN_EXPIRE_CODE
        // instead of data.
        store.put("refreshToken", "unknown")
        assertEquals(TOKEN_EXPIRE_CODE, "/children/achievement/getAchievements".fetchData<BambooInfo>().code)
    }
}

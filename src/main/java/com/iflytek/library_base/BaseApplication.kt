/*
 * Keeps app-wide handles for other code: onCreate stores the application context and registers
 * lifecycle callbacks. These callbacks add each created activity to ActivtityUtils and remove it
 * on destroy. They also remember the most recently created or resumed activity and publish the
 * resumed page's URL to PageInfo. The companion values are only readable after this has happened.
 */
package com.iflytek.library_base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.jaltero.framework.activity.HomeActivity
import app.jaltero.framework.activity.PageActivity
import com.iflytek.library_base.info.PageInfo
import kotlin.properties.Delegates

open class BaseApplication : Application() {
    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if read before onCreate assigns it.
         */
        var appContext: Context by Delegates.notNull() //全局appContext 需要在其他地方获取context
            private set
        /**
         * Reading this before any activity has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mActivity :Activity
            private set
    }

    override fun onCreate() {
        super.onCreate()
        set(this)
    }

    private fun set(context: BaseApplication){
        appContext = context
        context.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks{

            override fun onActivityStarted(activity: Activity) {
                Log.d(TAG, "onActivityStarted: ")
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Pairs with the add in onActivityCreated so destroyed activities drop out of the
                // shared list.
                ActivtityUtils.listOfActivity.remove(activity)
                Log.d(TAG, "onActivityDestroyed: activity = $activity")

            }

            override fun onActivityResumed(activity: Activity) {
                Log.d(TAG, "onActivityResumed: ")
                try{
                    // Resuming overwrites the value set on creation, so returning to an activity
                    // on the back stack makes it current again.
                    mActivity = activity
                }catch (e: Exception){
                    Log.e(TAG, "onActivityResumed: $e", )
                }
                try{
                    // as? yields null for other activity types; for example, a resumed
                    // HomeActivity gives null here, so the fallback below reads its pageInfo, and
                    // any other activity leaves pageUrl null.
                    PageInfo.pageUrl = (activity as? PageActivity)?.pageInfo?.url
                    if (PageInfo.pageUrl == null){
                        PageInfo.pageUrl = (activity as? HomeActivity)?.pageInfo?.url
                    }
                    Log.d(TAG, "onActivityResumed: pageUrl = ${PageInfo.pageUrl}" )
                }catch (e: Exception){
                    Log.e(TAG, "onActivityResumed: $e", )
                }
                Log.d(TAG, "onActivityResumed: 记录activity ${activity.javaClass.simpleName}")
            }

            override fun onActivitySaveInstanceState(activity: Activity,
                                                     outState: Bundle) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivityCreated(activity: Activity,
                                           savedInstanceState: Bundle?) {
                Log.d(TAG, "onActivityCreated: ")
                try{
                    ActivtityUtils.listOfActivity.add(activity)
                    mActivity = activity
                    Log.d(TAG, "onActivityCreated: mActivity = $mActivity")
                }catch (e: Exception){
                    Log.e(TAG, "onActivityCreated: $e", )
                }

            }

            override fun onActivityPaused(activity: Activity) {

            }
        })
    }

    /**
     * Initialised during construction, before onCreate calls set, so the callbacks can already use
     * it.
     */
    val TAG = "BaseApplication"

}

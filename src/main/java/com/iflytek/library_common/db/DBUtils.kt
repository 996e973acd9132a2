/*
 * Static facade, with @JvmStatic for Java callers, over DownloadDao on the shared AppDataBase.
 * Each method makes exactly one blocking DAO call on the caller's thread. The database is obtained
 * when DBUtils is first touched, so BaseApplication.appContext has to be set by then.
 */
package com.iflytek.library_common.db

import android.util.Log
import com.iflytek.library_base.BaseApplication

object DBUtils {

    private const val TAG = "DBUtils_dload"

    private val mDataBase = AppDataBase.getInstance(BaseApplication.appContext)

    // 保存下载资源数据
    @JvmStatic
    fun saveDownloadRes(version: Int, packageCode: String, type: Int, size: Double) {
        // id stays 0 so Room generates a new key. Because the key is generated, saving the same
        // code twice makes two rows, and queryDownloadResData then returns both.
        val downloadEntity = DownloadEntity()
        downloadEntity.resourceCode = packageCode
        downloadEntity.version = version
        downloadEntity.type = type
        downloadEntity.size = size
        mDataBase.downloadDao().saveNewDownloadRes(downloadEntity)
    }

    // 根据资源Code查询资源
    @JvmStatic
    fun queryDownloadResData(packageCode: String) : List<DownloadEntity> {
        Log.i(TAG, "queryDownloadResData: packageCode = $packageCode")
        return mDataBase.downloadDao().queryDownloadResData(packageCode)
    }

    // 根据资源Code和版本统计资源数量
    @JvmStatic
    fun queryDownloadResDataCountByCode(packageCode: String, version: Int) : Int {
        Log.i(TAG, "queryDownloadResData: packageCode = $packageCode , version = $version")
        // A result above 0 means that exact code-and-version pair is already stored.
        return mDataBase.downloadDao().queryDownloadResDataCountByCode(packageCode, version)
    }

    // 查询所有下载资源数据
    @JvmStatic
    fun queryDownloadAllResData() : List<DownloadEntity> {
        return mDataBase.downloadDao().queryDownloadAllRes()
    }

    // 根据资源类型查询下载资源数据
    @JvmStatic
    fun queryDownloadAllResDataByType(type: Int): List<DownloadEntity> {
        return mDataBase.downloadDao().queryDownloadAllResDataByType(type)
    }

    // 更新下载资源数据
    @JvmStatic
    fun updateDownloadRes(version: Int, packageCode: String, size: Double) {
        // Changes version and size on every row with this code and leaves type as it was. If no
        // row matches, nothing changes.
        mDataBase.downloadDao().updateDownloadRes(version, packageCode, size)
    }

    // 删除单个资源
    @JvmStatic
    fun deleteDownloadRes(packageCode: String) {
        // Deletes every row sharing this code, not just one.
        mDataBase.downloadDao().delete(packageCode)
    }

    // 删除所有下载资源数据
    @JvmStatic
    fun deleteAllDownloadRes(): Int{
        // Returns the number of rows deleted.
        return mDataBase.downloadDao().deleteAll()
    }

    // 根据资源类型统计资源数据大小
    @JvmStatic
    fun countResSizeByType(type: Int): Double {
        return mDataBase.downloadDao().countResSizeByType(type)
    }

    // 统计资源总大小
    @JvmStatic
    fun countResSize() : Double{
        return mDataBase.downloadDao().countResSize()
    }
}

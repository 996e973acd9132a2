/*
 * Runs a headless fragment that asks for the record-audio permission once per use and reports the
 * outcome. Callers go through FragmentManager.requestPermissions, which swaps in a fresh instance
 * holding the result callback. onCreateView then registers the launchers and starts the chain: an
 * explanation dialog, a PermissionToastDialog, then the system prompt. A denial is remembered in
 * shared preferences under "<permission>_first", and later requests skip the system prompt and
 * report false. Each path ends by calling requestResult and removing the fragment from its parent
 * manager.
 */
package com.iflytek.preeducation.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.iflytek.predu.core.ext.print
import com.iflytek.preeducation.pages.dialog.PermissionAudioRecordDialog
import com.iflytek.preeducation.pages.dialog.PermissionToastDialog
import eeui.android.iflytekHyapp.module.utils.WeexSharePreferenHelper

/**
 * 通用权限申请管理fragment（每使用一次启动一个权限申请）
 */
class PermissionManager : Fragment() {

    /**
     * Explanation text handed to PermissionToastDialog while the system prompt is pending.
     */
    private val permissionDiaMsg = "用于获取并缓存您的语音信息，以进行语音识别、语音测评。"

    /**
     * 自定义：储存权限请求
     */
    private lateinit var storagePermissionLauncher: PermissionRequireLauncher

    /**
     * 自定义：录音权限请求
     */
    private lateinit var audioRecordPermissionLauncher: PermissionRequireLauncher

    /**
     * 拉起系统权限图类弹框
     */
    private var permissionToastDialog: PermissionToastDialog? = null

    /**
     * 权限申请结果block
     * @param: 是否获取到所有权限；第一个没通过权限的权限名
     */
    private var requestResult: ((Boolean, String) -> Unit)? = null

    companion object {
        /**
         * Tag used to find and replace a previous manager, so only the newest one stays attached
         * under it.
         */
        private const val FM_TAG = "PermissionManager_Native"

        /**
         * 检测权限是不是第一次拉取
         */
        fun Context.firstRequirePermission(permission: String): Boolean {
            // The key is true once a denial has been recorded, and defaults to false. Example: the
            // first RECORD_AUDIO request finds no key, reads false and returns true, so the system
            // prompt launches. After a denial, onCreateView writes
            // "android.permission.RECORD_AUDIO_first" = true, so later calls return false.
            val result = WeexSharePreferenHelper(this).getSharedPreference(
                "${permission}_first", false
            ) as Boolean
            "$permission 是第一次拒绝申请：${!result}".print()
            return !result
        }

        /**
         * 启动权限申请接口，result有权限申请结果和第一个没有通过的权限名称
         */
        fun FragmentManager.requestPermissions(block: (Boolean, String) -> Unit) {
            val permissionFm = PermissionManager().apply {
                // The callback must be set before the add, because onCreateView reports
                // synchronously when the permission is already granted.
                requestResult = block
            }
            // An older manager with the same tag is removed in its own transaction first.
            // commitAllowingStateLoss lets both commits run after the host saved its state, though
            // they may then be lost on restore.
            findFragmentByTag(FM_TAG)?.also {
                beginTransaction().remove(it).commitAllowingStateLoss()
            }
            beginTransaction()
                .add(permissionFm, FM_TAG)
                .commitAllowingStateLoss()
        }

        /**
         * 跳转应用详情设置拉取更改权限
         */
        fun Context.openAppSettingPage() {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).run {
                // FLAG_ACTIVITY_NEW_TASK is needed because the receiver may be a non-Activity
                // Context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Builds a "package:" URI for this app so the settings page opens on its own
                // details.
                val uri = Uri.fromParts("package", packageName, null)
                data = uri
                startActivity(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The launchers must be registered before requireAllPermissions can launch them.
        observerPermissionResults()
        requireAllPermissions { result, firstFailPermission ->
            cancelPermissionToastDia()
            // The caller is told first; the denial is persisted afterwards.
            requestResult?.invoke(result, firstFailPermission)
            //有权限被拒绝时记录，下次不再拉起系统权限申请
            if (!result && firstFailPermission.isNotEmpty()) {
                // Only a real denial with a permission name is stored. The declined-dialog path
                // reports an empty name and never gets here.
                WeexSharePreferenHelper(requireContext()).put(
                    "${firstFailPermission}_first", true
                )
            }
            try {
                // parentFragmentManager throws IllegalStateException once the fragment is
                // detached, and the catch keeps this callback from crashing then.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // No layout was given, so the default Fragment implementation returns null and the manager
        // has no view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun observerPermissionResults() {
        storagePermissionLauncher =
            PermissionRequireLauncher(registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                // The lambda reads the lateinit property only when a result arrives, by which time
                // it is assigned. It forwards the granted flag to the block stored by the latest
                // launch.
                storagePermissionLauncher.resultBlock?.invoke(it)
            })
        audioRecordPermissionLauncher =
            PermissionRequireLauncher(registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                audioRecordPermissionLauncher.resultBlock?.invoke(it)
            })
    }

    /**
     * 申请存储权限
     * @param block 回调权限结果
     */
    private fun requireStoragePermission(block: (Boolean) -> Unit) {
        // Mirrors the audio path but without the explanation dialog.
        if (checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            block.invoke(true)
        } else {
            showPermissionToastDia {
                if (requireContext().firstRequirePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    storagePermissionLauncher.launch(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE, block
                    )
                } else {
                    block.invoke(false)
                }
            }
        }
    }

    /**
     * 申请所有权限
     * @param block 返回false说明有权限没过，第二个参数是第一个没过的权限名称
     */
    private fun requireAllPermissions(block: (Boolean, String) -> Unit) {
        // Only record audio is requested. The reported name is always RECORD_AUDIO, even on
        // success, so callers must check the boolean first.
        requireAudioRecordPermission {
            block.invoke(it, android.Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * 检查权限
     * @param permission 权限
     */
    private fun checkPermission(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * 申请录音权限
     * @param block 回调权限结果
     */
    private fun requireAudioRecordPermission(block: (Boolean) -> Unit) {
        // If the permission is already granted, this reports true at once, still inside
        // onCreateView.
        if (checkPermission(android.Manifest.permission.RECORD_AUDIO)) {
            block.invoke(true)
        } else {
            PermissionAudioRecordDialog.launch(childFragmentManager) {
                // The flag is the user's answer in the explanation dialog.
                if (it) {
                    showPermissionToastDia {
                        if (requireContext().firstRequirePermission(
                                Manifest.permission.RECORD_AUDIO
                            )
                        ) {
                            audioRecordPermissionLauncher.launch(
                                android.Manifest.permission.RECORD_AUDIO, block
                            )
                        } else {
                            // After a recorded denial the system prompt is skipped and false is
                            // reported instead.
                            block.invoke(false)
                        }
                    }
                } else {
                    //如果不同意权限
                    requestResult?.invoke(false, "")
                    // Declining the explanation reports false with an empty name and removes the
                    // fragment directly. This skips cancelPermissionToastDia and the preference
                    // write.
                    parentFragmentManager.beginTransaction().remove(this)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * 系统权限弹框类跳板弹框
     */
    private fun showPermissionToastDia(block: (() -> Unit)? = null) {
        // If a toast dialog is already showing, the block runs at once instead of opening another.
        // Otherwise it runs from the dialog's callback.
        if (permissionToastDialog != null) {
            block?.invoke()
            return
        }
        permissionToastDialog = PermissionToastDialog.launch(childFragmentManager, permissionDiaMsg) {
            block?.invoke()
        }
    }

    /**
     * 取消系统权限弹框类跳板弹框
     */
    private fun cancelPermissionToastDia() {
        permissionToastDialog?.dismissAllowingStateLoss()
        // Clearing the field lets the next showPermissionToastDia open a new dialog.
        permissionToastDialog = null
    }
}

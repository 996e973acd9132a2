/*
 * Gathers the app's memory and CPU figures for the samplers. Memory is the PSS total from Debug
 * data, read directly above API level P and through ActivityManager for the app's own pid below
 * it. For CPU, getCpu first finds which column of top's header holds CPU and caches it in
 * CPU_CMD_INDEX. It then greps "top -n 1" output for the pid and reads that column: on O and later
 * it divides by the core count, sums and formats a percent, and before O it returns the raw text.
 * Utils must already hold the Application before getMemory runs.
 */
package com.iflytek.performance.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class PerformanceUtils {

    /**
     * A value of -1 means the column is not yet known; getCpuIndex sets it, and both parsers read
     * it.
     */
    private static int CPU_CMD_INDEX = -1;

    /**
     * Single-letter process states; on O and later the CPU column index can land on a row's state
     * column, and in that case the token after it is used.
     */
    private static ArrayList<String> processStatus = new ArrayList<>(Arrays.asList("D", "R", "S", "T", "Z"));

    public static float getMemory() {
        float mem = 0;
        Context context = Utils.getApp();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo memoryInfo = null;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                memoryInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo);
            } else {
                Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{
                        android.os.Process.myPid()});
                if ((memInfo != null) && (memInfo[0] != null)) {
                    memoryInfo = memInfo[0];
                }
            }

            // If no memory info was obtained, memoryInfo stays null, the resulting exception is
            // caught, and 0 is returned.
            int totalPss = memoryInfo.getTotalPss();
            if (totalPss >= 0) {
                // PSS is given in KB, so 51200 KB gives 50.0 MB; a negative total leaves the
                // result at 0.
                mem = totalPss / 1024.0f;//返回MB
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mem;
    }


    private static String getCPUData() {
        ShellUtils.CommandResult result = ShellUtils.execCmd("top -n 1 | grep " + android.os.Process.myPid(), false);
        String successMsg = result.successMsg;
        try {
            // Any failure, such as no output or an index out of range, falls back to "0.5%". grep
            // also matches other processes' lines that hold the pid's digits; only the app's own
            // line, whose first column is the pid, counts.
            for (String line : successMsg.split("\n")) {
                if (line.trim().split("\\s+")[0].equals(String.valueOf(android.os.Process.myPid()))) {
                    // The column text is returned as it stands, without dividing by the core
                    // count.
                    return line.split("\\s+")[CPU_CMD_INDEX];
                }
            }
        } catch (Exception e) {
        }
        return "0.5%";
    }


    public static String getCpu() {
        // A failed detection leaves -1, so detection runs again on every call until it succeeds,
        // and an empty string is returned in the meantime.
        if (CPU_CMD_INDEX == -1) {
            getCpuIndex();
        }
        if (CPU_CMD_INDEX == -1) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return getCPUDataForO();
        } else {
            return getCPUData();
        }
    }


    private static String getCPUDataForO() {
        // A single space is returned if the command or the parsing throws.
        String result = " ";
        try {
            ShellUtils.CommandResult commandResult = ShellUtils.execCmd("top -n 1 | grep " + android.os.Process.myPid(), false);
            Log.e("PerformanceUtils", commandResult.toString());
            float cpuTotal = 0;
            // grep on the pid also matches other processes' lines that hold its digits; only lines
            // whose first column is the pid are summed.
            String[] lines = commandResult.successMsg.split("\n");
            String[] cpuTemp;
            for (String line : lines) {
                cpuTemp = line.split("\\s+");
                if (cpuTemp.length > CPU_CMD_INDEX
                        && line.trim().split("\\s+")[0].equals(String.valueOf(android.os.Process.myPid()))) {
                    String cpuStatus = cpuTemp[CPU_CMD_INDEX];
                    if (processStatus.contains(cpuStatus)) {
                        cpuStatus = cpuTemp[CPU_CMD_INDEX + 1];
                    }
                    // top reports a percent of one core, so with 8 cores a value of 24 becomes 24
                    // / 8 / 100 = 0.03.
                    float cpuRate = Float.parseFloat(cpuStatus) / Runtime.getRuntime().availableProcessors() / 100;//需要除以核心数
                    Log.e("PerformanceUtils", "cpuTemp[CPU_CMD_INDEX] = " + cpuStatus);
                    Log.e("PerformanceUtils", "cpuRate = " + cpuRate);
                    cpuTotal += cpuRate;
                }
            }
            // The percent format multiplies by 100 and by default shows no fraction digits, so
            // 0.03 is shown as "3%".
            NumberFormat percent = NumberFormat.getPercentInstance();
            result = percent.format(cpuTotal);
        } catch (Exception e) {
        }
        return result;
    }


    //获取cpu占用率的下标
    private static void getCpuIndex() {
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            int index = -1;
            String line = "";
            // Every line of output is scanned, and the last line that contains CPU decides the
            // index.
            while ((line = bufferedReader.readLine()) != null) {
                index = getCPUIndex(line.trim());
                if (index != -1) CPU_CMD_INDEX = index;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader and destroying the top process happen even when reading fails.
            try {
                if (bufferedReader != null) bufferedReader.close();
            } catch (Exception ignored) {
            }
            if (process != null) process.destroy();
        }
    }


    /**
     * Returns the position of the first whitespace-separated token that contains CPU, or -1; "PID
     * USER PR NI VIRT RES SHR S[%CPU] %MEM" gives 7.
     */
    private static int getCPUIndex(String line) {
        if (line.contains("CPU")) {
            String[] titles = line.split("\\s+");
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].contains("CPU")) {
                    return i;
                }
            }
        }
        return -1;
    }


}

/*
 * Static helpers with no shared state: null and empty checks, text extraction from views, JSON and
 * Base64 encoding, query-string building, and conversion between byte arrays and numbers. Ints and
 * shorts are packed little-endian, while the long helpers use ByteBuffer's default big-endian
 * order, so each packing method must be paired with its matching reader.
 */
package com.iflytek.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.iflytek.logging.Logcat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 通用基础工具类
 */

public class BaseUtils {
    /**
     * 获取String
     *
     * @param 传入参数 不进行判空
     * @return String
     */
    public static String getString(Object object) {
        // A null object throws on toString and is turned into "", so callers get "" for null
        // rather than "null".
        String str = "";
        try {
            str = object.toString();
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    /**
     * 获取Map参数
     *
     * @param map
     * @return
     */
    public static String getMapParams(Map<Object, Object> map) {
        String query = "";
        // A null map gives "", but an empty map gives "?" because the prefix is added after the
        // loop.
        if (BaseUtils.isEmptyObj(map)) {
            return "";
        }
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            // Keys and values go in as their toString text with no URL encoding; for example {a=1,
            // b=2} builds "a=1&b=2&" here, in the map's iteration order.
            query += getString(entry.getKey()) + "=" + getString(entry.getValue()) + "&";
        }

        // Drops the trailing separator, so the example ends up as "?a=1&b=2".
        if (query.endsWith("&")) {
            query = query.substring(0, query.length() - 1);
        }

        query = "?" + query;
        return query;
    }

    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input returns null, not an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking removes sign extension, so a negative byte becomes 128 to 255 instead of a
            // negative int.
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Pads single hex digits so that each byte is two lowercase characters: 0x0A gives
            // "0a" and (byte) -1 gives "ff".
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取列表大小
     *
     * @param list
     * @return
     */
    public static int getListSize(List list) {
        if (list == null || list.size() == 0)
            return 0;
        return list.size();
    }

    /**
     * 判断obj是否相同
     */
    public static boolean equals(Object o1, Object o2) {
        // Two nulls count as equal here, unlike isEquals, which returns false when either side is
        // null.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    /**
     * 判断list是否为空
     *
     * @param list list
     * @return true or false
     */
    public static boolean isEmptyList(List list) {

        return null == list || list.size() == 0;

    }

    /**
     * 判断obj是否为空
     *
     * @param obj obj
     * @return true or false
     */
    public static boolean isEmptyObj(Object obj) {

        return null == obj;

    }

    /**
     * 判断map是否为空
     *
     * @param map map
     * @return true or false
     */
    public static boolean isEmptyMap(Map map) {

        return null == map || map.size() == 0;

    }

    /**
     * 判断字节是否为空
     *
     * @param 字节数组
     * @return true or false
     */
    public static boolean isEmptyByte(byte[] bytes) {

        return null == bytes || bytes.length == 0;

    }

    /**
     * 获取view的文本
     *
     * @param view view
     * @return text
     */
    public static String getText(View view) {

        if (null == view)
            return "";

            // 文本控件
        else if (view instanceof TextView)
            return ((TextView) view).getText().toString();

            // 输入框控件
        else if (view instanceof EditText)
            return (((EditText) view).getText().toString());

        return "";
    }

    /**
     * 解析json字符串
     *
     * @param object object
     * @return 字符串
     */
    public static String getJson(Object object) {

        if (isEmptyObj(object))
            return "";
        // A new Gson is made on each call; null gives "" rather than the JSON literal "null".
        return new Gson().toJson(object);

    }

    /**
     * 验证字符串是否为NULL类型
     *
     * @param string 校验的字符串
     * @return 是否为空
     */
    public static boolean isEmptyStr(String string) {
        boolean flag = false;
        if (string == null) {
            return true;
        }
        try {
            // Only null and "" count as empty; whitespace such as "  " does not.
            return string.equals("");
        } catch (Exception exception) {
            Logcat.i(exception.getMessage());
        }
        return flag;
    }

    /**
     * 转化为BASE64
     *
     * @param string 文本
     * @return BASE64串
     */
    public static String getStringBase64(String string) {
        /**
         * 文本为空则返回空串
         */
        if (isEmptyStr(string))
            return "";

        // getBytes uses the platform default charset, and NO_WRAP keeps the result on one line
        // with no trailing newline.
        return Base64.encodeToString(string.getBytes(),
                Base64.NO_WRAP);
    }

    /**
     * 获取整型
     *
     * @param String 文本
     * @return 整型
     */
    public static int getInt(String string) {

        try {
            // Null, blank or non-numeric text, and values outside the int range, all yield 0,
            // which is indistinguishable from a real "0".
            return Integer.parseInt(string);
        } catch (Exception e) {
            Logcat.i(e.getMessage());
        }

        return 0;

    }

    /**
     * 判断对象是否相等
     *
     * @param obj1 对象1
     * @param obj2 对象2
     * @return 是否相同
     */
    public static boolean isEquals(Object obj1, Object obj2) {

        // Returns false even when both arguments are null.
        if (obj1 == null || obj2 == null)
            return false;

        try {
            return obj1.equals(obj2);
        } catch (Exception exception) {
            Logcat.e(exception.getMessage());
        }

        return false;
    }

    /**
     * 判断activity是否被销毁，活动中的activity
     *
     * @param activity Activity
     * @return boolean
     */

    public static boolean isActivityDestroy(Activity activity) {
        return null == activity || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 判断activity是否被销毁，活动中的activity
     *
     * @param context Activity
     * @return boolean
     */

    public static boolean isActivityDestroy(Context context) {
        // Any context that is not an Activity, such as the Application, is reported as destroyed.
        if (context instanceof Activity) {
            return isActivityDestroy((Activity) context);
        } else {
            return true;
        }

    }

    /**
     * 字节数组转为short数组
     *
     * @param bytes
     * @return short数组
     */
    public static short[] bytesToShort(byte[] bytes) {

        if (null == bytes)
            return null;
        // An odd byte count drops the last byte; pairs are read little-endian, so {0x01, 0x02}
        // gives 0x0201 = 513.
        short[] ret = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                .get(ret);
        return ret;
    }

    /**
     * short数组为字节数组
     *
     * @param shorts
     * @return
     */
    public static byte[] shortToBytes(short[] shorts) {
        if (null == shorts) {
            return null;
        }

        // Inverse of bytesToShort: 513 becomes {0x01, 0x02}.
        byte[] ret = new byte[shorts.length * 2];
        ByteBuffer.wrap(ret).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
                .put(shorts);
        return ret;
    }

    public static byte[] toBytes(String string) {

        // Uses the platform default charset, so the bytes can differ between devices for non-ASCII
        // text.
        return string.getBytes();
    }

    public static byte[] toBytes(int value) {
        // Little-endian: 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}, which toInt reads back.
        return new byte[]{(byte) (value & 0xFF),
                (byte) ((value >> 8) & 0xFF), (byte) ((value >> 16) & 0xFF),
                (byte) ((value >> 24) & 0xFF)};
    }

    public static byte[] toBytes(long value) {

        // ByteBuffer is big-endian by default, so unlike the int and short versions the most
        // significant byte comes first: 1L gives seven zero bytes followed by 0x01.
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(0, value);
        return buffer.array();
    }

    public static byte[] toBytes(short s) {
        // Little-endian: 0x0102 becomes {0x02, 0x01}.
        return new byte[]{(byte) (s & 0x00FF), (byte) ((s & 0xFF00) >> 8)};
    }

    public static int toInt(byte[] data, int offset) {
        // Each byte is masked after shifting because Java sign-extends bytes; without the masks,
        // (byte) 0xFF would set every higher bit. Requires offset + 3 to lie within the array.
        return data[offset] & 0x000000FF | ((data[offset + 1] << 8) & 0x0000FF00)
                | ((data[offset + 2] << 16) & 0x00FF0000)
                | ((data[offset + 3] << 24) & 0xFF000000);
    }

    public static int toInt(byte[] data) {
        return toInt(data, 0);
    }

    /**
     * 大端字节数组转为long
     */
    public static long toLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // Bytes fill the buffer from the front, so fewer than 8 bytes form the high-order end:
        // {0x01} gives 0x0100000000000000. More than 8 bytes throws BufferOverflowException.
        buffer.put(bytes, 0, bytes.length);
        return buffer.getLong(0);
    }

    /**
     * byte[]合并
     *
     * @param data1
     * @param data2
     * @return 新的byte
     */
    public static byte[] merger(byte[] data1, byte[] data2) {

        // Neither array may be null; the result is data1 followed by data2.
        byte[] ret = new byte[data1.length + data2.length];

        System.arraycopy(data1, 0, ret, 0, data1.length);
        System.arraycopy(data2, 0, ret, data1.length, data2.length);

        return ret;
    }

    public static String toString(byte[] data) {
        // Gives the decimal list form, for example "[1, -2]", not hex; null gives "null".
        return Arrays.toString(data);
    }
}

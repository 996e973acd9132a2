/*
 * Holds speech engine settings as a Gson-mapped bean: each field is read or written through a
 * getter and setter, and @SerializedName sets its JSON key, so isSaveFile travels as "isSave" and
 * language as "lang". The public constants hold default values, but only hasDot, isSaveFile,
 * pwdType, rgn and isRetry get initial values in their declarations, and every other field starts
 * as null. The class has an implicit no-argument constructor, so Gson runs those initialisers, and
 * keys missing from the JSON keep hasDot true, pwdType 3, rgn 5 and isRetry true.
 */
package com.iflytek.library_ai;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

public class SpeechParam {
    /**
     * 引擎类型
     */
    @SerializedName("engineType")
    private String engineType;

    /**
     * 应用的领域,默认iat
     */
    @SerializedName("domain")
    private String domain;

    /**
     * DEFAULT_DOMAIN is not assigned to domain in this class, so domain stays null until it is set
     * or read from JSON.
     */
    public static final String DEFAULT_DOMAIN = "iat";

    /**
     * 语种,默认zh_cn
     */
    @SerializedName("lang")
    private String language;

    public static final String DEFAULT_LANGUAGE = "zh_cn";

    /**
     * 方言,默认mandarin
     */
    @SerializedName("accent")
    private String accent;

    public static final String DEFAULT_ACCENT = "mandarin";

    /**
     * 识别结果是否需要标点信息,默认true
     */
    @SerializedName("hasDot")
    private boolean hasDot = true;

    /**
     * These are string flags, unlike the boolean hasDot, and nothing in this class converts one to
     * the other.
     */
    public static final String INCLUDE_DOT = "1";//带标点
    public static final String EXCLUDE_DOT = "0";//无标点

    /**
     * 识别结果的标点设置, 默认1
     */
    public static final String DEFAULT_ASRPTT = "1";
    private String asrPtt;

    /**
     * 是否保存录音文件
     **/
    @SerializedName("isSave")
    private boolean isSaveFile = false;


    /**
     * 前端音频文件路径
     */
    private String audioPath;

    /**
     * 前端音频vad_bos值
     */
    @SerializedName("vadBos")
    private String vadBos;

    /**
     * Both VAD defaults are the string "30000", and vadBos and vadEos are strings that are not
     * filled from these constants here.
     */
    public static final String DEFAULT_VADBOS = "30000";

    /**
     * 前端音频vad_eos值
     */
    @SerializedName("vadEos")
    private String vadEos;

    public static final String DEFAULT_VADEOS = "30000";

    /**
     * authenticationId
     */
    @SerializedName("authId")
    private String authId;


    /**
     * 密码类型
     */
    @SerializedName("pwdType")
    private int pwdType = 3;

    /**
     * TXT_PWDT is 1, FREE_PWDT is 2 and NUM_PWDT is 3, so the field default of 3 equals
     * DEFAULT_PWDT.
     */
    public static final int FREE_PWDT = 2;
    public static final int TXT_PWDT = 1;//文本密码
    public static final int NUM_PWDT = 3;//数字密码
    public static final int DEFAULT_PWDT = NUM_PWDT;

    /**
     * 随机数位数
     */
    @SerializedName("rgn")
    private int rgn = 5;

    public static final int DEFAULT_RGN = 5;

    /**
     * 内容
     */
    @SerializedName("content")
    private String content;

    /**
     * 发音人 : 默认值 xiaoyan
     */
    @SerializedName("voicer")
    private String voicer;

    public static final String DEFAULT_VOICER = "xiaoyan";

    /**
     * Gson fills this insertion-ordered map from a JSON object of string values under
     * "speechParams", and it stays null when that key is absent.
     */
    @SerializedName("speechParams")
    private LinkedTreeMap<String, String> speechParams;

    @SerializedName("savePath")
    private String savePath;

    @SerializedName("isRetry")
    private boolean isRetry = true;

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAccent() {
        return accent;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public boolean isHasDot() {
        return hasDot;
    }

    public void setHasDot(boolean hasDot) {
        this.hasDot = hasDot;
    }

    public String getAsrPtt() {
        return asrPtt;
    }

    public void setAsrPtt(String asrPtt) {
        this.asrPtt = asrPtt;
    }

    public boolean isSaveFile() {
        return isSaveFile;
    }

    public void setSaveFile(boolean saveFile) {
        isSaveFile = saveFile;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getVadBos() {
        return vadBos;
    }

    public void setVadBos(String vadBos) {
        this.vadBos = vadBos;
    }

    public String getVadEos() {
        return vadEos;
    }

    public void setVadEos(String vadEos) {
        this.vadEos = vadEos;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public int getPwdType() {
        return pwdType;
    }

    public void setPwdType(int pwdType) {
        this.pwdType = pwdType;
    }

    public int getRgn() {
        return rgn;
    }

    public void setRgn(int rgn) {
        this.rgn = rgn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVoicer() {
        return voicer;
    }

    public void setVoicer(String voicer) {
        this.voicer = voicer;
    }

    public LinkedTreeMap<String, String> getSpeechParams() {
        return speechParams;
    }

    public void setSpeechParams(LinkedTreeMap<String, String> speechParams) {
        this.speechParams = speechParams;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Defaults to true, so retry stays on unless the JSON or setRetry turns it off.
     */
    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean isRetry) {
        this.isRetry = isRetry;
    }
}

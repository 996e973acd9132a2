/*
 * Wraps the WeChat open SDK as a process-wide singleton that registers the app, sends share
 * requests for text, images, links and files, and runs the OAuth login flow. Every outcome is
 * reported through one shared ResultCallback. Share and login replies arrive as local broadcasts:
 * each share or login method registers the inner receiver for its actions, and the receiver
 * unregisters itself on the first broadcast it gets. Login then continues with HTTP calls that
 * obtain, validate or refresh tokens kept in SharedPreferences. Each successful token path ends in
 * getUserInfo, which passes the raw user JSON to the callback.
 */
package com.iflytek.sharesdk.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.jaltero.framework.extend.utils.EeuiPathFileUtils;
import app.jaltero.framework.ui.eeui_2;

import com.iflytek.logcatView.LogUtils;
import com.iflytek.sharesdk.Constants;
import com.iflytek.sharesdk.R;
import com.iflytek.sharesdk.WxFileProvider;
import com.iflytek.sharesdk.model.ShareModel;
import com.iflytek.sharesdk.utils.Util;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import eeui.android.iflytekHyapp.module.httpext.OkHttpUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built only through getInstance, so the SDK handle, receiver and preferences below exist once per
 * process.
 */
public class WechatManager {
    private static final String TAG = "WechatManager";
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile WechatManager sWechatManager;
    /**
     * Edge length in pixels of the square link thumbnail. The image is scaled to 150×150 whatever
     * its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * SDK handle, registered with the app id once in the constructor. Every send and check goes
     * through it.
     */
    private IWXAPI api;
    private Context mContext;
    private CustomBroadcastReceiver mCustomBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Holds openId, accessToken, refreshToken and scope between launches. checkToken reads them to
     * skip a fresh code exchange.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * One slot shared by every share and login call, so a later setCallback replaces the target
     * for results still pending.
     */
    private ResultCallback mResultCallback;

    public interface ResultCallback {
        void success(String result);

        void failed(String result);
    }

    /**
     * Only the first call's context is used. Later calls get the same instance and their context
     * is ignored.
     */
    public static WechatManager getInstance(Context context) {
        if (sWechatManager == null) {
            synchronized (WechatManager.class) {
                if (sWechatManager == null) {
                    sWechatManager = new WechatManager(context);
                }
            }
        }
        return sWechatManager;
    }

    /**
     * Returns this so a caller can chain setCallback(...) straight into a share or login call.
     */
    public WechatManager setCallback(ResultCallback callback) {
        mResultCallback = callback;
        return this;
    }

    private WechatManager() {
    }

    /**
     * Keeps the application context rather than the caller's, so a passed Activity is not held for
     * the life of the process.
     */
    private WechatManager(Context context) {
        mContext = context.getApplicationContext();
        mCustomBroadcastReceiver = new CustomBroadcastReceiver();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        // The app id and secret are copied into static Constants fields. getToken and refreshToken
        // build their URLs from these, so they hold values only after this constructor has run.
        Constants.APP_ID = mContext.getString(R.string.wechat_app_id);
        Constants.APP_SECRET = mContext.getString(R.string.wechat_app_secret);
        // The handle is created and registered before any send. registerApp's result is only
        // logged, so a failed registration surfaces later as sends that do nothing.
        api = WXAPIFactory.createWXAPI(mContext, Constants.APP_ID, false);
        boolean result = api.registerApp(Constants.APP_ID);
        Log.d(TAG, "WechatManager: result = " + result);
        // The preferences file name comes from a string resource, so token storage follows
        // whatever that resource holds.
        mSharedPreferences = mContext.getSharedPreferences(mContext.getString(R.string.file_path_pre_name), Context.MODE_PRIVATE);

    }

    /**
     * 分享文件，网络文件先下载到本地再分享
     *
     * @param shareModel
     * @param wechatChannel
     */
    public void shareFile(ShareModel shareModel, int wechatChannel) {
        // The "http" prefix also matches "https". The extension is taken from the last dot of the
        // last path segment, so "…/report.pdf" is cached as "shareCache.pdf" under jscache/. With
        // no dot there, the cache name has no extension.
        if (shareModel.getFilePath().startsWith("http")) {
            // getLastPathSegment ignores any query string, so for ".../a.docx?x=1" the extension
            // is ".docx". A URL with no path gives null and no extension.
            String lastSegment = Uri.parse(shareModel.getFilePath()).getLastPathSegment();
            int index = lastSegment == null ? -1 : lastSegment.lastIndexOf(".");
            String localFile = "shareCache" + (index >= 0 ? lastSegment.substring(index) : "");
            // The same fixed name is reused for every remote share, so each download replaces the
            // cached copy of the last one.
            String downLoadPath = EeuiPathFileUtils.getFilePath(eeui_2.getApplication(), "jscache/", localFile);
            File file = new File(downLoadPath);
            if (file.exists()) {
                file.delete();
            }
            // onSuccess reads the file back from downLoadPath, so the download must write it to
            // that same jscache location under localFile.
            OkHttpUtils.download(shareModel.getFilePath(), localFile, new OkHttpUtils.ResultCallback() {
                @Override
                public void onSuccess(Object response) {
                    // File sharing needs both checks. If either fails, nothing is sent and the
                    // callback is told the share failed.
                    boolean versionValid = checkVersionValid(mContext);
                    boolean androidNotBelowN = checkAndroidNotBelowN();
                    if (versionValid && androidNotBelowN) {
                        WXFileObject fileObj = new WXFileObject();
                        // getFileUri returns null when the file does not exist, so the request
                        // then goes out with no file path.
                        fileObj.filePath = getFileUri(mContext, new File(downLoadPath));

                        // 用 WXFileObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage(fileObj);
                        msg.title = shareModel.getTitle();
                        msg.description = shareModel.getContent();

                        /**
                         * 用于向微信发送请求的类。
                         */
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id is the bare current time in milliseconds, unlike the
                        // type-prefixed ids from buildTransaction.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = wechatChannel;
                        api.sendReq(req);
                    } else if (mResultCallback != null) {
                        mResultCallback.failed("wechat_share_failed");
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // The download error message is passed on as the failure result, so callers
                    // get text such as an HTTP or I/O message rather than a fixed code.
                    Log.i(TAG, "onFailure: "+e.getMessage());
                    if (mResultCallback != null) {
                        mResultCallback.failed(e.getMessage());
                    }
                }
            }, null, shareModel.getFilePath());
        } else {
            // Local files take the same route as downloaded ones, minus the download. getFilePath
            // is taken as a plain file-system path here.
            boolean versionValid = checkVersionValid(mContext);
            boolean androidNotBelowN = checkAndroidNotBelowN();
            if (versionValid && androidNotBelowN) {
                WXFileObject fileObj = new WXFileObject();
                // No receiver is registered for file shares, so WeChat's later share broadcast
                // does not reach the callback through this path.
                fileObj.filePath = getFileUri(mContext, new File(shareModel.getFilePath()));

                // 用 WXFileObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(fileObj);
                msg.title = shareModel.getTitle();
                msg.description = shareModel.getContent();

                /**
                 * 用于向微信发送请求的类。
                 */
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = wechatChannel;
                api.sendReq(req);
            } else if (mResultCallback != null) {
                mResultCallback.failed("wechat_share_failed");
            }
        }


    }

    /**
     * 检查微信版本是否支持文件分享
     */
    public boolean checkVersionValid(Context context) {
        // Returns the API level reported by the installed WeChat. Any value below the constant at
        // the next line means file and URI sharing are refused.
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion < 0x27000D00) {
            return false;
        }
        return true;
    }

    /**
     * android 版本不低于7.0
     */
    public boolean checkAndroidNotBelowN() {
        // N is API level 24. Below it the file and image paths either give up or fall back to raw
        // paths.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        return true;
    }

    /**
     * 获取文件的URI
     */
    public String getFileUri(Context context, File file) {
        String contentPath = null;
        if (file != null) {
            if (file.exists()) {
                // The authority is the app's package name plus ".wxfileprovider". It has to match
                // the provider's declared authority, or getUriForFile throws.
                String authority = mContext.getPackageName() + ".wxfileprovider";
                Log.d(TAG, "getFileUri: authory = " + authority);
                Uri uri = WxFileProvider.getUriForFile(context, authority, file);
                // WeChat runs in its own process, so it can read the content URI only after this
                // explicit read grant to its package.
                context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                contentPath = uri.toString();
            }
        }
        return contentPath;
    }

    /**
     * Registers for the share result first, so the broadcast sent once WeChat returns reaches the
     * receiver and then the callback.
     */
    public void shareText(final String text, int wechatChannel) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.iflytek.wechat_share_success");
        filter.addAction("com.iflytek.wechat_share_failed");
        mLocalBroadcastManager.registerReceiver(mCustomBroadcastReceiver, filter);

        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        // The same text goes in both the object and the description, so WeChat has a summary to
        // show for the message.
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the type gives ids like "text" followed by the current milliseconds, which
        // tells the kinds of request apart.
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = wechatChannel;

        api.sendReq(req);
    }

    /**
     * Builds a webpage message with a thumbnail fetched from imgUrl. It must run off the main
     * thread because of the blocking image load below.
     */
    public void shareUrl(String url, String title, String description, final String imgUrl, int wechatChannel) {

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.iflytek.wechat_share_success");
        filter.addAction("com.iflytek.wechat_share_failed");
        mLocalBroadcastManager.registerReceiver(mCustomBroadcastReceiver, filter);

        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;

            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;

            // Picasso's get() loads synchronously and refuses to run on the main thread, so
            // callers must be on a background thread. Any exception here, including a null or
            // unreachable imgUrl, drops the share after printing the stack trace. The receiver
            // registered above is then unregistered and the callback is told the share failed.
            Bitmap bitmap = Picasso.get()
                    .load(imgUrl)
                    .get();
            // The filtered scale to a fixed square keeps the thumbnail small enough to embed as
            // bytes in the message.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = Util.bmpToByteArray(thumbBitmap, true);  // 设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("url");
            req.message = msg;
            req.scene = wechatChannel;
            api.sendReq(req);

        } catch (Exception e) {
            e.printStackTrace();
            // No request was sent, so no result broadcast will come. The receiver is removed here
            // instead of in onReceive.
            mLocalBroadcastManager.unregisterReceiver(mCustomBroadcastReceiver);
            if (mResultCallback != null) {
                mResultCallback.failed(e.getMessage());
            }
        }
    }

    /**
     * Reports whether WeChat is installed, as the SDK sees it. startLogin uses the same check
     * before sending an auth request.
     */
    public boolean isInstallWeixin() {
        return api.isWXAppInstalled();
    }

    /**
     * 通过uri分享图片给好友和朋友圈
     */
    public void shareImage(final String contentPath, final int wechatChannel) {
        Log.d(TAG, "shareImage: 分享图片路径 = " + contentPath);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.iflytek.wechat_share_success");
        filter.addAction("com.iflytek.wechat_share_failed");
        // Registered before the try, so the share result broadcast is caught on both the URI and
        // raw-path routes.
        mLocalBroadcastManager.registerReceiver(mCustomBroadcastReceiver, filter);

        try {
            WXImageObject imgObj = new WXImageObject();
            boolean versionValid = checkVersionValid(mContext);
            boolean androidNotBelowN = checkAndroidNotBelowN();
            // On WeChat builds new enough and Android 7.0 or later, the path becomes a granted
            // content URI. Otherwise the raw file path is handed over as is.
            if (versionValid && androidNotBelowN) {
                Log.i(TAG, "shareImage: 使用contentPath作为文件路径进行分享");
                File file = new File(contentPath);
                String contentPathUri = getFileUri(mContext, file);
                Log.d(TAG, "shareImage: contentPath = " + contentPathUri);
                imgObj.setImagePath(contentPathUri);
            } else {
                Log.i(TAG, "shareImage: 使用原有方式传递文件路径进行分享");
                // The fallback sends contentPath unchanged. Despite the name, here it has to be a
                // path WeChat can read directly.
                imgObj.setImagePath(contentPath);
            }
            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // Only the send moves to a new thread. The URI conversion and permission grant above
            // run on the caller's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    req.message = msg;
                    req.scene = wechatChannel;
                    api.sendReq(req);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            mResultCallback.failed(e.getMessage());
        }

    }

    private boolean isTabletDevice() {
        if (mContext != null) {
            return (mContext.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return false;
    }

    /**
     * 分享微信
     */
    public void shareWechat(int wechatChannel, ShareModel shareModel) {
        // Types 1 to 4 select text, image, link and file. Any other value matches no case, so
        // nothing is sent and no callback fires.
        switch (shareModel.getContentType()) {
            case 1://文本
                shareText(shareModel.getContent(), wechatChannel);
                break;
            case 2://图片
                shareImage(shareModel.getImgUrl(), wechatChannel);
                break;
            case 3://链接
                shareUrl(shareModel.getTargetUrl(), shareModel.getTitle(), shareModel.getContent(),
                        shareModel.getImgUrl(), wechatChannel);
                break;
            case 4://文件
                shareFile(shareModel, wechatChannel);
                break;
        }
    }

    /**
     * With a null type the id is just the current milliseconds. Otherwise the type comes first,
     * e.g. "img" followed by the time.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sends a WeChat auth request. The reply arrives as the "com.iflytek.wechat_login" broadcast
     * carrying a code, which the receiver exchanges for tokens.
     */
    public void startLogin() {
        Log.d("chenzhong", "startLogin ");
        // Without WeChat it only shows a toast and returns. No receiver is registered and the
        // callback is never called.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "请安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.iflytek.wechat_login");
        mLocalBroadcastManager.registerReceiver(mCustomBroadcastReceiver, filter);

        SendAuth.Req req = new SendAuth.Req();
        // Asks for the snsapi_userinfo scope, since the flow ends by calling the sns/userinfo
        // endpoint with the resulting token.
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        api.sendReq(req);
    }

    /**
     * Entry point when a code is already in hand. A stored token is validated first, and the code
     * is used only if no access token was saved.
     */
    public void checkToken(String code) {
        String openId = mSharedPreferences.getString("openId", "");
        String accessToken = mSharedPreferences.getString("accessToken", "");
        String refreshToken = mSharedPreferences.getString("refreshToken", "");

        // The missing-key default is "", so a first run or cleared preferences take the getToken
        // branch with the given code.
        if (!TextUtils.isEmpty(accessToken)) {
            isExpireToken(openId, accessToken, refreshToken);
        } else {
            getToken(code);
        }

    }

    private void getToken(String code) {
        Log.d("chenzhong", "getToken; code = " + code);
        // The code is exchanged together with the app secret from Constants. A bad or reused code
        // makes the reply lack "openid", and getString then throws into the catch below.
        String getTokenUri = String.format(Constants.apiUrl() + "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                Constants.APP_ID, Constants.APP_SECRET, code);
        OkHttpUtils.get(getTokenUri, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    Log.d("chenzhong", "getToken; onSuccess");
                    JSONObject jsonObject = new JSONObject(response);
                    String openId = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    String refreshToken = jsonObject.getString("refresh_token");
                    String scope = jsonObject.getString("scope");

                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putString("openId", openId);
                    editor.putString("accessToken", accessToken);
                    editor.putString("refreshToken", refreshToken);
                    editor.putString("scope", scope);
                    // commit writes synchronously, so a following checkToken already sees the new
                    // tokens before user info is fetched.
                    editor.commit();

                    // User info is fetched with the just-issued token. Its result, not this
                    // exchange, is what reaches the callback.
                    getUserInfo(openId, accessToken);

                    Log.d(TAG, "handleMessage: openId = " + openId + ", scope = " + scope);
                } catch (JSONException e) {
                    Log.d("chenzhong", "getToken; JSONException = " + e.getMessage());
                    e.printStackTrace();
                    mResultCallback.failed(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.d("chenzhong", "getToken; onFailure = " + e.getMessage());
                mResultCallback.failed(e.getMessage());
            }
        }, null, "WECHAT_GET_TOKEN");
    }

    /**
     * Asks the sns/auth endpoint whether the stored token still works. refreshToken is passed
     * through unused here and used only if the check fails.
     */
    private void isExpireToken(String openId, String accessToken, String refreshToken) {
        String queryTokenUri = String.format(Constants.apiUrl() + "sns/auth?access_token=%s&openid=%s", accessToken, openId);
        OkHttpUtils.get(queryTokenUri, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws if the reply has no errcode, so a reply without one goes to
                    // failed rather than to refresh.
                    int errcode = jsonObject.getInt("errcode");
                    LogUtils.d(TAG, "isExpireToken onSuccess: errcode = " + errcode);
                    //token 未过期
                    if (errcode == 0) {
                        getUserInfo(openId, accessToken);
                    } else {
                        refreshToken(refreshToken);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mResultCallback.failed(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                mResultCallback.failed(e.getMessage());
            }
        }, null, "WECHAT_EXPIRE_TOKEN");
    }

    /**
     * Swaps the stored refresh token for a new token set. It saves the set just as getToken does
     * and then goes on to getUserInfo.
     */
    private void refreshToken(String refreshToken) {
        String queryTokenUri = String.format(Constants.apiUrl() + "sns/oauth2/refresh_token?appid=%s&grant_type=refresh_token&refresh_token=%s",
                Constants.APP_ID, refreshToken);
        OkHttpUtils.get(queryTokenUri, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String openId = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    String refreshToken = jsonObject.getString("refresh_token");
                    String scope = jsonObject.getString("scope");

                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    editor.putString("openId", openId);
                    editor.putString("accessToken", accessToken);
                    editor.putString("refreshToken", refreshToken);
                    editor.putString("scope", scope);
                    editor.commit();

                    // Like getToken, it ends in getUserInfo, so every successful login path
                    // reports through the user-info result.
                    getUserInfo(openId, accessToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mResultCallback.failed(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                mResultCallback.failed(e.getMessage());
            }
        }, null, "WECHAT_REFRESH_TOKEN");
    }

    /**
     * Last step of every login path. The raw user-info JSON goes to success, and any parse or
     * decoding error goes to failed.
     */
    private void getUserInfo(String openId, String accessToken) {
        Log.d("chenzhong", "getUserInfo; openId = " + openId);
        String url = String.format(Constants.apiUrl() + "sns/userinfo?access_token=%s&openid=%s", accessToken, openId);
        OkHttpUtils.get(url, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    Log.d("chenzhong", "getUserInfo; onSuccess = " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    String headimgurl = jsonObject.getString("headimgurl");
                    // unionid is read with optString, so a reply without it logs an empty value
                    // instead of failing.
                    String unionid = jsonObject.optString("unionid");

                    // Finds which listed charset round-trips the nickname, then re-decodes its
                    // bytes in that charset as UTF-8, for logging only.
                    String charset = getcode(jsonObject.getString("nickname"));
                    String nickname = "nickname: " + new String(jsonObject.getString("nickname").getBytes(charset), "utf-8");
                    String sex = "sex: " + jsonObject.getString("sex");
                    String province = "province: " + jsonObject.getString("province");
                    String city = "city: " + jsonObject.getString("city");
                    String country = "country: " + jsonObject.getString("country");

                    // The callback gets the raw JSON response. The parsed fields above only feed
                    // the log, but a missing key such as nickname throws before this line and turns
                    // the result into failed.
                    mResultCallback.success(response);

                    Log.d(TAG, "getUserInfo onSuccess: nickname = " + nickname + ", sex = " + sex
                            + ", province = " + province + ", city = " + city + ", country = " + country + ", headimgurl = " + headimgurl + ", unionid = " + unionid);
                } catch (Exception e) {
                    Log.d("chenzhong", "getUserInfo; Exception = " + e.getMessage());
                    e.printStackTrace();
                    mResultCallback.failed(e.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.d("chenzhong", "getUserInfo; onFailure = " + e.getMessage());
                mResultCallback.failed(e.getMessage());
            }
        }, null, "WECHAT_USER_INFO");
    }

    /**
     * 获取字符串的编码
     */
    private static String getcode(String text) {
        // Order matters: the first charset that reproduces the text wins. A plain ASCII name
        // already matches GB2312.
        String[] encodes = {"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE", "Shift_JIS", "EUC-JP"};
        for (String encode : encodes) {
            try {
                // A charset counts as a match when encoding and then decoding in it gives back the
                // same string. Charsets that throw are skipped.
                if (text.equals(new String(text.getBytes(encode), encode))) {
                    return encode;
                }
            } catch (Exception e) {
            }
        }
        // Reached only when no listed charset round-trips the text. The caller then passes this
        // empty name to getBytes.
        return "";
    }

    /**
     * One instance is shared by share and login, registered per call with different action
     * filters.
     */
    private class CustomBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LocalBroadcastManager drops every filter of this receiver at once. A share result
            // therefore also cancels a pending login registration, and the reverse.
            mLocalBroadcastManager.unregisterReceiver(mCustomBroadcastReceiver);

            String action = intent.getAction();
            Log.d("chenzhong", "onReceive; action = " + action);
            if (action.equals("com.iflytek.wechat_login")) {
                String code = intent.getStringExtra("code");
                // This goes straight to getToken, not checkToken, so a code from the login
                // broadcast always gets a fresh exchange.
                sWechatManager.getToken(code);
            } else if (action.equals("com.iflytek.wechat_share_success")) {
                if (mResultCallback != null) {
                    mResultCallback.success("wechat_share_success");
                }
            } else if (action.equals("com.iflytek.wechat_share_failed")) {
                if (mResultCallback != null) {
                    mResultCallback.failed("wechat_share_failed");
                }
            }
        }
    }
}

package com.iflytek.sharesdk;

import androidx.core.content.FileProvider;

/**
 * Hands WeChat a content URI of a file to share (authority: the app's package + ".wxfileprovider").
 */
public class WxFileProvider extends FileProvider {
}

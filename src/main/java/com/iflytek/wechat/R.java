package com.iflytek.wechat;

public final class R {
	private R() {
	}
}

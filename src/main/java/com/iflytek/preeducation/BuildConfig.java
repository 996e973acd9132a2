package com.iflytek.preeducation;

/**
 * What an Android build generates from the build's settings; this build keeps it by hand.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.iflytek.preeducation";
  public static final String BUILD_TYPE = "release";
  // The app kind: "kindsz" (Weex home page) or "kindpy" (the game); a run may choose it with
  // preeducation.kind, as a build would with its flavor.
  public static final String FLAVOR_kind = System.getProperty("preeducation.kind", "kindsz");
  public static final String FLAVOR = FLAVOR_kind;
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String weexVersion = "1.0.0";
  public static final String gateway_network_request_switch = "test";
  // The backend: its address (a run may set preeducation.apiBaseUrl instead) and the gateway's
  // credentials for its request signature.
  public static final String API_BASE_URL = "http://localhost:8090/";
  public static final String GATEWAY_APP_ID = "preeducation";
  public static final String GATEWAY_APP_SECRET = "preeducation-local";
  public static final String GATEWAY_GROUP_ID = "preeducation";
  public static final String GATEWAY_STAGE = "RELEASE";
}

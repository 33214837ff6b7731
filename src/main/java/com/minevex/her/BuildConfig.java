package com.minevex.her;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.minevex.her";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "productionFull";

  public static final int VERSION_CODE = 1263;

  public static final String VERSION_NAME = "3.29.12";

  public static final String FLAVOR_server = "production";

  public static final String BASE_URL = "https://api.app.example/";

  public static final String BASE_URL_TEST = "https://testapi.app.example/";

  public static final String WS_URL = "wss://chat.app.example/";

  public static final String WS_URL_TEST = "wss://testchat.app.example/";

  public static final String FLAVOR_client = "full";
}

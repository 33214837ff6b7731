package com.example.core_network;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String LIBRARY_PACKAGE_NAME = "com.example.core_network";

  public static final String BUILD_TYPE = "release";

  public static final String BASE_URL = "https://api.appvendor.example/";

  public static final String BASE_URL_TEST = "https://testapi.appvendor.example/";

  public static final String WS_URL = "wss://chat.appvendor.example/";

  public static final String WS_URL_TEST = "wss://testchat.appvendor.example/";
}

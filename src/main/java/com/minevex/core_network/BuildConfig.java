package com.minevex.core_network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.minevex.core_network";
  public static final String BUILD_TYPE = "release";
  public static final String WS_URL_TEST = "wss://testchat.datingapp.example/";
  public static final String BASE_URL_TEST = "https://testapi.datingapp.example/";
  public static final String WS_URL = "wss://chat.datingapp.example/";
  public static final String BASE_URL = "https://api.datingapp.example/";
}

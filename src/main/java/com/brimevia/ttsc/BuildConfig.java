package com.brimevia.ttsc;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.boitinonethemovek.asaasphalt9legends";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "asaasphalt9legends";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.43";
  public static final String Banner_ID = "YOUR_BANNER_PLACEMENT_ID";
  public static final String Inis_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
}

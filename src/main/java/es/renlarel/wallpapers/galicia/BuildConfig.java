package es.renlarel.wallpapers.galicia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.renlarel.wallpapers.galicia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "free_huaweiOff_yandexOff_huaweiMediationOff";
  // Field from product flavor: free
  public static final String FLAVOR_version = "free";
  // Field from product flavor: huaweiOff
  public static final String FLAVOR_provider1 = "_huaweiOff";
  // Field from product flavor: yandexOff
  public static final String FLAVOR_provider2 = "_yandexOff";
  // Field from product flavor: huaweiMediationOff
  public static final String FLAVOR_mediation1 = "_huaweiMediationOff";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "1.1.0";
}

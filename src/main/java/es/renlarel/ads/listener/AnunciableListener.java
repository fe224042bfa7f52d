/*
 * Abstract ad-configuration getters read by the providers; Anunciable implements them and returns
 * null block arrays when none were set.
 */
package es.renlarel.ads.listener;

import java.util.ArrayList;

public abstract class AnunciableListener {
  public abstract String getAdmobAppID();
  public abstract String getHuaweiAppID();
  public abstract ArrayList<String> getTestDevices();
  public abstract String getAdmobBannerCode();
  /**
   * Anunciable returns 1 when no count was set.
   */
  public abstract int getBannersNumber();
  public abstract SingleAdListener[] getAdmobRewardedBlocks();
  public abstract SingleAdListener[] getAdmobIntersticialBlocks();
  public abstract SingleAdListener[] getHuaweiInterstitialBlocks();
  public abstract SingleAdListener[] getYandexInterstitialBlocks();
}

/*
 * Holds ad configuration: app IDs, test device IDs, banner code and count, and a block array for
 * each network, filled through setters and read through the AnunciableListener getters. The
 * enabled checks treat a network as usable only when its interstitial block array is non-null and
 * non-empty. Yandex additionally requires the device's default language to be Russian.
 */
package es.renlarel.ads.listener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Anunciable extends AnunciableListener {
  private String admobAppID;
  private String huaweiAppID;
  /**
   * Null until setTestDevices is called; the getter treats null as an empty list.
   */
  private List<String> testDevices = null;
  //-BANNER-
  private String admobBannerCode;
  private Integer admobBannerNumber;
  private SingleAdListener[] admobRewardedBlock = null;
  private SingleAdListener[] admobInterstitialBlock = null;
  private SingleAdListener[] huaweiInterstitialBlock = null;
  private SingleAdListener[] yandexInterstitialBlock = null;

  @Override
  public String getAdmobAppID()
  {
    return admobAppID;
  }

  public void setAdmobAppID(String admobAppID)
  {
    this.admobAppID = admobAppID;
  }

  @Override
  public String getHuaweiAppID()
  {
    return huaweiAppID;
  }

  public void setHuaweiAppID(String huaweiAppID)
  {
    this.huaweiAppID = huaweiAppID;
  }

  @Override
  public ArrayList<String> getTestDevices()
  {
    // Returns a fresh list on each call, so a caller can change it without touching the stored
    // IDs.
    final ArrayList<String> l = new ArrayList<>();
    if ( testDevices != null ) l.addAll(testDevices);
    return l;
  }

  public void setTestDevices(String...ids) {
    // Replaces any earlier list; calling with no arguments stores an empty list, not null.
    this.testDevices = new ArrayList<>();
    this.testDevices.addAll(Arrays.asList(ids));
  }

  @Override
  public String getAdmobBannerCode()
  {
    return admobBannerCode;
  }

  public void setAdmobBannerCode(String admobBannerCode)
  {
    this.admobBannerCode = admobBannerCode;
  }

  @Override
  public int getBannersNumber()
  {
    // An unset count defaults to one banner: null gives 1, while setAdmobBannerNumber(3) gives 3.
    return admobBannerNumber == null ? 1 : admobBannerNumber;
  }

  public void setAdmobBannerNumber(Integer admobBannerNumber)
  {
    this.admobBannerNumber = admobBannerNumber;
  }

  @Override
  public SingleAdListener[] getAdmobRewardedBlocks() {
    return admobRewardedBlock;
  }

  @Override
  public SingleAdListener[] getAdmobIntersticialBlocks()
  {
    return admobInterstitialBlock;
  }

  @Override
  public SingleAdListener[] getHuaweiInterstitialBlocks()
  {
    return huaweiInterstitialBlock;
  }

  @Override
  public SingleAdListener[] getYandexInterstitialBlocks()
  {
    return yandexInterstitialBlock;
  }

  /**
   * By Java varargs rules the array is kept as passed; calling with no blocks stores an empty
   * array, which makes isHuaweiEnabled false.
   */
  public void setHuaweiInterstitialBlocks(SingleAdListener...blocks) {
    huaweiInterstitialBlock = blocks;
  }

  public void setYandexInterstitialBlocks(SingleAdListener...blocks) {
    yandexInterstitialBlock = blocks;
  }

  public void setAdmobInterstitialBlocks(SingleAdListener...blocks) {
    admobInterstitialBlock = blocks;
  }

  public void setAdmobRewardedBlocks(SingleAdListener...blocks) {
    admobRewardedBlock = blocks;
  }

  public boolean isHuaweiEnabled()
  {
    try {
      if ( getHuaweiInterstitialBlocks() == null ) return false;
      if ( getHuaweiInterstitialBlocks().length == 0 ) return false;
      return true;
    } catch (Exception ignored) {}
    return false;
  }

  public boolean isAdmobEnabled()
  {
    try {
      if ( getAdmobIntersticialBlocks() == null ) return false;
      if ( getAdmobIntersticialBlocks().length == 0 ) return false;
      return true;
    } catch (Exception ignored) {}
    return false;
  }

  public boolean isYandexEnabled()
  {
    try {
      if ( getYandexInterstitialBlocks() == null ) return false;
      if ( getYandexInterstitialBlocks().length == 0 ) return false;
      //COMPROBAR IDIOMA
      final Locale localeRu = new Locale("ru");
      final Locale localeActual = Locale.getDefault();
      if ( ! localeActual.getLanguage().equals(localeRu.getLanguage()) ) return false;
      return true;
    } catch (Exception ignored) {}
    return false;
  }

  @Override
  public String toString()
  {
    // Arrays.toString prints a missing block array as null rather than failing.
    return "\nJSONAdConstants{" +
      ",\n admobAppID='" + admobAppID + '\'' +
      ",\n huaweiAppID='" + huaweiAppID + '\'' +
      ",\n testDevices=" + testDevices +
      ",\n admobBannerCode='" + admobBannerCode + '\'' +
      ",\n admobBannerNumber=" + admobBannerNumber +
      ",\n admobRewardedBlocks=" + Arrays.toString(admobRewardedBlock) +
      ",\n admobInterstitialBlocks=" + Arrays.toString(admobInterstitialBlock) +
      ",\n huaweiInterstitialBlocks=" + Arrays.toString(huaweiInterstitialBlock) +
      ",\n yandexInterstitialBlocks=" + Arrays.toString(yandexInterstitialBlock) +
      '}';
  }
}

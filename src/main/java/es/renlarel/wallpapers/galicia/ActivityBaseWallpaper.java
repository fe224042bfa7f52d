package es.renlarel.wallpapers.galicia;

import es.renlarel.activity.ActivityBase;

public abstract class ActivityBaseWallpaper extends ActivityBase {
  /**
   * Dark and light return the same style, so night mode never changes the theme.
   */
  @Override
  public final Integer getDarkThemeRes() {
    // Theme style resource id
    return 2131886757;
  }

  @Override
  public final Integer getLightThemeRes() {
    // Theme style resource id
    return 2131886757;
  }
}

/*
 * Builds fresh anonymous implementations of the ads library's interfaces on every call and hands
 * them to the ad helper. getAdHelper pulls the app data from getAppBasic, the settings from
 * getConfigurable, and the ad blocks from the AppBasic's getLocalAdsConstants. Nothing is cached
 * between calls; the only state kept is the review countdown, in a SharedPreferences2 store that
 * isNecessaryOpenReview and setReviewCountdown open by the same name. The AppBasic reads its app
 * name through WallApplication's context, so the application must have been created first.
 */
package es.renlarel.wallpapers.galicia.helpers;

import android.app.Activity;
import android.content.Context;

import es.renlarel.ads.listener.Anunciable;
import es.renlarel.ads.listener.SingleAdListener;
import es.renlarel.ads.sdk.AdHelper10AHY;
import es.renlarel.ads.sdk.AdPrivacy4;
import es.renlarel.app.AppBasic;
import es.renlarel.app.review.ReviewLegacy;
import es.renlarel.config.Configurable;
import es.renlarel.memory.SharedPreferences2;
import es.renlarel.wallpapers.galicia.BuildConfig;
import es.renlarel.wallpapers.galicia.R;
import es.renlarel.wallpapers.galicia.WallApplication;

/**
 * The app's side of the ads library: its data (AppBasic), its ad blocks (Anunciable) and its
 * settings for the ads (Configurable). The sources hold none of the app's own ad units, so the
 * blocks carry Google's published sample ids.
 */
public class WRHelpers {

    /**
     * The same app id goes both to AppBasic.getAdmobID and to the Anunciable, so the two cannot
     * disagree.
     */
    private static final String ADMOB_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    private static final String ADMOB_REWARDED = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Store name and key shared by the review countdown's reader and writer; changing either one
     * loses any stored countdown.
     */
    private static final String REVIEW = "review";
    private static final String REVIEW_COUNTDOWN = "countdown";

    /**
     * Ads show in the free version only.
     */
    public static AdHelper10AHY getAdHelper(Activity activity) {
        AppBasic app = getAppBasic();
        Configurable configurable = getConfigurable();
        // Ads are turned on only when the build flavour's version is exactly "free". Debug mode
        // and the local blocks come from the same AppBasic, and a new AdPrivacy4 is built for each
        // helper.
        return new AdHelper10AHY(activity, BuildConfig.FLAVOR_version.equals("free"), app.isDebug(),
                app.getLocalAdsConstants(configurable, activity), configurable,
                new AdPrivacy4(app, activity), null);
    }

    public static Configurable getConfigurable() {
        return new Configurable() {
            @Override
            public String getString(String clave) {
                // Every string setting reads as empty, whatever the key.
                return "";
            }

            @Override
            public boolean getBoolean(String clave) {
                // No debouncing and no stock feed of house ads: the rewarded video is the only ad.
                return false;
            }

            @Override
            public int getInt(String clave) {
                // Truncates getLong; both values it can give, 12000 and 5000, fit in an int.
                return (int) getLong(clave);
            }

            // Chooses by suffix only: a key ending in "_admob" gives 12000 and any other key gives
            // 5000; a null key throws NullPointerException.
            @Override
            public long getLong(String clave) {
                // Milliseconds between interstitials, the library's own defaults.
                return clave.endsWith("_admob") ? 12000 : 5000;
            }
        };
    }

    public static AppBasic getAppBasic() {
        return new AppBasic() {
            @Override
            public String getAppName() {
                // Needs WallApplication.onCreate to have stored the context first, or this throws
                // NullPointerException.
                return WallApplication.getContext().getString(R.string.app_name);
            }

            @Override
            public String getDeveloperName() {
                // No developer name, email or remote alert address is given; these methods return
                // null.
                return null;
            }

            @Override
            public String getPaquete() {
                return BuildConfig.APPLICATION_ID;
            }

            @Override
            public boolean isDebug() {
                return BuildConfig.DEBUG;
            }

            @Override
            public String getAppVersionName() {
                return BuildConfig.VERSION_NAME;
            }

            @Override
            public int getVersionCode() {
                return BuildConfig.VERSION_CODE;
            }

            @Override
            public String getAdmobID() {
                return ADMOB_APP_ID;
            }

            @Override
            public String getDeveloperEmail() {
                return null;
            }

            @Override
            public String getRemoteAlertURL() {
                return null;
            }

            /**
             * The app's store page stands for the developer's pages, which the sources don't name.
             */
            @Override
            public String getDeveloperURL() {
                return getGooglePlayURL();
            }

            @Override
            public String getTermsOfUseURL() {
                // Terms of use and privacy policy point at the same store page as getDeveloperURL.
                return getGooglePlayURL();
            }

            @Override
            public String getPrivacyPolicyURL() {
                return getGooglePlayURL();
            }

            @Override
            public Anunciable getLocalAdsConstants(Configurable configurableDefault, Context context) {
                // Only the app id and one rewarded block are set; no other kind of block is filled
                // in here.
                Anunciable anunciable = new Anunciable();
                anunciable.setAdmobAppID(ADMOB_APP_ID);
                anunciable.setAdmobRewardedBlocks(new SingleAdListener() {
                    @Override
                    public String getTag() {
                        return "rewarded";
                    }

                    @Override
                    public String getCode() {
                        return ADMOB_REWARDED;
                    }

                    @Override
                    public int getPriority() {
                        // With priority 1 and isValid always true, this block reports itself
                        // usable every time.
                        return 1;
                    }

                    @Override
                    public boolean isValid() {
                        return true;
                    }

                    @Override
                    public String getDebug() {
                        // Debug builds ask for the same sample unit as release builds.
                        return ADMOB_REWARDED;
                    }
                });
                return anunciable;
            }

            /**
             * The rate dialog, due once the countdown that its buttons store has run out: each
             * evaluation counts one down, and rating (-1) ends it.
             */
            @Override
            public ReviewLegacy getReview(Activity act) {
                return new ReviewLegacy(act) {
                    // Does nothing, since isHelpAvailiable reports that no help is available.
                    @Override
                    public void openHelp() {
                    }

                    @Override
                    public boolean isHelpAvailiable() {
                        // The app names no developer address to ask for help.
                        return false;
                    }

                    @Override
                    public boolean isNecessaryOpenReview(Context context) {
                        // An unset countdown reads 0, so the dialog is due at once. A stored 3
                        // gives false and stores 2, then 1, then 0, and the next call returns true
                        // with 0 left in place. A stored -1 is never counted down and never equals
                        // 0, so the dialog is never due again.
                        SharedPreferences2 shared = new SharedPreferences2(REVIEW, context);
                        int countdown = shared.read(REVIEW_COUNTDOWN, 0);
                        if (countdown > 0) {
                            shared.save(REVIEW_COUNTDOWN, countdown - 1);
                        }
                        return countdown == 0;
                    }

                    @Override
                    public String getAppName() {
                        return getContext().getString(R.string.app_name);
                    }

                    @Override
                    public String getGooglePlayID() {
                        // Both store ids are the package name from the enclosing AppBasic's
                        // getPaquete.
                        return getPaquete();
                    }

                    @Override
                    public String getAppGalleryID() {
                        return getPaquete();
                    }

                    @Override
                    public void setReviewCountdown(int value, Context context) {
                        // Stores value unchecked, and isNecessaryOpenReview counts down from
                        // there.
                        new SharedPreferences2(REVIEW, context).save(REVIEW_COUNTDOWN, value);
                    }
                };
            }
        };
    }
}

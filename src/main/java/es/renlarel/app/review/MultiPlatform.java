/*
 * Chooses which store-specific variant to run by checking, through the package manager, whether
 * the Google Play, Amazon or Huawei store package is installed, in that order. launch calls the
 * hook a subclass supplies for the first store found. When none of the three is installed, it
 * falls back to the Google Play hook.
 */
package es.renlarel.app.review;

import android.app.Activity;
import android.content.pm.PackageManager;

public abstract class MultiPlatform {

    private final Activity context;
    public Activity getContext() {
        return context;
    }
    public MultiPlatform(Activity context) {
        this.context = context;
    }

    public void launch(){
        if (GooglePlay()){
            GooglePlayVersion();
        }else if (Amazon()){
            AmazonVersion();
        }else if (HuaweiAppGallery()){
            HuaweiAppGalleryVersion();
        }else{
            GooglePlayVersion();
        }
    }

    public abstract void GooglePlayVersion();
    public abstract void AmazonVersion();
    public abstract void HuaweiAppGalleryVersion();

    private boolean GooglePlay(){
        return isAppInstalled("com.android.vending");
    }

    private boolean Amazon(){
        return isAppInstalled("com.amazon.venezia");
    }

    private boolean HuaweiAppGallery(){
        return isAppInstalled("com.huawei.appmarket");
    }


    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which becomes
     * false; flag 0 asks for no extra data.
     */
    private boolean isAppInstalled(String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}

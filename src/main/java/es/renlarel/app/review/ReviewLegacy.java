/*
 * Shows a bottom-sheet rating dialog and sends the user to a store page to review the app.
 * evaluate first asks the subclass whether a review is due. abrirDialogo then allows at most one
 * showing per six hours, using a stored timestamp, builds the dialog and wires three actions:
 * rate, postpone and help. Each action notifies the optional listener and passes a countdown value
 * to the subclass. Rate opens Google Play or AppGallery through a deep link, with web fallbacks;
 * subclasses supply the app name, store IDs, help action and review-due test.
 */
package es.renlarel.app.review;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import es.renlarel.app.R;
import es.renlarel.memory.SharedPreferences2;

import java.util.List;

abstract public class ReviewLegacy {

    /**
     * Kept as an Activity so abrirDialogo can check isDestroyed and isFinishing and host the
     * dialog on its window.
     */
    private final Activity context;

    public ReviewLegacy(Activity context) {
        this.context = context;
    }

    public void evaluate(){
        evaluate(null);
    }

    /**
     * The listener may be null; every callback below checks it before use.
     */
    public void evaluate(final ReviewListener reviewListener){
        if (isNecessaryOpenReview(context)){
            abrirDialogo(reviewListener);
        }
    }

    public Activity getContext() {
        return context;
    }

    abstract public void openHelp();

    /**
     * Gate used by evaluate; when it returns false, nothing is read, saved or shown.
     */
    abstract public boolean isNecessaryOpenReview(Context context);

    abstract  public String getAppName();

    abstract public String getGooglePlayID();

    abstract public String getAppGalleryID();

    /**
     * Receives 105 from help, 7 from postpone and -1 from rate; what the value means is up to the
     * subclass.
     */
    abstract public void setReviewCountdown(int value, Context context);

    public void abrirDialogo(final ReviewListener reviewListener) {

        // Preferences store named ReviewLegacy; its key Showed holds the last show time in
        // milliseconds.
        final SharedPreferences2 shared = new SharedPreferences2("ReviewLegacy", context);
        // With the 0 fallback, elapsed on first use equals the whole current epoch time, so the
        // six-hour check passes.
        long showed = shared.read("Showed", 0L);
        long elapsed = (System.currentTimeMillis() - showed );

        // 6*60*60*1000 = 21,600,000 ms, which is six hours. For example, a showing 2 hours ago
        // gives elapsed 7,200,000, which fails the check, and the method returns without doing
        // anything.
        if (elapsed > ((6*60*60*1000))) {

            try {
                try {

                    // Stored before the dialog is built, so the six-hour window starts even if the
                    // activity turns out to be finishing and nothing is shown.
                    shared.save("Showed", System.currentTimeMillis());

                    // The themed wrapper applies the dialog style. The window is then stretched to
                    // full size, pinned to the bottom and given a transparent background, so only
                    // the layout's own panel shows.
                    final Dialog mBottomSheetDialog = new Dialog(new ContextThemeWrapper(context, R.style.AppDialogUpdate));
                    mBottomSheetDialog.setContentView(R.layout.app_dialog_rate_us);
                    mBottomSheetDialog.setCancelable(true);
                    mBottomSheetDialog.setCanceledOnTouchOutside(true);

                    try{
                        Window window = mBottomSheetDialog.getWindow();
                        if (window != null){
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                            window.setGravity(Gravity.BOTTOM);
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    }catch (NullPointerException e) {e.printStackTrace();}

                    // Skips all view work for a destroyed or finishing activity; the outer
                    // BadTokenException catch covers a window token that is already gone.
                    if ((!context.isDestroyed()) && (!context.isFinishing())){
                        mBottomSheetDialog.show();
                        TextView contenedor = mBottomSheetDialog.findViewById(R.id.app_review_contenedor);
                        // %app in the string resource is replaced with the subclass's app name.
                        contenedor.setText(context.getResources().getString(R.string.app_review_dialog_content).replace("%app",getAppName()));
                        (mBottomSheetDialog.findViewById(R.id.estre_salir)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The close button only dismisses: no listener call and no
                                // countdown, so the subclass state is left as it was.
                                mBottomSheetDialog.dismiss();
                            }
                        });
                        // Consume clicks on the dialog body so they don't reach the outside area
                        (mBottomSheetDialog.findViewById(R.id.estre)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        ImageView star1 = mBottomSheetDialog.findViewById(R.id.app_star_i);
                        ImageView star2 = mBottomSheetDialog.findViewById(R.id.app_star_i1);
                        ImageView star3 = mBottomSheetDialog.findViewById(R.id.app_star_i2);
                        ImageView star4 = mBottomSheetDialog.findViewById(R.id.app_star_i3);
                        ImageView star5 = mBottomSheetDialog.findViewById(R.id.app_star_i4);

                        // One Animation instance is started on all five stars, so they move in
                        // step.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.star_animation);

                        star1.startAnimation(animation);
                        star2.startAnimation(animation);
                        star3.startAnimation(animation);
                        star4.startAnimation(animation);
                        star5.startAnimation(animation);

                        RelativeLayout next = mBottomSheetDialog.findViewById(R.id.boton_next);
                        TextView postpone = mBottomSheetDialog.findViewById(R.id.estrella_posponer);

                        TextView help = mBottomSheetDialog.findViewById(R.id.ayuda_adicional);

                        // Hides the whole help row when isHelpAvailiable returns false; the help
                        // listener below is still attached but cannot be reached.
                        mBottomSheetDialog.findViewById(R.id.app_review_container_help).setVisibility(isHelpAvailiable()?View.VISIBLE:View.GONE);

                        help.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (reviewListener != null){
                                    reviewListener.onHelp();
                                }

                                // 3*35 = 105, the value passed for the help choice.
                                setReviewCountdown((3*35),context);

                                // Order is listener, then countdown, then help opened, then
                                // dismiss.
                                openHelp();

                                mBottomSheetDialog.dismiss();
                            }
                        });


                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                if (reviewListener != null){
                                    reviewListener.onEvaluate();
                                }

                                // The countdown is set before rateApp starts another activity.
                                setReviewCountdown(-1,context);
                                rateApp(context);
                                mBottomSheetDialog.dismiss();
                            }
                        });
                        postpone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                if (reviewListener != null){
                                    reviewListener.onPostpone();
                                }

                                // Postpone passes 7, far less than help's 105.
                                setReviewCountdown((7),context);

                                mBottomSheetDialog.dismiss();
                            }
                        });
                    }
                } catch (WindowManager.BadTokenException e) {e.printStackTrace();}
            } catch (Exception e) {e.printStackTrace();}
        }

    }

    public interface ReviewListener{
        void onEvaluate();
        void onPostpone();
        void onHelp();
    }

    /**
     * Default is true; subclasses override it to hide the help row.
     */
    public boolean isHelpAvailiable(){
        return true;
    }

    /**
     * Store order is Google Play if installed, else AppGallery, else Google Play anyway, whose own
     * fallbacks can end at the web page.
     */
    public void rateApp(Context context) {
        if (isPlayStoreInstalled(context)) {
            rateGooglePlay(context);
        } else if (isAppGalleryInstalled(context)) {
            rateAppGallery();
        } else {
            // Si no està instal·lat Google Play ni AppGallery, s'intenta igualment amb Google Play
            rateGooglePlay(context);
        }
    }

    // Comprova si Google Play està instal·lat a l'aparell
    public static boolean isPlayStoreInstalled(Context context) {
        // getPackageInfo throws NameNotFoundException when the Play Store package is absent.
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Comprova si AppGallery està instal·lat a l'aparell
    public static boolean isAppGalleryInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.appmarket", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void rateAppGallery() {
        // Every failure inside, including no activity for the web link, is swallowed here, so this
        // method never throws.
        try {
            // The deep link uses this app's package name, while the web fallback below uses
            // getAppGalleryID.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("appmarket://details?id=" + context.getPackageName()));
            boolean jump = false;
            PackageManager manager = context.getPackageManager();
            // Among the activities that can handle the appmarket link, only the AppGallery
            // package's one is targeted explicitly, so no other handler receives the link.
            List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo.applicationInfo.packageName.equals("com.huawei.appmarket")) {
                    ComponentName componentName = new ComponentName(
                            info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                    // NEW_TASK launches the store outside this app's task; the other two flags act
                    // on a store task that already exists when it is brought forward.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                    jump = true;
                    break;
                }
            }

            // Reached when no AppGallery activity handles the link. The web address is the share
            // prefix plus C and the ID, so ID 123 gives a path ending in C123.
            if (!jump) {
                String appId = getAppGalleryID();
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C" + appId));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {

        }
    }

    public void rateGooglePlay(Context context){
        try {
            // Both the market link and its web fallback use getGooglePlayID.
            String appID = getGooglePlayID();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID));
            boolean jump = false;
            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                    ComponentName componentName = new ComponentName(
                            info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                    jump = true;
                    break;
                }
            }

            if (!jump) {
                // Opened with no flags, through the context argument rather than the field.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appID));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Reached when anything above throws, such as ActivityNotFoundException from the web
            // link. It retries with this app's package name instead of getGooglePlayID, first as a
            // market link and then as a web link.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", "market://details", context.getPackageName())));
                // NO_HISTORY keeps the store page off the back stack once the user leaves it;
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task each time.
                int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                intent.addFlags(flags);
                context.startActivity(intent);

            } catch (ActivityNotFoundException anfe1) {
                // If this last start also fails, nothing can show the app's page.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", "https://play.google.com/store/apps/details", context.getPackageName())));
                int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                intent.addFlags(flags);

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException anfe2) {
                    anfe2.printStackTrace();
                }
            }
        }
    }


}

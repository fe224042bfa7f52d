/*
 * Lists launchable apps on the device and resolves their display names and icons.
 * getAllInstalledApkInfo queries each activity answering MAIN with the LAUNCHER category and names
 * it through getAppName. It then drops excluded packages, sorts by name ignoring case, and returns
 * only the package names in that order. getAppName returns set labels for four fixed packages
 * spelled through Letters, and otherwise reads the PackageManager label. Static helpers take a
 * Context so they work without an instance, and the instance overloads pass the stored context.
 */
package es.renlarel.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import es.renlarel.constants.Letters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApkInfoExtractor {
    
    /**
     * Used for every PackageManager lookup made by the instance methods.
     */
    final Context context;

    public ApkInfoExtractor (Context context)
    {
		this.context = context;
    }
    
    /**
     * Result element carrying only the package name; the display name used for sorting is not
     * kept.
     */
    public static class AppPackage{
        private final String packageName;
        
        public AppPackage(String name) {
            packageName = name;
        }
        
        public String getPackage(){
            return this.packageName;
        }
    }
    
    /**
     * No exclusions: every launcher entry is returned.
     */
    public List<AppPackage> getAllInstalledApkInfo() {
    	return getAllInstalledApkInfo(null);
    }
    
    public List<AppPackage> getAllInstalledApkInfo(String[] packageExcluded) {
        List<AppPackage> retval = new ArrayList<AppPackage>();
        List<paquete_nombre> packagenames = new  ArrayList<paquete_nombre>();
        final Intent main = new Intent(Intent.ACTION_MAIN, null);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        final PackageManager pm = this.context.getPackageManager();
        // One ResolveInfo per launcher activity, so an app with two launcher activities appears
        // twice in the result.
        List<ResolveInfo> launchables= pm.queryIntentActivities(main, 0);
        
        //load
        for(ResolveInfo app: launchables) {
        	final ActivityInfo activity=app.activityInfo;
            
            //nombre
            String appName = getAppName(activity.applicationInfo.packageName);
            
            //filtro
            boolean isPackageValid = true;
            // Exclusion matches the whole package name ignoring case; a null array skips
            // filtering, and null entries in it never match.
            if (packageExcluded != null) {
                for(String excluded: packageExcluded){
                	if(activity.applicationInfo.packageName.equalsIgnoreCase(excluded)){
                		isPackageValid = false;
                		break;
                	}
                }
            }
            
            // getAppName returns the package in parentheses when its lookup fails, so an
            // unresolved app is kept under that name rather than dropped.
            boolean add = isPackageValid && (appName!=null);
            if (add)         	packagenames.add(new paquete_nombre(activity.applicationInfo.packageName, appName));            	
        }
        
        //ordenar por nombre
        Collections.sort(packagenames, (paquete_nombre1, paquete_nombre2) -> paquete_nombre1.appName.compareToIgnoreCase(paquete_nombre2.appName));
        
        // Copies the sorted packages out. Collections.sort is stable, so apps whose names are
        // equal ignoring case stay in query order.
        for(paquete_nombre a : packagenames){
        	retval.add(new AppPackage(a.packageName));
        }

        return retval;
    }

    @Deprecated
    public boolean isSystemPackage(ResolveInfo pkgInfo) {
        // True when the owning application has FLAG_SYSTEM set, tested by masking its flags.
        return ( pkgInfo.activityInfo.applicationInfo.flags &  ApplicationInfo.FLAG_SYSTEM) !=0;
    }
    
    public Drawable getAppIconByPackageName(String packageName) {
    	return getAppIconByPackageName(packageName, context);
    }
    
    /**
     * Tries the requested package's icon, then this app's own icon, and returns null only if both
     * lookups throw; a null packageName goes straight to this app's icon.
     */
    public static Drawable getAppIconByPackageName(String packageName, Context context) {
        if (packageName!=null) {
            try {
                return context.getPackageManager().getApplicationIcon(packageName);
            } catch (Exception e) {
                // falls back to this app's icon
            }
        }
        try {
            return context.getPackageManager().getApplicationIcon(context.getPackageName());
        }
        catch (Exception ee)
        {
           return null;
        }
    }
    
    /**
     * Reuses the bitmap inside a BitmapDrawable when it has one; otherwise it draws the drawable
     * onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitmap (Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
        	BitmapDrawable bd=(BitmapDrawable)drawable;
            if (bd.getBitmap()!=null)
                return bd.getBitmap();
        }

        Bitmap bitmap;
        // Drawables without a positive intrinsic size, such as a ColorDrawable reporting -1, are
        // rendered into a 1 by 1 bitmap.
        if (drawable.getIntrinsicWidth()>0 && drawable.getIntrinsicHeight()>0)
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        else bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        

        Canvas canvas = new Canvas(bitmap);
        // Without setBounds the drawable keeps its current bounds, empty by default, and may draw
        // nothing onto the canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public String getAppName(String packageName){
        return getAppName(packageName, context);
    }
    
    /**
     * Any exception, including a NullPointerException from a null packageName or a package that is
     * not installed, ends in the fallback; an uninstalled package returns its own name wrapped in
     * parentheses.
     */
    public static String getAppName(String packageName, Context context){
        
        try {
            // Letters builds both the compared package names and the returned labels character by
            // character; each of the four checks returns its fixed label before any PackageManager
            // call.
            final Letters letters=Letters.getInstance();
            if (packageName.equals(letters.c()+letters.o()+letters.m()+letters.punto()+letters.w()+letters.h()+letters.a()+letters.t()+letters.s()+letters.a() + letters.p() + letters.p()))//com.whatsapp
            {
                return letters.W() + letters.h() + letters.a() + letters.t() + letters.s() +
                        letters.A() + letters.p() + letters.p();
            }

            if (packageName.equals(letters.c()+letters.o()+letters.m()+letters.punto()+letters.w()+letters.h()+letters.a()+letters.t()+letters.s()+letters.a() + letters.p() + letters.p() + letters.punto() + letters.w() + letters.cuatro()+letters.b())) //com.whatsapp.w4b
            {
                return letters.W() + letters.h() + letters.a() + letters.t() + letters.s() +
                        letters.A() + letters.p() + letters.p() + letters.espacio() + letters.B() + letters.u() + letters.s()+
                        letters.i()  + letters.n() + letters.e()  + letters.s() + letters.s();
            }

            if (packageName.equals(letters.o()+letters.r()+letters.g()+letters.punto()+letters.t() + letters.e() +
                    letters.l()  + letters.e() + letters.g() + letters.r() + letters.a() + letters.m() + letters.punto()
                    +letters.m() + letters.e()  + letters.s()  + letters.s() + letters.e()  + letters.n() + letters.g() + letters.e() + letters.r() ))//org.telegram.messenger
            {
                return letters.T() + letters.e() + letters.l() + letters.e() +
                        letters.g() + letters.r()  + letters.a() + letters.m(); //"Telegram";
            }



            if (packageName.equals(letters.c()+letters.o()+letters.m()+letters.punto()+letters.i()+letters.n()
                    +letters.s() +letters.t() + letters.a() + letters.g() +
                    letters.r() + letters.a() + letters.m() + letters.punto() + letters.a() + letters.n() + letters.d() + letters.r() + letters.o() + letters.i() + letters.d())) //com.instagram.android
            {
                return letters.I() + letters.n() + letters.s() + letters.t() +
                        letters.a() + letters.g() + letters.r() + letters.a() +
                        letters.m(); //"Instagram";
            }
            
            // Other packages get their installed label; the cast requires the CharSequence label
            // to be a String, and a ClassCastException goes to the fallback.
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return (String) pm.getApplicationLabel(applicationInfo);
        } catch (Exception e) {

        }
        return  "("+packageName+")";

    }

    /**
     * Pairs a package with its resolved name so the list can be sorted by name while the results
     * carry only the package.
     */
    static class paquete_nombre{
    	final String packageName;
    	final String appName;

    	paquete_nombre(String packageName, String appName) {
    		this.packageName = packageName;
    		this.appName = appName;
    	}
    }
}

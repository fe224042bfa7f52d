/*
 * Holds a package name and lazily resolves its display label through PackageManager, falling back
 * to the package name itself. A failed lookup leaves the name null, so each later getName call
 * with a context retries the lookup.
 */
package es.renlarel.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppHelper {
    private final String paquete;
    private String name;

    public AppHelper(String paquete) {
        this.paquete = paquete;
    }

    public AppHelper(String paquete, String name) {
        this.paquete = paquete;
        // A null or empty name is ignored, leaving the label to be resolved later.
        if (name != null && name.length() > 0) this.name = name;
    }
    public AppHelper(String paquete, Context context) {
        this.paquete = paquete;
        if (context != null) loadName(context);
    }
    public String getPaquete() {
        return paquete;
    }

    /**
     * Returns the cached label if there is one, otherwise tries loading it when a context is
     * given. With no context, or when loading fails, the package name is returned.
     */
    public String getName(Context context) {
        if (name == null) {
            if (context != null) {
                loadName(context);
                if (name != null) return name;
            }
            return paquete;
        }
        else return name;
    }
    public String getName() {
        return getName(null);
    }

    private void loadName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(paquete, 0);

            if (applicationInfo != null)
                name = (String) packageManager.getApplicationLabel(applicationInfo);
            else
                name = null;
        } catch (PackageManager.NameNotFoundException e) {
            name = null;
        } catch (Exception e) {
            name = null;
        }
    }
}

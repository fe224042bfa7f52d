/*
 * Checks ApkInfoExtractor and AppHelper against packages registered in the Robolectric package
 * manager. The install helper gives each package a label and an entry for the launcher intent, and
 * the test then reads the list, a lookup by package and the AppHelper name.
 */
package es.renlarel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.renlarel.constants.Word;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers the label that name lookups read, then adds a resolve entry under an ACTION_MAIN
     * intent with CATEGORY_LAUNCHER pointing at a Main activity in the package.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);

        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(main, launcher);
    }

    @Test
    public void launchableAppsAreListedAndNamedByLabel() {
        install("org.zeta", "alfa");
        install("org.alpha", "Zulu");
        install("org.gone", "Beta");

        List<String> names = new ArrayList<>();
        // The exclusion array is given in upper case yet still drops org.gone, so the match
        // ignores case.
        for (ApkInfoExtractor.AppPackage app : new ApkInfoExtractor(context).getAllInstalledApkInfo(new String[]{"ORG.GONE"})) {
            names.add(app.getPackage());
        }
        assertTrue(names.indexOf("org.zeta") >= 0);
        // The list follows labels, ignoring case: alfa comes before Zulu, although the package
        // names sort the other way.
        assertTrue(names.indexOf("org.zeta") < names.indexOf("org.alpha"));
        assertFalse(names.contains("org.gone"));

        assertEquals("alfa", ApkInfoExtractor.getAppName("org.zeta", context));
        // An unknown package comes back as its name in parentheses.
        assertEquals("(no.such)", ApkInfoExtractor.getAppName("no.such", context));
        // A few well-known packages are named without a lookup (the texts are kept hidden).
        String pkg = Word.$().c().o().m().punto().w().h().a().t().s().a().p().p().string();
        // The expected name is built with Word in the same way as the package, and it comes back
        // with no package-manager entry for that package.
        assertEquals(Word.$().W().h().a().t().s().A().p().p().string(), ApkInfoExtractor.getAppName(pkg, context));

        assertEquals("alfa", new AppHelper("org.zeta", context).getName());
        // Built without a context and asked for a missing package, AppHelper gives the bare
        // package name, without parentheses.
        assertEquals("no.such", new AppHelper("no.such").getName(context));
    }
}

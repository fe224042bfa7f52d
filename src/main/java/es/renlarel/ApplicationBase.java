/*
 * Sets up process-wide state once per process. onCreate installs the crash handler, opens MMKV
 * storage and checks it, and applies dynamic colors to each activity. It then starts a background
 * task with the subclass's AppServices and builds the AppManager last. Activities reach the
 * reporter and manager through getErrorReporter and the appManager field, so the manager is unset
 * until onCreate has run.
 */
package es.renlarel;

import manager.AppManager;

import storage.MmkvLogger;

import errors.ErrorHandler;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.w8;
import com.google.android.material.color.DynamicColorsOptions;
import com.tencent.mmkv.MMKV;

import colors.DynamicColorsCallbacks;

import es.renlarel.activity.ActivityCommon;
import es.renlarel.json.configuration.Configuration;

import crash.CrashHandler;

import java.io.File;

import services.AppServices;

import server.AdServer;

import reporting.DefaultErrorReporter;

public abstract class ApplicationBase extends Application {

    public final CrashHandler uncaughtExceptionHandler;
    public ErrorHandler errorReporter;
    public Configuration configuration;
    public AppManager appManager;

    public ApplicationBase() {
        // Built in the constructor so the field can be final, but it only becomes the default
        // handler in onCreate.
        uncaughtExceptionHandler = new CrashHandler(this);
    }

    /**
     * Returns a new DefaultErrorReporter(25) when the context is null, its application is not an
     * ApplicationBase, or the lookup throws, so callers always get a reporter.
     */
    public static AdServer getErrorReporter(Context context) {

        AdServer errorReporter = null;

        if (context != null) {
            try {
                Application app = (Application) context.getApplicationContext();
                if (app instanceof ApplicationBase) {
                    errorReporter = ((ApplicationBase) app).getErrorReporter();
                }
            } catch (Throwable ignore) {
            }
        }
        if (errorReporter == null) {
            errorReporter = new DefaultErrorReporter(25);
        }
        return errorReporter;
    }

    /**
     * Created on first use and kept. After that the same ErrorHandler is returned, so this never
     * yields null.
     */
    public final AdServer getErrorReporter() {
        if (errorReporter == null) {
            errorReporter = new ErrorHandler(getServices(), this);
        }
        return errorReporter;
    }

    public abstract AppServices getServices();

    @Override
    public void onCreate() {

        super.onCreate();

        if (getResources() == null) {
            Process.killProcess(Process.myPid());
        }

        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);

        Context context = getApplicationContext();
        MMKV.b(context, new MmkvLogger(context));
        MMKV.e();

        // Runs after the two storage calls above and repeats them if reading throws an
        // IllegalStateException.
        checkMmkvCorrupted(getApplicationContext());

        // Apply Dynamic Colors (Material You)
        DynamicColorsOptions options = new DynamicColorsOptions.Builder().build();
        registerActivityLifecycleCallbacks(new DynamicColorsCallbacks(options));

        AppServices appServices = getServices();

        try {
            // Only failures to start the thread are swallowed here. An exception inside the task
            // reaches the default handler installed above.
            ActivityCommon.runInBackground(new w8(1, context, appServices));
        } catch (Throwable ignored) {
        }

        File cacheDir = getApplicationContext().getCacheDir();
        File file = new File(cacheDir, "temp");
        c_2.m(file);

        // Built last, so getManager in an activity finds it only after this method returns.
        appManager = new AppManager(this, this);

    }

    private void checkMmkvCorrupted(Context context) {
        // Reads the check key with the expected text as its default. Only an IllegalStateException
        // leads to re-initialisation below; any other throwable is ignored.
        try {
            MMKV mmkv = MMKV.d("uno");
            String expected = "mmkv checked";
            String stored = mmkv.getString("check_mmkv_string", expected);
            boolean isCorrupted = !expected.equalsIgnoreCase(stored);
        } catch (Throwable t) {
            // Initialize MMKV again when the storage is not usable
            if (t instanceof IllegalStateException) {
                try {
                    context = context.getApplicationContext();
                    MMKV.b(context, new MmkvLogger(context));
                    MMKV.e();
                } catch (Exception ignore) {
                }
            }
        }
    }
}

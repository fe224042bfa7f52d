/*
 * Runs a license check through the licensing library as soon as it is built, and reports a denial
 * to the subclass through onError on the UI thread. The subclass supplies the public key and the
 * reaction to errors; the owner calls onDestroy to release the checker. A RETRY denial schedules
 * another check one second later, using up the attempt counter.
 */
package es.renlarel.security;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.Random;

public abstract class SecureHelper implements LicenseCheckerCallback {

	/**
	 * Attempts left; doCheck decrements it and does nothing at zero, so at most five checks run
	 * per instance.
	 */
	private int intentos = 5;

	private LicenseChecker mChecker;
	private final Activity context;

	public SecureHelper(final Activity context) {
		this.context = context;
		try {
			String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			// A failure while building the checker or starting the first check goes to onError
			// instead of propagating.
			mChecker = new LicenseChecker(context, new ServerManagedPolicy(context, new AESObfuscator(getSalt(), context.getPackageName(), deviceId)), getBase64PublicKey());
			doCheck();
		} catch (Exception e) {
			e.printStackTrace();
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onError();
				}
			});
		}
	}

	private void doCheck() {
		if(mChecker != null && intentos != 0) {
			intentos--;
			try {
				mChecker.checkAccess(this);
			} catch (Exception e) {}
		}
	}

	@Override
	public void allow(int reason) {
		Log.v("SecureHelper", "ALLOW => " + reason);
	}

	@Override
	public void dontAllow(final int reason) {
		if(context.isFinishing()) return;
		Log.v("SecureHelper", "DONT ALLOW => " + reason);
		// Once the attempts are used up, a further RETRY result ends with no check and no onError.
		if(reason == com.google.android.vending.licensing.Policy.RETRY) new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				doCheck();
			}
		}, 1000);
		else context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				onError();
			}
		});
	}

	@Override
	public void applicationError(int errorCode) {
		if(context.isFinishing()) return;
		Log.v("SecureHelper", "ERROR => " + errorCode);
	}

	public void onDestroy() {
		if(mChecker != null) try {
			mChecker.onDestroy();
		} catch (Exception e) {}
	}

	public abstract String getBase64PublicKey ();

	private byte[] getSalt() {
		byte[] b = new byte[20];
		new Random().nextBytes(b);
		return b;
	}

	public abstract void onError();
}

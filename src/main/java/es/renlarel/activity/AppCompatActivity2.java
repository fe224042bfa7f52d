/*
 * Checks when the activity is created that the running app matches what the subclass declares: its
 * package name and an ads application id read from manifest meta-data. On a mismatch it clears the
 * original flag, starts ActivityNotOriginal and finishes this activity. It also offers signature
 * checks that compare the app's signing certificates with expected strings, either directly or
 * through customHash4 digests. The boolean results come from Letters.truth() and
 * Letters.falsehood() instead of literals. The remaining private helpers sample or reshape hex and
 * Base64 text in several ways.
 */
package es.renlarel.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import es.renlarel.activity.error.ActivityNotOriginal;
import es.renlarel.app.constants.Letters;

@SuppressWarnings("all")
public abstract class AppCompatActivity2 extends AppCompatActivity1 {

    protected abstract String getOriginalPackage();
    protected abstract String getGooglePlaySignature();
    protected abstract String getDebugSignature();
    protected abstract String getAdsApplicationID();
    /**
     * Starts true and is set false only in onCreate when a check fails; isOriginalApp reports it.
     */
    private boolean original = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish only schedules closing and onCreate carries on, so the ads check below still runs
        // after a package failure.
        if (!isPackageOriginal()) {
            this.original = false;
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
            onBackPressed();
        }
        if (!isAdsOriginal()) {
            this.original = false;
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
            onBackPressed();
        }
    }

    public boolean isAdsOriginal() {
        String adsApplicationId = null;
        try {
            Letters key = Letters.getInstance();
            // Reads a meta-data string of the declared original package under a key assembled from
            // Letters pieces. Any exception, such as the package not being found or having no
            // meta-data bundle, leaves the id null.
            adsApplicationId = getPackageManager().getApplicationInfo(getOriginalPackage(), PackageManager.GET_META_DATA).metaData.getString(key.c() + key.o() + key.m() + key.punto() + key.g() + key.o() + key.o() + key.g() + key.l() + key.e() + key.punto() + key.a() + key.n() + key.d() + key.r() + key.o() + key.i() + key.d() + key.punto() + key.g() + key.m() + key.s() + key.punto() + key.a() + key.d() + key.s() + key.punto() + key.A() + key.P() + key.P() + key.L() + key.I() + key.C() + key.A() + key.T() + key.I() + key.O() + key.N() + key.barrabaja() + key.I() + key.D());
        } catch (Exception ignored) {

        }
        // A missing id counts as original. Only an id that is present but does not contain the
        // expected one fails, and the test is containment, not equality.
        if (adsApplicationId != null) {
            if (!adsApplicationId.contains(getAdsApplicationID())) return getFalsehood();
        }
        return getTruth();
    }

    public boolean isPackageOriginal() {
        if (!getApplicationContext().getPackageName().equals(getOriginalPackage())) return getFalsehood();
        else return getTruth();
    }

    public boolean isSignatureOriginal() {
        try {
            Signature[] signatures = getSignatures(this);
            // An empty array, no matching entry, or any exception during lookup gives the
            // falsehood value.
            if (signatures.length > 0) {
                for (Signature signature : signatures) {
                    if (isAValidSignature(signature)) {
                        return getTruth();
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return getFalsehood();
    }

    public boolean isOriginalApp() {
        return original;
    }

    private boolean getTruth() {
        return Letters.getInstance().truth();
    }

    private boolean getFalsehood() {
        return Letters.getInstance().falsehood();
    }

    /**
     * From API 28 SigningInfo is used: with several signers it returns the current APK signers,
     * otherwise the signing certificate history. Below API 28 it uses the older signatures field.
     * A lookup failure throws NameNotFoundException to the caller.
     */
    private static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            if (signingInfo.hasMultipleSigners()) {
                signatures = signingInfo.getApkContentsSigners();
            } else {
                signatures = signingInfo.getSigningCertificateHistory();
            }
        } else {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
        }
        return signatures;
    }

    /**
     * The sampling step is parsed from the digest itself, and each certificate is hashed again
     * with that step and compared as a whole string. For example, a digest from customHash4(x, 7)
     * makes each certificate go through customHash4 with step 7. A prefix that is not a number
     * throws NumberFormatException.
     */
    public static boolean isAnOriginalSignature(String signatureDigest, Context context) {
        Signature[] signatures = null;
        try {
            signatures = getSignatures(context);
        } catch (Exception ignored) {

        }
        Letters key = Letters.getInstance();
        // The digest starts with its sampling step, followed by a separator
        String digestSplit[] = signatureDigest.split(key.barra());
        int digestCharLength = Integer.parseInt(digestSplit[0]);
        // signatures stays null when the lookup threw, which leads to the falsehood value.
        if (signatures != null && signatures.length > 0) {
            for (Signature signature : signatures) {
                String actualSignatureDigest = customHash4(signature.toCharsString(), digestCharLength);
                if (actualSignatureDigest.equals(signatureDigest)) {
                    return key.truth();
                }
            }
        }
        return key.falsehood();
    }

    @Deprecated
    private boolean isAValidSignature_depre(Signature signature) {
        Letters key = Letters.getInstance();
        Log.v("Signature", customHash4(signature.toCharsString(), 7));
        if (!customHash4(signature.toCharsString(), 7).equals(getDebugSignature()) && !customHash4(signature.toCharsString(), 7).equals(getGooglePlaySignature())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares the certificate's raw hex form from toCharsString with both expected values and
     * accepts either one.
     */
    private boolean isAValidSignature(Signature signature) {
        Letters key = Letters.getInstance();
        if (!signature.toCharsString().equals(getDebugSignature()) && !signature.toCharsString().equals(getGooglePlaySignature())) {
            return false;
        } else {
            return true;
        }
    }

    @SuppressWarnings("all")
    private static String trimmer(String input) {
        StringBuilder trimInput = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            if (i % 6 == 0) {
                trimInput.append(input.charAt(i));
            }
        }
        return trimInput.toString();
    }

    /**
     * Decodes the hex, Base64-encodes the bytes and keeps every eighth character from index 0.
     * Base64.DEFAULT line breaks count as positions and are kept.
     */
    private String customHash2(String input) {
        byte[] asnSignature = hexToBin(input);
        String signatureDigest = Base64.encodeToString(asnSignature, Base64.DEFAULT);
        StringBuilder finalDigest = new StringBuilder();
        Letters key = Letters.getInstance();
        for (int i = 0; i < signatureDigest.length(); i++) {
            if (i % 8 == 0) {
                finalDigest.append(signatureDigest.charAt(i));
            }
        }
        return finalDigest.toString();
    }

    @SuppressWarnings("all")
    public static String customHash4(String input, int modularLength) {
        byte[] asnSignature = hexToBin(input);
        String signatureDigest = Base64.encodeToString(asnSignature, Base64.DEFAULT);
        StringBuilder finalDigest = new StringBuilder();
        Letters key = Letters.getInstance();
        // The step prefix lets isAnOriginalSignature recover the step from a stored digest.
        finalDigest.append(modularLength);
        finalDigest.append(key.barra());
        for (int i = 0; i < signatureDigest.length(); i++) {
            if (i % modularLength == 0) {
                finalDigest.append(signatureDigest.charAt(i));
            }
        }
        return finalDigest.toString().replace(key.lineFeed(), key.empty()).replace(key.carriageReturn(), key.empty());
    }

    @SuppressWarnings("all")
    private static String customHash3(String input) {
        byte[] asnSignature = hexToBin(input);
        String signatureDigest = Base64.encodeToString(asnSignature, Base64.DEFAULT);
        StringBuilder finalDigest = new StringBuilder();
        Letters key = Letters.getInstance();
        // Positions within each block of 10 characters, walked forwards and back
        int[] pos = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        int posCounter = 0;
        boolean flag = true;
        for (int i = 0; i < signatureDigest.length(); i++) {
            // Picks indexes 1, 12, 23, up to 89, then 99, 108 and so on: the position rises to 9
            // and then walks back down.
            if (i % 10 == pos[posCounter]) {
                finalDigest.append(signatureDigest.charAt(i));
                if (flag) {
                    posCounter++;
                } else {
                    posCounter--;
                }
                if (posCounter < 0) {
                    posCounter = 0;
                    flag = true;
                }
                if (posCounter >= pos.length) {
                    posCounter--;
                    flag = false;
                }
            }
        }
        return finalDigest.toString();
    }

    @SuppressWarnings("all")
    private static String customHash(String input) {
        StringBuilder trimInput = new StringBuilder();
        Letters key = Letters.getInstance();
        String numberFormat = key.cero() + key.uno() + key.dos() + key.tres() + key.cuatro() + key.cinco() + key.seis() + key.siete() + key.ocho() + key.nueve() + key.a() + key.b() + key.c() + key.d() + key.e() + key.f();
        String asciiFormat = key.A() + key.B() + key.C() + key.D() + key.E() + key.F() + key.G() + key.H() + key.I() + key.J() + key.K() + key.L() + key.M() + key.N() + key.O() + key.P() + key.Q() + key.R() + key.S() + key.T() + key.U() + key.V() + key.W() + key.X() + key.Y() + key.Z() + key.a() + key.b() + key.c() + key.d() + key.e() + key.f() + key.g() + key.h() + key.i() + key.j() + key.k() + key.l() + key.m() + key.n() + key.o() + key.p() + key.q() + key.r() + key.s() + key.t() + key.u() + key.v() + key.w() + key.x() + key.y() + key.z() + key.cero() + key.uno() + key.dos() + key.tres() + key.cuatro() + key.cinco() + key.seis() + key.siete() + key.ocho() + key.nueve() + key.mas() + key.barra();
        int sum = 0;
        int i4th = 0;
        for (int i = 0; i < input.length(); i++) {
            String cadena = Character.toString(input.charAt(i));
            for (int j = 0; j < numberFormat.length(); j++) {
                String number = Character.toString(numberFormat.charAt(j));
                if (number.equals(cadena)) sum = sum + j;
            }
            i4th++;
            if (i4th == 4) {
                trimInput.append(asciiFormat.charAt(sum));
                sum = 0;
                i4th = 0;
            }
        }
        StringBuilder finalDigest = new StringBuilder();
        for (int i = 0; i < trimInput.toString().length(); i++) {
            if (i % 3 == 0) {
                finalDigest.append(trimInput.toString().charAt(i));
            }
        }
        return finalDigest.toString();
    }

    @SuppressWarnings("all")
    private static String hash(String input) {
        StringBuilder trimInput = new StringBuilder();
        Letters key = Letters.getInstance();
        int sum = 0;
        for (int i = 0; i < input.length(); i++) {
            String cadena = Character.toString(input.charAt(i));
            if (key.numbers().contains(cadena)) {
                if (cadena.equals(key.uno())) {
                    sum = sum + 7;
                } else if (cadena.equals(key.dos())) {
                    sum = sum + 9;
                } else if (cadena.equals(key.tres())) {
                    sum = sum + 1;
                } else if (cadena.equals(key.cuatro())) {
                    sum = sum + 8;
                } else if (cadena.equals(key.cinco())) {
                    sum = sum + 3;
                } else if (cadena.equals(key.seis())) {
                    sum = sum + 6;
                } else if (cadena.equals(key.siete())) {
                    sum = sum + 4;
                } else if (cadena.equals(key.ocho())) {
                    sum = sum + 5;
                } else if (cadena.equals(key.nueve())) {
                    sum = sum + 2;
                }
            } else {
                if (sum != 0) {
                    trimInput.append(sum);
                    sum = 0;
                }
                if (i % 1 == 0) {
                    cadena = cadena.toUpperCase();
                }
                trimInput.append(cadena);
            }
        }
        if (sum != 0) {
            trimInput.append(sum);
        }
        return trimInput.toString();
    }

    /**
     * Each pair of characters is parsed as base 16 and narrowed to a byte, so "ff" becomes -1.
     * Characters that are not hex throw NumberFormatException.
     */
    public static byte[] hexToBin(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int endIndex = i + 2;
            if (endIndex > len) {
                endIndex = len - 1;
            }

            data[i / 2] = (byte) ((Integer.parseInt(s.substring(i, endIndex), 16)));
        }
        return data;
    }
}

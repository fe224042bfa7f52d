/*
 * Decides at activity creation whether the running app is the expected build, and offers helpers
 * that turn signing certificates into short comparable strings. onCreate runs two checks in turn:
 * whether the package name matches getOriginalPackage(), and whether the ads id in that package's
 * manifest metadata contains getAdsApplicationID(). After those, when a public key is supplied, it
 * builds a SecureHelper whose onError path does the same thing as a failed check. A failed check
 * clears the original flag, opens ActivityNotOriginal and finishes this activity.
 * isAnOriginalSignature relies on getSignatures, customHash4 and hexToBin, and uses no instance
 * state.
 */
package es.renlarel.activity.beta;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import es.renlarel.activity.error.ActivityNotOriginal;
import es.renlarel.app.constants.Letters;
import es.renlarel.security.SecureHelper;

public abstract class AppActivity2S extends AppActivity1 {

    /**
     * Only created when getBase64PublicKey() is non-null; onDestroy releases it.
     */
    private SecureHelper secureHelper;
    /**
     * Starts true and is only ever set false, by a failed check in onCreate or by the helper's
     * onError; isOriginalApp reports it.
     */
    private boolean original = true;
    protected abstract String getAdsApplicationID();
    protected abstract String getOriginalPackage();
    public abstract String getBase64PublicKey();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not return from this method, so the ads check and the helper setup below
        // still run after a failed package check.
        if(!isPackageOriginal()){
            original = false;
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
        }
        if(!isAdsOriginal()){
            original = false;
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
        }
        if(getBase64PublicKey()!=null) {
            // The anonymous helper takes its key from this activity and calls back into it on
            // error, so the helper's failure has the same effect as the checks above.
            secureHelper = new SecureHelper(getAppCompatActivity2()) {
                @Override
                public String getBase64PublicKey() {
                    return AppActivity2S.this.getBase64PublicKey();
                }

                @Override
                public void onError() {
                    AppActivity2S.this.original = false;
                    ActivityNotOriginal.launchActivity(AppActivity2S.this.getAppCompatActivity2());
                    AppActivity2S.this.finish();
                }
            };
        }
    }

    @Override
    public void onDestroy() {
            super.onDestroy();
            try{
                if(secureHelper!=null) {
                    secureHelper.onDestroy();
                    secureHelper = null;
                }
            }catch (Exception ignored){};
    }

    public boolean isAdsOriginal(){
          String md = null;
          try {
              Letters mG = Letters.getInstance();
              ApplicationInfo ai;
              // The metadata is read from the package named by getOriginalPackage(), not from the
              // running package.
              ai = getPackageManager().getApplicationInfo(getOriginalPackage(), PackageManager.GET_META_DATA);
              Bundle bundle = ai.metaData;
              // Builds the metadata key from Letters pieces, one call per character.
              String marka = mG.c()+mG.o()+mG.m()+mG.punto()+mG.g()+mG.o()+mG.o()+mG.g()+mG.l()+mG.e()+mG.punto()+mG.a()+mG.n()+mG.d()+mG.r()+mG.o()+mG.i()+mG.d()+mG.punto()+mG.g()+mG.m()+mG.s()+mG.punto()+mG.a()+mG.d()+mG.s()+mG.punto()+mG.A()+mG.P()+mG.P()+mG.L()+mG.I()+mG.C()+mG.A()+mG.T()+mG.I()+mG.O()+mG.N()+mG.barrabaja()+mG.I()+mG.D();
              // A missing metaData bundle throws inside the try and is swallowed, so md stays
              // null.
              md = bundle.getString(marka);
          }catch (Exception ignored){};
          // Both a missing value (md null) and a value containing the expected ads id give
          // getTruth(); only a present, different value gives getFalsehood().
          return md==null || md.contains(getAdsApplicationID())? getTruth() : getFalsehood();
    }

    public boolean isPackageOriginal(){
        if(!getApplicationContext().getPackageName().equals(getOriginalPackage())) return getFalsehood();
        else return getTruth();
    }

    public boolean isOriginalApp(){
        return original;
    }

    private boolean getTruth(){
        return Letters.getInstance().truth();
    }

    private boolean getFalsehood(){
        return Letters.getInstance().falsehood();
    }

    private static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            // Several signers give the current APK signers; a single signer gives its certificate
            // history, which can include rotated earlier certificates.
            return signingInfo.hasMultipleSigners() ? signingInfo.getApkContentsSigners() : signingInfo.getSigningCertificateHistory();
        } else {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        }
    }

    public static boolean isAnOriginalSignature(String sig, Context context) {
        Signature[] signatures;
        try {
            signatures = getSignatures(context);
        } catch (Exception ex) {
            signatures = null;
        }
        Letters le = Letters.getInstance();
        // sig has the form mask, barra separator, then the sampled characters. The leading part
        // sets the stride, and a non-numeric prefix throws NumberFormatException, which is not
        // caught here.
        String[] parts = sig.split(le.barra());
        int num = Integer.parseInt(parts[0]);
        if (signatures != null && signatures.length>0) {
            for (Signature signature : signatures) {
                // customHash4 adds the same mask-and-separator prefix, so the whole string,
                // including the prefix, is compared against sig. Any matching signature is enough.
                final String sigBase64 = customHash4(signature.toCharsString(),num);
                if (sigBase64.equals(sig)) {
                    return le.truth();
                }
            }
        }
        // If no signatures could be read, or none matched, the result is falsehood().
        return le.falsehood();
    }

    /**
     * Keeps characters 0, 6, 12 and so on; for example "abcdefghijklm" becomes "agm".
     */
    private static String trimmer(String key) {
        StringBuilder key2 = new StringBuilder();
        for (int i = 0; i < key.length(); i+=6) {
            key2.append(key.charAt(i));
        }
        return key2.toString();
    }

    @SuppressWarnings("SpellCheckingInspection")
    private String customHash2(String key) {
        byte[] keynt = hexToBin(key);
        // Base64.DEFAULT wraps lines, so the sampled result can contain line-break characters.
        String key64 = Base64.encodeToString(keynt, Base64.DEFAULT);
        StringBuilder result = new StringBuilder();
        Letters cca = Letters.getInstance();
        for (int i = 0; i < key64.length(); i+=8) {
            result.append(key64.charAt(i));
        }
        return result.toString();
    }

    /**
     * key is a hex string, such as the output of Signature.toCharsString(). It is decoded to
     * bytes, Base64-encoded, and then every mask-th character is kept, starting at index 0. For
     * example, with mask 3 and Base64 "ABCDEFG", the result is "3", then barra, then "ADG".
     */
    public static String customHash4(String key, int mask) {
        byte[] keynt = hexToBin(key);
        String key64 = Base64.encodeToString(keynt, Base64.DEFAULT);
        StringBuilder result = new StringBuilder();
        Letters l = Letters.getInstance();
        result.append(String.valueOf(mask)+l.barra());
        for (int i = 0; i < key64.length(); i+=mask) {
            result.append(key64.charAt(i));
        }
        // Removes the lineFeed() and carriageReturn() strings from the whole result, prefix
        // included.
        result = new StringBuilder(result.toString().replace(l.lineFeed(),l.empty()).replace(l.carriageReturn(),l.empty()));
        return result.toString();
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static String customHash3(String key) {
        byte[] keynt = hexToBin(key);
        String key64 = Base64.encodeToString(keynt, Base64.DEFAULT);
        StringBuilder result = new StringBuilder();
        Letters l = Letters.getInstance();
        // The pointer i moves up through indexes and then back down, bouncing at both ends. With
        // this table, the kept positions are 1 to 9, then 19, 28, 37 and so on down to 91, then
        // 101, 102 and upward again.
        int[] indexes = new int[] {1,2,3,4,5,6,7,8,9};
        int i = 0;
        boolean sum = true;
        for (int j = 0; j < key64.length(); j++) {
            int k = j % 10;
            if (k == indexes[i]) {
                result.append(key64.charAt(j));
                if(sum) {
                    i++;
                } else {
                    i--;

                }
                if(i < 0) {
                    i = 0;
                    sum = true;
                }
                if(i >= 9) {
                    i--;
                    sum = false;
                }
            }
        }
        return result.toString();
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static String customHash(String key) {
        StringBuilder result = new StringBuilder();
        Letters cca = Letters.getInstance();
        // cA is built from sixteen Letters calls; a character's score is its position in cA.
        String cA = cca.cero()+cca.uno()+cca.dos()+cca.tres()+cca.cuatro()+cca.cinco()+cca.seis()+
                cca.siete()+cca.ocho()+cca.nueve()+cca.a()+cca.b()+cca.c()+cca.d()+cca.e()+cca.f();
        // cB is the output alphabet, indexed by the summed score of each group of four input
        // characters.
        String cB = cca.A()+cca.B()+cca.C()+cca.D()+cca.E()+cca.F()+cca.G()+cca.H()+cca.I()+
                cca.J()+cca.K()+cca.L()+cca.M()+cca.N()+cca.O()+cca.P()+cca.Q()+cca.R()+cca.S()+
                cca.T()+cca.U()+cca.V()+cca.W()+cca.X()+cca.Y()+cca.Z()+cca.a()+cca.b()+cca.c()+cca.d()+
                cca.e()+cca.f()+cca.g()+cca.h()+cca.i()+cca.j()+cca.k()+cca.l()+cca.m()+cca.n()+cca.o()+
                cca.p()+cca.q()+cca.r()+cca.s()+cca.t()+cca.u()+cca.v()+cca.w()+cca.x()+cca.y()+cca.z()+
                cca.cero()+cca.uno()+cca.dos()+cca.tres()+cca.cuatro()+cca.cinco()+cca.seis()+
                cca.siete()+cca.ocho()+cca.nueve()+cca.mas()+cca.barra();
        int i = 0, sum = 0;
        for (int j = 0; j < key.length(); j++) {
            String c = Character.toString(key.charAt(j));
            for (int k = 0; k < cA.length(); k++) {
                // Every match adds its index, so a character that appears more than once in cA
                // adds all of its positions.
                if(Character.toString(cA.charAt(k)).equals(c)) {
                    sum = sum + k;
                }
            }
            i++;
            // For example, four characters at cA positions 1, 2, 3 and 4 sum to 10 and emit
            // cB.charAt(10). Trailing characters that do not complete a group of four are dropped.
            if(i == 4) {
                result.append(cB.charAt(sum)+"");
                sum = 0;
                i = 0;
            }
        }
        StringBuilder ftf1 = new StringBuilder();
        String ft1 = result.toString();
        // Finally keeps every third character of the grouped output, starting with the first.
        for (int j = 0; j < ft1.length(); j+=3) {
            ftf1.append(result.charAt(j));
        }
        return ftf1.toString();
    }

    @SuppressWarnings("SpellCheckingInspection")
    private static String hash(String input) {
        StringBuilder rotation = new StringBuilder();
        Letters cca = Letters.getInstance();
        int i = 0;
        // Each run of characters found in numbers() becomes the decimal sum of their weights: uno
        // 7, dos 9, tres 1, cuatro 8, cinco 3, seis 6, siete 4, ocho 5, nueve 2. Any other
        // character in numbers() adds nothing. For example, "x", then uno and dos, then "y" gives
        // "X16Y".
        for (int j = 0; j < input.length(); j++) {
            String c = Character.toString(input.charAt(j));
            if(cca.numbers().contains(c)) {
                if(c.equals(cca.uno())) {
                    i+=7;
                }
                else if(c.equals(cca.dos())) {
                    i+=9;
                }
                else if(c.equals(cca.tres())) {
                    i+= 1;
                }
                else if(c.equals(cca.cuatro())) {
                    i+= 8;
                }
                else if(c.equals(cca.cinco())) {
                    i+= 3;
                }
                else if(c.equals(cca.seis())) {
                    i+=6;
                }
                else if(c.equals(cca.siete())) {
                    i+=4;
                }
                else if(c.equals(cca.ocho())) {
                    i+=5;
                }
                else if(c.equals(cca.nueve())) {
                    i+=2;
                }
            } else {
                // A run whose weights sum to 0 emits nothing.
                if (i != 0) {
                    rotation.append(i);
                    i = 0;
                }
                // Any integer modulo 1 is 0, so every non-number character is upper-cased.
                if(j % 1 == 0) {
                    c = c.toUpperCase();
                }
                rotation.append(c);
            }
        }
        // Flushes a run that ends the input.
        if(i!=0) {
            rotation.append(i);
        }
        return rotation.toString();
    }

    /**
     * Decodes two hex characters per byte; for example "0aff" gives 10 and -1, because 255 cast to
     * byte is -1. Non-hex characters make parseInt throw NumberFormatException.
     */
    public static byte[] hexToBin(String eS) {
        int nChars = eS.length();
        int rLen = nChars / 2;
        byte[] r = new byte[rLen];
        for (int aPtr = 0; aPtr < nChars; aPtr += 2) {
            int rhn = aPtr + 2;
            // With odd-length input the last pass has rhn of nChars minus one, equal to aPtr.
            // substring then yields "", parseInt throws, and the index would also be past the end
            // of r.
            if (rhn > nChars) rhn = nChars - 1;
            String cU = eS.substring(aPtr, rhn);
            r[aPtr / 2] = ((byte) Integer.parseInt(cU, 16));
        }
        return r;
    }

}

/*
 * Verifies at activity creation that the app is running under the package the subclass declares
 * and carries the ads application ID it declares, and also offers a static signing-certificate
 * check. onCreate runs isPackageOriginal and then isAdsOriginal; each failure clears the shared
 * original flag, calls an overridable hook, opens ActivityNotOriginal and finishes the activity.
 * Boolean results come from Letters' truth and falsehood rather than literals, and strings such as
 * the metadata key are assembled from Letters pieces at runtime. isAnOriginalSignature fetches the
 * signing certificates, turns each into a key with customHash4 (which uses hexToBin and Base64)
 * and compares it with the expected key.
 */
package es.renlarel.activity;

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

/**
 * AppCompatActivity2S
 * - Se comprueba que el las app es la original
 *
 * - Protegido por
 *      - Se comprueba que el package name sea el mismo usado en getOriginalPackage()
 *      - Se comprueba que los id de los controles de ads sean el mismo usado en getAdsApplicationID()
 */
public abstract class AppCompatActivity2S extends AppCompatActivity1 {

    /**
     * Starts true and is cleared by either failing check in onCreate; isOriginalApp reports it to
     * callers.
     */
    private boolean original = true;

    private SecureHelper secureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both checks run in sequence with no early return, so when both fail each one calls its
        // hook, launches ActivityNotOriginal and calls finish.
        if (!isPackageOriginal()) {
            original = false;
            licenseErrorWithPaquete(getApplicationContext().getPackageName());
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
        }

        if (!isAdsOriginal()) {
            original = false;
            licenseErrorWithAds(getAdsIDFromManifest());
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(secureHelper != null) {
                secureHelper.onDestroy();
                secureHelper = null;
            }
        } catch (Exception ignored) {}
    }



    /**
     * Empty hooks for subclasses to override; the ads hook only fires when the manifest value was
     * read and is non-null, because isAdsOriginal passes on null.
     */
    protected void licenseErrorWithPaquete(String paqueteperdido) {
    }
    protected void licenseErrorWithAds(String admobID) {
    }

    protected void licenseErrorWithSignature() {
    }

    /**
     * The match is a substring test, so a manifest value that merely contains
     * getAdsApplicationID() passes, and an unreadable or absent value (null) also counts as
     * original.
     */
    public boolean isAdsOriginal() {
        String adsId = getAdsIDFromManifest();

        if (adsId != null) {
            if (!adsId.contains(this.getAdsApplicationID())) {
                return getFalsehood();
            }
        }

        return getTruth();
    }

    /**
     * Reads metadata from the ApplicationInfo of getOriginalPackage(), not of the running package;
     * any failure, such as that package not being installed or it having no metadata bundle, is
     * swallowed and yields null.
     */
    private String getAdsIDFromManifest(){
        String result = null;

        try {
            Letters l = Letters.getInstance();

            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
                    this.getOriginalPackage(), PackageManager.GET_META_DATA
            );

            // The metadata key is built one character at a time from Letters, so changing the key
            // means editing this whole chain.
            result = appInfo.metaData.getString(
                    l.c()+l.o()+l.m()+l.punto()+l.g()+l.o()+l.o()+l.g()+
                    l.l()+l.e()+l.punto()+l.a()+l.n()+l.d()+l.r()+l.o()+
                    l.i()+l.d()+l.punto()+l.g()+l.m()+l.s()+l.punto()+
                    l.a()+l.d()+l.s()+l.punto()+l.A()+l.P()+l.P()+l.L()+
                    l.I()+l.C()+l.A()+l.T()+l.I()+l.O()+l.N()+l.barrabaja()+
                    l.I()+l.D()
            );
        } catch (Exception ignored) {
        }

        return result;
    }

    protected abstract String getAdsApplicationID();

    /**
     * Compares the application context's package name with the one the subclass declares; any
     * difference gives falsehood.
     */
    public boolean isPackageOriginal() {
        boolean original;
        if (!getApplicationContext().getPackageName().equals(this.getOriginalPackage())) {
            original = getFalsehood();
        } else {
            original = getTruth();
        }
        return original;
    }

    public boolean isOriginalApp(){
        return original;
    }

    protected abstract String getOriginalPackage();

    private boolean getTruth(){
        return Letters.getInstance().truth();
    }

    private boolean getFalsehood(){
        return Letters.getInstance().falsehood();
    }


    /**
     * From Android P onward it reads SigningInfo, taking the current APK signers when there are
     * several and the certificate history, which includes rotated past certificates, when there is
     * one; older versions use the GET_SIGNATURES field.
     */
    private static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        Signature[] newsignatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            if (signingInfo.hasMultipleSigners()) {
                newsignatures = signingInfo.getApkContentsSigners();
            }else{
                newsignatures = signingInfo.getSigningCertificateHistory();
            }
        }else{
            newsignatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        }
        return newsignatures;
    }

    /**
     * Expects a key of the form "<digits><separator><chars>", where the separator is Letters'
     * barra; lookup failures leave signatures null, and then the result is falsehood.
     */
    public static boolean isAnOriginalSignature(String keydecrypted, Context c) {
        Signature[] signatures = null;
        try {
            signatures = getSignatures(c);
        }catch (Exception e){

        }
        Letters l = Letters.getInstance();
        String[] divided = keydecrypted.split(l.barra());
        // A non-numeric first segment makes parseInt throw NumberFormatException out of this
        // method.
        int digits = Integer.parseInt(divided[0]);

        if(signatures!=null && signatures.length>0) {
            for (Signature s : signatures) {
                // customHash4 rebuilds the whole "<digits><separator>..." string, so the
                // comparison covers the digit prefix as well as the sampled characters.
                String key = customHash4(s.toCharsString(), digits);
                if (key.equals(keydecrypted)) {
                    return l.truth();
                }
            }
        }
        return l.falsehood();
    }

    public abstract String getBase64PublicKey();

    /**
     * Keeps every sixth character starting at index 0; for example, a 13-character input keeps
     * indexes 0, 6 and 12.
     */
    private static String trimmer(String data){
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<data.length();i+=6){
            sb.append(data.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Hex-decodes the input, Base64-encodes it and keeps every eighth character of the encoding.
     */
    private String customHash2(String data){
        String error = Base64.encodeToString(hexToBin(data), Base64.DEFAULT);

        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();

        for(int i=0;i<error.length();i+=8){
            sb.append(error.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Samples every digits-th character of the Base64 text, for example digits 3 over "ABCDEFG"
     * gives indexes 0, 3 and 6, so "3", the separator and then "ADG". Line breaks count toward
     * positions before lineFeed and carriageReturn are stripped, so a sampled break is simply
     * dropped.
     */
    public static String customHash4(String data, int digits) {
        String error = Base64.encodeToString(hexToBin(data), Base64.DEFAULT);

        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();
        sb.append(digits);
        sb.append(l.barra());
        // digits must be positive; with zero the index never advances.
        for(int i=0;i<error.length();i+=digits){
            sb.append(error.charAt(i));
        }
        String resultado = sb.toString();
        return resultado.replace(l.lineFeed(),l.empty()).
                replace(l.carriageReturn(),l.empty());
    }

    /**
     * The wanted remainder walks secuencia up and back down, so picked indexes run 1 to 9, then
     * 19, 28, 37 and so on down to 91, then 101 upward again.
     */
    private static String customHash3(String data){
        String error = Base64.encodeToString(hexToBin(data), Base64.DEFAULT);

        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();
        int[] secuencia = new int[]{1,2,3,4,5,6,7,8,9};
        boolean assending = true;
        int s = 0;
        for(int i=0;i<error.length();i++) {
            if(i%10==secuencia[s]){
                sb.append(error.charAt(i));
                if(assending){
                    s++;
                }else{
                    s--;
                }
                if(s<0){
                    s = 0;
                    assending = true;
                }
                // Reaching 9 steps back to the last slot and turns the walk downward, so the value
                // 9 is matched twice in a row, at 9 and 19.
                if(s>=9){
                    s--;
                    assending = false;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Each group of four input characters adds up their positions in the 16-entry numbers table
     * and emits the abcnumeros character at that sum; trailing characters that don't fill a group
     * are dropped. Every third emitted character is then kept.
     */
    private static String customHash(String data){

        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();


        String numbers = l.cero()+l.uno()+l.dos()+l.tres()+l.cuatro()+l.cinco()+l.seis()+l.siete()+l.ocho()+l.nueve()+
                l.a()+l.b()+l.c()+l.d()+l.e()+l.f();
        String abcnumeros = l.A()+l.B()+l.C()+l.D()+l.E()+l.F()+l.G()+l.H()+l.I()+l.J()+l.K()+l.L()+l.M()+l.N()+
                l.O()+l.P()+l.Q()+l.R()+l.S()+l.T()+l.U()+l.V()+l.W()+l.X()+l.Y()+l.Z()+ l.a()+l.b()+l.c()+l.d()+
                l.e()+l.f()+l.g()+l.h()+l.i()+l.j()+l.k()+l.l()+l.m()+l.n()+l.o()+l.p()+l.q()+l.r()+l.s()+l.t()+
                l.u()+l.v()+l.w()+l.x()+l.y()+l.z()+
                l.cero()+l.uno()+l.dos()+l.tres()+l.cuatro()+l.cinco()+l.seis()+l.siete()+l.ocho()+l.nueve()+
                l.mas() + l.barra();


        int suma = 0;
        int c = 0;
        for(int i=0;i<data.length();i++){
            String ascii = Character.toString(data.charAt(i));
            for(int n=0;n<numbers.length();n++){
                if(Character.toString(numbers.charAt(n)).equals(ascii)){
                    suma+=n;
                }
            }
            c++;
            if(c==4){
                // Four positions of at most 15 sum to at most 60, which stays inside the 64-entry
                // abcnumeros table.
                sb.append(abcnumeros.charAt(suma));
                suma = 0;
                c=0;
            }
        }
        StringBuilder rdo = new StringBuilder();
        String result = sb.toString();
        for(int i=0;i< result.length();i+=3){
            rdo.append(result.charAt(i));
        }
        return rdo.toString();
    }



    /**
     * Runs of characters found in l.numbers() are replaced by the sum of their fixed weights (for
     * example, uno and dos weigh 7 and 9, so together they give 16), and every other character is
     * emitted upper-cased. A run whose weights sum to zero emits nothing.
     */
    private static String hash(String input) {
        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();
        int suma = 0;
        for(int i=0;i<input.length();i++) {
            String letra = Character.toString(input.charAt(i));
            if(l.numbers().contains(letra)){
                int num;
                if(letra.equals(l.uno())){
                    num = 7;
                }else if(letra.equals(l.dos())){
                    num = 9;
                }else if(letra.equals(l.tres())){
                    num = 1;
                }else if(letra.equals(l.cuatro())){
                    num = 8;
                }else if(letra.equals(l.cinco())){
                    num = 3;
                }else if(letra.equals(l.seis())){
                    num = 6;
                }else if(letra.equals(l.siete())){
                    num = 4;
                }else if(letra.equals(l.ocho())){
                    num = 5;
                }else if(letra.equals(l.nueve())){
                    num = 2;
                }else{
                    num = 0;
                }
                suma+=num;
            }else{
                if(suma!=0){
                    sb.append(suma);
                    suma = 0;
                }
                // i % 1 is always 0, so every non-digit character is upper-cased.
                if(i%1==0){
                    letra = letra.toUpperCase();
                }
                sb.append(letra);
            }
        }
        if(suma!=0){
            sb.append(suma);
        }
        return sb.toString();
    }



    /**
     * Turns a hex string into bytes two characters at a time, for example "0aff" gives 0x0a and
     * 0xff (-1 as a signed byte). The input must have even length; an odd length reaches parseInt
     * with an empty substring and throws.
     */
    public static byte[] hexToBin(String in) {
        int len = in.length();
        byte[] bytes = new byte[len / 2];
        for(int i = 0; i < len; i += 2) {
            int next = i + 2;
            if(next > len) {
                next = len - 1;
            }
            bytes[i / 2] = (byte) Integer.parseInt(in.substring(i, next), 16);
        }
        return bytes;
    }

}

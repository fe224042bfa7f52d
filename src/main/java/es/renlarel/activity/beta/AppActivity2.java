/*
 * Runs startup checks on top of the themed activity chain. onCreate compares the running package
 * name, and an application meta-data value, with values the subclass supplies. If either differs,
 * it clears the original flag, launches ActivityNotOriginal and finishes the activity. Signature
 * checks are separate calls: isSignatureOriginal compares raw certificate strings, while
 * isAnOriginalSignature compares a digest that customHash4 builds from the certificate hex. Every
 * boolean a check returns comes from the Letters singleton through getTruth and getFalsehood, not
 * from literals.
 */
package es.renlarel.activity.beta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import es.renlarel.activity.error.ActivityNotOriginal;
import es.renlarel.app.constants.Letters;

public abstract class AppActivity2 extends AppActivity1{

    /**
     * Starts true and is cleared only in onCreate, so isOriginalApp reports true if it is read
     * before onCreate has run.
     */
    private boolean original = true;

    public AppActivity2() { }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() and onBackPressed() do not end this method, so the meta-data check below still
        // runs after a package mismatch.
        if (!isPackageOriginal()) {
            original = false;
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
            onBackPressed();
        }
        if(!isAdsOriginal()){
            original = false;
            ActivityNotOriginal.launchActivity(getAppCompatActivity2());
            finish();
            onBackPressed();
        }
    }

    /**
     * Subclasses supply the expected package name, the text the ads meta-data must contain, and
     * the two certificate strings that isAValidSignature accepts.
     */
    protected abstract String getOriginalPackage();
    protected abstract String getAdsApplicationID();
    protected abstract String getDebugSignature();
    protected abstract String getGooglePlaySignature();

    /**
     * Identifica el appID del ApplicationInfo donde se ven los google_ads y se compara con el original
     */
    public boolean isAdsOriginal() {
        // Stays null when the lookup throws, for example when the expected package is not
        // installed or has no meta-data bundle. A null value leads to the permissive branch at the
        // end.
        String metaData = null;
        try {
            Letters l = Letters.getInstance();
            // The lookup is made for getOriginalPackage(), not for the running package name.
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getOriginalPackage(), PackageManager.GET_META_DATA);
            metaData = ai.metaData.getString(l.c()+l.o()+l.m()+l.punto()+l.g()+l.o()+l.o()+l.g()+l.l()+l.e()+l.punto()+l.a()+l.n()+l.d()+l.r()+l.o()+l.i()+l.d()+l.punto()+l.g()+l.m()+l.s()+l.punto()+l.a()+l.d()+l.s()+l.punto()+l.A()+l.P()+l.P()+l.L()+l.I()+l.C()+l.A()+l.T()+l.I()+l.O()+l.N()+l.barrabaja()+l.I()+l.D());
        }catch (Exception e){}
        if (metaData!=null){
            // The check uses contains, not equals, so the stored value only has to include the
            // expected ID somewhere in it.
            if (!metaData.contains(getAdsApplicationID()))
                return getFalsehood();
            else
                return getTruth();
        }else{
            return getTruth(); //Si no encuentra el metaData no bloqueará
        }
    }

    public boolean isPackageOriginal() {
        // This is an exact, case-sensitive match on the package name of the running application.
        if (!getApplicationContext().getPackageName().equals(getOriginalPackage())) {
            return getFalsehood();
        }else{
            return getTruth();
        }
    }

    /**
     * An exception or an empty array both end in falsehood. The first certificate that matches
     * returns truth straight away.
     */
    public boolean isSignatureOriginal() {
        try {
            Signature[] sigs = getSignatures(this);
            if (sigs.length > 0) {
                for (Signature sig : sigs) {
                    if (isAValidSignature(sig))
                        return getTruth();
                }
            }
        } catch (Exception e) {}
        return getFalsehood();
    }

    /**
     * Indica si la aplicación ha superado las comprobaciones de originalidad.
     */
    public boolean isOriginalApp(){
        return original;
    }

    private boolean getTruth(){
        return Letters.getInstance().truth();
    }

    private boolean getFalsehood(){
        return Letters.getInstance().falsehood();
    }

    //Hay que comprobar la firma a través de este método:
    @SuppressLint({"PackageManagerGetSignatures", "WrongConstant"})
    private static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException
    {
        // On API 28 and later, an APK with several signers returns its current signers; otherwise
        // the full certificate history is returned, including any keys used before a rotation.
        // Older versions read the legacy signatures field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signing = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            if (signing.hasMultipleSigners())
            {
                return signing.getApkContentsSigners();
            }
            else
            {
                return signing.getSigningCertificateHistory();
            }
        }
        return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * originalSignature must have the form customHash4 produces: a step number, the separator,
     * then sampled characters. The step is parsed back from the text before the separator, and
     * parseInt throws NumberFormatException if that text is not an integer. If getSignatures
     * fails, sigs stays null and the result is falsehood.
     */
    public static boolean isAnOriginalSignature(String originalSignature, Context context) {
        Signature[] sigs = null;
        try {
            sigs = getSignatures(context);
        } catch (Exception e) {
        }
        Letters l = Letters.getInstance();
        String[] splitMarker = originalSignature.split(l.barra());
        int thirdPartyHash = Integer.parseInt(splitMarker[0]);
        if (sigs != null && sigs.length > 0) {
            for (Signature sig : sigs) {
                String hash = customHash4(sig.toCharsString(), thirdPartyHash);
                if (hash.equals(originalSignature))
                    return l.truth();
            }
        }
        return l.falsehood();
    }

    @Deprecated
    private boolean isAValidSignature_depre(Signature sig){
        Letters l = Letters.getInstance();
        // Uses a fixed step of 7, so the expected strings must carry the prefix 7 and the
        // separator.
        Log.v("Signature", customHash4(sig.toCharsString(), 7));
        return (customHash4(sig.toCharsString(), 7).equals(getDebugSignature()) ||
                customHash4(sig.toCharsString(), 7).equals(getGooglePlaySignature()));
    }

    private boolean isAValidSignature(Signature sig){
        Letters l = Letters.getInstance();
        // Logs the full certificate string at verbose level, then compares it exactly with the two
        // subclass values.
        Log.v("Signature", sig.toCharsString());
        return (sig.toCharsString().equals(getDebugSignature()) ||
                sig.toCharsString().equals(getGooglePlaySignature()));
    }


    /**
     * Keeps the characters at indexes 0, 6, 12 and so on; a 13-character input yields three
     * characters.
     */
    private static String trimmer(String data){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length(); i+=6)
            sb.append(data.charAt(i));
        return sb.toString();
    }
    /**
     * Base64.DEFAULT wraps lines, and those line breaks are not removed here, so a sampled
     * character can be a newline.
     */
    private String customHash2(String data){
        String s = Base64.encodeToString(hexToBin(data), Base64.DEFAULT);
        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();
        for (int i = 0; i < s.length(); i+=8) {
            sb.append(s.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Line breaks are stripped only after sampling, so the sampled positions count the Base64 line
     * breaks. For example, with spUsed 7 and 20 Base64 characters, indexes 0, 7 and 14 are kept
     * after the prefix. A spUsed of 0 never advances i, so the loop never ends.
     */
    public static String customHash4(String data, int spUsed){
        String s = Base64.encodeToString(hexToBin(data), Base64.DEFAULT);
        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();
        sb.append(spUsed).append(l.barra());
        for (int i = 0; i < s.length(); i+=spUsed) {
            sb.append(s.charAt(i));
        }
        String mensaje = sb.toString();
        return mensaje.replace(l.lineFeed(), l.empty()).replace(l.carriageReturn(), l.empty());
    }

    /**
     * Picks characters whose index modulo 10 equals pattern[j], with j rising to the end of the
     * pattern and then falling back. The picked indexes are 1, 12, 23, 34, 45, 56, 67, 78, 89,
     * then 99 and 108 as j turns back.
     */
    private static String customHash3(String data){
        String s = Base64.encodeToString(hexToBin(data), Base64.DEFAULT);
        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();
        int[] pattern = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        int j = 0;
        boolean subir = true;

        for (int i = 0; i < s.length(); i++)  {
            if (i%10==pattern[j]) {
                sb.append(s.charAt(i));
                if (subir) {
                    j++;
                }else {
                    j--;
                }
                if (j<0) {
                    j = 0;
                    subir = true;
                }
                if (j>=9){
                    j--;
                    subir = false;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Each group of four input characters adds up its positions in validos, and that sum indexes
     * posibles. For example, positions 1, 2, 3 and 4 sum to 10 and select posibles.charAt(10).
     * Characters not found in validos add nothing but still count toward the group, and a last
     * group shorter than four is dropped. The sampled result keeps every third character.
     */
    private static String customHash(String data){
        StringBuilder sb = new StringBuilder();
        Letters l = Letters.getInstance();
        String validos = l.cero()+l.uno()+l.dos()+l.tres()+l.cuatro()+l.cinco()+l.seis()+l.siete()+l.ocho()+l.nueve()+l.a()+l.b()+l.c()+l.d()+l.e()+l.f();
        String posibles = l.A()+l.B()+l.C()+l.D()+l.E()+l.F()+l.G()+l.H()+l.I()+l.J()+l.K()+l.L()+l.M()+l.N()+l.O()+l.P()+l.Q()+l.R()+l.S()+l.T()+l.U()+l.V()+l.W()+l.X()+l.Y()+l.Z()+l.a()+l.b()+l.c()+l.d()+l.e()+l.f()+l.g()+l.h()+l.i()+l.j()+l.k()+l.l()+l.m()+l.n()+l.o()+l.p()+l.q()+l.r()+l.s()+l.t()+l.u()+l.v()+l.w()+l.x()+l.y()+l.z()+l.cero()+l.uno()+l.dos()+l.tres()+l.cuatro()+l.cinco()+l.seis()+l.siete()+l.ocho()+l.nueve()+l.mas()+l.barra();
        int sumaLetter = 0;
        int contadorLetter = 0;
        for (int i = 0; i < data.length(); i++) {
            String dataLetter = Character.toString(data.charAt(i));
            for (int n = 0; n < validos.length(); n++) {
                char validoLetter = validos.charAt(n);
                String validoLetterS = Character.toString(validoLetter);
                if (validoLetterS.equals(dataLetter))
                    sumaLetter += n;
            }
            contadorLetter++;
            if (contadorLetter==4){
                sb.append(posibles.charAt(sumaLetter));
                contadorLetter = 0;
                sumaLetter = 0;
            }
        }


        String posconCaracResp = sb.toString();
        sb = new StringBuilder();
        for (int i = 0; i < posconCaracResp.length(); i+=3)
            sb.append(posconCaracResp.charAt(i));
        return (sb.toString());
    }


    /**
     * i%1 is always 0, so every character that is not a digit is uppercased and copied. Each run
     * of digits becomes one weighted sum; for example, a run of the uno and dos characters adds 7
     * + 9 = 16. A run whose sum is 0, such as one made only of cero, leaves nothing in the output.
     */
    private static String hash(String a){
        Letters l = Letters.getInstance();


        StringBuilder sb = new StringBuilder();
        int suma = 0;

        for (int i = 0; i < a.length(); i++){
            String lc = Character.toString(a.charAt(i));

            if (!l.numbers().contains(lc)){
                if (suma != 0) {
                    sb.append(suma);
                    suma = 0;
                }

                if (i%1==0){
                    lc = lc.toUpperCase();
                }
                sb.append(lc);
            }else {
                if (lc.equals(l.uno())) {
                    suma += 7;
                }else if (lc.equals(l.dos())){
                    suma += 9;
                }else if (lc.equals(l.tres())){
                    suma += 1;
                }else if (lc.equals(l.cuatro())){
                    suma += 8;
                }else if (lc.equals(l.cinco())){
                    suma += 3;
                }else if (lc.equals(l.seis())){
                    suma += 6;
                }else if (lc.equals(l.siete())){
                    suma += 4;
                }else if (lc.equals(l.ocho())){
                    suma += 5;
                }else if (lc.equals(l.nueve())){
                    suma += 2;
                }
            }
        }
        if (suma != 0) {
            sb.append(suma);
        }
        return sb.toString();
    }

    /**
     * Reads two hex characters per byte, so "ff00" gives the bytes -1 and 0. An odd-length input
     * reaches an empty substring on its last step and throws NumberFormatException, as any
     * character that is not hex does.
     */
    public static byte[] hexToBin(String hex) {
        final int l = hex.length();
        final byte[] data = new byte[l / 2];
        for (int i = 0; i < l; i += 2) {
            int i1 = i+2;
            if (i1>l){
                i1 = l-1;
            }
            String sb = hex.substring(i, i1);
            data[i / 2] = (byte) Integer.parseInt(sb, 16);

        }
        return data;
    }


}

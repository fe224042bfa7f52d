/*
 * Abstract Activity base whose helpers find views by resource id and attach listeners, set text,
 * visibility and colours, animate height, and resolve resources across API levels. Click, radio
 * and seek-bar wrappers add a short vibration through hapticFeedback(), which consults
 * isRefuerzoHapticoEnabled() on every call. onCreate registers each BroadcastContainer returned by
 * getBroadcastContainers with LocalBroadcastManager, and onDestroy calls that method again to
 * unregister them, so an override must return the same receiver objects both times. A group of
 * static helpers reads the APK signing certificates, reduces each through hexToBin, Base64 and
 * customHash4, and compares the result with a stored signature string. getExtras2 reads from the
 * saved-state bundle when onCreate received one, and otherwise from the launching Intent;
 * onSaveInstanceState copies the Intent extras into that bundle.
 */
package es.renlarel.activity.beta;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import es.renlarel.activity.broadcast.BroadcastContainer;
import es.renlarel.activity.listeners.Button;
import es.renlarel.activity.listeners.Checkbox;
import es.renlarel.activity.listeners.Radiogroup;
import es.renlarel.activity.listeners.Seekbar;
import es.renlarel.activity.ui.Animations;
import es.renlarel.activity.ui.LinearLayoutManagerFixed;
import es.renlarel.app.R;
import es.renlarel.app.constants.Letters;

public abstract class AppActivity0 extends Activity {
    /**
     * Bundle passed to onCreate; it is non-null only when the activity is recreated, and then
     * getExtras2 and isExtras2Availiable use it in place of the Intent extras.
     */
    private Bundle savedInstance;
    /**
     * Set only after the registration loop in onCreate finishes without an exception; onDestroy
     * unregisters only while it is true and clears it afterwards.
     */
    private boolean broadcastIniciado = false;

    /**
     * Read each time hapticFeedback() runs, so a change to the setting takes effect on the next
     * touch without rebinding any listener.
     */
    public abstract boolean isRefuerzoHapticoEnabled();
    public abstract void restart();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstance = savedInstanceState;

        // The base getBroadcastContainers returns null, so nothing is registered unless a subclass
        // overrides it; registration uses the context from getAppCompatActivity2.
        BroadcastContainer[] broadcastContainerArr = getBroadcastContainers();
        if (broadcastContainerArr != null && broadcastContainerArr.length > 0) {
            try {
                for (BroadcastContainer broadcastContainer : broadcastContainerArr) {
                    LocalBroadcastManager.getInstance(getAppCompatActivity2()).registerReceiver(broadcastContainer.getBroadcastReceiver(), broadcastContainer.getIntentFilter());
                }
                // Reached only if every receiver registered; an exception inside the loop skips
                // this line and the flag stays false.
                broadcastIniciado = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns whatever the Letters singleton yields for truth().
     */
    private boolean getTruth() {
        Letters letters = Letters.getInstance();
        return letters.truth();
    }

    /**
     * Returns whatever the Letters singleton yields for falsehood().
     */
    private boolean getFalsehood() {
        Letters letters = Letters.getInstance();
        return letters.falsehood();
    }

    /**
     * On API 28 and above, an APK with several signers yields the current signers, while a single
     * signer yields its whole certificate history, so keys from before a rotation are also
     * returned. Below API 28 the legacy signatures field is read. A NameNotFoundException
     * propagates to the caller.
     */
    private static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            /* Android 9.0 >= 28 */
            // Esto devuelve la firma actual, incluyendo el APK rotado.
            final SigningInfo signingInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
            if (signingInfo.hasMultipleSigners()) {
                signatures = signingInfo.getApkContentsSigners();
            }
            else {
                signatures = signingInfo.getSigningCertificateHistory();
            }
        } else {
            /* API < 28 */
            // Esto devuelve la firma original, que no incluye el APK rotado.
            signatures =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        }

        return signatures;
    }

    /**
     * Comprueba si la firma del apk corresponde o no con la original.
     *
     * @param signature Hash de la firma del APK original
     * @param activity contexto desde el que se leen las firmas
     * @return valor booleano informando si la firma corresponde a la original o no
     */
    public static boolean isAnOriginalSignature(String signature, Context activity) {
        // Stays null when reading the signatures fails, which skips the loop below and returns the
        // falsehood value.
        Signature[] signatures = null;

        try {
            signatures = getSignatures(activity);
        } catch (Exception exception) {
            // Sin firmas la comprobación devuelve falso.
        }

        // The stored signature is expected in the same layout customHash4 builds: a decimal step,
        // the letters.barra() separator, then the sampled characters. String.split treats the
        // separator as a regular expression.
        Letters letters = Letters.getInstance();
        // La firma original dice de que tamaño era la primer particion.
        String offset = signature.split(letters.barra())[0];
        // Convierto la cadena 'primer particion'  en un numero
        int off = Integer.parseInt(offset);

        if (signatures != null && signatures.length > 0) {
            // A match on any one signer or historical certificate is enough to return the truth
            // value.
            for (Signature sig : signatures) {
                // Aca le paso el hash de la firma. Que la divida en el tamaño que la firma original dice.
                String currentSignature = customHash4(sig.toCharsString(), off);
                if (currentSignature.equals(signature)) {
                    return letters.truth();
                }
            }
        }
        return letters.falsehood();
    }

    /**
     * Funcion que convierte un hexadecimal en bytes.
     *
     * @param hexadecimal cadena hexadecimal en mayúsculas
     * @return bytes decodificados
     */
    public static byte[] decode(String hexadecimal) {
        // Produces length/2 bytes, so an odd trailing character is ignored. Only '0'-'9' and
        // upper-case 'A'-'F' are converted; any other character keeps its raw code and gives a
        // wrong nibble. Example: "3F" gives ch1 = 0x33-0x30 = 3 and ch2 = 0x46-0x37 = 15, so
        // (3<<4)+15 = 63.
        byte[] bytes = new byte[hexadecimal.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int ch1 = hexadecimal.charAt(i * 2);
            int ch2 = hexadecimal.charAt(i * 2 + 1);

            if (ch1 >= 0x30 && ch1 <= 0x39)
                ch1 -= 0x30;
            else if (ch1 >= 0x41 && ch1 <= 0x46)
                ch1 -= 0x37;

            if (ch2 >= 0x30 && ch2 <= 0x39)
                ch2 -= 0x30;
            else if (ch2 >= 0x41 && ch2 <= 0x46)
                ch2 -= 0x37;

            bytes[i] = (byte) ((ch1 << 4) + ch2);
        }
        return bytes;
    }

    /**
     * Keeps the characters at indexes 0, 6, 12 and so on; for example "abcdefgh" becomes "ag". An
     * empty input returns an empty string.
     */
    private static String trimmer (String cadena) {
        String retorno = "";
        for (int i = 0; i < cadena.length(); i+=6) {
            retorno += cadena.charAt(i);
        }
        return retorno;
    }

    /**
     * Converts the hex key to bytes, Base64-encodes them, and keeps the characters at indexes 0,
     * 8, 16 and so on. Base64.DEFAULT inserts line breaks, and unlike customHash4 this method does
     * not strip them, so a break can land on a sampled index.
     */
    private String customHash2 (String key) {

        byte[] data;

        data = hexToBin(key);

        // uso el algoritmo base64 como hashing
        String hash = Base64.encodeToString(data, Base64.DEFAULT);

        StringBuilder retorno = new StringBuilder();
        Letters.getInstance();
        // Tomo cada octava letra.
        for (int i = 0; i < hash.length(); i += 8) {
            retorno.append(hash.charAt(i));
        }
        return retorno.toString();
    }

    /**
     * Builds the string that isAnOriginalSignature compares: the offset in decimal, the barra
     * separator, then every offset-th Base64 character starting at index 0.
     */
    public static String customHash4(String key, int offset) {

        byte[] data = hexToBin(key);

        // uso el algoritmo base64 como hashing
        String hash = Base64.encodeToString(data, Base64.DEFAULT);

        StringBuilder retorno = new StringBuilder();
        Letters letters = Letters.getInstance();
        // The offset is written as the prefix so the stored value carries its own sampling step,
        // which isAnOriginalSignature parses back out.
        retorno.append(offset).append(letters.barra());
        // Tomo una letra cada 'offset' letras.
        for (int i = 0; i < hash.length(); i += offset) {
            // Sampling happens before the line breaks are removed, so a newline from
            // Base64.DEFAULT wrapping can take a sample slot. Example: with offset 3 and Base64
            // "ABCDEFG\n", indexes 0, 3 and 6 give "ADG".
            retorno.append(hash.charAt(i));
        }
        // Elimino los saltos de línea.
        return retorno.toString().replace(letters.lineFeed(), letters.empty()).replace(letters.carriageReturn(), letters.empty());
    }

    /**
     * Walks the Base64 text and keeps a character when i % 10 equals indexes[indice]. indice
     * climbs after each pick until it reaches 9, then clamps to 8 and descends; when it drops
     * below 0 it resets to 0 and climbs again.
     */
    private static String customHash3(String key) {

        byte[] data = hexToBin(key);

        // uso el algoritmo base64 como hashing
        String hash = Base64.encodeToString(data, Base64.DEFAULT);

        StringBuilder retorno = new StringBuilder();

        Letters.getInstance();
        // Tomo letras según su posición dentro de cada bloque de diez.
        int [] indexes = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        int indice = 0;
        boolean flagUp = true;
        // Trace: indexes 1 through 9 are all taken in a row. After index 9, indice becomes 8 and
        // the walk descends, so the next picks are 19, 28, 37, 46, 55, 64, 73, 82 and 91. After 91
        // it climbs again from 101, 102 and so on.
        for (int i = 0; i < hash.length(); i++) {
            if ((i % 10) == indexes[indice]) {
                retorno.append(hash.charAt(i));
                // Pequeña logica para tomar letras en cascada, hacia arriba y despues hacia abajo (la flag)
                if (flagUp)
                    indice++;
                else
                    indice--;
                if (indice < 0) {
                    indice = 0;
                    flagUp = true;
                }
                if (indice >= 9) {
                    indice--;
                    flagUp = false;
                }
            }
        }
        return retorno.toString();
    }

    /**
     * @param key String | Hash obtenido de la firma del apk
     * @return Otro hash. Corto y reducido
     */
    private static String customHash(String key) {
        StringBuilder retorno = new StringBuilder();
        Letters letters = Letters.getInstance();
        String cadena = letters.cero() + letters.uno() + letters.dos() + letters.tres() + letters.cuatro() + letters.cinco() + letters.seis() + letters.siete() + letters.ocho() + letters.nueve() +
                        letters.a() + letters.b() + letters.c() + letters.d() + letters.e() + letters.f();
        String cadenaAbc = letters.A() + letters.B() + letters.C() + letters.D() + letters.E() + letters.F() + letters.G() + letters.H() + letters.I() + letters.J() + letters.K() + letters.L() + letters.M() + letters.N() + letters.O() + letters.P() + letters.Q() + letters.R() + letters.S() + letters.T() + letters.U() + letters.V() + letters.W() + letters.X() + letters.Y() + letters.Z() + letters.a() + letters.b() + letters.c() + letters.d() + letters.e() + letters.f() + letters.g() + letters.h() + letters.i() + letters.j() + letters.k() + letters.l() + letters.m() + letters.n() + letters.o() + letters.p() + letters.q() + letters.r() + letters.s() + letters.t() + letters.u() + letters.v() + letters.w() + letters.x() + letters.y() + letters.z() +
                        letters.cero() + letters.uno() + letters.dos() + letters.tres() + letters.cuatro() + letters.cinco() + letters.seis() + letters.siete() + letters.ocho() + letters.nueve() + letters.mas() + letters.barra();
        int suma = 0;
        int iteracion = 0;

        for (int i = 0; i < key.length(); i++) {
            String caracter = Character.toString(key.charAt(i));
            for (int j = 0; j < cadena.length(); j++) {
                // A character that occurs more than once in cadena contributes the sum of all its
                // positions, and a character that does not occur contributes nothing.
                if (Character.toString(cadena.charAt(j)).equals(caracter)) {
                    suma += j;
                }
            }
            iteracion++;
            if (iteracion == 4) {
                retorno.append(cadenaAbc.charAt(suma));
                iteracion = 0;
                suma = 0;
            }
        }
        String subRetorno = retorno.toString();
        StringBuilder lastRetorno = new StringBuilder();
        // Tomo cada tercera letra.
        for (int i = 0; i < subRetorno.length(); i = i + 3) {
            lastRetorno.append(subRetorno.charAt(i));
        }
        return lastRetorno.toString();
    }

    /**
     * Runs of characters found in letters.numbers() are replaced by the sum of their table values,
     * written in decimal. Every other character is upper-cased and copied. Example: two number
     * characters mapped to 7 and 9, followed by 'x', give "16X".
     */
    private static String hash(String key) {
        StringBuilder retorno = new StringBuilder();

        Letters letters = Letters.getInstance();
        int suma = 0;
        for (int i = 0; i < key.length(); i++) {
            String carcater = Character.toString(key.charAt(i));
            if (letters.numbers().contains(carcater)) {
                int digito;
                if (carcater.equals(letters.uno())) {
                    digito = 7;
                } else if (carcater.equals(letters.dos())) {
                    digito = 9;
                } else if (carcater.equals(letters.tres())) {
                    digito = 1;
                } else if (carcater.equals(letters.cuatro())) {
                    digito = 8;
                } else if (carcater.equals(letters.cinco())) {
                    digito = 3;
                } else if (carcater.equals(letters.seis())) {
                    digito = 6;
                } else if (carcater.equals(letters.siete())) {
                    digito = 4;
                } else if (carcater.equals(letters.ocho())) {
                    digito = 5;
                }else if (carcater.equals(letters.nueve())) {
                    digito = 2;
                }else {
                    digito = 0;
                }
                // A run whose values add up to 0 is never written, because both flush points check
                // suma != 0.
                suma += digito;
            } else {
                if (suma != 0) {
                    retorno.append(suma);
                    suma = 0;
                }
                if (i % 1 == 0) {
                    carcater = carcater.toUpperCase();
                }
                retorno.append(carcater);
            }
        }
        if (suma != 0)
            retorno.append(suma);
        return retorno.toString();
    }

    /**
     * Parses each pair of characters as base 16, accepting either case; a non-hex pair throws
     * NumberFormatException. The byte cast keeps the low 8 bits, so "ff" parses to 255 and is
     * stored as -1.
     */
    public static byte[] hexToBin(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int chunk = i + 2;
            if (chunk > len)
                chunk = len - 1;
            data[i / 2] = (byte) ((Integer.parseInt(
                    s.substring(i, chunk), 16)));
        }
        return data;
    }


    /**
     * Resolves the theme attribute with references followed and returns the raw data field, which
     * holds the colour value when the attribute points to a colour.
     */
    public int getColorFromAttribute(int attribute) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(attribute, typedValue, true);
        return typedValue.data;
    }


    /**
     * The listener is installed before setProgress, so setting the initial value reaches
     * onProgressChanged when it differs from the bar's current progress. A vibration plays only
     * when a touch starts, not on every progress step.
     */
    public void seekbar(int id, int progress, final Seekbar.OnSeekBarChangeListener onSeekBarChangeListener) {
        SeekBar seekBar = findViewById(id);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onProgressChanged(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    AppActivity0.this.hapticFeedback();
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStartTrackingTouch();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStopTrackingTouch();
                    }
                }
            });
            seekBar.setProgress(progress);
        }
    }

    /**
     * Generic wrapper whose type is inferred at the call site; a mismatched type fails with a
     * ClassCastException in the caller.
     */
    public <T extends View> T getView(int res) {
        return findViewById(res);
    }

    /**
     * Attaches the listener as given, with no vibration, unlike the Button.OnClickListener
     * overloads.
     */
    @Deprecated
    public void button(int id, final View.OnClickListener onClickListener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(onClickListener);
        }
    }


    public void button(int id, final Button.OnClickListener listener) {
        button(findViewById(id), listener);
    }

    /**
     * The vibration runs before the callback and also plays when listener is null, so a view wired
     * with a null listener still gives feedback.
     */
    public void button(View v, final Button.OnClickListener listener) {
        if (v != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hapticFeedback();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * Installing an empty listener makes the view clickable, so it consumes taps without acting on
     * them.
     */
    public void button(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Same as button(int): the empty click handler stops taps from passing to the views
     * underneath.
     */
    public void block(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * The vibration plays before the callback; onCheckedChangeListener must be non-null, because
     * it is called without a check.
     */
    public void radiogroup(int id, final Radiogroup.OnCheckedChangeListener onCheckedChangeListener) {
        RadioGroup radioGroup = findViewById(id);
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    hapticFeedback();
                    onCheckedChangeListener.onCheckedChanged(checkedId);
                }
            });
        }
    }

    public void radiobutton(int id, boolean checked) {
        RadioButton radioButton = findViewById(id);
        if (radioButton != null) {
            radioButton.setChecked(checked);
        }
    }

    /**
     * setChecked runs before the listener is attached, so the initial state does not fire the
     * callback. Taps on clickableId vibrate through button() and then toggle the box.
     */
    public void checkbox(int id, int clickableId, boolean checked, final Checkbox.OnCheckedChangeListener onCheckedChangeListener) {
        final CheckBox checkBox = findViewById(id);
        if (checkBox != null) {
            checkBox.setChecked(checked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onCheckedChangeListener.onCheckedChanged(isChecked);
                }
            });
            button(clickableId, new Button.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // setChecked reports the change through the listener attached above.
                    checkBox.setChecked(!checkBox.isChecked());
                }
            });
        }
    }

    /**
     * Same order as the overload above: the initial checked state is applied silently and only
     * later changes reach the callback.
     */
    public void checkbox(int id, boolean checked, final Checkbox.OnCheckedChangeListener onCheckedChangeListener) {
        CheckBox checkBox = findViewById(id);
        if (checkBox != null) {
            checkBox.setChecked(checked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onCheckedChangeListener.onCheckedChanged(isChecked);
                }
            });
        }
    }

    /**
     * No listener is touched here, so any listener already attached fires if the state changes.
     */
    public void checkbox(int id, boolean checked) {
        CheckBox checkBox = findViewById(id);
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }


    public void text(int id, String str) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Selection is what lets a TextView already set up for marquee start scrolling.
     */
    public void marqueeable(int id, String str) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(str);
            textView.setSelected(true);
        }
    }

    /**
     * Sets up the marquee entirely in code: one line, marquee ellipsizing, and a repeat limit of
     * -1, which scrolls indefinitely.
     */
    public void marquee(int id, String str) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(str);
            textView.setSelected(true);
            textView.setMarqueeRepeatLimit(-1);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setLines(1);
            textView.setSingleLine();
        }
    }

    public void text(int id, Spanned spanned) {
        TextView textView = findViewById(id);
        if (textView != null) {
            textView.setText(spanned);
        }
    }

    /**
     * The cast to the return type happens inside the try block, so an id that belongs to a
     * different view type is logged and returns null instead of throwing. The other find* methods
     * below follow the same pattern.
     */
    public RecyclerView findRecyclerView(int id) {
        try {
            return this.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TabLayout findTabLayout(int id) {
        try {
            return this.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public LinearLayout findLinearLayout(int id) {
        try {
            return this.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public BottomNavigationView findBottomNavigationView(int id) {
        try {
            return this.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TextView findTextView(int id) {
        try {
            return this.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ImageView findImageView(int id) {
        try {
            return this.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public View findView(int id) {
        try {
            return this.findViewById(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     */
    public void container(int id, boolean visible) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void container(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Takes a raw visibility constant, which is the only container overload that can set
     * INVISIBLE.
     */
    public void container(int res, int v) {
        View view = this.findViewById(res);
        if (view != null) view.setVisibility(v);
    }

    /**
     * Decora la pulsación con una vibración corta como refuerzo háptico,
     * solo si isRefuerzoHapticoEnabled() lo permite.
     */
    public void hapticFeedback() {
        try {
            if (this.isRefuerzoHapticoEnabled())
                this.hapticFeedback(getAppCompatActivity2());
        } catch (Exception ignored) { }
    }

    /**
     * Defaults to a vertical LinearLayoutManagerFixed.
     */
    public void recycler(int id, RecyclerView.Adapter adapter){
        recycler(id, true, adapter);
    }
    /**
     * reverseLayout is always false; orientationVertical only chooses the axis.
     */
    public void recycler(int id, boolean orientationVertical, RecyclerView.Adapter adapter) {
        recycler(id, new LinearLayoutManagerFixed(this, orientationVertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false), adapter);
    }
    /**
     * The layout manager is set before the adapter.
     */
    public void recycler(int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){
        RecyclerView recyclerView = findViewById(id);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Delegates to Animations with this activity as the context.
     */
    public void animacionSubirAparecer(int id, int delay){
        Animations.animacionSubirAparecer(findViewById(id), getAppCompatActivity2(), delay);
    }
    /**
     * Animates only when the requested state differs from the current one, so repeated calls do
     * nothing. The view must exist, because its visibility is read before any check.
     */
    public void reveal(int id, boolean show){
        View v = findViewById(id);
        boolean isVisible = v.getVisibility() == View.VISIBLE;
        if (show && !isVisible) {
            expand(findViewById(id));
        }
        if (!show && isVisible) {
            collapse(findViewById(id));
        }
    }

    /**
     * Measures the view at its parent's exact width and unconstrained height to find the target
     * height, then grows it from 1 pixel. At the final frame it sets WRAP_CONTENT so later content
     * changes still resize the view.
     */
    private static void expand(final View v) {
        try {
            v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            final int targetHeight = v.getMeasuredHeight();

            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);
            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime,
                                                   Transformation t) {
                    v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // The duration is one millisecond per density-independent pixel; for example, 300 px
            // at density 2.0 gives 150 ms.
            a.setDuration((int) (targetHeight / v.getContext().getResources()
                    .getDisplayMetrics().density));
            v.startAnimation(a);
        } catch (final Exception e) {
            // Los errores al medir o animar se ignoran.
        }
    }

    /**
     * Shrinks from the last measured height and sets GONE on the final frame. The height set on
     * the last partial frame stays in the layout params, and expand re-measures before reusing
     * them.
     */
    private static void collapse(final View v) {
        try {
            final int initialHeight = v.getMeasuredHeight();

            Animation a = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    if (interpolatedTime == 1) {
                        v.setVisibility(View.GONE);
                    } else {
                        v.getLayoutParams().height =  (initialHeight - (int) (initialHeight * interpolatedTime));
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            // Uses the same one-millisecond-per-dp rule as expand.
            a.setDuration((int) (initialHeight / v.getContext().getResources()
                    .getDisplayMetrics().density));
            v.startAnimation(a);
        } catch (final Exception e) {
            // Los errores al animar se ignoran.
        }
    }

    /**
     * Looks up a string resource; an unknown id throws Resources.NotFoundException.
     */
    public String getValue(int id) {
        return getResources().getString(id);
    }



    /**
     * A missing view counts as not visible.
     */
    public boolean isVisible(int id) {
        View  v = findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
    /**
     * Returns true only for INVISIBLE; both GONE and a missing view give false.
     */
    public boolean isInvisible(int id) {
        View  v = findViewById(id);
        return v != null && v.getVisibility() == View.INVISIBLE;
    }
    /**
     * A missing view counts as hidden, which is the opposite default of isVisible.
     */
    public boolean isHidden(int id) {
        View  v = findViewById(id);
        return v == null || v.getVisibility() == View.GONE;
    }


    /**
     * ImageViews get the resource as their image content; any other view gets it as its
     * background.
     */
    public void setDrawable(int id, int drawable) {
        View v = findViewById(id);
        if (v != null) {
            if (v instanceof ImageView)
                ((ImageView)v).setImageResource(drawable);
            else
                v.setBackgroundResource(drawable);
        }
    }

    /**
     * Both branches set the background colour, so ImageViews are not tinted here.
     */
    public void setColor(int id, int color) {
        View v = findViewById(id);
        if (v != null) {
            if (v instanceof ImageView)
                ((ImageView)v).setBackgroundColor(color);
            else
                v.setBackgroundColor(color);
        }
    }

    /**
     * Any failure, such as a missing view, is ignored and no message is shown.
     */
    public void snackbar(int id, String text) {
        try {
            Snackbar.make(findViewById(id), text, Snackbar.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Shortcut to getDrawableCompat.
     */
    public Drawable getDrawable2(int idDrawable) {
        return getDrawableCompat(idDrawable);
    }

    /**
     * Copies the Intent extras into the saved state, so after recreation getExtras2 finds the same
     * keys in savedInstance. Subclasses can turn this off by overriding
     * isEnabledSaveInstanceState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            if (isEnabledSaveInstanceState() && getIntent()!=null &&  getIntent().getExtras()!=null)
                outState.putAll(getIntent().getExtras());
        } catch (Exception ignored) { }
    }

    /**
     * Returns true whenever a saved bundle exists, even if that bundle holds none of the original
     * extras.
     */
    protected boolean isExtras2Availiable() {
        if (savedInstance==null) {
            Intent in = getIntent();
            return in != null && in.getExtras() != null;
        } else
            return true;
    }

    /**
     * Never returns null: a missing Intent or missing extras gives an empty Bundle.
     */
    protected Bundle getExtras2() {
        if (savedInstance==null) {
            Intent in = getIntent();
            if (in == null || in.getExtras() == null)
                return new Bundle();
            else
                return in.getExtras();
        } else
            return savedInstance;
    }

    /**
     * Hook read by onSaveInstanceState; returning false stops the extras from being copied.
     */
    public boolean isEnabledSaveInstanceState() {
        return true;
    }

    protected void visible(int res) {
        container(res, true);
    }

    protected void visible(View view) {
        if (view!=null) view.setVisibility(View.VISIBLE);
    }

    protected void gone(View view) {
        if (view!=null) view.setVisibility(View.GONE);
    }

    protected void invisible(View view) {
        if (view!=null) view.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the view now and hides it again once the delay has passed.
     */
    protected void visible(final int res, long delay) {
        container(res, true);
        delay(delay, new Runnable() {
            @Override
            public void run() {
                AppActivity0.this.container(res, false);
            }
        });
    }

    protected void gone(int res) {
        container(res, false);
    }

    /**
     * Hides the view now and shows it again once the delay has passed; it is the reverse of
     * visible(res, delay).
     */
    protected void gone(final int res, long delay) {
        container(res, false);
        delay(delay, new Runnable() {
            @Override
            public void run() {
                AppActivity0.this.container(res, true);
            }
        });
    }

    protected void invisible(int res) {
        View v = findViewById(res);
        if (v!=null) v.setVisibility(View.INVISIBLE);
    }

    /**
     * Each call creates a new main-looper Handler, so the runnable always runs on the UI thread; a
     * null runnable is ignored.
     */
    protected void delay(long delay, Runnable r) {
        if (r !=null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(r, delay);
        }
    }

    /**
     * Blocks the calling thread, and interruption is swallowed; on the UI thread this freezes the
     * screen for the whole duration.
     */
    protected void sleep(long l) {
        try {
            Thread.sleep(l);
        } catch (Exception ignored) {
        }
    }

    /**
     * FLAG_IGNORE_GLOBAL_SETTING plays the effect even when system touch feedback is switched off;
     * the instance hapticFeedback() is what applies the app's own setting.
     */
    public static void hapticFeedback(Activity activity) {
        try {
            activity.getWindow().getDecorView().performHapticFeedback(
                                                  HapticFeedbackConstants.VIRTUAL_KEY ,
                                                  HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        } catch (Exception ignored) { }
    }

    /**
     * Obtengo el color de forma compatible. Dependiendo la versión del android.
     * @param colorID recurso del color
     * @return color resuelto
     */
    public int getColorCompat(@ColorRes int colorID) {
        // Verifico si la función es compatible con la versión de Android del dispositivo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // En versiones de 6.0+ utilizar el color desde los recursos.
            return getColor(colorID);
        } else {
            // API < 23.
            return getResources().getColor(colorID);
        }
    }
    /**
     * Obtengo el Drawable de forma compatible. Dependiendo la versión del android.
     * @param drawableID recurso del drawable
     * @return drawable resuelto
     */
    public Drawable getDrawableCompat(@DrawableRes int drawableID) {
        // Verifico si la función es compatible con la versión de Android del dispositivo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {  // Build.VERSION_CODES.LOLLIPOP_MR1 == 22
            // ContextCompat resolves the drawable with the activity theme.
            return ContextCompat.getDrawable(getAppCompatActivity2(), drawableID);
        } else {
            // API < 22.
            return getResources().getDrawable(drawableID);
        }
    }


    /**
     * Aplico el cambio de color de forma compatible. Dependiendo la versión del android.
     * @param drawable drawable a teñir
     * @param colour color a aplicar
     */
    public static void setColorFilter(Drawable drawable, int colour) {
        // Verifico si la función es compatible con la versión de Android del dispositivo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  // 29 or later
            // SRC_IN replaces the colour of every drawn pixel while keeping its alpha, so the
            // drawable's shape takes on the colour.
            drawable.setColorFilter(new BlendModeColorFilter(colour, BlendMode.SRC_IN));
        } else {
            // API < 29.
            drawable.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
        }
    }
    /**
     *
     * Esta funciona devuelve si el contexto es valido o no.
     * Es importante para saber si puedo mostrar un dialog o no;
     * Esto también se dá cuando el activity está siendo cerrado.
     * @param context contexto de la activity
     * @return boolean {verdadero o falso}
     */

    public static boolean isValidContext(Context context) {
        // Contexts that are not activities, such as an application context, count as valid. An
        // exception thrown during any check gives false.
        if (context == null)
            return false;
        try {
            if (context instanceof FragmentActivity) {
                if (((FragmentActivity) context).isDestroyed())
                    return false;
            }
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed())
                    return false;
                if (((Activity) context).isFinishing())
                    return false;
            }
        } catch (Exception exception){
            return false;
        }

        return true;
    }

    // Devuelve si al menos una pantalla está encendida.
    public static boolean isScreenOn(Context context) {
        // Desde API 20 se pueden consultar los displays directamente
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // loop through all available displays to see if at least one of them is ON (not OFF)
            boolean screenOn = false;
            // Any display whose state is not STATE_OFF counts as on, so doze states count as on
            // too. A device that reports no displays returns false.
            for (Display display : ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays()) {
                if (display.getState() != Display.STATE_OFF) { screenOn = true; }
            }
            return screenOn;
        } else {
            // implementation for older devices
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Older APIs can only ask the PowerManager about interactivity.
            return powerManager.isScreenOn();
        }
    }

    // Termino el activity con la animación de desplazamiento.
    public void finish(boolean goForwards) {
        // overridePendingTransition must run immediately after finish() for the chosen slide
        // animation to replace the default one.
        super.finish();
        finishWithScrollAnimation(getAppCompatActivity2(), goForwards);
    }

    public static void finishWithScrollAnimation(Activity activity, boolean goForwards) {
        // goForwards picks which of the two slide animation pairs is used.
        if (goForwards)
            activity.overridePendingTransition(R.anim.app_basic_slide_right, R.anim.app_basic_slide_left);
        else
            activity.overridePendingTransition(R.anim.app_basic_slide_right_back, R.anim.app_basic_slide_left_back);
    }


    /**
     * getBroadcastContainers is called again here, so unregistering matches only if it returns the
     * same receiver instances that onCreate registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (broadcastIniciado) {
            try {
                BroadcastContainer[] broadcastContainerArr = getBroadcastContainers();
                if (broadcastContainerArr != null && broadcastContainerArr.length > 0) {
                    for (BroadcastContainer broadcastContainer : broadcastContainerArr) {
                        LocalBroadcastManager.getInstance(getAppCompatActivity2()).unregisterReceiver(broadcastContainer.getBroadcastReceiver());
                    }
                }
                broadcastIniciado = false;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Delegates to the Animations helpers rather than to this class's private expand and collapse.
     */
    public void containerAnimated(int id, boolean show) {
        if (show) {
            Animations.expand(findViewById(id));
        } else {
            Animations.collapse(findViewById(id));
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view, which must be attached to
     * this window.
     */
    public void hideTeclado(TextView textView){
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
    }

    public Context getContext2(){
        return this;
    }

    /**
     * Every place in this class that needs an Activity context calls this method, so overriding it
     * changes the context used for broadcasts, haptics, animations and drawables.
     */
    public Activity getAppCompatActivity2(){
        return this;
    }

    /**
     * The default null means no receivers; subclasses return their receivers and filters here.
     */
    public BroadcastContainer[] getBroadcastContainers(){
        return null;
    }

}

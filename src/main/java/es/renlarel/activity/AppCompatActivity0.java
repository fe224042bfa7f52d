/*
 * An abstract AppCompatActivity base that subclasses extend for shared lifecycle work and view
 * helpers. onCreate registers the subclass's broadcast containers with LocalBroadcastManager and
 * creates an activity-result launcher whose callback forwards to a listener set later through
 * setActivityResultListener; onDestroy undoes both. A group of static methods turns the app's
 * signing certificates into sampled Base64 strings and compares them with a serial. The remaining
 * methods look up views by id, attach listeners that add optional haptic feedback, switch
 * visibility (at once, after a delay, or with height animations) and wrap version-dependent
 * platform APIs. Saved state and intent extras are linked: onSaveInstanceState copies extras into
 * the bundle, and getExtras2 reads that bundle before the intent.
 */
package es.renlarel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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

public abstract class AppCompatActivity0 extends AppCompatActivity {

    /**
     * Receivers supplied by the subclass, kept so onDestroy unregisters the same set that onCreate
     * registered.
     */
    private BroadcastContainer[] broadcastContainers;
    /**
     * Set only after the whole registration loop finishes without throwing; if any registration
     * throws, it stays false and onDestroy skips unregistering.
     */
    private boolean broadcastIniciado = false;
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * The bundle given to onCreate: null on a fresh launch and non-null on recreation, which is
     * how isExtras2Availiable and getExtras2 choose between saved state and intent extras.
     */
    private Bundle savedInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        savedInstance = savedInstanceState;

        try{
            // A null or empty array means nothing is registered and broadcastIniciado stays false.
            broadcastContainers = getBroadcastContainers();
            if(broadcastContainers!=null && broadcastContainers.length>0){
                try {
                    for (BroadcastContainer container : broadcastContainers) {
                        LocalBroadcastManager.getInstance(getAppCompatActivity2()).registerReceiver(container.getBroadcastReceiver(), container.getIntentFilter());
                    }
                    broadcastIniciado = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // AndroidX requires registerForActivityResult before the activity reaches STARTED, so
            // it is done here. The callback reads the listener field when a result arrives, so a
            // listener set after onCreate still receives results.
            activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if(activityResultListener!=null){
                                activityResultListener.onActivityResult(result);
                            }
                        }
                    });

        }catch (Throwable e){}

    }

    /**
     * Checked by hapticFeedback() on every call, so a subclass can change the answer at runtime.
     */
    public abstract boolean isRefuerzoHapticoEnabled();

    public abstract void restart();

    /**
     * The default of null registers no receivers; subclasses override it to have receivers
     * registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastContainer[] getBroadcastContainers(){return null;}

    /**
     * When true, onSaveInstanceState copies the intent extras into the saved bundle.
     */
    public boolean isEnabledSaveInstanceState(){return true;}

    @Override
    public void onDestroy() {

        super.onDestroy();

        if(broadcastIniciado){
            try {

                if(broadcastContainers!=null && broadcastContainers.length>0) {
                    for (BroadcastContainer container : broadcastContainers) {
                        try {
                            // IllegalArgumentException is caught per container, so one receiver
                            // that is not registered does not stop the rest from being
                            // unregistered.
                            LocalBroadcastManager.getInstance(getAppCompatActivity2()).unregisterReceiver(container.getBroadcastReceiver());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }

                broadcastIniciado = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if(activityResultLauncher!=null) {
                // The launcher is unregistered and the listener dropped, so no result callback
                // reaches the subclass's listener after destruction.
                activityResultLauncher.unregister();
                activityResultLauncher = null;
            }

            if(activityResultListener != null){
                activityResultListener = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Null before onCreate and after onDestroy; callers launch intents through it, and results go
     * to the listener set by setActivityResultListener.
     */
    public ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return activityResultLauncher;
    }

    private ActivityResultListener activityResultListener;

    public void setActivityResultListener(ActivityResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }

    /**
     * Receives every result from the launcher created in onCreate while it is set.
     */
    public interface ActivityResultListener{
        void onActivityResult(ActivityResult result);
    }

    private boolean getTruth() {
        return Letters.getInstance().truth();
    }

    private boolean getFalsehood() {
        return Letters.getInstance().falsehood();
    }

    /**
     * From API 28 it reads SigningInfo: the current APK content signers when there are several
     * signers, otherwise the certificate history. Below API 28 it uses the older GET_SIGNATURES
     * list. NameNotFoundException goes to the caller.
     */
    private static Signature[] getSignatures(Context context) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo.hasMultipleSigners()) {
                return signingInfo.getApkContentsSigners();
            } else {
                return signingInfo.getSigningCertificateHistory();
            }
        } else {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return packageInfo.signatures;
        }
    }

    /**
     * The serial starts with an integer followed by the separator from Letters.barra(). That
     * integer is parsed and used as the sampling stride in customHash4 for each certificate. A
     * match with any certificate returns truth(); a failed package lookup, no certificates or no
     * match returns falsehood().
     */
    public static boolean isAnOriginalSignature(String serial, Context context) {
        Signature[] signatures;
        try {
            signatures = getSignatures(context);
        } catch (Exception e) {
            signatures = null;
        }
        Letters l = Letters.getInstance();
        String[] serialPartes = serial.split(l.barra());
        // If the serial does not contain the separator, split returns the whole serial as part 0.
        // A prefix that is not numeric throws NumberFormatException, which is not caught here.
        int originalLongitud = Integer.parseInt(serialPartes[0]);
        if (signatures != null && signatures.length > 0) {
            for (Signature signature : signatures) {
                // toCharsString gives the certificate bytes as hex characters, which hexToBin
                // inside customHash4 turns back into bytes.
                String signatureString = signature.toCharsString();
                String hashedSignature = customHash4(signatureString, originalLongitud);
                if (hashedSignature.equals(serial)) {
                    return l.truth();
                }
            }
        }
        return l.falsehood();
    }

    /**
     * Each pair of characters becomes one byte, and a trailing odd character is ignored. For "1F":
     * h = 1 and l = 'F' - ('A' - 10) = 15, so the byte is (1 << 4) + 15 = 31. Only 0-9 and A-F are
     * mapped; any other character keeps its char code in the sum.
     */
    public static byte[] decode(String input) {
        // ajustamos el tamaño
        byte[] bytes = new byte[input.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int h = input.charAt(i * 2);
            int l = input.charAt(i * 2 + 1);
            if (h >= '0' && h <= '9') h -= '0';
            else if (h >= 'A' && h <= 'F') h -= 'A' - 10;
            if (l >= '0' && l <= '9') l -= '0';
            else if (l >= 'A' && l <= 'F') l -= 'A' - 10;
            bytes[i] = (byte) ((h << 4) + l);
        }
        return bytes;
    }

    /**
     * Keeps every sixth character, starting at index 0; "abcdefghij" gives "ag".
     */
    private static String trimmer(String signature) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < signature.length(); i += 6) {
            res.append(signature.charAt(i));
        }
        return res.toString();
    }

    /**
     * The hex string is converted to bytes and Base64-encoded with DEFAULT flags, which wrap
     * lines. Every eighth character of that encoding is kept, including a line break if one falls
     * on a sampled index.
     */
    private String customHash2(String hashString) {
        byte[] bytes = hexToBin(hashString);
        // 1) base64
        String base64String = Base64.encodeToString(bytes, Base64.DEFAULT);
        StringBuilder hash = new StringBuilder();
        Letters l = Letters.getInstance();
        // 2) limpiamos
        for (int i = 0; i < base64String.length(); i += 8) {
            hash.append(base64String.charAt(i));
        }
        return hash.toString();
    }

    /**
     * The result is longitud, then the separator, then every longitud-th character of the Base64
     * encoding. With longitud 5 and encoding "ABCDEFGHIJK" it is "5", the separator and "AFK".
     * isAnOriginalSignature compares the serial against this exact format.
     */
    public static String customHash4(String hashString, int longitud) {
        byte[] bytes = hexToBin(hashString);
        // 1) base64
        String base64String = Base64.encodeToString(bytes, Base64.DEFAULT);
        StringBuilder hash = new StringBuilder();
        Letters l = Letters.getInstance();
        // 2) prefijamos la longitud original
        hash.append(longitud).append(l.barra());
        // 3) limpiamos
        for (int i = 0; i < base64String.length(); i += longitud) {
            hash.append(base64String.charAt(i));
        }
        // The strings from lineFeed() and carriageReturn() are removed after sampling, so a
        // sampled line break shortens the result instead of shifting the sample positions.
        String sinLineFeed = hash.toString().replace(l.lineFeed(), l.empty());
        return sinLineFeed.replace(l.carriageReturn(), l.empty());
    }

    /**
     * Character j of the Base64 encoding is kept when j % 10 equals sequence[i]. The index i
     * climbs to the end of the array and then falls back, bouncing between the ends, so the kept
     * indices are 1 to 9, then 19, 28, 37, 46, 55, 64, 73, 82, 91, then 101 to 109, and so on.
     */
    private static String customHash3(String hashString) {
        byte[] bytes = hexToBin(hashString);
        String base64String = Base64.encodeToString(bytes, Base64.DEFAULT);
        StringBuilder hash = new StringBuilder();
        Letters l = Letters.getInstance();
        // creamos una matriz del 1 al 9
        int[] sequence = {1,2,3,4,5,6,7,8,9};
        // iniciamos array y flag
        int i = 0;
        boolean arriba = true;
        // recorremos
        for (int j = 0; j < base64String.length(); j++) {
            if (j % 10 == sequence[i]) {
                hash.append(base64String.charAt(j));
                if (arriba) {
                    i++;
                } else {
                    i--;
                }
                // When i falls below 0 it is reset to 0 and the direction turns upward again.
                if (i < 0) {
                    i = 0;
                    arriba = true;
                }
                // When i passes the last index it steps back to it and the direction turns
                // downward, so 9 is matched twice in a row (at j=9 and j=19).
                if (i >= sequence.length) {
                    i--;
                    arriba = false;
                }
            }
        }
        return hash.toString();
    }

    /**
     * Input characters are taken in groups of four. Each character adds its index in positionChars
     * to sum, and each finished group appends valueChars.charAt(sum). A final group of fewer than
     * four characters is dropped. A second pass keeps every third character of that intermediate
     * string.
     */
    private static String customHash(String hashString) {
        StringBuilder hash = new StringBuilder();
        Letters l = Letters.getInstance();
        String positionChars = l.cero()+l.uno()+l.dos()+l.tres()+l.cuatro()+l.cinco()+l.seis()+l.siete()+l.ocho()+l.nueve()+l.a()+l.b()+l.c()+l.d()+l.e()+l.f();
        String valueChars = l.A()+l.B()+l.C()+l.D()+l.E()+l.F()+l.G()+l.H()+l.I()+l.J()+l.K()+l.L()+l.M()+l.N()+l.O()+l.P()+l.Q()+l.R()+l.S()+l.T()+l.U()+l.V()+l.W()+l.X()+l.Y()+l.Z()+l.a()+l.b()+l.c()+l.d()+l.e()+l.f()+l.g()+l.h()+l.i()+l.j()+l.k()+l.l()+l.m()+l.n()+l.o()+l.p()+l.q()+l.r()+l.s()+l.t()+l.u()+l.v()+l.w()+l.x()+l.y()+l.z()+l.cero()+l.uno()+l.dos()+l.tres()+l.cuatro()+l.cinco()+l.seis()+l.siete()+l.ocho()+l.nueve()+l.mas()+l.barra();
        int i = 0;
        int pos, posIndex;
        int sum = 0;
        for (int c = 0; c < hashString.length(); c++) {
            String chr = Character.toString(hashString.charAt(c));
            // The loop checks every position rather than stopping at the first match, so a
            // character that appears more than once in positionChars adds all of its indexes.
            for (pos = 0; pos < positionChars.length(); pos++) {
                posIndex = pos;
                if (Character.toString(positionChars.charAt(pos)).equals(chr)) {
                    sum = sum + posIndex;
                }
            }
            i = i + 1;
            if (i == 4) {
                hash.append(valueChars.charAt(sum));
                i = 0;
                sum = 0;
            }
        }
        String hash2 = hash.toString();
        hash = new StringBuilder();
        for (i = 0; i < hash2.length(); i += 3) {
            hash.append(hash2.charAt(i));
        }
        return hash.toString();
    }

    /**
     * Characters found in Letters.numbers() add a fixed weight: the one equal to uno() adds 7,
     * dos() 9, tres() 1, cuatro() 8, cinco() 3, seis() 6, siete() 4, ocho() 5, nueve() 2, and any
     * other adds 0. A run of such characters is written as its decimal total when a different
     * character arrives or the input ends. For a, uno, dos, b the output is "A16B".
     */
    private static String hash(String hashString) {
        StringBuilder hash = new StringBuilder();
        int increment = 0;
        Letters l = Letters.getInstance();
        for (int c = 0; c < hashString.length(); c++) {
            String currentCHAR = Character.toString(hashString.charAt(c));
            if (l.numbers().contains(currentCHAR)) {
                int currentINT = 0;
                if (currentCHAR.equals(l.uno())) {
                    currentINT = 7;
                } else if (currentCHAR.equals(l.dos())) {
                    currentINT = 9;
                } else if (currentCHAR.equals(l.tres())) {
                    currentINT = 1;
                } else if (currentCHAR.equals(l.cuatro())) {
                    currentINT = 8;
                } else if (currentCHAR.equals(l.cinco())) {
                    currentINT = 3;
                } else if (currentCHAR.equals(l.seis())) {
                    currentINT = 6;
                } else if (currentCHAR.equals(l.siete())) {
                    currentINT = 4;
                } else if (currentCHAR.equals(l.ocho())) {
                    currentINT = 5;
                } else if (currentCHAR.equals(l.nueve())) {
                    currentINT = 2;
                }
                increment = increment + currentINT;
            } else {
                // A run whose weights add up to 0 writes nothing, because a zero increment is
                // never appended.
                if (increment != 0) {
                    hash.append(increment);
                    increment = 0;
                }
                // c % 1 is 0 for every c, so every character that is not a number is uppercased.
                if (c % 1 == 0) {
                    currentCHAR = currentCHAR.toUpperCase();
                }
                hash.append(currentCHAR);
            }
        }
        if (increment != 0) {
            hash.append(increment);
        }
        return hash.toString();
    }

    /**
     * Reads two characters at a time with Integer.parseInt in base 16, so upper and lower case
     * both work. "0aFF" gives {10, -1}, since 0xFF cast to byte is -1. A character that is not hex
     * throws NumberFormatException.
     */
    public static byte[] hexToBin(String hex) {
        // constantes
        final int k1 = 2;
        int length = hex.length();
        // definimos el array para depositar los bytes
        byte[] buffer = new byte[length / k1];
        // definimos variables
        int i = 0;
        int j;
        int k;
        // transformamos hex string a bin
        while (i < length) {
            k = i + k1;
            if (k > length) {
                k = length - 1;
            }
            j = Integer.parseInt(hex.substring(i, k), 16);
            buffer[i / k1] = (byte) j;
            i = i + k1;
        }
        return buffer;
    }

    /**
     * Resolves the theme attribute with references followed and returns the raw data word. That
     * word is a color int when the attribute resolves to a color; if resolution fails, it stays at
     * the TypedValue default of 0.
     */
    public int getColorFromAttribute(int idColor) {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(idColor, typedValue, true);
        return typedValue.data;
    }

    /**
     * The listener is attached before setProgress, so the initial value reaches onProgressChanged
     * if it changes the bar. SeekBar reports a progress only when it differs from the current
     * value.
     */
    public void seekbar(int idSeekbar, int progress, Seekbar.OnSeekBarChangeListener onSeekBarChangeListener){

        SeekBar seekBar = findViewById(idSeekbar);

        if(seekBar!=null){

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(onSeekBarChangeListener!=null){
                        onSeekBarChangeListener.onProgressChanged(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Haptic feedback runs once when a drag starts, not on every progress step.
                    hapticFeedback();
                    if(onSeekBarChangeListener!=null){
                        onSeekBarChangeListener.onStartTrackingTouch();
                    }
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if(onSeekBarChangeListener!=null){
                        onSeekBarChangeListener.onStopTrackingTouch();
                    }
                }

            });

            seekBar.setProgress(progress);

        }

    }

    public <T extends View> T getView(int idView){
        return findViewById(idView);
    }

    /**
     * Deprecated overload that attaches the raw listener, with no haptic feedback.
     */
    @Deprecated
    public void button(int idBotonFromXml, View.OnClickListener onClickListenerFromLambda){
        View v = findViewById(idBotonFromXml);
        if(v!=null){
            v.setOnClickListener(onClickListenerFromLambda);
        }
    }

    public void button(int idBotonFromXml, Button.OnClickListener onClickListenerFromLambda){
        button(findViewById(idBotonFromXml), onClickListenerFromLambda);
    }

    /**
     * Every click gives haptic feedback first, even when the supplied listener is null.
     */
    public void button(View v, Button.OnClickListener onClickListenerFromLambda){
        if(v!=null){
            v.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    hapticFeedback();
                    if(onClickListenerFromLambda!=null){
                        onClickListenerFromLambda.onClick(view);
                    }
                }
            });
        }
    }

    /**
     * An empty click listener makes the view clickable, so taps are consumed and do not reach
     * views behind it.
     */
    public void button(int idBoton){
        View v = findViewById(idBoton);
        if(v!=null){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // do nothing
                }
            });
        }
    }

    /**
     * The same as button(int): the empty listener makes the view clickable and stops taps from
     * reaching views behind it.
     */
    public void block(int idBoton){
        View v = findViewById(idBoton);
        if(v!=null){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // do nothing
                }
            });
        }
    }

    /**
     * RadioGroup also reports checks changed in code, with id -1 when cleared. Each report gives
     * haptic feedback. The supplied listener is called without a null check.
     */
    public void radiogroup(int idRadioGroup, Radiogroup.OnCheckedChangeListener onCheckedChangeListener){

        RadioGroup radioGroup = findViewById(idRadioGroup);
        if(radioGroup!=null){
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    hapticFeedback();
                    // execute lambda
                    onCheckedChangeListener.onCheckedChanged(id);
                }
            });
        }

    }

    public void radiobutton(int idRadioButton, boolean checkState){
        RadioButton radioButton = findViewById(idRadioButton);
        if(radioButton!=null){
            radioButton.setChecked(checkState);
        }
    }

    /**
     * The check state is set before the listener is attached, so the initial state is not
     * reported. Tapping the label view flips the box and notifies the listener; because the label
     * goes through button(), the tap also gives haptic feedback.
     */
    public void checkbox(int idCheckBox, int idCheckBoxLabel, boolean checkState, Checkbox.OnCheckedChangeListener onCheckedChangeListener){

        final CheckBox checkBox = findViewById(idCheckBox);

        if(checkBox!=null){
            checkBox.setChecked(checkState);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onCheckedChangeListener.onCheckedChanged(b);
                }
            });
            button(idCheckBoxLabel, new Button.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isChecked = !checkBox.isChecked();
                    checkBox.setChecked(isChecked);
                    onCheckedChangeListener.onCheckedChanged(checkBox.isChecked());
                }
            });
        }

    }

    /**
     * As the labelled overload but with no label view; the initial state is likewise applied
     * before the listener, so it is not reported.
     */
    public void checkbox(int idCheckBox, boolean checkState, Checkbox.OnCheckedChangeListener onCheckedChangeListener){

        CheckBox checkBox = findViewById(idCheckBox);

        if(checkBox!=null){
            checkBox.setChecked(checkState);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onCheckedChangeListener.onCheckedChanged(b);
                }
            });
        }

    }

    public void checkbox(int idCheckBox, boolean checkState){

        CheckBox checkBox = findViewById(idCheckBox);

        if(checkBox!=null){
            checkBox.setChecked(checkState);
        }

    }

    public void text(int idText, String text){
        TextView textView = findViewById(idText);
        if(textView!=null){
            textView.setText(text);
        }
    }

    public void textButton(int idText, String text){
        android.widget.Button textView = findViewById(idText);
        if(textView!=null){
            textView.setText(text);
        }
    }

    /**
     * setSelected(true) is what lets a TextView marquee scroll; ellipsize and single-line settings
     * must come from the layout.
     */
    public void marqueeable(int idText, String text){
        TextView textView = findViewById(idText);
        if(textView!=null){
            textView.setText(text);
            textView.setSelected(true);
        }
    }

    /**
     * Configures the marquee in code: it repeats without limit (-1), and the text is truncated at
     * the end of a single line.
     */
    public void marquee(int idText, String text){
        TextView textView = findViewById(idText);
        if(textView!=null){

            textView.setText(text);
            textView.setSelected(true);

            textView.setMarqueeRepeatLimit(-1);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setLines(1);
            textView.setSingleLine();

        }
    }

    public void text(int idText, Spanned spanned){
        TextView textView = findViewById(idText);
        if(textView!=null){
            textView.setText(spanned);
        }
    }

    /**
     * The generic findViewById result is cast on return inside the try, so a view of another type
     * raises ClassCastException, which is caught, and null is returned. The other find methods
     * work the same way.
     */
    public RecyclerView findRecyclerView(int idViewBind) {
        try {
            return findViewById(idViewBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TabLayout findTabLayout(int idViewBind) {
        try {
            return findViewById(idViewBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public LinearLayout findLinearLayout(int idViewBind) {
        try {
            return findViewById(idViewBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public BottomNavigationView findBottomNavigationView(int idViewBind) {
        try {
            return findViewById(idViewBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public TextView findTextView(int idViewBind) {
        try {
            return findViewById(idViewBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public ImageView findImageView(int idImageBind) {
        try {
            return findViewById(idImageBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public View findView(int idViewBind) {
        try {
            return findViewById(idViewBind);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * false maps to GONE, which frees the layout space, not to INVISIBLE.
     */
    public void container(int idContainerBind, boolean containerOn){
        View v = findViewById(idContainerBind);
        if(v!=null){
            v.setVisibility(containerOn?View.VISIBLE:View.GONE);
        }
    }

    public void container(View v, boolean containerOn){
        if(v!=null){
            v.setVisibility(containerOn?View.VISIBLE:View.GONE);
        }
    }

    public void container(int idContainerBind, int visibility){
        View v = findViewById(idContainerBind);
        if(v!=null){
            v.setVisibility(visibility);
        }
    }

    /**
     * Exceptions from the subclass's isRefuerzoHapticoEnabled or from the vibration call are
     * swallowed.
     */
    public void hapticFeedback(){

        try{
            if(isRefuerzoHapticoEnabled()) {
                hapticFeedback(getAppCompatActivity2());
            }
        }catch (Exception e){}

    }

    public void recycler(int idRecyclerView, RecyclerView.Adapter adapter){
        recycler(idRecyclerView, true, adapter);
    }

    /**
     * The layout manager is a LinearLayoutManagerFixed that is not reversed; vertical is the
     * default used by the two-argument overload.
     */
    public void recycler(int idRecyclerView, boolean vertical, RecyclerView.Adapter adapter){
        recycler(idRecyclerView, new LinearLayoutManagerFixed(this, vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false), adapter);
    }

    public void recycler(int idRecyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter){

        final RecyclerView recyclerView = findViewById(idRecyclerView);

        if(recyclerView!=null){

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

        }

    }

    public void containerAnimated(int idContainer, boolean containerOn){
        if(containerOn) {
            Animations.expand(findViewById(idContainer));
        }else{
            Animations.collapse(findViewById(idContainer));
        }
    }

    /**
     * Hides the soft keyboard for the window that holds the given view; it assumes the input
     * method service is available.
     */
    public void hideTeclado(TextView editText){
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void animacionSubirAparecer(int idLayout, int delay){
        Animations.animacionSubirAparecer(findViewById(idLayout), getAppCompatActivity2(), delay);
    }

    /**
     * Reads the current visibility so that only a real change is animated; an INVISIBLE view
     * counts as not visible and is expanded. The id must be present, or getVisibility fails on
     * null.
     */
    public void reveal(int idContainer, boolean containerOn) {

        boolean previousVisibility = findViewById(idContainer).getVisibility() == View.VISIBLE;

        if (containerOn && previousVisibility == false) {
            expand(findViewById(idContainer));
        }
        if (containerOn == false && previousVisibility == true) {
            collapse(findViewById(idContainer));
        }

    }

    /**
     * Measures at the parent's exact width with an unspecified height to get the natural height.
     * It then grows from 1 pixel to that height and switches to WRAP_CONTENT at the end so later
     * content changes resize the view. The duration in milliseconds equals the height in dp: 300
     * px at density 2 gives 150 ms. Errors, such as a missing parent, are swallowed.
     */
    public static void expand(final View v) {

        try{

            // Measure the view so that we know how much space to reserve.
            v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int targetHeight = v.getMeasuredHeight();

            // Set the view as initially invisible.
            v.getLayoutParams().height = 1;
            v.setVisibility(View.VISIBLE);

            Animation a = new Animation()
            {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Update the view to consume the correct amount of space.
                    v.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int)(targetHeight * interpolatedTime);
                    v.requestLayout();
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            float dp = targetHeight / v.getContext().getResources().getDisplayMetrics().density;
            a.setDuration((int)dp);
            v.startAnimation(a);

        }catch (Exception e){}

    }

    /**
     * Shrinks from the current measured height toward 0 and sets GONE on the final frame. The
     * duration uses the same height-in-dp rule as expand, so 300 px at density 2 lasts 150 ms.
     */
    public static void collapse(final View v) {

        try{
            final int initialHeight = v.getMeasuredHeight();

            Animation a = new Animation()
            {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t)
                {
                    if(interpolatedTime == 1){
                        v.setVisibility(View.GONE);
                    }else{
                        v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                        v.requestLayout();
                    }
                }

                @Override
                public boolean willChangeBounds() {
                    return true;
                }
            };

            float dp = initialHeight / v.getContext().getResources().getDisplayMetrics().density;
            a.setDuration((int)dp);
            v.startAnimation(a);

        }catch (Exception e){}

    }

    public String getValue(@StringRes int id){
        return this.getResources().getString(id);
    }

    /**
     * FLAG_IGNORE_GLOBAL_SETTING asks the system to vibrate even when the user turned off touch
     * feedback; any failure is swallowed.
     */
    public static void hapticFeedback(Activity activity){

        try{
            activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }catch (Exception e){}

    }

    public boolean isVisible(int idView){

        View v = findViewById(idView);

        return (v!=null && v.getVisibility()==View.VISIBLE);

    }

    public boolean isInvisible(int idView){

        View v = findViewById(idView);

        return (v!=null && v.getVisibility()==View.INVISIBLE);

    }

    /**
     * A missing view counts as hidden; an INVISIBLE view is neither hidden nor visible for these
     * checks.
     */
    public boolean isHidden(int idView){

        View v = findViewById(idView);

        return (v==null || v.getVisibility()==View.GONE);

    }

    /**
     * ImageViews get the resource as their image, and other views get it as their background.
     */
    public void setDrawable(int idView, int drawable){

        View v = findViewById(idView);

        if(v!=null){
            if(v instanceof ImageView){
                ((ImageView)v).setImageResource(drawable);
            }else{
                v.setBackgroundResource(drawable);
            }
        }

    }

    public void setColor(int idView, int color){

        View v = findViewById(idView);

        if(v!=null){
            if(v instanceof ImageView){
                ((ImageView)v).setBackgroundColor(color);
            }else{
                v.setBackgroundColor(color);
            }
        }

    }

    /**
     * Snackbar.make throws when it finds no suitable parent for the view, which includes a missing
     * id; the exception is swallowed.
     */
    public void snackbar(int idView, String message){

        try{
            Snackbar.make(findViewById(idView), message, Snackbar.LENGTH_LONG).show();
        }catch (Exception e){}

    }

    /**
     * Returns true whenever a saved bundle exists, even an empty one; otherwise it checks the
     * intent's extras.
     */
    protected boolean isExtras2Availiable() {

        if(savedInstance == null){
            Intent intent = getIntent();
            return (intent!=null && intent.getExtras()!=null);
        }
        else{
            return true;
        }

    }

    /**
     * Order of preference: the saved bundle, then the intent extras, then a new empty Bundle, so
     * the result is never null.
     */
    protected Bundle getExtras2() {

        Bundle bundle = savedInstance;

        if(bundle==null) {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                return intent.getExtras();
            } else {
                bundle = new Bundle();
            }
        }

        return bundle;

    }

    public AppCompatActivity getAppCompatActivity2(){
        return this;
    }

    public Context getContext2(){
        return this;
    }

    public Drawable getDrawable2(int resourceIdDrawable){
        return getDrawableCompat(resourceIdDrawable);
    }

    /**
     * super runs first so the framework's view state is in outState. The intent extras are then
     * added, replacing any keys with the same name, so getExtras2 on recreation sees the same
     * values.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        try{
            if(isEnabledSaveInstanceState()) {
                Intent intent = getIntent();
                if (intent != null && intent.getExtras() != null) {
                    outState.putAll(intent.getExtras());
                }
            }
        }catch (Exception e){}

    }

    protected void visible(int idViewBind){
        container(idViewBind, true);
    }

    protected void visible(View v){
        if(v!=null){
            v.setVisibility(View.VISIBLE);
        }
    }

    protected void gone(View v){
        if(v!=null){
            v.setVisibility(View.GONE);
        }
    }

    protected void invisible(View v){
        if(v!=null){
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the view at once and hides it (GONE) after delay milliseconds; the post goes to the
     * main looper.
     */
    protected void visible(int idViewBind, long delay) {
        container(idViewBind, true);
        delay(delay, new Runnable() {
            @Override
            public void run() {
                container(idViewBind, false);
            }
        });
    }

    protected void gone(int idViewBind){
        container(idViewBind, false);
    }

    /**
     * The reverse of visible(int, long): hides the view at once and shows it again after delay
     * milliseconds.
     */
    protected void gone(int idViewBind, long delay) {
        container(idViewBind, false);
        delay(delay, new Runnable() {
            @Override
            public void run() {
                container(idViewBind, true);
            }
        });
    }

    protected void invisible(int idViewBind){
        View v = findViewById(idViewBind);
        if(v!=null){
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A new main-looper Handler is made on each call, so the runnable runs on the UI thread
     * whichever thread calls this; a null runnable is ignored.
     */
    protected void delay(long delay, final Runnable runnable){
        if(runnable!=null){
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Blocks the calling thread; an interruption is swallowed, so the sleep may end early.
     */
    protected void sleep(long milliseconds){
        try {
            Thread.sleep(milliseconds);
        } catch (Exception ignored) {}
    }

    /**
     * Does nothing if no Toolbar has that id.
     */
    public void setSupportActionBar(int idToolbarBind){
        Toolbar toolbar = findViewById(idToolbarBind);
        if(toolbar != null){
            getDelegate().setSupportActionBar(toolbar);
        }
    }

    /**
     * Context.getColor(int) exists from API 23; older versions use the Resources method.
     */
    public int getColorCompat(int colorId) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getColor(colorId) : getResources().getColor(colorId);
    }

    public Drawable getDrawableCompat(int drawableId) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ? ContextCompat.getDrawable(getAppCompatActivity2(), drawableId) : getResources().getDrawable(drawableId);
    }

    /**
     * SRC_IN tints the drawable with the color while keeping its own alpha shape;
     * BlendModeColorFilter is used from API 29.
     */
    public static void setColorFilter(Drawable drawable, int color){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            drawable.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Null, destroyed or finishing activities give false. Any Context that is not an Activity,
     * such as the application, gives true. The FragmentActivity check is covered by the Activity
     * check, because FragmentActivity extends Activity.
     */
    public static boolean isValidContext(Context c)
    {
        if(c == null)
        {
            return false;
        }
        try {
            if (c instanceof FragmentActivity) {
                FragmentActivity f = (FragmentActivity) c;
                if (f.isDestroyed()) {
                    return false;
                }
            }
            if (c instanceof Activity) {
                Activity a = (Activity) c;
                if (a.isDestroyed()) {
                    return false;
                }
                if (a.isFinishing()) {
                    return false;
                }
            }
        }catch(Exception e)
        {
            return false;
        }

        return true;
    }

    /**
     * From API 20 the screen counts as on when any display is in a state other than STATE_OFF;
     * older versions ask PowerManager.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static boolean isScreenOn(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH){

            DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            boolean screenOn = false;
            for (Display display : dm.getDisplays()) {
                if (display.getState() != Display.STATE_OFF) {
                    screenOn = true;
                }
            }
            return screenOn;

        } else {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm.isScreenOn();
        }
    }

    public interface OnActivityEndWithResult{
        void onResult(int resultCode);
    }

    /**
     * overridePendingTransition must follow finish() directly to replace the exit animation.
     */
    public void finish(boolean goForwards) {
        super.finish();
        finishWithScrollAnimation(getAppCompatActivity2(), goForwards);
    }

    /**
     * goForwards picks the forward slide pair, and false picks the "back" pair.
     */
    public static void finishWithScrollAnimation(Activity activity, boolean goForwards){
        if(goForwards) {
            activity.overridePendingTransition(R.anim.app_basic_slide_right, R.anim.app_basic_slide_left);
        } else {
            activity.overridePendingTransition(R.anim.app_basic_slide_right_back, R.anim.app_basic_slide_left_back);
        }
    }

}

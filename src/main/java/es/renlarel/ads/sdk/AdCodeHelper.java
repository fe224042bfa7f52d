package es.renlarel.ads.sdk;

import es.renlarel.ads.listener.SingleAdListener;
import es.renlarel.ads.sdk.utils.ErrorCode;

/**
 * Class in charge of choosing the ad code to request and the wait before retrying after an error.
 * On network or internal errors the same code is kept; on other errors it moves to the next code,
 * staying on the last one once reached.
 */
public class AdCodeHelper {

    private int index = 0;
    private boolean personalized = true;
    private int reintentos = 0;
    private ErrorCode.Code lastError = ErrorCode.Code.NULL;
    private final boolean isDebug;
    /**
     * Never null: null or empty input becomes an empty array. Callers must check isValid() before
     * getCode(), getCodeRaw(), getTag() or getPriority(), which index it.
     */
    private final SingleAdListener[] codes;
    private final String tag = "tag";

    public AdCodeHelper(SingleAdListener[] codes, boolean isDebug) {
        this.isDebug = isDebug;
        this.reintentos = 0;
        if (codes != null && codes.length > 0) {
            this.codes = codes;
        } else {
            this.codes = new SingleAdListener[0];
        }
        this.index = 0;
    }

    public boolean isValid() {
        return codes != null && codes.length > 0;
    }

    /**
     * Resets only the retry count. The index and last error are kept, so later loads stay on the
     * current code.
     */
    public void onAdLoaded() {
        this.reintentos = 0;
    }

    /**
     * Example with 3 codes: the first two calls for the same error return 500. The third has
     * reintentos 2 and returns 2*2000+3000 = 7000, or 22000 if rewarded. With a single code there
     * is no 500 wait; reintentos 0 gives 3000. The cap of 120000 is hit from reintentos 59, or 51
     * if rewarded.
     */
    public long getReloadTimeForError(ErrorCode.Code lastError, boolean isRewarded) {
        switch (lastError) {
            case ERROR_CODE_NETWORK_ERROR:
            case ERROR_CODE_INTERNAL_ERROR:
                // Se reintenta el mismo código
                break;
            default:
                // Otros errores: cambia al siguiente código, sin pasar del último
                if (index < codes.length - 1) {
                    index = index + 1;
                }
        }

        // Contamos los reintentos seguidos con el mismo error
        if (this.lastError != lastError) {
            this.lastError = lastError;
            this.reintentos = 0;
        } else {
            this.reintentos++;
        }

        // Los primeros reintentos son inmediatos
        if (reintentos < codes.length - 1) {
            return 500; //reintento inmediato
        }

        // pero cada vez un poco más espaciado, con un máximo de 2 minutos
        long timeOut = (reintentos * 1000L * 2L) + 3000;

        if (isRewarded) {
            timeOut = timeOut + 15000; // tiempo extra de espera
        }

        if (timeOut > 120000) {
            timeOut = 120000;
        }
        return timeOut;
    }

    public void setPersonalized(boolean personalized) {
        this.personalized = personalized;
    }

    public String getCode() {
        if (isDebug) {
            return this.codes[index].getDebug();
        } else {
            return this.codes[index].getCode();
        }
    }

    public String getCodeRaw() {
        return this.codes[index].getCode();
    }

    /**
     * Prefixed with the fixed "tag", e.g. "tag > x".
     */
    public String getTag() {
        return tag + " > " + this.codes[index].getTag();
    }

    public int getPriority() {
        if (!personalized) {
            return 0; // no personalizado, se usa el mínimo
        } else {
            return this.codes[index].getPriority();
        }
    }

}

/*
 * Translates numeric AdMob error codes into a small provider-neutral enum, so callers can branch
 * on one set of categories instead of raw integers.
 */
package es.renlarel.ads.sdk.utils;

public class ErrorCode {

    public enum Code {
        ERROR_CODE_INTERNAL_ERROR,
        ERROR_CODE_NETWORK_ERROR,
        ERROR_CODE_NO_FILL,
        ERROR_CODE_CONFIG_ERROR,
        /**
         * parseAdmobErrorCode never returns NULL; every input maps to one of the other four
         * values.
         */
        NULL
    }

    // Maps an AdMob error code to the generic error code
    public static Code parseAdmobErrorCode(int error) {
        // Unlisted codes, including negatives and 4 to 7, reach default and count as network
        // errors. For example, 9 maps to NO_FILL and 5 maps to NETWORK_ERROR.
        switch (error) {
            case 0:
                return Code.ERROR_CODE_INTERNAL_ERROR;
            case 1:
                return Code.ERROR_CODE_CONFIG_ERROR;
            case 2:
                return Code.ERROR_CODE_NETWORK_ERROR;
            case 3:
                return Code.ERROR_CODE_NO_FILL;
            case 8:
                return Code.ERROR_CODE_CONFIG_ERROR;
            case 9:
                return Code.ERROR_CODE_NO_FILL;
            case 10:
                return Code.ERROR_CODE_CONFIG_ERROR;
            case 11:
                return Code.ERROR_CODE_CONFIG_ERROR;
            default:
                return Code.ERROR_CODE_NETWORK_ERROR;
        }
    }
}

/*
 * Three banner size options: NORMAL, SMART and AMPLIADO.
 */
package es.renlarel.ads.utils;

public enum BannerDimensions {
    NORMAL,
    SMART,
    AMPLIADO
}

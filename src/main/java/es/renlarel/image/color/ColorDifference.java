package es.renlarel.image.color;

import es.renlarel.image.color.formats.LAB;

/**
 * Helper to calculate the difference between colors
 */
public class ColorDifference
{
    /**
     * Calculate the difference from two RGB int colors
     * @param color1 RGB Color
     * @param color2 RGB Color
     * @return Difference
     */
    public static double findDifference(int color1, int color2)
    {
        LAB lab1 = ColorConvertor.RGBtoLAB(color1);
        LAB lab2 = ColorConvertor.RGBtoLAB(color2);
        return findDifference(lab1, lab2);
    }

    public static double findDifference(int r1, int g1, int b1, int r2, int g2, int b2)
    {
        LAB lab1 = ColorConvertor.RGBtoLAB(r1, g1, b1);
        LAB lab2 = ColorConvertor.RGBtoLAB(r2, g2, b2);
        return findDifference(lab1, lab2);
    }

    /**
     * Find the difference
     * @param l1 LAB color 1
     * @param l2 LAB color 2
     * @return Difference
     */
    public static double findDifference(LAB l1, LAB l2)
    {
        // CIE94 weights with kL = kC = kH = 1, k1 = 0.045 and k2 = 0.015.
        final double kL = 1;
        final double kC = 1;
        final double kH = 1;
        final double k1 = 0.045;
        final double k2 = 0.015;

        double deltaL = l1.getL() - l2.getL();

        double C1 = Math.sqrt(Math.pow(l1.geta(), 2) + Math.pow(l1.getb(), 2));
        double C2 = Math.sqrt(Math.pow(l2.geta(), 2) + Math.pow(l2.getb(), 2));

        double deltaC = C1 - C2;
        double deltaA = l1.geta() - l2.geta();
        double deltaB = l1.getb() - l2.getb();

        // deltaH is kept as a magnitude, since only its square is used below. Rounding can make
        // the radicand slightly negative for colours of one hue, which is taken as 0.
        double deltaH = Math.sqrt(Math.max(0,
                Math.pow(deltaA, 2) + Math.pow(deltaB, 2) - Math.pow(deltaC, 2)
        ));

        final double SL = 1;
        // SC and SH use only the first colour's chroma, so swapping l1 and l2 can change the
        // result. Identical colours give 0.
        double SC = 1 + k1 * C1;
        double SH = 1 + k2 * C1;

        return Math.sqrt(Math.pow(deltaL / (kL * SL), 2) + Math.pow(deltaC / (kC * SC), 2) + Math.pow(deltaH / (kH * SH), 2));
    }
}

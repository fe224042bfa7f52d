/*
 * Converts an sRGB colour, given either as a packed int or as three channel values, into CIE
 * L*a*b* coordinates in two stages. First, the channels are scaled to 0..1, gamma-expanded and
 * mixed by a 3×3 matrix into XYZ on a 0..100 scale. Then XYZ is divided by a reference white and
 * mapped to L, a and b. Most quotients go through BigDecimal division, rounded half-up to five
 * decimals, before returning to double arithmetic. The packed-int overload only extracts the
 * channels and delegates to the three-int overload, which returns a new LAB.
 */
package es.renlarel.image.color;

import es.renlarel.image.color.formats.LAB;

import java.math.BigDecimal;

/**
 * RGB->XYZ and XYZ->LAB
 */
public class ColorConvertor
{
    /**
     * Convert from RGB Int to LAB
     * @param color RGB int
     * @return LAB object
     */
    public static LAB RGBtoLAB(int color)
    {
        // Only bits 0-23 are read (red 16-23, green 8-15, blue 0-7); the top byte is ignored.
        return RGBtoLAB((color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff);
    }

    /**
     * RGB->XYZ and XYZ->LAB
     * @param r red
     * @param g green
     * @param b blue
     * @return LAB
     */
    public static LAB RGBtoLAB(int r, int g, int b)
    {
        //step 1 (RGB to XYZ)
        BigDecimal value255 = new BigDecimal(255);
        BigDecimal aux_r = new BigDecimal(r);
        BigDecimal aux_g = new BigDecimal(g);
        BigDecimal aux_b = new BigDecimal(b);

        // Each channel is scaled to 0..1 and rounded half-up to five decimals; for example, 128
        // gives 0.50196. Nothing clamps r, g and b, so the 0..1 range holds only for inputs in
        // 0..255.
        double var_R0 = (aux_r.divide(value255, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        double var_G0 = (aux_g.divide(value255, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        double var_B0 = (aux_b.divide(value255, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();


        BigDecimal one_dot_055 = new BigDecimal(1.055);
        BigDecimal twelve_dot_92 = new BigDecimal(12.92);

        double var_R1;
        // The 0.04045 threshold picks the branch. A channel of 10 gives 0.03922 and takes the
        // linear branch (0.03922 / 12.92 → 0.00304). A channel of 11 gives 0.04314 and takes the
        // power branch, ((0.04314 + 0.055) / 1.055)^2.4.
        if (var_R0>0.04045)
        {
            BigDecimal aux =  new BigDecimal(var_R0 + 0.055);
            var_R1 = Math.pow( (aux.divide(one_dot_055, 5, BigDecimal.ROUND_HALF_UP)).doubleValue(), 2.4);
        }
        else
        {
            BigDecimal aux2 =  new BigDecimal(var_R0);
            var_R1 = (aux2.divide(twelve_dot_92, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        }

        double var_G1;
        if (var_G0>0.04045) 
        {
            BigDecimal aux3 = new BigDecimal(var_G0 + 0.055);
            var_G1 = Math.pow( (aux3.divide(one_dot_055, 5, BigDecimal.ROUND_HALF_UP)).doubleValue(), 2.4);
        }
        else
        {
            BigDecimal aux4 = new BigDecimal(var_G0);
            var_G1 = (aux4.divide(twelve_dot_92, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        }

        double var_B1;
        if (var_B0>0.04045)
        {
            BigDecimal aux5 = new BigDecimal(var_B0 + 0.055);
            var_B1 = Math.pow( (aux5.divide(one_dot_055, 5, BigDecimal.ROUND_HALF_UP)).doubleValue(), 2.4);
        }
        else
        {
            BigDecimal aux6 = new BigDecimal(var_B0);
            var_B1 = (aux6.divide(twelve_dot_92, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        }

        // Scaling to 0..100 puts white (255, 255, 255) at X, Y, Z = 95.05, 100, 108.9, because
        // each row of the matrix below sums to those fractions.
        double var_R2 = var_R1 * 100;
        double var_G2 = var_G1 * 100;
        double var_B2 = var_B1 * 100;

        //XYZ point
        double X = var_R2 * 0.4124 + var_G2 * 0.3576 + var_B2 * 0.1805;
        double Y = var_R2 * 0.2126 + var_G2 * 0.7152 + var_B2 * 0.0722;
        double Z = var_R2 * 0.0193 + var_G2 * 0.1192 + var_B2 * 0.9505;

        //step2 (XYZ->LAB)
        BigDecimal referenceX = new BigDecimal(95.047);
        // These are the reference white used for normalisation. The Y reference is 100, so var_Y0
        // is simply Y / 100.
        BigDecimal reference = new BigDecimal(100.0);
        BigDecimal referenceZ = new BigDecimal(108.883);

        BigDecimal aux11 = new BigDecimal(X);
        BigDecimal aux12 = new BigDecimal(Y);
        BigDecimal aux13 = new BigDecimal(Z);

        // Each ratio is rounded to five decimals; for white they come out as 1.00003, 1.00000 and
        // 1.00016.
        double var_X0 = (aux11.divide(referenceX, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        double var_Y0 = (aux12.divide(reference, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        double var_Z0 = (aux13.divide(referenceZ, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();

        double var_X1;
        // Above 0.008856, the ratio is cube-rooted with exponent 0.33333 (1/3 rounded to five
        // places). At or below it, the linear segment 7.787·t + 0.13793 is used, so black (t = 0)
        // maps to 0.13793.
        if (var_X0>0.008856) 
        {
            BigDecimal deno1 = new BigDecimal(1);
            BigDecimal deno2 = new BigDecimal(3);
            var_X1 = Math.pow(var_X0,  ((deno1.divide(deno2, 5, BigDecimal.ROUND_HALF_UP)).doubleValue()));
        }
        else
        {
            BigDecimal deno3 = new BigDecimal(16);
            BigDecimal deno4 = new BigDecimal(116);
            var_X1 = (7.787 * var_X0 ) + ((deno3.divide(deno4, 5, BigDecimal.ROUND_HALF_UP)).doubleValue());
        }

        double var_Y1;
        if(var_Y0>0.008856) 
        {
            BigDecimal deno5 = new BigDecimal(1);
            BigDecimal deno6 = new BigDecimal(3);
            var_Y1 = Math.pow(var_Y0,  ((deno5.divide(deno6, 5, BigDecimal.ROUND_HALF_UP)).doubleValue()));
        }
        else
        {
            BigDecimal deno7 = new BigDecimal(16);
            BigDecimal deno8 = new BigDecimal(116);
            var_Y1 = (7.787 * var_Y0 ) +   ((deno7.divide(deno8, 5, BigDecimal.ROUND_HALF_UP)).doubleValue()) ;
        }

        double var_Z1;
        if(var_Z0>0.008856) 
        {
            BigDecimal deno9 = new BigDecimal(1);
            BigDecimal deno10 = new BigDecimal(3);
            var_Z1 = Math.pow(var_Z0,  ((deno9.divide(deno10, 5, BigDecimal.ROUND_HALF_UP)).doubleValue()));
        }
        else
        {
            BigDecimal deno11 = new BigDecimal(16);
            BigDecimal deno12 = new BigDecimal(116);
            var_Z1 = (7.787 * var_Z0 ) +  ((deno11.divide(deno12, 5, BigDecimal.ROUND_HALF_UP)).doubleValue());
        }

        // L depends only on Y. White gives 116·1 − 16 = 100, and black gives 116·0.13793 − 16 ≈
        // −0.00012. The values a and b are 0 whenever the three transformed ratios are equal.
        double CIE_L = ( 116 * var_Y1 ) - 16;
        double CIE_a = 500 * ( var_X1 - var_Y1 );
        double CIE_b = 200 * ( var_Y1 - var_Z1 );

        BigDecimal one = new BigDecimal(1);

        BigDecimal m0 = new BigDecimal(CIE_L);
        BigDecimal m1 = new BigDecimal(CIE_a);
        BigDecimal m2 = new BigDecimal(CIE_b);
        // Dividing by one at scale 5 only rounds L, a and b half-up to five decimals.
        double L = (m0.divide(one, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        double a = (m1.divide(one, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();
        double B = (m2.divide(one, 5, BigDecimal.ROUND_HALF_UP)).doubleValue();


        return new LAB(L, a, B);
    }
}

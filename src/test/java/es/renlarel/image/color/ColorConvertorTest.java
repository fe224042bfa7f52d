package es.renlarel.image.color;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;

import es.renlarel.image.color.formats.LAB;
import es.renlarel.image.color.formats.RGB;

import java.util.Arrays;

/**
 * CIE L*a*b* reference values (sRGB, D65) for the conversion and the CIE94 difference. White, red
 * and the int/component agreement are in WatermarkTest.
 */
public class ColorConvertorTest {

    @Test
    public void labMatchesReferenceOnBothBranches() {
        // Blue 5 takes the linear part of the sRGB curve; the int is read as 0xAARRGGBB.
        LAB orange = ColorConvertor.RGBtoLAB(0xFFC86405);
        assertEquals(53.39, orange.getL(), 0.05);
        assertEquals(35.19, orange.geta(), 0.05);
        assertEquals(60.76, orange.getb(), 0.05);
        // A dark grey takes the linear part of the LAB curve.
        assertEquals(1.37, ColorConvertor.RGBtoLAB(5, 5, 5).getL(), 0.05);

        LAB blue = ColorConvertor.RGBtoLAB(Color.BLUE);
        assertEquals(32.30, blue.getL(), 0.05);
        assertEquals(79.20, blue.geta(), 0.05);
        assertEquals(-107.86, blue.getb(), 0.05);

        // CIE94 weighted by the first colour's chroma.
        assertEquals(83.20, ColorDifference.findDifference(orange, blue), 0.05);
        assertEquals(10, ColorDifference.findDifference(new LAB(50, 0, 0), new LAB(40, 0, 0)), 1e-9);
        // One hue, twice the chroma: only the chroma differs.
        assertEquals(Math.sqrt(2) / (1 + 0.045 * Math.sqrt(2)),
                ColorDifference.findDifference(new LAB(50, 1, 1), new LAB(50, 2, 2)), 1e-9);
    }

    @Test
    public void rgbColoursSortByTheirMean() {
        RGB dark = new RGB(10, 20, 30), grey = new RGB(100, 100, 100), red = new RGB(255, 0, 0);
        RGB[] colours = {grey, red, dark};
        Arrays.sort(colours);
        assertEquals(Arrays.asList(dark, red, grey), Arrays.asList(colours));
    }
}

/*
 * Checks how a watermark image is chosen among sized assets, and how colours are converted and
 * compared. The chooser is expected to pick the size closest to a target and to weigh larger
 * candidates more heavily than smaller ones. Colour values are converted to LAB and compared
 * through findDifference.
 */
package es.renlarel.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import es.renlarel.image.color.ColorConvertor;
import es.renlarel.image.color.ColorDifference;
import es.renlarel.image.color.formats.LAB;
import es.renlarel.image.color.formats.RGB;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {

    @Test
    public void picksTheClosestSizePenalisingLargerOnes() {
        ImageTR w80 = new ImageTR("w80.png", 80, 40);
        ImageTR w115 = new ImageTR("w115.png", 115, 60);
        ImageTR w300 = new ImageTR("w300.png", 300, 150);
        ArrayList<ImageTR> list = new ArrayList<>(Arrays.asList(w300, w115, w80));

        // Width 100: 80 is 20 away, 115 is 15 larger and counts 30.
        assertEquals(w80, new Watermark2(100, true, list).getSelected());
        // With false, the 55 is matched against heights: 40 is 15 away and 60 only 5, so w115
        // wins.
        assertEquals(w115, new Watermark2(55, false, list).getSelected());
        // A target above every width falls back to the largest image.
        assertEquals(w300, new Watermark2(1000, true, list).getSelected());

        Context context = RuntimeEnvironment.getApplication();
        // A null list is accepted and gives neither a selection nor a bitmap.
        Watermark2 none = new Watermark2(100, true, null);
        assertNull(none.getSelected());
        assertNull(none.getScaledBitmap(10, 10, context));
        // An asset that cannot be read gives no picture.
        assertNull(new Watermark2(100, true, list).getScaledBitmap(10, 10, context));
    }

    @Test
    public void coloursConvertToLabAndCompare() {
        LAB white = ColorConvertor.RGBtoLAB(Color.WHITE);
        assertEquals(100, white.getL(), 0.01);
        // The colour int is read as 0xAARRGGBB.
        LAB red = ColorConvertor.RGBtoLAB(Color.RED);
        LAB red2 = ColorConvertor.RGBtoLAB(255, 0, 0);
        // The int overload and the component overload must give the same LAB values for the same
        // colour.
        assertEquals(red2.getL(), red.getL(), 0);
        assertEquals(red2.getb(), red.getb(), 0);
        assertEquals(53.24, red.getL(), 0.05);

        // A colour compared with itself gives zero difference; building blue from its components
        // gives the same int as Color.BLUE.
        assertEquals(0, ColorDifference.findDifference(Color.BLUE, new RGB(0, 0, 255).getIntFromColor()), 0);
        // A slightly shifted red must come out closer to red than blue does.
        assertTrue(ColorDifference.findDifference(255, 0, 0, 250, 10, 10) < ColorDifference.findDifference(255, 0, 0, 0, 0, 255));
    }
}

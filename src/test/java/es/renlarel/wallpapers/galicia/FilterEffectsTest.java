/*
 * Calls FilterEffects.apply directly on a one-colour picture and samples output pixels for each
 * effect value. Bricks, blocks and circles use the negative constants from
 * ActivityConfirmWallpaper, and 20 takes the blur path. At 280 by 140 with 70 px cells, the
 * picture is a 4 by 2 grid, so every cell can be sampled at fixed offsets.
 */
package es.renlarel.wallpapers.galicia;

import static es.renlarel.wallpapers.galicia.TestSupport.app;
import static es.renlarel.wallpapers.galicia.TestSupport.inPalette;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The effect choice in FilterEffects.apply: blur for zero or more, bricks, blocks and circles
 * for the negative values, on a small one-colour picture (70 px per brick).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEffectsTest {

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(280, 140, Bitmap.Config.ARGB_8888);
        // A single input colour gives every cell the same palette colour, so any difference within
        // a cell comes from the effect's own drawing.
        bitmap.eraseColor(0xFF2060C0);
        return bitmap;
    }

    @Test
    public void bricks_keepTheSizeAndUseThePaletteWithAMarkOnEachBrick() {
        Bitmap out = FilterEffects.apply(picture(), ActivityConfirmWallpaper.BRICK, app());
        assertEquals(280, out.getWidth());
        assertEquals(140, out.getHeight());
        int brick = out.getPixel(5, 5);
        assertTrue(inPalette(brick));
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 2; y++) {
                // Offset 5,5 sits near each cell's corner and must match the first cell; 35,35 is
                // the cell's centre.
                assertEquals(brick, out.getPixel(x * 70 + 5, y * 70 + 5));
                // ic_brick2 darkens the middle of every brick.
                assertNotEquals(brick, out.getPixel(x * 70 + 35, y * 70 + 35));
            }
        }
    }

    @Test
    public void blocksHaveNoMark_circlesLeaveGaps_blurKeepsTheBitmap() {
        Bitmap blocks = FilterEffects.apply(picture(), ActivityConfirmWallpaper.BLOCK, app());
        assertTrue(inPalette(blocks.getPixel(5, 5)));
        // For blocks the centre equals the corner, so no mark is drawn.
        assertEquals(blocks.getPixel(5, 5), blocks.getPixel(35, 35));

        Bitmap circles = FilterEffects.apply(picture(), ActivityConfirmWallpaper.CIRCLES, app());
        assertEquals(280, circles.getWidth());
        // 71,71 is near the top-left corner of the cell spanning 70 to 139, about 48 px from its
        // centre at 105,105, outside the circle, where black shows.
        assertEquals(Color.BLACK, circles.getPixel(71, 71));
        // 105,80 is 25 px above that cell's centre, inside the circle, and has the block colour.
        assertEquals(blocks.getPixel(5, 5), circles.getPixel(105, 80));

        // RenderScript runs under Robolectric but leaves the pixels as they were.
        Bitmap in = picture();
        // A value of zero or more takes the blur path, which returns the input bitmap object
        // itself.
        assertSame(in, FilterEffects.apply(in, 20, app()));
        assertEquals(280, in.getWidth());
    }
}

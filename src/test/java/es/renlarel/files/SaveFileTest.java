/*
 * Checks file saving through the system document picker, plus the file helpers for MIME types,
 * sizes and picture details. The save flow starts a create-document request for a result. The
 * picker's answer is then fed back through the shadow activity. The listener either receives a Uri
 * and an open stream to write to, or gets an error when the pick is cancelled. The file-info test
 * writes a real PNG and a nested binary file. It then compares the reported sizes, megapixels and
 * human-readable byte counts with values worked out from those files.
 */
package es.renlarel.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import es.renlarel.activity.AppCompatActivity2S;
import es.renlarel.theme.Theme3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SaveFileTest {

    /**
     * The smallest concrete subclass of the app's base activity: each override returns a fixed
     * value or does nothing, so that Robolectric can build and set up the activity with no app
     * configuration.
     */
    public static class Saver extends AppCompatActivity2S {
        @Override public boolean isRefuerzoHapticoEnabled() { return false; }
        @Override public void restart() { }
        @Override public Theme3 getTheme2(Context c) { return new Theme3(c); }
        @Override public int getColorFondo() { return 0xFF000000; }
        @Override public int getColorPrimaryDark() { return 0xFF000000; }
        @Override public void setDarkThemeStyle() { }
        @Override protected String getAdsApplicationID() { return "ca-app-pub-0~1"; }
        @Override protected String getOriginalPackage() { return getPackageName(); }
        @Override public String getBase64PublicKey() { return null; }
    }

    /**
     * A log shared by both save attempts; the final assertion reads it to show the order and
     * number of callbacks.
     */
    private final StringBuilder events = new StringBuilder();

    @Test
    public void thePickedDocumentReceivesTheFile() throws Exception {
        Saver activity = Robolectric.buildActivity(Saver.class).setup().get();
        SaveFile.OnFileListener listener = new SaveFile.OnFileListener() {
            @Override public void OnError() { events.append("error;"); }
            @Override public void OnFileCreated(Uri file, OutputStream os) {
                events.append("created ").append(file.getLastPathSegment()).append(';');
                // Closing the stream handed to the listener makes sure the written bytes are on
                // disk before the file is read back below.
                try (OutputStream out = os) {
                    out.write("datos".getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };

        // The MIME type in the picker intent comes from the name, and the name is offered as the
        // document title.
        SaveFile.fileSaver("foto.webp", activity, listener);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("image/webp", picker.getType());
        assertEquals("foto.webp", picker.getStringExtra(Intent.EXTRA_TITLE));
        File target = new File(activity.getFilesDir(), "foto.webp");
        // The picked Uri is a file in the app's own files directory, so the stream given to the
        // listener writes to a file that the test can read directly.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        assertEquals("datos", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));

        SaveFile.fileSaver("notas.txt", activity, listener);
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data calls only OnError, so the log ends with created
        // foto.webp; and then error; and nothing more.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals("created foto.webp;error;", events.toString());
    }

    @Test
    public void mimeTypesFollowTheName() {
        assertEquals("image/gif", SaveFile.getType("a.gif"));
        assertEquals("video/mp4", SaveFile.getType("a.mp4"));
        // Both the mp4 and the mpeg4 extensions map to video/mp4.
        assertEquals("video/mp4", SaveFile.getType("a.mpeg4"));
        // Extension matching is case-sensitive: an upper-case PNG is not recognised and falls back
        // to text/plain.
        assertEquals("text/plain", SaveFile.getType("a.PNG"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fileInfoGivesSizesAndPictureDimensions() throws Exception {
        Context context = Robolectric.buildActivity(Activity.class).get();
        File dir = new File(context.getCacheDir(), "fotos");
        dir.mkdirs();
        File png = new File(dir, "a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new File(dir, "sub").mkdirs();
        Files.write(new File(dir, "sub/b.bin").toPath(), new byte[1500]);

        // The size counts files in subdirectories too: the PNG's length plus the 1500 bytes in
        // sub/b.bin.
        assertEquals(png.length() + 1500, Archivos.getDirectorySizeLegacy(dir));
        String info = Archivos.getFileInfo(png, context);
        // 400 by 300 is 120000 pixels, or 0.12 megapixels, shown with one decimal as 0.1 and the
        // default locale's decimal separator, followed by the dimensions.
        assertTrue(info, info.startsWith("0" + new java.text.DecimalFormatSymbols().getDecimalSeparator() + "1 MP  400 x 300   "));
        // A file that is not a picture gives only its size: 1500 bytes in SI units is 1.5 kB,
        // formatted here with the same locale as the helper uses.
        assertEquals(String.format("%.1f %cB", 1.5, 'k'), Archivos.getFileInfo(new File(dir, "sub/b.bin"), context));
        // Each call closes the files it opens.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) Archivos.getFileInfo(png, context);
        // Twenty calls that each left one descriptor open would add about twenty entries, so
        // staying under ten more shows the files are closed.
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
        assertEquals("999 B", Archivos.getHumanReadableByteCountSI(999));
        // 999950 bytes is 999.95 kB, which would round to 1000.0 kB, so the value moves up a unit
        // and shows as 1.0 MB.
        assertEquals(String.format("%.1f %cB", 1.0, 'M'), Archivos.getHumanReadableByteCountSI(999_950));
    }
}

/*
 * Asks the user, through the system document picker, where to save a file with a given name.
 * fileSaver derives a MIME type from the name's extension with getType, installs a result listener
 * on the activity, and only then launches the picker through the activity's launcher. The outcome
 * goes to an OnFileListener: either the chosen URI with an open output stream, or an error
 * callback for a cancel or a failure.
 */
package es.renlarel.files;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import es.renlarel.activity.AppCompatActivity0;
import es.renlarel.activity.AppCompatActivity2S;

import java.io.OutputStream;

public class SaveFile {

    /**
     * Matching is a case-sensitive suffix check, so "photo.JPG" and any unlisted extension fall
     * through to "text/plain".
     */
    public static String getType(String nameDoc) {
        if (nameDoc.endsWith(".png")) return "image/png";
        if (nameDoc.endsWith(".jpeg")) return "image/jpeg";
        if (nameDoc.endsWith(".jpg")) return  "image/jpeg";
        if (nameDoc.endsWith(".webp")) return "image/webp";
        if (nameDoc.endsWith(".ogg")) return "audio/ogg";
        if (nameDoc.endsWith(".opus")) return "audio/ogg";
        if (nameDoc.endsWith(".html")) return "text/html";
        if (nameDoc.endsWith(".htm")) return "text/html";
        if (nameDoc.endsWith(".mpeg")) return "audio/mpeg";
        if (nameDoc.endsWith(".aac")) return "audio/aac";
        if (nameDoc.endsWith(".wav")) return "audio/wav";
        if (nameDoc.endsWith(".midi")) return "audio/midi";
        if (nameDoc.endsWith(".mp4")) return "video/mp4";
        if (nameDoc.endsWith(".mpeg4")) return "video/mp4";
        if (nameDoc.endsWith(".gif")) return "image/gif";
        if (nameDoc.endsWith(".xml")) return "text/xml";
        if (nameDoc.endsWith(".txt")) return "text/plain";
        if (nameDoc.endsWith(".cfg")) return "text/plain";
        if (nameDoc.endsWith(".csv")) return "text/plain";
        if (nameDoc.endsWith(".conf")) return "text/plain";
        if (nameDoc.endsWith(".pdf")) return "application/pdf";

        return "text/plain";
    }

    public static void fileSaver(String nameDoc, AppCompatActivity2S activity, OnFileListener onFileListener) {

        Intent intentSaveAs = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intentSaveAs.addCategory(Intent.CATEGORY_OPENABLE);
        intentSaveAs.setType(getType(nameDoc));

        intentSaveAs.putExtra(Intent.EXTRA_TITLE, nameDoc);

        // The listener is set before launch so that it is in place when the picker returns.
        activity.setActivityResultListener(new AppCompatActivity0.ActivityResultListener() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    OutputStream fileOutputStream;
                    try {
                        // The stream is handed open to OnFileCreated and is never closed here;
                        // closing it is up to the listener. If opening throws, OnError runs.
                        fileOutputStream = activity.getContentResolver().openOutputStream(result.getData().getData());
                        // An exception thrown from inside OnFileCreated is caught below as well,
                        // so the listener can get OnError after OnFileCreated has already run.
                        onFileListener.OnFileCreated(result.getData().getData(), fileOutputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            onFileListener.OnError();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                } else {
                    try {
                        onFileListener.OnError();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        activity.getActivityResultLauncher().launch(intentSaveAs);

    }

    /**
     * Callbacks for fileSaver: OnFileCreated receives the chosen document URI and an output stream
     * already open on it.
     */
    public interface OnFileListener {
        void OnError();
        void OnFileCreated(Uri file, OutputStream os);
    }

}

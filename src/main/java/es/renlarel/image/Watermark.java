package es.renlarel.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;

@Deprecated
public abstract class Watermark {

    /**
     * getImageList is called from this constructor, before subclass fields are initialised, so it
     * must not depend on subclass instance state.
     */
    public Watermark(int scale, boolean isWidth) {
        if (isWidth) {
            this.selected = getImageTRByWidth(scale);
        } else {
            this.selected = getImageTRByHeight(scale);
        }
    }

    abstract public ArrayList<ImageTR> getImageList();

    // Recuperar el objeto ImageTR de la lista con el width más próximo a scale
    public ImageTR getImageTRByWidth(int scale) {
        // The score is the distance to scale, doubled when the candidate is larger. Example: scale
        // 100 gives 90→10 and 105→10, a tie; 80→20 and 115→30, so 80 wins.
        ArrayList<ImageTR> imageTRList = getImageList();
        int bestScore = -1;
        if (imageTRList != null && imageTRList.size() > 0) {
            int selectedIdx = 0;
            for (int i = 0; i < imageTRList.size(); i++) {

                // Calcular un "score" que ayude a localizar el mejor watermark
                // se penaliza un 100% el estar por encima de la anchura objetivo
                int score = Math.abs(scale - imageTRList.get(i).getWidth()) * (imageTRList.get(i).getWidth() > scale ? 2 : 1);

                // -1 means no score yet. The strict < keeps the earliest entry on ties.
                if (bestScore < 0 || score < bestScore) {
                    bestScore = score;
                    selectedIdx = i;
                }
            }
            return imageTRList.get(selectedIdx);
        } else {
            // A null or empty list selects nothing, and the getters below then return null.
            return null;
        }
    }

    // Recuperar el objeto ImageTR de la lista con el height más próximo a scale
    public ImageTR getImageTRByHeight(int scale) {
        ArrayList<ImageTR> imageTRList = getImageList();
        int bestScore = -1;
        if (imageTRList != null && imageTRList.size() > 0) {
            int selectedIdx = 0;
            for (int i = 0; i < imageTRList.size(); i++) {

                // Calcular un "score" que ayude a localizar el mejor watermark
                // se penaliza un 100% el estar por encima de la altura objetivo
                int score = Math.abs(scale - imageTRList.get(i).getHeight()) * (imageTRList.get(i).getHeight() > scale ? 2 : 1);

                if (bestScore < 0 || score < bestScore) {
                    bestScore = score;
                    selectedIdx = i;
                }
            }
            return imageTRList.get(selectedIdx);
        } else {
            return null;
        }
    }

    ImageTR selected;

    public Bitmap getBitmap(Context context) {
        if (selected != null) {
            return selected.getBitmap(context);
        } else {
            return null;
        }
    }

    public Bitmap getScaledBitmap(int scaleWidth, int scaleHeight, Context context) {
        if (selected != null) {
            return selected.getScaledBitmap(scaleWidth, scaleHeight, context);
        } else {
            return null;
        }
    }

    public InputStream getInputStream(Context context) {
        if (selected != null) {
            return selected.getInputStream(context);
        } else {
            return null;
        }
    }

    public ImageTR getSelected() {
        return selected;
    }

    /**
     * The suffix is checked without a dot and case-sensitively, so "x.JPG" is rejected and "xpng"
     * is accepted.
     */
    public static boolean isWatermarkable(String name) {
        if (name.endsWith("jpeg")) return true;
        if (name.endsWith("jpg")) return true;
        if (name.endsWith("png")) return true;
        return false;
    }

}

/*
 * Chooses, once at construction, the image from a caller-supplied list whose declared width or
 * height best fits a target size, and keeps it in selected. The list itself is not stored. Each
 * accessor hands off to the chosen ImageTR and returns null when the list was null or empty and
 * nothing was chosen.
 */
package es.renlarel.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.ArrayList;

public class Watermark2 {

    public Watermark2(int scale, boolean isWidth, ArrayList<ImageTR> imageTRList) {
        if (isWidth) {
            this.selected = getImageTRByWidth(scale, imageTRList);
        } else {
            this.selected = getImageTRByHeight(scale, imageTRList);
        }
    }

    public ImageTR getImageTRByWidth(int scale, ArrayList<ImageTR> imageTRList) {
        int bestScore = -1;
        if (imageTRList != null && imageTRList.size() > 0) {
            int selectedIdx = 0;
            for (int i = 0; i < imageTRList.size(); i++) {

                // Calcular un "score" que ayude a localizar el mejor watermark
                // se penaliza un 100% el estar por encima de la anchura objetivo
                int score = Math.abs(scale - imageTRList.get(i).getWidth()) * (imageTRList.get(i).getWidth() > scale ? 2 : 1);

                // The -1 start marks that no score is set yet, and the strict comparison means a
                // tie keeps the earlier entry, so 80 wins over 110 in the example above.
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

    public ImageTR getImageTRByHeight(int scale, ArrayList<ImageTR> imageTRList) {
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

    /**
     * Stays null when the constructor was given a null or empty list.
     */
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
     * Compares only the end of the name, case-sensitively and without a dot, so "photo.JPG"
     * returns false and any name ending in "png" returns true.
     */
    public static boolean isWatermarkable(String name) {
        if (name.endsWith("jpeg")) return true;
        if (name.endsWith("jpg")) return true;
        if (name.endsWith("png")) return true;
        return false;
    }

}

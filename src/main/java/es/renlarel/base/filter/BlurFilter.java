/*
 * Blurs a bitmap in place with the RenderScript blur intrinsic and returns that same bitmap.
 */
package es.renlarel.base.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurFilter {


    /**
     * Applies blur strength progress as several passes, each with radius at most 20. A value of 0
     * or less returns the bitmap unchanged. Each pass writes its output back into bitmap, so the
     * next pass blurs the already blurred pixels.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int progress, Context context){
        int blurAmount = progress;
        if(blurAmount > 0){
            // Se aplica en pasadas de radio máximo 20
            while(blurAmount > 0){
                // For progress 45 the passes use radius 20, 20 and then 5, after which blurAmount
                // is 0 and the loop ends.
                if(blurAmount > 20){
                    blurAmount -= 20;
                    progress = 20;
                }
                else{
                    progress = blurAmount;
                    blurAmount = 0;
                }
                RenderScript rs = RenderScript.create(context);
                Allocation input = Allocation.createFromBitmap(rs, bitmap);
                Allocation output = Allocation.createTyped(rs, input.getType());
                ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                script.setRadius(progress);
                script.setInput(input);
                script.forEach(output);
                output.copyTo(bitmap);
                // Each pass frees what it made, or native memory and threads build up.
                input.destroy();
                output.destroy();
                script.destroy();
                rs.destroy();
            }
        }


        return bitmap;
    }
}

/*
 * Draws one placed block on an Android canvas, either as a filled inset rectangle or as one circle
 * per cell, by converting grid cells plus a border into pixels. A flag lets callers mark the
 * placement as handled.
 */
package es.renlarel.base.filter.brick;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import es.renlarel.image.color.formats.RGB;

public class BlockSolution {
    public final int x;
    public final int y;

    public final Block block;

    private boolean check = false;

    public BlockSolution(int x, int y, Block block){
        this.x = x;
        this.y = y;
        this.block = block;
    }

    /**
     * With x=2, bordeX=1 and escalado=10 the left edge is pixel 30, and a block 3 cells wide spans
     * to pixel 60 before the radio inset.
     */
    public void draw(Canvas canvas, int escalado,int bordeX,int bordeY,RGB color,int radio) {

        int X = (x+bordeX)*escalado;
        int Y =(y+bordeY)*escalado;

        // Ahora y sólo ahora, pintamos la imagen

        Paint pincel;
        pincel = new Paint();
        pincel.setColor(color.getIntFromColor());
        pincel.setStyle(Paint.Style.FILL);

        Path path = new Path();
        path.reset();

        // Each corner is pulled in by radio on every side, and FILL style closes the open contour,
        // so adjacent blocks show a gap of 2*radio pixels.
        path.moveTo(X+radio,Y+radio);
        path.lineTo(X+(block.width*escalado)-radio,Y+radio);
        path.lineTo(X+(block.width*escalado)-radio,Y+(block.height*escalado)-radio);
        path.lineTo(X+radio,Y+(block.height*escalado)-radio);
        path.moveTo(X+radio,Y+radio);

        canvas.drawPath(path,pincel);
    }

    public void drawCircularBricks(Canvas canvas, int escalado, int bordeX, int bordeY, RGB color, int radio) {

        int X = (x+bordeX)*escalado;
        int Y =(y+bordeY)*escalado;

        Paint pincel;
        pincel = new Paint();
        pincel.setColor(color.getIntFromColor());
        pincel.setStyle(Paint.Style.FILL);

        final int centroX = escalado/2;
        final int centroY = escalado/2;


        for (int bx = 0 ; bx < block.width ; bx++){
            for (int by = 0 ; by < block.height ; by++){
                // Each circle sits at its cell's centre with radius escalado/2-1, so escalado=10
                // gives an offset of 5, a radius of 4 and a 2-pixel gap between circles.
                canvas.drawCircle(bx*escalado+X+centroX,by*escalado+Y+centroY,escalado/2-1, pincel);
            }
        }

    }

    public void checked(boolean marcaMarca){
        this.check = marcaMarca;
    }
    public boolean checked(){
        return check;
    }
}

/*
 * Quantizes one pixel colour to the nearest entry of a palette and keeps the chosen palette
 * colour. The comparison is done either in RGB or, when a parallel LAB table is given, in LAB
 * space. A marked flag is also stored, which callers can set and read.
 */
package es.renlarel.base.filter.brick;

import es.renlarel.image.color.ColorConvertor;
import es.renlarel.image.color.ColorDifference;
import es.renlarel.image.color.formats.LAB;
import es.renlarel.image.color.formats.RGB;

public class Pixel {
    public RGB tipoBloque;
    private boolean marcadoBloque = false;

    public Pixel(int pixel, RGB[] tablaBloques) {

        // Buscar en la tabla el color correcto
        double difMenor = 10000;
        int encontrado = 0;
        for (int c = 0; c < tablaBloques.length; c++) {
            double dif = ColorDifference.findDifference(pixel, tablaBloques[c].getIntFromColor());
            if (dif < difMenor){
                difMenor = dif;
                encontrado = c;
            }
        }
        // Guardar el color dentro del pixel
        tipoBloque = tablaBloques[encontrado];
    }

    /**
     * tablaBloquesLAB[c] must describe the same colour as tablaBloques[c], because the index found
     * in LAB selects the RGB entry.
     */
    public Pixel(int pixel, RGB[] tablaBloques,LAB[] tablaBloquesLAB) {
        marcadoBloque = false;

        // Buscar en la tabla el color correcto
        LAB lab = ColorConvertor.RGBtoLAB(pixel);
        double difMenor = 10000;
        int encontrado = 0;
        for (int c = 0; c < tablaBloquesLAB.length; c++) {
            double dif = ColorDifference.findDifference(lab,tablaBloquesLAB[c]);
            if (dif < difMenor){
                difMenor = dif;
                encontrado = c;
            }
        }
        // Guardar el color dentro del pixel
        tipoBloque = tablaBloques[encontrado];
    }

    public void marcado(boolean marcado){
        marcadoBloque = marcado;
    }
    public boolean marcado(){
        return marcadoBloque;
    }
    public RGB bloque(){
        return tipoBloque;
    }

    public RGB rgbColor(){
        return tipoBloque;
    }
}

package es.renlarel.image.color.formats;

/**
 * Helper para representar colores RGB
 */
public class RGB implements Comparable<RGB>
{
    public final int R;
    public final int G;
    public final int B;

    /**
     * Inicia el color RGB
     * @param R R
     * @param G G
     * @param B B
     */
    public RGB(int R, int G, int B)
    {
        this.R = R;
        this.G = G;
        this.B = B;
    }

    /**
     * Obtiene un valor entero
     * @return Valor en formato int
     */
    public int getIntFromColor() {
        // Each component is masked to 8 bits, so out-of-range values wrap, e.g. 256 packs as 0.
        // Alpha is always 0xFF.
        int a = 0xFF000000;
        int r = (R << 16) & 0x00FF0000; //Shift red 16-bits and mask out other stuff
        int g = (G << 8) & 0x0000FF00; //Shift Green 8-bits and mask out other stuff
        int b = B & 0x000000FF; //Mask out anything not blue.

        return a | r | g | b; //0xFF000000 for 100% Alpha. Bitwise OR everything together.
    }

    /**
     * Obtiene el valor medio del color RGB
     * @return Entero [0-255]
     */
    public int getValorMedio()
    {
        // Integer division truncates: (1, 1, 2) gives 1.
        return (R + G + B) / 3;
    }

    /**
     * Compara un color RGB
     * @param rgb Color a recibir
     * @return Superior, inferior o igual
     */
    @Override
    public int compareTo(RGB rgb)
    {
        // Colours are ordered by mean only, so (255,0,0) and (0,255,0) both give 85 and compare as
        // 0.
        return Integer.compare(getValorMedio(), rgb.getValorMedio());
    }
}

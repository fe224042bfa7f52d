/*
 * Collects the grid points of one colour and turns them into a 0/1 mask cropped to their bounding
 * box. The blocks chosen for the region are stored separately. submatriz must run before offsetX
 * and offsetY, because it is what records the top-left corner of the box.
 */
package es.renlarel.base.filter.brick;

import es.renlarel.image.color.formats.RGB;

import java.util.ArrayList;

public class Island {

    public final ArrayList<Punto> listaPuntos = new ArrayList<Punto>();
    /**
     * Stays null until bloques(...) assigns a list.
     */
    public ArrayList<Block> listaBloques;
    public final RGB colorPuntos;

    private int offx;
    private int offy;

    public Island(int x,int y,RGB rgb) {
        listaPuntos.add(new Punto(x,y));
        this.colorPuntos = rgb;
    }

    public void nuevoPunto(int x,int y){
        listaPuntos.add(new Punto(x,y));
    }

    public RGB color(){
        return colorPuntos;
    }

    public ArrayList<Punto> lista(){
        return listaPuntos;
    }

    public void bloques(ArrayList<Block> bloquesColor) {
        listaBloques = bloquesColor;
    }

    public ArrayList<Block> bloques() {
        return listaBloques;
    }
    public int[][] submatriz(){

        int maxX;
        int maxY;
        int minX;
        int minY;

        // The constructor always adds one point, so index 0 exists and seeds all four bounds.
        minX = maxX = listaPuntos.get(0).x;
        minY = maxY = listaPuntos.get(0).y;

        for (int p=0;p<listaPuntos.size();p++){
            if (minX>listaPuntos.get(p).x) minX = listaPuntos.get(p).x;
            if (maxX<listaPuntos.get(p).x) maxX = listaPuntos.get(p).x;
            if (minY>listaPuntos.get(p).y) minY = listaPuntos.get(p).y;
            if (maxY<listaPuntos.get(p).y) maxY = listaPuntos.get(p).y;
        }

        int anchoNuevo = maxX - minX+1;
        int altoNuevo = maxY - minY+1;

        // The mask is indexed [x][y]. For example, points (3,5), (4,5) and (4,6) give a minimum of
        // (3,5) and a 2x2 mask with [0][0], [1][0] and [1][1] set to 1 and [0][1] left at 0.
        int[][] mt = new int[anchoNuevo][altoNuevo];

        // Limpiar
        for(int x1=0;x1<anchoNuevo;x1++){
            for(int y1=0;y1<altoNuevo;y1++) mt[x1][y1] =0;
        }

        for (int p=0;p<listaPuntos.size();p++){
            int x = listaPuntos.get(p).x-minX;
            int y = listaPuntos.get(p).y-minY;
            mt[x][y] = 1;
        }
        offx = minX;
        offy = minY;
        return mt;
    }

    public int offsetX(){
        return offx;
    }
    public int offsetY(){
        return offy;
    }
}

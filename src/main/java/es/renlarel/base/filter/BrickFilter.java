/*
 * Turns a bitmap into a brick mosaic. The image is scaled to a grid of brick_width by brick_height
 * cells, and each cell becomes a Pixel that takes the nearest palette colour using LAB values.
 * Cells that touch up, down, left or right and share a colour are grouped into islands by a flood
 * fill that records progress in each Pixel's marcado flag. Each island's 0/1 matrix is then tiled
 * with rectangular blocks. Several greedy scan orders are tried and the one with the fewest blocks
 * is kept. The blocks are drawn onto a canvas at brick_pixels_size pixels per cell, with an
 * optional icon stamped on every cell.
 */
package es.renlarel.base.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.core.util.Pair;

import es.renlarel.base.R;
import es.renlarel.base.filter.brick.Block;
import es.renlarel.base.filter.brick.BlockSolution;
import es.renlarel.base.filter.brick.Island;
import es.renlarel.base.filter.brick.Pixel;
import es.renlarel.image.color.ColorConvertor;
import es.renlarel.image.color.formats.LAB;
import es.renlarel.image.color.formats.RGB;

import java.util.ArrayList;

public class BrickFilter {

    private static final boolean DEBUG = false;

    /**
     * Palette entries given as RGB triples in the 0–255 range.
     */
    public static final RGB COLOR_0 = new RGB(254, 196, 1);
    public static final RGB COLOR_1 = new RGB(231, 100, 25);
    public static final RGB COLOR_2 = new RGB(222, 1, 14);
    public static final RGB COLOR_3 = new RGB(222, 56, 139);
    public static final RGB COLOR_4 = new RGB(1, 88, 168);
    public static final RGB COLOR_5 = new RGB(1, 124, 41);
    public static final RGB COLOR_6 = new RGB(149, 185, 12);
    public static final RGB COLOR_7 = new RGB(92, 29, 13);
    public static final RGB COLOR_8 = new RGB(214, 115, 65);
    public static final RGB COLOR_9 = new RGB(244, 244, 244);
    public static final RGB COLOR_10 = new RGB(2, 2, 2);
    public static final RGB COLOR_11 = new RGB(255, 255, 153);
    public static final RGB COLOR_12 = new RGB(238, 157, 195);
    public static final RGB COLOR_13 = new RGB(135, 192, 234);
    public static final RGB COLOR_14 = new RGB(1, 150, 37);
    public static final RGB COLOR_15 = new RGB(217, 187, 124);
    public static final RGB COLOR_16 = new RGB(245, 193, 137);
    public static final RGB COLOR_17 = new RGB(228, 228, 218);
    public static final RGB COLOR_18 = new RGB(244, 155, 1);
    public static final RGB COLOR_19 = new RGB(156, 1, 198);
    public static final RGB COLOR_20 = new RGB(72, 140, 198);
    public static final RGB COLOR_21 = new RGB(95, 117, 140);
    public static final RGB COLOR_22 = new RGB(96, 130, 102);
    public static final RGB COLOR_23 = new RGB(141, 117, 83);
    public static final RGB COLOR_24 = new RGB(168, 62, 22);
    public static final RGB COLOR_25 = new RGB(156, 146, 145);
    public static final RGB COLOR_26 = new RGB(128, 9, 28);
    public static final RGB COLOR_27 = new RGB(45, 22, 120);
    public static final RGB COLOR_28 = new RGB(1, 38, 66);
    public static final RGB COLOR_29 = new RGB(1, 53, 23);
    public static final RGB COLOR_30 = new RGB(170, 126, 86);
    public static final RGB COLOR_31 = new RGB(77, 94, 87);
    public static final RGB COLOR_32 = new RGB(49, 16, 7);


    /**
     * The first constructor argument becomes Block.width, which checkBlock spans along the first
     * matrix index (fila). The second becomes height, spanned along the second index (columna).
     */
    private static final Block BLOQUE_4x2 = new Block(4,2);
    private static final Block BLOQUE_2x4 = new Block(2,4);
    private static final Block BLOQUE_4x1 = new Block(4,1);
    private static final Block BLOQUE_1x4 = new Block(1,4);
    private static final Block BLOQUE_2x2 = new Block(2,2);
    private static final Block BLOQUE_1x3 = new Block(1,3);
    private static final Block BLOQUE_3x1 = new Block(3,1);
    private static final Block BLOQUE_1x2 = new Block(1,2);
    private static final Block BLOQUE_2x1 = new Block(2,1);
    private static final Block BLOQUE_1x1 = new Block(1,1);


    /**
     * Lists all 33 palette colours above in index order.
     */
    public static final RGB[] CONFIGURACION_COLOR_0 = {COLOR_0, COLOR_1, COLOR_2, COLOR_3, COLOR_4, COLOR_5, COLOR_6, COLOR_7, COLOR_8, COLOR_9,
            COLOR_10, COLOR_11, COLOR_12, COLOR_13, COLOR_14, COLOR_15, COLOR_16, COLOR_17, COLOR_18, COLOR_19,
            COLOR_20, COLOR_21, COLOR_22, COLOR_23, COLOR_24, COLOR_25, COLOR_26, COLOR_27, COLOR_28, COLOR_29,
            COLOR_30, COLOR_31, COLOR_32};

    //Procesado de la imagen a una matriz de píxeles
    private static Pixel[][] canvasContextToPixelMatrix(Bitmap imagen, int width, int height, RGB[] colores) {
        // The array is indexed [col][row], which matches the loops in buscarIslas. The image must
        // be at least width by height pixels, which holds because procesado passes in the bitmap
        // after resizing it to exactly that size.
        Pixel[][] pixeles = new Pixel[width][height];

        int imageWidth = imagen.getWidth();
        int imageHeight = imagen.getHeight();
        int[] imgPixels = new int[imageWidth*imageHeight];
        imagen.getPixels(imgPixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        // The palette is converted to LAB once per call rather than once per cell, and the same
        // arrays are shared by every Pixel.
        var colorLABList = new LAB[colores.length];
        for(int i = 0; i < colores.length; i++) {
            colorLABList[i] = ColorConvertor.RGBtoLAB(colores[i].getIntFromColor());
        }

        for(int row = 0; row < height; row++) {
            for(int col = 0; col < width; col++) {
                // getPixels filled imgPixels row by row with stride imageWidth. The pixel at (col,
                // row) is therefore at row*imageWidth + col; for example (3, 2) in a 40-wide image
                // is index 83.
                pixeles[col][row] = new Pixel(imgPixels[row*imageWidth + col], colores, colorLABList);
            }
        }
        return pixeles;
    }

    /**
     * Scales to exactly reqWidth by reqHeight, stretching the image if the aspect ratio differs.
     * Filtering is off, so samples are taken without smoothing.
     */
    private static Bitmap resizeImageToCanvasContext2D(Bitmap bitmap, int reqWidth, int reqHeight){
        int imageW = bitmap.getWidth();
        int imageH = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // For example, an 800x600 source resized to 40x30 gets scale factors 0.05 and 0.05.
        matrix.postScale(((float)reqWidth)/imageW, ((float)reqHeight)/imageH);

        Bitmap mutableSrc = Bitmap.createBitmap(bitmap, 0, 0, imageW, imageH, matrix, false);
        // The source bitmap is recycled, so callers must not use the bitmap they passed in after
        // this call. That includes bitmapScaled in procesado.
        bitmap.recycle();

        return mutableSrc;
    }

    /**
     * Builds the mosaic. The steps are: resize and quantise to a grid of brick_width by
     * brick_height cells, find islands, tile each island with blocks, draw them, then optionally
     * overlay the icon. The output is a new bitmap, and the input bitmap is recycled.
     */
    public static Bitmap procesado(Bitmap bitmapScaled, int brick_width, int brick_height, int brick_pixels_size, boolean draw_mark, boolean circle, Context context) {
        // Blocks are listed from largest area to smallest so that every greedy tiler tries big
        // pieces first. 1x1 comes last, which guarantees that any cell still set to 1 can be
        // covered.
        final Block[] BLOQUES = {BLOQUE_4x2, BLOQUE_2x4, BLOQUE_1x4, BLOQUE_4x1, BLOQUE_2x2, BLOQUE_1x3, BLOQUE_3x1, BLOQUE_1x2, BLOQUE_2x1, BLOQUE_1x1};
        RGB[] CONFIGURACION_COLOR;


        // Colours come from RealColors rather than CONFIGURACION_COLOR_0.
        CONFIGURACION_COLOR = RealColors.getRGBList();


        Pixel[][] pixels = canvasContextToPixelMatrix(resizeImageToCanvasContext2D(bitmapScaled, brick_width, brick_height), brick_width, brick_height, CONFIGURACION_COLOR);
        ArrayList<Island> islas = buscarIslas(pixels);

        //Procesado de las islas para dividirlas en bloques
        Bitmap result = Bitmap.createBitmap(brick_width *brick_pixels_size, brick_height *brick_pixels_size, Bitmap.Config.ARGB_8888);
        // The result is brick_pixels_size pixels per cell. For example, a 48x32 grid at 10 pixels
        // per cell gives a 480x320 bitmap.
        Canvas canvas = new Canvas(result);
        // Black is the background, so anything the block drawing leaves uncovered shows as black.
        canvas.drawColor(Color.BLACK);
        for(int i = 0; i < islas.size(); i++) {
            Island isla = islas.get(i);
            // The island's own matrix, positioned on the grid by offsetX and offsetY when drawn.
            // The tiling algorithms never modify it, so all of them see the same starting cells.
            int[][] submatriz = isla.submatriz();

            // Returns the smallest tiling found among the tried scan orders.
            ArrayList<BlockSolution> bloquesISLA = algoritmoMinimosBloques(submatriz, BLOQUES);

            //Dibuja los bloques en el canvas
            if (circle) {
                // Both branches pass the same arguments and differ only in the BlockSolution
                // drawing method used.
                for (int j = 0; j < bloquesISLA.size(); j++) {
                    BlockSolution bloque = bloquesISLA.get(j);

                    bloque.drawCircularBricks(canvas, brick_pixels_size, isla.offsetX(), isla.offsetY(), isla.color(), 1);
                }
            }else {
                for (int j = 0; j < bloquesISLA.size(); j++) {
                    BlockSolution bloque = bloquesISLA.get(j);

                    bloque.draw(canvas, brick_pixels_size, isla.offsetX(), isla.offsetY(), isla.color(), 1);
                }
            }
        }

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#45000000"));
        paint.setStyle(Paint.Style.FILL);
        if(draw_mark){
            Bitmap img = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_brick2);

            // The icon is shrunk to 4 pixels less than a cell in each direction and drawn 2 pixels
            // in, which leaves a 2-pixel margin. For example, at cell size 20 the icon is 16x16
            // and placed at x*20+2.
            img = resizeImageToCanvasContext2D(img, brick_pixels_size -4, brick_pixels_size -4);
            for(int x = 0; x < pixels.length; x++){
                for(int y = 0; y < pixels[x].length; y++){
                    // pixels.length is brick_width and pixels[x].length is brick_height, so one
                    // icon lands on every grid cell.
                    canvas.drawBitmap(img, (x*brick_pixels_size)+2, (y*brick_pixels_size)+2, null);

                }
            }
        }


        return result;
    }

    /**
     * Scans the grid column by column. Each unmarked cell starts a new island whose colour is that
     * cell's bloque(), and the recursive fill adds its neighbours. Since cells are marked as they
     * join, each cell belongs to at most one island. The order of the returned islands follows the
     * scan.
     */
    private static ArrayList<Island> buscarIslas(Pixel[][] pixels) {
        //Recorrer el array de píxeles en busca de un píxel sin marcar, y luego recorrer recursivamente lo vecinos (Arriba, Abajo, Izquierda, Derecha) de cada pixel
        //para encontrar si hay píxeles vecinos con el mismo color. De esta forma obtendré una isla de píxeles del mismo color.
        //Una vez se verifican todos los vecinos de un píxel se almacenan todos los píxeles encontrados.
        ArrayList<Island> islas = new ArrayList<>();
        for(int col = 0; col < pixels.length; col++) {
            for(int row = 0; row < pixels[col].length; row++) {
                // Marked cells already belong to an earlier island and are skipped.
                if(!pixels[col][row].marcado()) {
                    //Encontrado un píxel sin marcar
                    pixels[col][row].marcado(true);

                    // The constructor receives the seed position itself; only the neighbours are
                    // added later through nuevoPunto.
                    Island isla = new Island(col, row, pixels[col][row].bloque());
                    buscarIslasRecursiva(col, row, isla, pixels);
                    islas.add(isla);
                }
            }
        }
        return islas;
    }

    /**
     * A depth-first flood fill over the four direct neighbours. A neighbour is added when it is
     * inside the grid, not yet marked, and has the island's colour. Marking happens before the
     * recursive call, so no cell is visited twice. Recursion depth can grow with the island's
     * size.
     */
    private static void buscarIslasRecursiva(int col, int row, Island isla, Pixel[][] pixels) {

        // The bounds test comes first so that col-1 is never read when col is 0. Each of the four
        // checks follows this pattern.
        if(col > 0 && !pixels[col-1][row].marcado() && pixels[col-1][row].bloque() == isla.color()) {
            //Hay píxel a la izquiera, lo marco, lo añado a mi isla y busco sus vecinos
            pixels[col-1][row].marcado(true);
            isla.nuevoPunto(col-1, row);
            buscarIslasRecursiva(col-1, row, isla, pixels);
            //izquiera
        }

        if(col + 1 < pixels.length && !pixels[col+1][row].marcado() && pixels[col+1][row].bloque() == isla.color()) {
            //Hay píxel a la derecha, lo marco, lo añado a mi isla y busco sus vecinos
            pixels[col+1][row].marcado(true);
            isla.nuevoPunto(col+1, row);
            buscarIslasRecursiva(col+1, row, isla, pixels);
            //derecha
        }

        if(row > 0 && !pixels[col][row-1].marcado() && pixels[col][row-1].bloque() == isla.color()) {
            //Hay píxel arriba, lo marco, lo añado a mi isla y busco sus vecinos
            pixels[col][row-1].marcado(true);
            isla.nuevoPunto(col, row-1);
            buscarIslasRecursiva(col, row-1, isla, pixels);
            //arriba
        }

        if(row + 1< pixels[col].length && !pixels[col][row+1].marcado() && pixels[col][row+1].bloque() == isla.color()) {
            //Hay píxel abajo, lo marco, lo añado a mi isla y busco sus vecinos
            pixels[col][row+1].marcado(true);
            isla.nuevoPunto(col, row+1);
            buscarIslasRecursiva(col, row+1, isla, pixels);
            //abajo
        }

        //No hay más vecinos
    }


    //Con este mandamos primero el algoritmo los bloques más grandes que tendra que revisar.
    private static ArrayList<BlockSolution> algoritmo_0(int[][] submatriz, Block[] tipos_de_bloques) {
        // Places blocks type by type, largest first. For each type it scans rows top to bottom
        // and, within a row, columns left to right. A fitting block is placed at each cell still
        // set to 1, with the block extending toward higher indices from that cell.
        ArrayList<BlockSolution> bloquesISLA = new ArrayList<>();
        for(var tipo_de_bloque : tipos_de_bloques) {
            for (int fila = 0; fila < submatriz.length; fila++) {
                for (int columna = 0; columna < submatriz[0].length; columna++) {
                    if (submatriz[fila][columna] == 1) {
                        Pair<int[][], Boolean> result = checkBlock(submatriz, fila, columna, tipo_de_bloque); //probamos en esa posición
                        // Only the local reference is replaced with checkBlock's copy. The
                        // caller's matrix stays untouched, so the other algorithms can start from
                        // the same cells.
                        if (result.second) {
                            submatriz = result.first;
                            bloquesISLA.add(new BlockSolution(fila, columna, tipo_de_bloque));
                        }
                    }
                }
            }
        }
        return bloquesISLA;
    }

    //Con este mandamos primero el algoritmo los bloques más grandes que tendra que revisar.
    private static ArrayList<BlockSolution> algoritmo_1(int[][] submatriz, Block[] tipos_de_bloques) {
        // The same greedy scheme as algoritmo_0, but columns form the outer loop and rows the
        // inner loop, so positions are visited column by column.
        ArrayList<BlockSolution> bloquesISLA = new ArrayList<>();
        for(var tipo_de_bloque : tipos_de_bloques) {
            for (int columna = 0; columna < submatriz[0].length; columna++) {
                for (int fila = 0; fila < submatriz.length; fila++) {
                    if (submatriz[fila][columna] == 1) {
                        Pair<int[][], Boolean> result = checkBlock(submatriz, fila, columna, tipo_de_bloque); //probamos en esa posición
                        if (result.second) {
                            submatriz = result.first;
                            bloquesISLA.add(new BlockSolution(fila, columna, tipo_de_bloque));
                        }
                    }
                }
            }
        }
        return bloquesISLA;
    }

    //Con este mandamos primero el algoritmo los bloques más grandes que tendra que revisar.
    private static ArrayList<BlockSolution> algoritmo_2(int[][] submatriz, Block[] tipos_de_bloques) {
        // Scans rows and columns from the last index back to the first. Blocks still extend toward
        // higher indices from their start cell, so near the far edges the larger types mostly fail
        // the bounds check.
        ArrayList<BlockSolution> bloquesISLA = new ArrayList<>();
        for(var tipo_de_bloque : tipos_de_bloques) {
            for (int fila = submatriz.length-1; fila >= 0; fila--) {
                for (int columna = submatriz[0].length-1; columna >= 0 ; columna--) {
                    if (submatriz[fila][columna] == 1) {
                        Pair<int[][], Boolean> result = checkBlock(submatriz, fila, columna, tipo_de_bloque); //probamos en esa posición
                        if (result.second) {
                            submatriz = result.first;
                            bloquesISLA.add(new BlockSolution(fila, columna, tipo_de_bloque));
                        }
                    }
                }
            }
        }
        return bloquesISLA;
    }

    //Con este mandamos primero el algoritmo los bloques más grandes que tendra que revisar.
    private static ArrayList<BlockSolution> algoritmo_4(int[][] submatriz, Block[] tipos_de_bloques) {
        // Visits rows from both ends toward the middle, with columns in ascending order.
        ArrayList<BlockSolution> bloquesISLA = new ArrayList<>();
        ArrayList<Integer> indicesFilas = new ArrayList<>();
        ArrayList<Integer> indicesColumnas = new ArrayList<>();
        // With 3 rows the visiting order is 0, 2, 1, 1, 2, 0, so every row appears twice. Cells
        // are only ever cleared, so a block that did not fit on the first visit cannot fit on the
        // second.
        int lastFila = submatriz.length-1;
        for(int i = 0; i < submatriz.length; i++) {
            indicesFilas.add(i);
            indicesFilas.add(lastFila-i);
        }
        for(int i = 0; i < submatriz[0].length; i++) {
            indicesColumnas.add(i);
        }

        for(var tipo_de_bloque : tipos_de_bloques) {
            for (int i = 0; i < indicesFilas.size(); i++) {
                for (int j = 0; j < indicesColumnas.size() ; j++) {
                    // Cells already covered in this pass are 0 and are skipped.
                    if (submatriz[indicesFilas.get(i)][indicesColumnas.get(j)] == 1) {
                        Pair<int[][], Boolean> result = checkBlock(submatriz, indicesFilas.get(i), indicesColumnas.get(j), tipo_de_bloque); //probamos en esa posición
                        if (result.second) {
                            submatriz = result.first;
                            bloquesISLA.add(new BlockSolution(indicesFilas.get(i), indicesColumnas.get(j), tipo_de_bloque));
                        }
                    }
                }
            }
        }
        return bloquesISLA;
    }

    //Con este mandamos primero el algoritmo los bloques más grandes que tendra que revisar.
    private static ArrayList<BlockSolution> algoritmo_5(int[][] submatriz, Block[] tipos_de_bloques) {
        // Rows ascending, with columns visited from both ends toward the middle.
        ArrayList<BlockSolution> bloquesISLA = new ArrayList<>();
        ArrayList<Integer> indicesFilas = new ArrayList<>();
        ArrayList<Integer> indicesColumnas = new ArrayList<>();
        // With 4 columns the column order is 0, 3, 1, 2, 2, 1, 3, 0.
        int lastColumna = submatriz[0].length-1;
        for(int i = 0; i < submatriz.length; i++) {
            indicesFilas.add(i);
        }
        for(int i = 0; i < submatriz[0].length; i++) {
            indicesColumnas.add(i);
            indicesColumnas.add(lastColumna-i);
        }

        for(var tipo_de_bloque : tipos_de_bloques) {
            for (int i = 0; i < indicesFilas.size(); i++) {
                for (int j = 0; j < indicesColumnas.size() ; j++) {
                    if (submatriz[indicesFilas.get(i)][indicesColumnas.get(j)] == 1) {
                        Pair<int[][], Boolean> result = checkBlock(submatriz, indicesFilas.get(i), indicesColumnas.get(j), tipo_de_bloque); //probamos en esa posición
                        if (result.second) {
                            submatriz = result.first;
                            bloquesISLA.add(new BlockSolution(indicesFilas.get(i), indicesColumnas.get(j), tipo_de_bloque));
                        }
                    }
                }
            }
        }
        return bloquesISLA;
    }

    //Con este mandamos primero el algoritmo los bloques más grandes que tendra que revisar.
    private static ArrayList<BlockSolution> algoritmo_3(int[][] submatriz, Block[] tipos_de_bloques) {
        // Scans columns from last to first and, within each column, rows from last to first. It is
        // the mirror of algoritmo_1's order.
        ArrayList<BlockSolution> bloquesISLA = new ArrayList<>();
        for(var tipo_de_bloque : tipos_de_bloques) {
            for (int columna = submatriz[0].length-1; columna >= 0; columna--) {
                for (int fila = submatriz.length-1; fila >= 0 ; fila--) {
                    if (submatriz[fila][columna] == 1) {
                        Pair<int[][], Boolean> result = checkBlock(submatriz, fila, columna, tipo_de_bloque); //probamos en esa posición
                        if (result.second) {
                            submatriz = result.first;
                            bloquesISLA.add(new BlockSolution(fila, columna, tipo_de_bloque));
                        }
                    }
                }
            }
        }
        return bloquesISLA;
    }


    /**
     * Clears every marcado flag so the grid can be flood-filled again from scratch.
     */
    private static void desmarcarMatriz(Pixel[][] pixels) {
        for(int fila = 0; fila < pixels.length; fila++) {
            for(int columna = 0; columna < pixels[fila].length; columna++) {
                pixels[fila][columna].marcado(false);
            }
        }
    }

    /**
     * Runs all seven tilers on the same unmodified submatriz and keeps the shortest list. The
     * comparison is strict, so on a tie the result computed earlier wins, with algoritmoXurxo as
     * the first baseline.
     */
    private static ArrayList<BlockSolution> algoritmoMinimosBloques(int[][] submatriz, Block[] tipos_de_bloques) {
        //algoritmo XURXO
        ArrayList<BlockSolution> mejorResultado = algoritmoXurxo(submatriz, tipos_de_bloques);


        ArrayList<BlockSolution> bloquesISLA;
        bloquesISLA = algoritmo_0(submatriz, tipos_de_bloques);
        // For example, if algoritmoXurxo returns 5 blocks and algoritmo_0 returns 4, algoritmo_0's
        // list replaces it.
        if(bloquesISLA.size() < mejorResultado.size()) {
            mejorResultado = bloquesISLA;
        }

        bloquesISLA = algoritmo_1(submatriz, tipos_de_bloques);
        if(bloquesISLA.size() < mejorResultado.size()) {
            mejorResultado = bloquesISLA;
        }

        bloquesISLA = algoritmo_2(submatriz, tipos_de_bloques);
        if(bloquesISLA.size() < mejorResultado.size()) {
            mejorResultado = bloquesISLA;
        }

        bloquesISLA = algoritmo_3(submatriz, tipos_de_bloques);
        if(bloquesISLA.size() < mejorResultado.size()) {
            mejorResultado = bloquesISLA;
        }

        bloquesISLA = algoritmo_4(submatriz, tipos_de_bloques);
        if(bloquesISLA.size() < mejorResultado.size()) {
            mejorResultado = bloquesISLA;
        }

        bloquesISLA = algoritmo_5(submatriz, tipos_de_bloques);
        if(bloquesISLA.size() < mejorResultado.size()) {
            mejorResultado = bloquesISLA;
        }

        return mejorResultado;
    }

    //RECORRE TODAS LAS POSICIONES Y COLOCA EN CADA UNA EL PRIMER BLOQUE VALIDO.
    private static ArrayList<BlockSolution> algoritmoXurxo(int[][] submatriz, Block[] tipos_de_bloques) {
        // Unlike algoritmo_0 to algoritmo_5, the block type loop is innermost. Each cell still
        // non-zero in row-major order gets the largest type that fits starting there. 1x1 is last
        // in the list, so every cell equal to 1 is covered.
        ArrayList<BlockSolution> bloquesISLA = new ArrayList<>();
        for(int fila = 0; fila < submatriz.length; fila++) {
            for(int columna = 0; columna < submatriz[fila].length; columna++) {
                if(submatriz[fila][columna] != 0) {
                    // checkBlocks returns the matrix with the placed block cleared, or the same
                    // matrix if nothing fit. It appends the placement to bloquesISLA as a side
                    // effect.
                    submatriz = checkBlocks(submatriz, tipos_de_bloques, fila, columna, bloquesISLA);
                }
            }
        }
        return bloquesISLA;
    }

    /**
     * Tries the types in array order and stops at the first fit. At most one block is added per
     * call.
     */
    private static int[][] checkBlocks(int[][] submatriz, Block[] tipos_de_bloques, int fila, int columna, ArrayList<BlockSolution> bloquesISLA) {
        for(var tipo_de_bloque : tipos_de_bloques) {
            Pair<int[][], Boolean> result = checkBlock(submatriz, fila, columna, tipo_de_bloque); //probamos en esa posición
            if (result.second) {
                bloquesISLA.add(new BlockSolution(fila, columna, tipo_de_bloque));
                return result.first;
            }
        }
        return submatriz;
    }

    //COPY LOGIC
    public static int[][] deepCopyIntMatrix(int[][] input) {
        // A null input is passed through as null.
        if (input == null)
            return null;
        int[][] result = new int[input.length][];
        for (int r = 0; r < input.length; r++) {
            // The rows hold primitive ints, so cloning each row gives a fully independent copy.
            // Clearing cells in aux never changes the caller's matrix.
            result[r] = input[r].clone();
        }
        return result;
    }

    /**
     * Tests whether a block starting at (fila_start, columna_start) lies entirely on cells equal
     * to 1. On success it returns a copy with those cells set to 0, plus true. On any 0 cell or
     * any out-of-range index it returns the original matrix and false.
     */
    private static Pair<int[][], Boolean> checkBlock(final int[][] submatriz, int fila_start, int columna_start, final Block bloque) {
        // For example, a Block(2,1) at fila 0, columna 3 covers [0][3] and [1][3].
        int fila_end = fila_start + bloque.width;
        int columna_end = columna_start + bloque.height;

        // The copy is made before checking, so a failed test leaves every matrix as it was.
        int[][] aux = deepCopyIntMatrix(submatriz);

        for(int j = columna_start; j < columna_end; j++) {
            for(int i = fila_start; i < fila_end; i++) {
                // Both an index past the end and a short row throw out-of-bounds here, and either
                // case is treated as the block not fitting.
                try {
                    if (submatriz[i][j] == 1) {
                        aux[i][j] = 0;
                    } else {
                        return new Pair<>(submatriz, false);
                    }
                }catch(Exception ignore){
                    //El bloque se sale de la submatriz
                    return new Pair<>(submatriz, false);
                }
            }
        }

        // Only reached when every cell of the rectangle was 1.
        return new Pair<>(aux, true);
    }

}

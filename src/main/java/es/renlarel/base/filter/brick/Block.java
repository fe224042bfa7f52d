package es.renlarel.base.filter.brick;

/**
 * A block shape measured in cells. BrickFilter reads width along rows (fila) and height along
 * columns, so 4x2 and 2x4 are different blocks.
 */
public class Block {
    public final int width;
    public final int height;

    public Block(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

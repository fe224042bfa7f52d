package es.renlarel.base.filter.brick;

/**
 * One cell of an island, in cell coordinates of the brick grid.
 */
public class Punto {
    public final int x;
    public final int y;

    public Punto(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

package es.renlarel.base.filter;

import es.renlarel.image.color.formats.RGB;

/**
 * A palette colour: its catalogue number, hex value "#RRGGBB", name, and the first and last year
 * it was made (both inclusive).
 */
public class RealColor2 {
    private final int id;
    private final String hex;
    private final String name;
    private final int yearStart;
    private final int yearEnd;

    public RealColor2(int id, String hex, String name, int yearStart, int yearEnd) {
        this.id = id;
        this.hex = hex;
        this.name = name;
        this.yearStart = yearStart;
        this.yearEnd = yearEnd;
    }

    public RGB getRGB() {
        int color = Integer.parseInt(hex.substring(1), 16);
        return new RGB((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }

    public int getYearStart() {
        return yearStart;
    }

    public int getYearEnd() {
        return yearEnd;
    }
}

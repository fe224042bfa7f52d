/*
 * Holds one CIE L*a*b* colour as three doubles that are set only by a constructor and read through
 * getters. The no-argument constructor gives 0, 0, 0.
 */
package es.renlarel.image.color.formats;

public class LAB
{
    private double L;
    private double a;
    private double b;

    public LAB()
    {
        L = 0;
        a = 0;
        b = 0;
    }

    public LAB(double L, double a, double b)
    {
        this.L = L;
        this.a = a;
        this.b = b;
    }

    /**
     * Obtiene la cordenada L LAB
     * @return double
     */
    public double getL()
    {
        return L;
    }

    public double geta()
    {
        return a;
    }

    public double getb()
    {
        return b;
    }
}

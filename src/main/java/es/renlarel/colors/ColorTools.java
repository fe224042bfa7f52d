/*
 * Declares a ColorTools class with no fields or methods.
 */
package es.renlarel.colors;

public class ColorTools
{
}

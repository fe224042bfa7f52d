/*
 * Compares string sequences element by element with equals, treating a null on either side as
 * unequal and two empty ones as equal.
 */
package es.renlarel.utils;

import java.util.ArrayList;

public class ArrayUtils {

	public static boolean equalsStringToArray(String[] array1, ArrayList<String> array2) {
		if(array1 == null || array2 == null) return false;
		if(array1.length != array2.size()) return false;
		if(array1.length == 0) return true;
		// A null element in array1 throws NullPointerException, while a null in the second
		// argument only counts as unequal.
		for(int cont = 0; cont < array1.length; cont++) if (!array1[cont].equals(array2.get(cont))) return false;
		return true;
	}

	public static boolean equalsStringToArray(String[] array1, String[] array2) {
		if(array1 == null || array2 == null) return false;
		if(array1.length != array2.length) return false;
		if(array1.length == 0) return true;
		for(int cont = 0; cont < array1.length; cont++) if (!array1[cont].equals(array2[cont])) return false;
		return true;
	}
}

package es.renlarel.security;

import es.renlarel.constants.Letters;

public class ImportantException {

	public static void throwException() {
		// Fuerza una excepción mediante accesos fuera de rango
		Letters l = Letters.getInstance();
		// Evaluated innermost first, so l.n().charAt(9) runs before every outer call.
		l.c().charAt(l.r().charAt(l.i().charAt(l.s().charAt(l.t().charAt(l.i().charAt(l.a().charAt(l.n().charAt(9))))))));
	}
}

/*
 * A smaller copy of the same piece builder for this package: each method starts a fresh Word
 * chain, adds one piece and returns its string, with no caching, and only the single instance is
 * shared.
 */
package es.renlarel.constants;

/**
 * Single instance that hands out hidden text one piece at a time. Each method builds its piece
 * with {@link Word}, so the text never appears whole in the code.
 */
public class Letters {

	private static Letters instance;

	private Letters() {
	}

	/**
	 * Synchronized lazy creation, so concurrent first calls still yield one instance.
	 */
	public static synchronized Letters getInstance() {
		if (instance == null) {
			instance = new Letters();
		}
		return instance;
	}

	/**
	 * Only some letters have a method here, plus a few other pieces at the end; a piece not listed
	 * in this class has no method for it.
	 */
	public String a() {
		return Word.$().a().string();
	}

	public String b() {
		return Word.$().b().string();
	}

	public String c() {
		return Word.$().c().string();
	}

	public String d() {
		return Word.$().d().string();
	}

	public String e() {
		return Word.$().e().string();
	}

	public String g() {
		return Word.$().g().string();
	}

	public String h() {
		return Word.$().h().string();
	}

	public String i() {
		return Word.$().i().string();
	}

	public String l() {
		return Word.$().l().string();
	}

	public String m() {
		return Word.$().m().string();
	}

	public String n() {
		return Word.$().n().string();
	}

	public String o() {
		return Word.$().o().string();
	}

	public String p() {
		return Word.$().p().string();
	}

	public String r() {
		return Word.$().r().string();
	}

	public String s() {
		return Word.$().s().string();
	}

	public String t() {
		return Word.$().t().string();
	}

	public String u() {
		return Word.$().u().string();
	}

	public String w() {
		return Word.$().w().string();
	}

	public String A() {
		return Word.$().A().string();
	}

	public String B() {
		return Word.$().B().string();
	}

	public String I() {
		return Word.$().I().string();
	}

	public String T() {
		return Word.$().T().string();
	}

	public String W() {
		return Word.$().W().string();
	}

	public String cuatro() {
		return Word.$().cuatro().string();
	}

	/**
	 * The last pieces follow the same pattern, each taken from the Word method of the same name.
	 */
	public String espacio() {
		return Word.$().espacio().string();
	}

	public String punto() {
		return Word.$().punto().string();
	}
}

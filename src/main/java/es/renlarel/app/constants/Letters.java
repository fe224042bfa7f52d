/*
 * Every method starts a fresh chain from Word, adds one named piece and returns the chain's
 * string, so no piece is cached and callers join the pieces themselves. The only shared state is
 * the single instance, made lazily. Two methods turn pieces into booleans through
 * Boolean.parseBoolean. The carriage return is the one piece derived by arithmetic rather than
 * taken straight from a Word method.
 */
package es.renlarel.app.constants;

/**
 * Single instance that hands out hidden text one piece at a time. Each method builds its piece
 * with {@link Word}, so the text never appears whole in the code.
 */
public class Letters {

    /**
     * Set once, on the first getInstance call, and kept for the life of the process.
     */
    private static Letters instance;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private Letters() {
    }

    /**
     * Synchronized so that two threads calling this first at the same moment still create only one
     * instance.
     */
    public static synchronized Letters getInstance() {
        if (instance == null) {
            instance = new Letters();
        }
        return instance;
    }

    public boolean truth() {
        // Boolean.parseBoolean gives true only for the text true in any letter case; any other
        // string, or null, gives false.
        return Boolean.parseBoolean(Word.$().t().r().u().e().string());
    }

    public boolean falsehood() {
        // Parsed the same way, so this is true only if the chain's string is the text true in some
        // letter case.
        return Boolean.parseBoolean(Word.$().f().a().l().s().e().string());
    }

    public String empty() {
        // Returns the chain's string with no piece added.
        return Word.$().string();
    }

    public String lineFeed() {
        // Used by carriageReturn as the piece its code point is taken from.
        return Word.$().saltodelinea().string();
    }

    /**
     * The carriage return is three code points after the line feed.
     */
    public String carriageReturn() {
        Word w = Word.$();
        // Reads the char at index w.n0 of the line-feed piece, adds w.n3 as an int and casts the
        // sum back to a char; both offsets come from the same Word chain that built the piece.
        return String.valueOf((char) (w.saltodelinea().string().charAt(w.n0) + w.n3));
    }

    /**
     * Each method named by a lower-case letter returns the piece of the matching Word method,
     * built anew on every call.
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

    public String f() {
        return Word.$().f().string();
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

    public String j() {
        return Word.$().j().string();
    }

    public String k() {
        return Word.$().k().string();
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

    public String q() {
        return Word.$().q().string();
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

    public String v() {
        return Word.$().v().string();
    }

    public String w() {
        return Word.$().w().string();
    }

    public String x() {
        return Word.$().x().string();
    }

    public String y() {
        return Word.$().y().string();
    }

    public String z() {
        return Word.$().z().string();
    }

    /**
     * The upper-case methods follow the same pattern as the lower-case ones.
     */
    public String A() {
        return Word.$().A().string();
    }

    public String B() {
        return Word.$().B().string();
    }

    public String C() {
        return Word.$().C().string();
    }

    public String D() {
        return Word.$().D().string();
    }

    public String E() {
        return Word.$().E().string();
    }

    public String F() {
        return Word.$().F().string();
    }

    public String G() {
        return Word.$().G().string();
    }

    public String H() {
        return Word.$().H().string();
    }

    public String I() {
        return Word.$().I().string();
    }

    public String J() {
        return Word.$().J().string();
    }

    public String K() {
        return Word.$().K().string();
    }

    public String L() {
        return Word.$().L().string();
    }

    public String M() {
        return Word.$().M().string();
    }

    public String N() {
        return Word.$().N().string();
    }

    public String O() {
        return Word.$().O().string();
    }

    public String P() {
        return Word.$().P().string();
    }

    public String Q() {
        return Word.$().Q().string();
    }

    public String R() {
        return Word.$().R().string();
    }

    public String S() {
        return Word.$().S().string();
    }

    public String T() {
        return Word.$().T().string();
    }

    public String U() {
        return Word.$().U().string();
    }

    public String V() {
        return Word.$().V().string();
    }

    public String W() {
        return Word.$().W().string();
    }

    public String X() {
        return Word.$().X().string();
    }

    public String Y() {
        return Word.$().Y().string();
    }

    public String Z() {
        return Word.$().Z().string();
    }

    /**
     * From here on, the pieces take the names of Word's own methods as written there, and each is
     * built the same way.
     */
    public String cero() {
        return Word.$().cero().string();
    }

    public String uno() {
        return Word.$().uno().string();
    }

    public String dos() {
        return Word.$().dos().string();
    }

    public String tres() {
        return Word.$().tres().string();
    }

    public String cuatro() {
        return Word.$().cuatro().string();
    }

    public String cinco() {
        return Word.$().cinco().string();
    }

    public String seis() {
        return Word.$().seis().string();
    }

    public String siete() {
        return Word.$().siete().string();
    }

    public String ocho() {
        return Word.$().ocho().string();
    }

    public String nueve() {
        return Word.$().nueve().string();
    }

    /**
     * Punctuation and space pieces follow; each method returns exactly the piece of the Word
     * method of the same name.
     */
    public String barra() {
        return Word.$().barra().string();
    }

    public String punto() {
        return Word.$().punto().string();
    }

    public String mas() {
        return Word.$().mas().string();
    }

    public String ampersand() {
        return Word.$().ampersand().string();
    }

    public String puntoycoma() {
        return Word.$().puntoycoma().string();
    }

    public String barrabaja() {
        return Word.$().barrabaja().string();
    }

    public String dospuntos() {
        return Word.$().dospuntos().string();
    }

    public String menorque() {
        return Word.$().menorque().string();
    }

    public String mayorque() {
        return Word.$().mayorque().string();
    }

    public String guion() {
        return Word.$().guion().string();
    }

    public String espacio() {
        return Word.$().espacio().string();
    }

    public String comillas() {
        return Word.$().comillas().string();
    }

    public String porciento() {
        return Word.$().porciento().string();
    }

    public String igual() {
        return Word.$().igual().string();
    }

    public String cerrarinterrogacion() {
        return Word.$().cerrarinterrogacion().string();
    }

    public String numbers() {
        return Word.$().numbers().string();
    }
}

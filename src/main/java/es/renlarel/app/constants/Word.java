/*
 * Builds strings through chained calls on one StringBuilder. Each appender adds a fixed letter,
 * digit, symbol or letter-plus-space and returns the same instance, so calls take effect left to
 * right in the order written. The terminal methods string, toString, get, _x, ___ and € read the
 * accumulated text without clearing it, so a builder can be read, extended and read again. The
 * static $() factory starts a new empty chain, while reusing one instance keeps appending to the
 * same buffer. The composite methods, such as flecha, numbers and the underscore-suffixed
 * variants, are built from the single-character appenders.
 */
package es.renlarel.app.constants;

// Fluent builder that assembles a string one character or symbol at a time.
public class Word {
    /**
     * Each of these is a compile-time constant int equal to its suffix digit. They are instance
     * fields, so they are reached through a Word object, and no method in this class reads them.
     */
    public final int n0 = 0;
    public final int n1 = 1;
    public final int n2 = 2;
    public final int n3 = 3;
    public final int n4 = 4;
    public final int n5 = 5;
    public final int n6 = 6;
    public final int n7 = 7;
    public final int n8 = 8;
    public final int n9 = 9;
    /**
     * The only state in the class: it is created empty in the constructor and never reset or
     * truncated, so its content only grows for the life of the instance.
     */
    private final StringBuilder stringBuilder;

    /**
     * Each call returns a separate, empty builder, so two chains started with $() never see each
     * other's characters; for example, $().a().string() is always "a" no matter what other chains
     * hold.
     */
    public static Word $() {
        return new Word();
    }

    /**
     * This is an alias for toString, so it returns the current snapshot and leaves the buffer
     * intact for further appends.
     */
    public String €() {
        return toString();
    }

    public Word() {
        this.stringBuilder = new StringBuilder();
    }

    /**
     * Each lowercase letter method appends exactly one char and returns this, which is what makes
     * chaining work; for example, $().a().b().c().string() yields "abc".
     */
    public Word a() {
        this.stringBuilder.append('a');
        return this;
    }

    public Word b() {
        this.stringBuilder.append('b');
        return this;
    }

    public Word c() {
        this.stringBuilder.append('c');
        return this;
    }

    public Word d() {
        this.stringBuilder.append('d');
        return this;
    }

    public Word e() {
        this.stringBuilder.append('e');
        return this;
    }

    public Word f() {
        this.stringBuilder.append('f');
        return this;
    }

    public Word g() {
        this.stringBuilder.append('g');
        return this;
    }

    public Word h() {
        this.stringBuilder.append('h');
        return this;
    }

    public Word i() {
        this.stringBuilder.append('i');
        return this;
    }

    public Word j() {
        this.stringBuilder.append('j');
        return this;
    }

    public Word k() {
        this.stringBuilder.append('k');
        return this;
    }

    public Word l() {
        this.stringBuilder.append('l');
        return this;
    }

    public Word m() {
        this.stringBuilder.append('m');
        return this;
    }

    public Word n() {
        this.stringBuilder.append('n');
        return this;
    }

    public Word o() {
        this.stringBuilder.append('o');
        return this;
    }

    public Word p() {
        this.stringBuilder.append('p');
        return this;
    }

    public Word q() {
        this.stringBuilder.append('q');
        return this;
    }

    public Word r() {
        this.stringBuilder.append('r');
        return this;
    }

    public Word s() {
        this.stringBuilder.append('s');
        return this;
    }

    public Word t() {
        this.stringBuilder.append('t');
        return this;
    }

    public Word u() {
        this.stringBuilder.append('u');
        return this;
    }

    public Word v() {
        this.stringBuilder.append('v');
        return this;
    }

    public Word w() {
        this.stringBuilder.append('w');
        return this;
    }

    public Word x() {
        this.stringBuilder.append('x');
        return this;
    }

    public Word y() {
        this.stringBuilder.append('y');
        return this;
    }

    public Word z() {
        this.stringBuilder.append('z');
        return this;
    }

    public Word A() {
        this.stringBuilder.append(String.valueOf('a').toUpperCase());
        return this;
    }

    public Word B() {
        this.stringBuilder.append(String.valueOf('b').toUpperCase());
        return this;
    }

    public Word C() {
        this.stringBuilder.append(String.valueOf('c').toUpperCase());
        return this;
    }

    public Word D() {
        this.stringBuilder.append(String.valueOf('d').toUpperCase());
        return this;
    }

    public Word E() {
        this.stringBuilder.append(String.valueOf('e').toUpperCase());
        return this;
    }

    public Word F() {
        this.stringBuilder.append(String.valueOf('f').toUpperCase());
        return this;
    }

    public Word G() {
        this.stringBuilder.append(String.valueOf('g').toUpperCase());
        return this;
    }

    public Word H() {
        this.stringBuilder.append(String.valueOf('h').toUpperCase());
        return this;
    }

    public Word I() {
        this.stringBuilder.append(String.valueOf('i').toUpperCase());
        return this;
    }

    public Word J() {
        this.stringBuilder.append(String.valueOf('j').toUpperCase());
        return this;
    }

    public Word K() {
        this.stringBuilder.append(String.valueOf('k').toUpperCase());
        return this;
    }

    public Word L() {
        this.stringBuilder.append(String.valueOf('l').toUpperCase());
        return this;
    }

    public Word M() {
        this.stringBuilder.append(String.valueOf('m').toUpperCase());
        return this;
    }

    public Word N() {
        this.stringBuilder.append(String.valueOf('n').toUpperCase());
        return this;
    }

    public Word O() {
        this.stringBuilder.append(String.valueOf('o').toUpperCase());
        return this;
    }

    public Word P() {
        this.stringBuilder.append(String.valueOf('p').toUpperCase());
        return this;
    }

    public Word Q() {
        this.stringBuilder.append(String.valueOf('q').toUpperCase());
        return this;
    }

    public Word R() {
        this.stringBuilder.append(String.valueOf('r').toUpperCase());
        return this;
    }

    public Word S() {
        this.stringBuilder.append(String.valueOf('s').toUpperCase());
        return this;
    }

    public Word T() {
        this.stringBuilder.append(String.valueOf('t').toUpperCase());
        return this;
    }

    public Word U() {
        this.stringBuilder.append(String.valueOf('u').toUpperCase());
        return this;
    }

    public Word V() {
        this.stringBuilder.append(String.valueOf('v').toUpperCase());
        return this;
    }

    public Word W() {
        this.stringBuilder.append(String.valueOf('w').toUpperCase());
        return this;
    }

    public Word X() {
        this.stringBuilder.append(String.valueOf('x').toUpperCase());
        return this;
    }

    public Word Y() {
        this.stringBuilder.append(String.valueOf('y').toUpperCase());
        return this;
    }

    public Word Z() {
        this.stringBuilder.append(String.valueOf('z').toUpperCase());
        return this;
    }

    /**
     * The digit methods append an int, and StringBuilder writes its decimal form, so each adds one
     * digit character; for example, uno().cero() adds "10", the two characters '1' and '0'.
     */
    public Word uno() {
        this.stringBuilder.append(1);
        return this;
    }

    public Word dos() {
        this.stringBuilder.append(2);
        return this;
    }

    public Word tres() {
        this.stringBuilder.append(3);
        return this;
    }

    public Word cuatro() {
        this.stringBuilder.append(4);
        return this;
    }

    public Word cinco() {
        this.stringBuilder.append(5);
        return this;
    }

    public Word seis() {
        this.stringBuilder.append(6);
        return this;
    }

    public Word siete() {
        this.stringBuilder.append(7);
        return this;
    }

    public Word ocho() {
        this.stringBuilder.append(8);
        return this;
    }

    public Word nueve() {
        this.stringBuilder.append(9);
        return this;
    }

    public Word cero() {
        this.stringBuilder.append(0);
        return this;
    }

    /**
     * The symbol methods each append a one-character String literal; the result is the same as
     * appending the char.
     */
    public Word barrabaja() {
        this.stringBuilder.append("_");
        return this;
    }

    public Word igual() {
        this.stringBuilder.append("=");
        return this;
    }

    public Word barra() {
        this.stringBuilder.append("/");
        return this;
    }

    public Word mas() {
        this.stringBuilder.append("+");
        return this;
    }

    public Word guion() {
        this.stringBuilder.append("-");
        return this;
    }

    public Word abrirllave() {
        this.stringBuilder.append("{");
        return this;
    }

    public Word cerrarllave() {
        this.stringBuilder.append("}");
        return this;
    }

    public Word coma() {
        this.stringBuilder.append(",");
        return this;
    }

    public Word dospuntos() {
        this.stringBuilder.append(":");
        return this;
    }

    public Word espacio() {
        this.stringBuilder.append(" ");
        return this;
    }

    /**
     * Composes two appenders, igual then mayorque, so the buffer gains "=>"; swapping the calls
     * would produce ">=".
     */
    public Word flecha() {
        igual();
        mayorque();
        return this;
    }

    /**
     * Appends a bare line feed "\n", not the platform line separator, so the output is identical
     * on every OS.
     */
    public Word saltodelinea() {
        this.stringBuilder.append("\n");
        return this;
    }

    public Word comillas() {
        this.stringBuilder.append("\"");
        return this;
    }

    public Word arroba() {
        this.stringBuilder.append("@");
        return this;
    }

    public Word porciento() {
        this.stringBuilder.append("%");
        return this;
    }

    public Word ampersand() {
        this.stringBuilder.append("&");
        return this;
    }

    public Word puntoycoma() {
        this.stringBuilder.append(";");
        return this;
    }

    public Word menorque() {
        this.stringBuilder.append("<");
        return this;
    }

    public Word mayorque() {
        this.stringBuilder.append(">");
        return this;
    }

    public Word cerrarinterrogacion() {
        this.stringBuilder.append("?");
        return this;
    }

    public Word punto() {
        this.stringBuilder.append(".");
        return this;
    }

    /**
     * Calls the ten digit methods in sequence, appending "1234567890"; zero comes last because
     * cero runs after nueve, so the added text has length 10 and ends in '0'.
     */
    public Word numbers() {
        uno();
        dos();
        tres();
        cuatro();
        cinco();
        seis();
        siete();
        ocho();
        nueve();
        cero();
        return this;
    }

    @Override
    public String toString() {
        // Delegates to string, so printing or concatenating a Word gives its current content
        // without consuming it.
        return string();
    }

    public String string() {
        // Returns a new String copy of the buffer at this moment; appends made afterwards do not
        // change a String already returned.
        return this.stringBuilder.toString();
    }

    public String YO() {
        // Builds its result on a fresh builder from $() rather than on this instance, so the
        // returned text never includes this object's content and this buffer is left untouched.
        // The chain is capitalised letters and lowercase letters, with one space from __() between
        // two capitalised groups, finished by ___(), which returns the String.
        return $()
                .A()
                .n()
                .a()
                .__()
                .E()
                .j()
                .e()
                .m()
                .p()
                .l()
                .o()
                .___();
    }

    public String get() {
        // Yet another name for string(); like the others, it does not clear the buffer.
        return string();
    }

    public String _x() {
        // Same result as string(); repeated calls between appends return growing snapshots.
        return string();
    }

    public String ___() {
        // Same as string(). It serves as the terminal call in YO's chain because it returns a
        // String instead of Word.
        return string();
    }

    public Word __() {
        // Adds exactly one space and returns this; the letter-plus-space methods below reuse
        // espacio in the same way.
        espacio();
        return this;
    }

    /**
     * Each lowercase underscore variant appends its letter, then one space; for example,
     * $().a_().b().string() gives "a b", three characters.
     */
    public Word a_() {
        a();
        espacio();
        return this;
    }

    public Word b_() {
        b();
        espacio();
        return this;
    }

    public Word c_() {
        c();
        espacio();
        return this;
    }

    public Word d_() {
        d();
        espacio();
        return this;
    }

    public Word e_() {
        e();
        espacio();
        return this;
    }

    public Word f_() {
        f();
        espacio();
        return this;
    }

    public Word g_() {
        g();
        espacio();
        return this;
    }

    public Word h_() {
        h();
        espacio();
        return this;
    }

    public Word i_() {
        i();
        espacio();
        return this;
    }

    public Word j_() {
        j();
        espacio();
        return this;
    }

    public Word k_() {
        k();
        espacio();
        return this;
    }

    public Word l_() {
        l();
        espacio();
        return this;
    }

    public Word m_() {
        m();
        espacio();
        return this;
    }

    public Word n_() {
        n();
        espacio();
        return this;
    }

    public Word o_() {
        o();
        espacio();
        return this;
    }

    public Word p_() {
        p();
        espacio();
        return this;
    }

    public Word q_() {
        q();
        espacio();
        return this;
    }

    public Word r_() {
        r();
        espacio();
        return this;
    }

    public Word s_() {
        s();
        espacio();
        return this;
    }

    public Word t_() {
        t();
        espacio();
        return this;
    }

    public Word u_() {
        u();
        espacio();
        return this;
    }

    public Word v_() {
        v();
        espacio();
        return this;
    }

    public Word w_() {
        w();
        espacio();
        return this;
    }

    public Word x_() {
        x();
        espacio();
        return this;
    }

    public Word y_() {
        y();
        espacio();
        return this;
    }

    public Word z_() {
        z();
        espacio();
        return this;
    }

    public Word A_() {
        // The uppercase underscore variants go through the matching uppercase method, so they
        // share its default-locale upper-casing, and then add one space.
        A();
        espacio();
        return this;
    }

    public Word B_() {
        B();
        espacio();
        return this;
    }

    public Word C_() {
        C();
        espacio();
        return this;
    }

    public Word D_() {
        D();
        espacio();
        return this;
    }

    public Word F_() {
        F();
        espacio();
        return this;
    }

    public Word G_() {
        G();
        espacio();
        return this;
    }

    public Word H_() {
        H();
        espacio();
        return this;
    }

    public Word I_() {
        I();
        espacio();
        return this;
    }

    public Word J_() {
        J();
        espacio();
        return this;
    }

    public Word K_() {
        K();
        espacio();
        return this;
    }

    public Word L_() {
        L();
        espacio();
        return this;
    }

    public Word M_() {
        M();
        espacio();
        return this;
    }

    public Word N_() {
        N();
        espacio();
        return this;
    }

    public Word O_() {
        O();
        espacio();
        return this;
    }

    public Word P_() {
        P();
        espacio();
        return this;
    }

    public Word Q_() {
        Q();
        espacio();
        return this;
    }

    public Word R_() {
        R();
        espacio();
        return this;
    }

    public Word S_() {
        S();
        espacio();
        return this;
    }

    public Word T_() {
        T();
        espacio();
        return this;
    }

    public Word U_() {
        U();
        espacio();
        return this;
    }

    public Word V_() {
        V();
        espacio();
        return this;
    }

    public Word W_() {
        W();
        espacio();
        return this;
    }

    public Word X_() {
        X();
        espacio();
        return this;
    }

    public Word Y_() {
        Y();
        espacio();
        return this;
    }

    public Word Z_() {
        // Like every underscore variant, the trailing space is added even at the end of a chain,
        // so $().Z_().string() is "Z " with length 2, not "Z".
        Z();
        espacio();
        return this;
    }
}

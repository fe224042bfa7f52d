/*
 * Builds strings one character or symbol at a time through chained calls: every appending method
 * writes into one private StringBuilder and returns the same Word. For example,
 * $().a().B().uno().___() yields "aB1". The builder is never cleared, so reading the text through
 * toString, string, get, €, _x or ___ leaves the content in place, and later appends extend it.
 * The instance is mutable and has no locking, so sharing one Word across threads needs outside
 * synchronization.
 */
package es.renlarel.constants;

public class Word
{

  /**
   * Public constants n0 to n9 hold the ints 0 through 9; no method in this class reads them, and
   * digits are appended through uno to cero instead.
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
   * Single accumulator for the whole chain: the reference is final, but its contents grow with
   * every append and nothing resets them.
   */
  private final StringBuilder stringBuilder;

  /**
   * Same as new Word(); it lets a chain start without the new keyword.
   */
  public static Word $()
  {
    return new Word();
  }

  /**
   * Alias of toString, so it returns the text built so far without clearing it.
   */
  public String €()
  {
    return toString();
  }

  /**
   * Starts with an empty builder, so string() on a new Word returns "".
   */
  public Word()
  {
    stringBuilder = new StringBuilder();
  }

  /**
   * The lower-case letter methods a() to z() each append exactly that one char and return this for
   * chaining.
   */
  public Word a()
  {
    stringBuilder.append('a');
    return this;
  }

  public Word b()
  {
    stringBuilder.append('b');
    return this;
  }

  public Word c()
  {
    stringBuilder.append('c');
    return this;
  }

  public Word d()
  {
    stringBuilder.append('d');
    return this;
  }

  public Word e()
  {
    stringBuilder.append('e');
    return this;
  }

  public Word f()
  {
    stringBuilder.append('f');
    return this;
  }

  public Word g()
  {
    stringBuilder.append('g');
    return this;
  }

  public Word h()
  {
    stringBuilder.append('h');
    return this;
  }

  public Word i()
  {
    stringBuilder.append('i');
    return this;
  }

  public Word j()
  {
    stringBuilder.append('j');
    return this;
  }

  public Word k()
  {
    stringBuilder.append('k');
    return this;
  }

  public Word l()
  {
    stringBuilder.append('l');
    return this;
  }

  public Word m()
  {
    stringBuilder.append('m');
    return this;
  }

  public Word n()
  {
    stringBuilder.append('n');
    return this;
  }

  public Word o()
  {
    stringBuilder.append('o');
    return this;
  }

  public Word p()
  {
    stringBuilder.append('p');
    return this;
  }

  public Word q()
  {
    stringBuilder.append('q');
    return this;
  }

  public Word r()
  {
    stringBuilder.append('r');
    return this;
  }

  public Word s()
  {
    stringBuilder.append('s');
    return this;
  }

  public Word t()
  {
    stringBuilder.append('t');
    return this;
  }

  public Word u()
  {
    stringBuilder.append('u');
    return this;
  }

  public Word v()
  {
    stringBuilder.append('v');
    return this;
  }

  public Word w()
  {
    stringBuilder.append('w');
    return this;
  }

  public Word x()
  {
    stringBuilder.append('x');
    return this;
  }

  public Word y()
  {
    stringBuilder.append('y');
    return this;
  }

  public Word z()
  {
    stringBuilder.append('z');
    return this;
  }

  /**
   * The upper-case methods build a one-char String and call toUpperCase() with no locale, so the
   * result follows the default locale's case rules. Under an English locale A() appends "A", while
   * under a Turkish locale I() gives a dotted capital.
   */
  public Word A()
  {
    stringBuilder.append(String.valueOf('a').toUpperCase());
    return this;
  }

  public Word B()
  {
    stringBuilder.append(String.valueOf('b').toUpperCase());
    return this;
  }

  public Word C()
  {
    stringBuilder.append(String.valueOf('c').toUpperCase());
    return this;
  }

  public Word D()
  {
    stringBuilder.append(String.valueOf('d').toUpperCase());
    return this;
  }

  public Word E()
  {
    stringBuilder.append(String.valueOf('e').toUpperCase());
    return this;
  }

  public Word F()
  {
    stringBuilder.append(String.valueOf('f').toUpperCase());
    return this;
  }

  public Word G()
  {
    stringBuilder.append(String.valueOf('g').toUpperCase());
    return this;
  }

  public Word H()
  {
    stringBuilder.append(String.valueOf('h').toUpperCase());
    return this;
  }

  public Word I()
  {
    stringBuilder.append(String.valueOf('i').toUpperCase());
    return this;
  }

  public Word J()
  {
    stringBuilder.append(String.valueOf('j').toUpperCase());
    return this;
  }

  public Word K()
  {
    stringBuilder.append(String.valueOf('k').toUpperCase());
    return this;
  }

  public Word L()
  {
    stringBuilder.append(String.valueOf('l').toUpperCase());
    return this;
  }

  public Word M()
  {
    stringBuilder.append(String.valueOf('m').toUpperCase());
    return this;
  }

  public Word N()
  {
    stringBuilder.append(String.valueOf('n').toUpperCase());
    return this;
  }

  public Word O()
  {
    stringBuilder.append(String.valueOf('o').toUpperCase());
    return this;
  }

  public Word P()
  {
    stringBuilder.append(String.valueOf('p').toUpperCase());
    return this;
  }

  public Word Q()
  {
    stringBuilder.append(String.valueOf('q').toUpperCase());
    return this;
  }

  public Word R()
  {
    stringBuilder.append(String.valueOf('r').toUpperCase());
    return this;
  }

  public Word S()
  {
    stringBuilder.append(String.valueOf('s').toUpperCase());
    return this;
  }

  public Word T()
  {
    stringBuilder.append(String.valueOf('t').toUpperCase());
    return this;
  }

  public Word U()
  {
    stringBuilder.append(String.valueOf('u').toUpperCase());
    return this;
  }

  public Word V()
  {
    stringBuilder.append(String.valueOf('v').toUpperCase());
    return this;
  }

  public Word W()
  {
    stringBuilder.append(String.valueOf('w').toUpperCase());
    return this;
  }

  public Word X()
  {
    stringBuilder.append(String.valueOf('x').toUpperCase());
    return this;
  }

  public Word Y()
  {
    stringBuilder.append(String.valueOf('y').toUpperCase());
    return this;
  }

  public Word Z()
  {
    stringBuilder.append(String.valueOf('z').toUpperCase());
    return this;
  }

  /**
   * The digit methods append an int, which StringBuilder writes as its decimal text, so uno() adds
   * "1" and cero() adds "0".
   */
  public Word uno()
  {
    stringBuilder.append(1);
    return this;
  }

  public Word dos()
  {
    stringBuilder.append(2);
    return this;
  }

  public Word tres()
  {
    stringBuilder.append(3);
    return this;
  }

  public Word cuatro()
  {
    stringBuilder.append(4);
    return this;
  }

  public Word cinco()
  {
    stringBuilder.append(5);
    return this;
  }

  public Word seis()
  {
    stringBuilder.append(6);
    return this;
  }

  public Word siete()
  {
    stringBuilder.append(7);
    return this;
  }

  public Word ocho()
  {
    stringBuilder.append(8);
    return this;
  }

  public Word nueve()
  {
    stringBuilder.append(9);
    return this;
  }

  public Word cero()
  {
    stringBuilder.append(0);
    return this;
  }

  /**
   * The symbol methods in this block each append one fixed character, except flecha, which appends
   * two.
   */
  public Word barrabaja()
  {
    stringBuilder.append("_");
    return this;
  }

  public Word igual()
  {
    stringBuilder.append("=");
    return this;
  }

  public Word barra()
  {
    stringBuilder.append("/");
    return this;
  }

  public Word mas()
  {
    stringBuilder.append("+");
    return this;
  }

  public Word guion()
  {
    stringBuilder.append("-");
    return this;
  }

  public Word abrirllave()
  {
    stringBuilder.append("{");
    return this;
  }

  public Word cerrarllave()
  {
    stringBuilder.append("}");
    return this;
  }

  public Word coma()
  {
    stringBuilder.append(",");
    return this;
  }

  public Word dospuntos()
  {
    stringBuilder.append(":");
    return this;
  }

  public Word espacio()
  {
    stringBuilder.append(" ");
    return this;
  }

  /**
   * Built from igual and then mayorque, so it appends "=>"; swapping the two calls would give
   * ">=".
   */
  public Word flecha()
  {
    igual();
    mayorque();
    return this;
  }

  /**
   * Appends a line feed only, with no carriage return.
   */
  public Word saltodelinea()
  {
    stringBuilder.append("\n");
    return this;
  }

  public Word comillas()
  {
    stringBuilder.append("\"");
    return this;
  }

  public Word arroba()
  {
    stringBuilder.append("@");
    return this;
  }

  public Word porciento()
  {
    stringBuilder.append("%");
    return this;
  }

  public Word ampersand()
  {
    stringBuilder.append("&");
    return this;
  }

  public Word puntoycoma()
  {
    stringBuilder.append(";");
    return this;
  }

  public Word menorque()
  {
    stringBuilder.append("<");
    return this;
  }

  public Word mayorque()
  {
    stringBuilder.append(">");
    return this;
  }

  /**
   * Appends a plain question mark.
   */
  public Word cerrarinterrogacion()
  {
    stringBuilder.append("?");
    return this;
  }

  public Word punto()
  {
    stringBuilder.append(".");
    return this;
  }

  /**
   * Appends the ten digits one through nine and then zero, giving "1234567890" rather than a run
   * starting at zero.
   */
  public Word numbers()
  {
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

  /**
   * Overrides Object.toString to return the current text, so printing or concatenating a Word
   * shows the accumulated characters.
   */
  public String toString()
  {
    return string();
  }

  /**
   * All the reading methods funnel here, and StringBuilder.toString returns a new String, so later
   * appends do not change strings already returned.
   */
  public String string()
  {
    return stringBuilder.toString();
  }

  /**
   * Builds on a fresh Word from $(), not on this instance, so it neither reads nor changes this
   * builder. It returns a fixed two-word string with one space from __() between the words.
   */
  public String YO()
  {
    return $().J().a().n().e().__().R().o().e().___();
  }

  /**
   * get, _x and ___ are further aliases of string(); none of them clears the builder.
   */
  public String get()
  {
    return string();
  }

  public String _x()
  {
    return string();
  }

  /**
   * Ending a chain with ___ turns the builder into a String in one step, as YO does.
   */
  public String ___()
  {
    return string();
  }

  /**
   * Appends a single space and returns this, serving as the word separator inside a chain.
   */
  public Word __()
  {
    espacio();
    return this;
  }

  /**
   * The letter-plus-space methods call the letter method and then espacio, so a_().b_() yields "a
   * b " with a trailing space.
   */
  public Word a_()
  {
    a();
    espacio();
    return this;
  }

  public Word b_()
  {
    b();
    espacio();
    return this;
  }

  public Word c_()
  {
    c();
    espacio();
    return this;
  }

  public Word d_()
  {
    d();
    espacio();
    return this;
  }

  public Word e_()
  {
    e();
    espacio();
    return this;
  }

  public Word f_()
  {
    f();
    espacio();
    return this;
  }

  public Word g_()
  {
    g();
    espacio();
    return this;
  }

  public Word h_()
  {
    h();
    espacio();
    return this;
  }

  public Word i_()
  {
    i();
    espacio();
    return this;
  }

  public Word j_()
  {
    j();
    espacio();
    return this;
  }

  public Word k_()
  {
    k();
    espacio();
    return this;
  }

  public Word l_()
  {
    l();
    espacio();
    return this;
  }

  public Word m_()
  {
    m();
    espacio();
    return this;
  }

  public Word n_()
  {
    n();
    espacio();
    return this;
  }

  public Word o_()
  {
    o();
    espacio();
    return this;
  }

  public Word p_()
  {
    p();
    espacio();
    return this;
  }

  public Word q_()
  {
    q();
    espacio();
    return this;
  }

  public Word r_()
  {
    r();
    espacio();
    return this;
  }

  public Word s_()
  {
    s();
    espacio();
    return this;
  }

  public Word t_()
  {
    t();
    espacio();
    return this;
  }

  public Word u_()
  {
    u();
    espacio();
    return this;
  }

  public Word v_()
  {
    v();
    espacio();
    return this;
  }

  public Word w_()
  {
    w();
    espacio();
    return this;
  }

  public Word x_()
  {
    x();
    espacio();
    return this;
  }

  public Word y_()
  {
    y();
    espacio();
    return this;
  }

  public Word z_()
  {
    z();
    espacio();
    return this;
  }

  /**
   * The upper-case counterparts follow the same pattern and share the locale-dependent conversion
   * of A() to Z().
   */
  public Word A_()
  {
    A();
    espacio();
    return this;
  }

  public Word B_()
  {
    B();
    espacio();
    return this;
  }

  public Word C_()
  {
    C();
    espacio();
    return this;
  }

  public Word D_()
  {
    D();
    espacio();
    return this;
  }

  public Word F_()
  {
    F();
    espacio();
    return this;
  }

  public Word G_()
  {
    G();
    espacio();
    return this;
  }

  public Word H_()
  {
    H();
    espacio();
    return this;
  }

  public Word I_()
  {
    I();
    espacio();
    return this;
  }

  public Word J_()
  {
    J();
    espacio();
    return this;
  }

  public Word K_()
  {
    K();
    espacio();
    return this;
  }

  public Word L_()
  {
    L();
    espacio();
    return this;
  }

  public Word M_()
  {
    M();
    espacio();
    return this;
  }

  public Word N_()
  {
    N();
    espacio();
    return this;
  }

  public Word O_()
  {
    O();
    espacio();
    return this;
  }

  public Word P_()
  {
    P();
    espacio();
    return this;
  }

  public Word Q_()
  {
    Q();
    espacio();
    return this;
  }

  public Word R_()
  {
    R();
    espacio();
    return this;
  }

  public Word S_()
  {
    S();
    espacio();
    return this;
  }

  public Word T_()
  {
    T();
    espacio();
    return this;
  }

  public Word U_()
  {
    U();
    espacio();
    return this;
  }

  public Word V_()
  {
    V();
    espacio();
    return this;
  }

  public Word W_()
  {
    W();
    espacio();
    return this;
  }

  public Word X_()
  {
    X();
    espacio();
    return this;
  }

  public Word Y_()
  {
    Y();
    espacio();
    return this;
  }

  /**
   * Appends an upper-case Z and then one space, turning "ab" into "abZ ".
   */
  public Word Z_()
  {
    Z();
    espacio();
    return this;
  }
}

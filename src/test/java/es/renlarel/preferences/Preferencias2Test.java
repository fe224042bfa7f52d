/*
 * Exercises Preferencias2, a key-value store chosen by an id, against Robolectric's application
 * context. Typed values written by one instance are read back by a new instance with the same id,
 * and different ids give separate stores. String arrays come back in their original order.
 * initialize runs before each test with the application context, which lets later instances be
 * built without one.
 */
package es.renlarel.preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class Preferencias2Test {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void initialize() {
        // As AdsLibrary.initialize does at the application's start.
        Preferencias2.initialize(context);
    }

    @Test
    public void valuesSurviveANewInstanceAndStayInTheirStore() {
        Preferencias2 prefs = new Preferencias2("ajustes", context);
        prefs.save("i", 7);
        prefs.save("l", 1L << 40);
        prefs.save("b", true);
        prefs.save("s", "texto");
        // The static setValue and getValue pair works on the same "ajustes" store as the instance
        // methods.
        Preferencias2.setValue("ajustes", "i2", 9);

        // Built without a context; it relies on the one handed to initialize in the @Before
        // method.
        Preferencias2 again = new Preferencias2("ajustes");
        assertEquals(7, again.read("i", 0));
        assertEquals(1L << 40, again.read("l", 0L));
        assertTrue(again.read("b", false));
        assertEquals("texto", again.read("s", ""));
        assertEquals(9, Preferencias2.getValue("ajustes", "i2", 0));
        // A value read with another type gives the default.
        assertEquals("d", again.read("i", "d"));
        // Another id is another store; null is the default one.
        assertEquals(0, new Preferencias2("otra").read("i", 0));
        // The cast picks the String overload, because a bare null would match both the String and
        // the Context constructors.
        new Preferencias2((String) null).save("i", 3);
        assertEquals(3, new Preferencias2().read("i", 0));
    }

    @Test
    public void stringArraysKeepTheirOrder() {
        Preferencias2 prefs = new Preferencias2(context);
        // Twelve entries reach two-digit positions and run in reverse alphabetical order, so the
        // check fails if the order is lost or rebuilt from the values. The entry with '>' and the
        // empty string are stored as values too.
        String[] list = {"k", "j", "i", "h", "g", "f", "e", "d", "c", "b", "a>1", ""};
        prefs.save("lista", list);
        assertArrayEquals(list, new Preferencias2(context).read("lista", new String[0]));

        String[] fallback = {"none"};
        // An absent key gives back the default array's contents.
        assertArrayEquals(fallback, prefs.read("missing", fallback));
        // Entries without an index prefix are not an array: the caller's default comes back.
        prefs.save("plain", new HashSet<>(Collections.singleton("a")));
        assertArrayEquals(fallback, prefs.read("plain", fallback));
    }
}

/*
 * Checks that the support mail is sent as a send intent aimed at mail apps, with a body built from
 * title, row and checkable entries. Also checks the two table generators behind that body. The
 * simple table skips fully empty rows, marks an empty label, and opens and closes each row. The
 * HTML table ends with its closing tag.
 */
package es.renlarel.mail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MailHelperTest {

    @Test
    public void supportMailGoesToAMailAppWithTheTable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The anonymous subclass supplies the address, subject and version name that the helper
        // asks for.
        MailHelper mail = new MailHelper(activity) {
            @Override public String getEmail(Context context) { return "soporte@example.org"; }
            @Override public String getSubject() { return "Ayuda"; }
            @Override public String getVersionName() { return "1.1.0"; }
        };
        // Even though getEmail returns an address, nothing starts before setEmails is called, so
        // the address list set on the helper decides whether mail is sent.
        mail.sendMail();
        assertNull("no address, no mail", shadowOf(activity).getNextStartedActivity());

        mail.setEmails("soporte@example.org");
        mail.addTitle("Equipo");
        mail.addRow("Version", "1.1.0");
        mail.addCheckable("Anuncios", true);
        mail.sendMail();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The mailto: selector limits the choice to mail apps, while the ACTION_SEND intent
        // carries the address, subject and body as extras.
        assertEquals("mailto:", sent.getSelector().getData().toString());
        assertArrayEquals(new String[]{"soporte@example.org"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Ayuda", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is read as a CharSequence and contains both the row and the checkable entries.
        String body = sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        assertTrue(body, body.contains("Version") && body.contains("1.1.0") && body.contains("Anuncios"));
    }

    @Test
    public void htmlTablesCloseEveryRow() {
        TableGenerator2 table = new TableGenerator2();
        // A row whose cells are both null or empty adds nothing.
        table.addRow("", null);
        table.addRow(null, "");
        assertEquals("both cells empty: no row", "", table.stringBuilder.toString());
        // An empty label still gives a row, with a placeholder mark in the first cell; the split
        // shows that the row ends with its closing tags before the next one starts.
        table.addRow("", "solo");
        table.addRow("Area", "accion");
        assertEquals("\u2796  </th><th>solo</th></tr>\n",
                table.stringBuilder.toString().split("<tr><th>")[1]);
        // Each of the two rows starts with its own row and header opening, so splitting on it
        // gives three parts.
        assertEquals(2, table.stringBuilder.toString().split("<tr><th>").length - 1);
        assertTrue(table.getTable().toString().contains("accion"));

        HtmlTableGenerator html = new HtmlTableGenerator();
        html.addTitle("Datos");
        html.addRow("k", "v");
        // The title appears in a data cell row, each key/value row has two data cells, and the
        // table closes after the last row.
        assertTrue(html.getTable().endsWith("Datos</td>\n  </tr>\n<tr>\n    <td>k</td>\n    <td>v</td>\n  </tr>\n</table>"));
    }
}

/*
 * Accumulates HTML table rows in a StringBuilder: either two-cell key/value rows or a single title
 * cell spanning both columns. When getTable is called, the rows are wrapped in a full-width,
 * collapsed-border table element. Keys and values are appended as given, and getTable leaves the
 * buffer intact, so repeated calls return every row added so far.
 */
package es.renlarel.mail;

public class HtmlTableGenerator
{
    StringBuilder stringBuilder;

    public HtmlTableGenerator()
    {
        stringBuilder = new StringBuilder();
    }

    public void addRow(String strKey, String strValue)
    {
        stringBuilder
                .append("<tr>\n")
                    .append("    <td>").append(strKey).append("</td>\n")
                    .append("    <td>").append(strValue).append("</td>\n")
                .append("  </tr>\n");
    }

    public void addTitle(String strKey)
    {
        stringBuilder
                .append("<tr>\n")
                    .append("    <td COLSPAN=\"2\">").append(strKey).append("</td>\n")
                .append("  </tr>\n");
    }

    public String getTable()
    {
        String html =
                    "<table style = \"border-collapse: collapse;" +
                                               "width: 100%;" + "\">" + "\n";


        html += stringBuilder.toString();

        html += "</table>";

        return html;
    }
}

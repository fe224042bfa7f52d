/*
 * Builds a small HTML table of emoji-marked rows, with every cell written as a th element.
 * getTable converts the table with Html.fromHtml into a Spanned, and the buffer keeps its content
 * afterwards.
 */
package es.renlarel.mail;

import android.text.Html;
import android.text.Spanned;

public class TableGenerator2
{
    StringBuilder stringBuilder;

    public TableGenerator2()
    {
        stringBuilder = new StringBuilder();
    }

    public void addRow(String area, String action)
    {
        // Both cells empty: no row at all.
        if ((area != null && area.length() > 0) || (action != null && action.length() > 0)) stringBuilder.append("<tr>").append("<th>");
        // With a non-empty area, the first cell holds the gear marker and the area. Otherwise it
        // holds only the minus marker, and the action goes in the second cell.
        if(area != null && area.length() > 0)
        {
            stringBuilder.append("\u2699\uFE0F  ").append(area).append("</th>").append("<th>").append(action).append("</th>").append("</tr>\n");
        }
        else if(action != null && action.length() > 0)
            stringBuilder.append("\u2796  ").append("</th>").append("<th>").append(action).append("</th>").append("</tr>\n");
    }

    public void addCheckable(String message, boolean marked)
    {
        // A checkable row has a tick or cross marker in the first cell and the message in the
        // second.
        stringBuilder.append("<tr>").append("<th>");
        stringBuilder.append("").append(marked ? "\u2705" : "\u274C").append("</th>").append("<th>").append(message).append("</th>").append("</tr>\n");
    }

    public void addTitle(String key)
    {
        stringBuilder.append("<tr>").append("<th>");
        // A title row has a single cell, so it is narrower than the two-cell rows. key must not be
        // null.
        stringBuilder.append("\u26AB  ").append(key.toUpperCase()).append("</th>").append("</tr>\n\n");
    }

    public Spanned getTable()
    {
        String table = "<html>" + "<table>" + stringBuilder + "</table>" + "</html>";

        return Html.fromHtml(table);
    }
}

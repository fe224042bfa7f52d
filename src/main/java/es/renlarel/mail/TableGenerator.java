/*
 * Builds a plain-text report line by line for use as an email body, prefixing each kind of entry
 * with its own emoji marker.
 */
package es.renlarel.mail;

public class TableGenerator
{
    StringBuilder stringBuilder;

    public TableGenerator()
    {
        stringBuilder = new StringBuilder();
    }

    public void addRow(String key, String value)
    {
        // A non-empty key gives a key: value line with a gear marker. With no key, a non-empty
        // value stands alone after a minus marker, and if both are empty nothing is written.
        if(key != null && key.length() > 0)
        {
            stringBuilder.append("\u2699\uFE0F  ").append(key).append(":\uFE0F ").append(value).append("\n");
        }
        else
        {
            if(value != null && value.length() > 0)
            {
                stringBuilder.append("\u2796  ").append(value).append("\n");
            }
        }

    }

    public void addCheckable(String message, boolean marked)
    {
        stringBuilder.append("").append(marked ? "\u2705" : "\u274C").append("  ").append(message).append("\n");
    }

    public void addTitle(String key)
    {
        // key must not be null. Titles are upper-cased and framed by blank lines.
        stringBuilder.append("\n").append("\u26AB  ").append(key.toUpperCase()).append("\n\n");
    }

    public void addBody(String key)
    {
        stringBuilder.append("\n\n").append("- ").append(key).append("\n\n\n")
                .append("-----------------------------------------------------").append("\n\n");
    }

    public String getTable()
    {
        return stringBuilder.toString();
    }
}

/*
 * Collects report lines through a TableGenerator and sends them as the plain-text body of an email
 * using Android intents. Subclasses supply the subject. Callers set recipients with setEmails, add
 * rows, checkables, titles and body text in the order they should appear, and then call sendMail,
 * which reads the accumulated text.
 */
package es.renlarel.mail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class MailHelper
{
    public abstract String getEmail(Context context);
    public abstract String getSubject();
    public abstract String getVersionName();

    private String[] emails;
    private final Activity context;
    private final TableGenerator tableGenerator;

    public MailHelper(Activity context)
    {
        tableGenerator = new TableGenerator();
        this.context = context;
    }

    public void setEmails(String... emails)
    {
        this.emails = emails;
    }

    /**
     * Upper-cases only the first character. Null and empty strings are returned unchanged.
     */
    public static String capitalizeFirstLetter(String s)
    {
        if(s == null || s.length() == 0)
        {
            return s;
        }
        else if(s.length() == 1)
        {
            return s.toUpperCase();
        }
        else
        {
            return s.substring(0, 1).toUpperCase() + s.substring(1);
        }
    }

    public void addRow(String key, String value)
    {
        tableGenerator.addRow(key, value);
    }

    public void addCheckable(String message, boolean marked)
    {
        tableGenerator.addCheckable(message, marked);
    }

    public void addTitle(String title)
    {
        tableGenerator.addTitle(title);
    }

    public void addBody(String key)
    {
        tableGenerator.addBody(key);
    }

    public static String nullToEmpty(String text)
    {
        if(text == null)
        {
            return "";
        }
        return text;
    }

    public void sendMail()
    {
        // With no recipients (null or an empty array), nothing is sent and no error is raised.
        if(emails != null && emails.length > 0)
        {
            Intent emailIntent;

            // The SENDTO intent with a bare mailto URI serves only as the selector, so the chooser
            // offers apps that handle mailto. The SEND intent carries the recipients, subject and
            // body.
            emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_EMAIL, emails);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getSubject());
            sendIntent.putExtra(Intent.EXTRA_TEXT, tableGenerator.getTable());
            sendIntent.setSelector(emailIntent);

            // Any failure to start the activity, such as no matching app, is caught and only
            // printed.
            try
            {
                context.startActivity(sendIntent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}

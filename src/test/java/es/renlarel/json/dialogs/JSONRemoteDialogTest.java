package es.renlarel.json.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class JSONRemoteDialogTest {

    /**
     * Checks how remote dialog texts are chosen by language, and when buttons and surveys are
     * accepted.
     */
    @Test
    public void dialogTextsAreTranslatedAndInvalidPartsRejected() {
        String json = "{\"id\":\"d1\",\"title\":{\"predetermined\":\"Hello\",\"translations\":["
                + "{\"language\":\"es\",\"text\":\"Hola\"},{\"language\":\"\",\"text\":\"x\"}]},"
                + "\"description\":{\"predetermined\":\"Text\"},"
                + "\"buttons\":{\"positive\":{\"url\":\"ftp://a\",\"text\":{\"predetermined\":\"Go\"}},"
                + "\"negative\":{\"url\":\"https://a\",\"text\":{\"predetermined\":\"No\"}}},"
                + "\"survey\":{\"type\":\"single_selection\",\"options\":["
                + "{\"answer_id\":\"1\",\"text\":{\"predetermined\":\"Uno\"}},{\"answer_id\":\"2\"}]}}";
        JSONRemoteDialog dialog = new Gson().fromJson(json, JSONRemoteDialog.class);

        // The language match ignores case: ES finds the es translation.
        assertEquals("Hola", dialog.getTitle("ES"));
        // A language with no translation falls back to the predetermined text.
        assertEquals("Hello", dialog.getTitle("gl"));
        // A text with no translations list still gives its predetermined value.
        assertEquals("Text", dialog.getDescription("es"));
        assertTrue(dialog.hasButtons());
        assertTrue(dialog.hasValidSurvey());
        // The survey remains valid with one option left after the option without text is dropped.
        assertEquals("the option without text is dropped", 1, dialog.getSurvey().getOptions().size());

        // A survey with no options is not valid, and a dialog with no buttons object has no
        // buttons.
        JSONRemoteDialog bare = new Gson().fromJson("{\"survey\":{\"type\":\"poll\"}}", JSONRemoteDialog.class);
        assertFalse(bare.hasButtons());
        assertFalse(bare.hasValidSurvey());
        // A button needs its text to count; a URL alone is not enough.
        JSONRemoteDialog untitled = new Gson().fromJson("{\"buttons\":{\"positive\":{\"url\":\"https://a\"}}}", JSONRemoteDialog.class);
        assertFalse("a button without text", untitled.hasButtons());
    }
}

/*
 * Holds the UI texts as a Properties table read from a UTF-8 resource next to this class. GetText
 * falls back to the key itself when no text is loaded, so a caller sees keys until LoadLanguage
 * has run. After each load, listeners on EventCenter are told, so they can refresh their texts.
 */
package nahon.comm.tool.languange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import nahon.comm.event.EventCenter;

/**
 * The language texts, read from language.properties beside this class.
 */
public class LanguageHelper {

    private static final LanguageHelper instance = new LanguageHelper();

    public static LanguageHelper getInstance() {
        return instance;
    }

    /** Fired after the texts are loaded. */
    public EventCenter<LanguageHelper> EventCenter = new EventCenter<>();

    private final Properties texts = new Properties();

    public String GetText(String key) {
        return texts.getProperty(key, key);
    }

    public void LoadLanguage() throws IOException {
        try (Reader in = new InputStreamReader(LanguageHelper.class.getResourceAsStream("language.properties"), StandardCharsets.UTF_8)) {
            texts.load(in);
        }
        EventCenter.CreateEvent(this);
    }
}

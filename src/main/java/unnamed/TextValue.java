/*
 * Box wrapping one string; of() stores the text as given, null included.
 */
package unnamed;

public class TextValue implements Box {

    private String text;

    public static TextValue of(String text) {
        TextValue textValue = new TextValue();
        textValue.text = text;
        return textValue;
    }

    public String getText() {
        return text;
    }

}

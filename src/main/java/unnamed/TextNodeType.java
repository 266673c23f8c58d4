/*
 * Two text node kinds: editable and static.
 */
package unnamed;

public enum TextNodeType {
    EditableText,
    StaticText
}

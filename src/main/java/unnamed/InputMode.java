/*
 * Three modes for handling input: default, accepting user input, or preventing it.
 */
package unnamed;

public enum InputMode {
    Default,
    UserInput,
    PreventUserInput;
}

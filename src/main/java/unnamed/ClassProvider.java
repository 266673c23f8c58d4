/*
 * A ClassMarker whose implementers report a Class object through getProvidedClass.
 */
package unnamed;

public interface ClassProvider extends ClassMarker {
    Class getProvidedClass();
}

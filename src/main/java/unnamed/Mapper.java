/*
 * Single-method conversion from one RawResponse into an HttpResponse3.
 */
package unnamed;

public interface Mapper {
    HttpResponse3 map(RawResponse source);
}

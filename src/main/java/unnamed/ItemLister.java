/*
 * Returns a list of items for a connection object and a two-argument function passed as sql.
 */
package unnamed;

import java.util.List;

public interface ItemLister extends ListerBase {
    List listItems(Object connection, Function2 sql);
}

package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ItemLister extends ListerBase {
    /**
     * Lists items for the given connection, taking sql as a function.
     */
    List listItems(Object connection, Function2 sql);
}

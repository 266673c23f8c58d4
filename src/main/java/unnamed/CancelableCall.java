/*
 * Declares a call that can run, be cancelled, report a failure and expose its request.
 */
package unnamed;

import java.io.IOException;

public interface CancelableCall {
    void cancel();

    void execute();

    void onFailure(ActiveCall response, IOException e);

    CallRequest request();
}

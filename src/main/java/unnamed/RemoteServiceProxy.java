/*
 * Binder proxy that hands the remote IBinder, interface name and default transaction code straight
 * to RemoteServiceBase.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteServiceBase implements RemoteServiceInterface {
   public RemoteServiceProxy(IBinder remote, String interfaceName, int stubDefaultTransaction) {
      super(remote, interfaceName, stubDefaultTransaction);
   }
}

/* A network callback registered while a screen watches connectivity. */
package unnamed;

import android.net.ConnectivityManager;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
}

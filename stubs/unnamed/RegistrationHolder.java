/* Stand-in for Play services' method registration (renamed): the remote call, its features and whether they auto-resolve. */
package unnamed;

import com.google.android.gms.common.Feature;

public class RegistrationHolder {
    public Object delegate;
    public Feature[] features;
    public boolean autoResolve;
}

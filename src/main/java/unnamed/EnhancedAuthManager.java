/*
 * The signed-in cloud identity: getUserId is the id of the Parse user the SDK holds (set by
 * the team session), or null when Parse is not set up or nobody is signed in.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseUser;

public final class EnhancedAuthManager {
    public static EnhancedAuthManager instance;
    public final Context context;

    public EnhancedAuthManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EnhancedAuthManager getInstance(Context context) {
        if (instance == null) instance = new EnhancedAuthManager(context);
        return instance;
    }

    public String getUserId() {
        if (!ParseManager.getInstance().initialized) return null;
        ParseUser user = ParseUser.getCurrentUser();
        return user == null ? null : user.getObjectId();
    }
}

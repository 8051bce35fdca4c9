/* An activity whose fully-drawn reporter is made on first use. */
package unnamed;

import androidx.activity.ComponentActivity;

public class DrawTrackingActivity extends ComponentActivity {
    public v74 drawReporter;
}

/*
 * The app's base activity: every screen extends it to share AppCompat's action bar, theme and
 * lifecycle support.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}

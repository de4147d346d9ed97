package unnamed;

import android.app.Activity;

/** Base of the start screen: a plain framework activity. */
public class BaseActivity extends Activity {
}

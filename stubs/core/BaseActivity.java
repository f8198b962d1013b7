// Stand-in for the partner SDK's core.BaseActivity (the SDK is served by no registry): a plain activity.
package core;

import android.app.Activity;

public class BaseActivity extends Activity {
}

// Stand-in for the maker's library com.rentevo.lib (not served): the base of the app's screens.
package com.rentevo.lib;

import android.app.Activity;

public class GvActivity extends Activity {
}

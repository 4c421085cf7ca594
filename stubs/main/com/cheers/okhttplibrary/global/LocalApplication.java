// Stand-in for the maker's okhttplibrary LocalApplication: the plain Application the app's own extends.
package com.cheers.okhttplibrary.global;

import android.app.Application;

public class LocalApplication extends Application {
}

/*
 * Keeps the running Application instance in a static field set in onCreate, so getContext can hand
 * it to code with no Context at hand; it returns null before onCreate runs. The other two
 * overrides only call super.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Application;
import android.content.res.Configuration;

    public class MyCustomApplication extends Application {
        private static MyCustomApplication mContext;

        @Override
        public void onCreate() {
            super.onCreate();
            mContext = this;
        }

        public static MyCustomApplication getContext(){
            return mContext;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {

            super.onConfigurationChanged(newConfig);
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
        }
    }

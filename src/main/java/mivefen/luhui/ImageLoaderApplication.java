/*
 * Application subclass whose onCreate only calls the superclass and adds no startup work.
 */
package mivefen.luhui;

import android.app.Application;

public class ImageLoaderApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
    }

}

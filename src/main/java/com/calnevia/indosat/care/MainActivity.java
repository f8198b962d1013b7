/*
 * Starts the Cordova web view and loads the configured launch URL when the activity is created.
 */
package com.calnevia.indosat.care;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity 
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        loadUrl(launchUrl);
    }
}

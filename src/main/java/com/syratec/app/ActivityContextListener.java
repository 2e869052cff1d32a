/*
 * Handles an activity's context-available callback, choosing the work by id: id 0 runs Hilt field
 * injection on a Hilt_MainActivity, and any other id installs the AppCompat view factory and
 * starts the activity's delegate with its restored state. Each branch casts the activity, so an id
 * paired with the wrong activity class throws ClassCastException when the callback fires.
 */
package com.syratec.app;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final int id;
  public final FragmentActivity activity;

  public ActivityContextListener(FragmentActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (id) {
      case 0:
        ((Hilt_MainActivity) activity).inject();
        return;
      default:
        {
          // Sets up the AppCompat delegate once a context is available.
          AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
          AppCompatDelegate delegate = appCompatActivity.getDelegate();
          delegate.installViewFactory();
          // Consuming removes the bundle from the registry, so the delegate receives it once; on a
          // fresh start it is null.
          android.os.Bundle state = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
          delegate.onCreate(state);
          return;
        }
    }
  }
}

package nico.styTool;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Abstract base for the app's activities; onCreate only defers to AppCompatActivity.
 */
public abstract class BaseActivity
extends AppCompatActivity
{
  protected void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
  }
}

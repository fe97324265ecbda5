package com.obtebex.cuae.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompatActivity base of the app's activities.
 */
public abstract class RoboAppCompatActivity extends AppCompatActivity {
}

/*
 * An empty activity class that adds nothing to AppCompatActivity.
 */
package com.mobile.androidapprecharge;

import androidx.appcompat.app.AppCompatActivity;

public class EditProfile extends AppCompatActivity {
}

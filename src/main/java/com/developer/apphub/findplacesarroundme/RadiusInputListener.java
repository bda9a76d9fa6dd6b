/*
 * When the dialog button is pressed, reads the radius typed into the EditText. If it parses as an
 * integer from 1000 to 49999, it saves it with commit under USER_STATUS in USER_RADIUS_SP, where
 * the search listeners read it. Each outcome ends in a long toast.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

class RadiusInputListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    final EditText radiusInput;

    RadiusInputListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.radiusInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String str = this.radiusInput.getText().toString();
        try {
            int radius = Integer.parseInt(str);
            // Both bounds are exclusive in the code. For example, 1000 and 49999 are saved, while
            // 999 or 50000 get the range message.
            if (radius > 999 && radius < 50000) {
                SharedPreferences.Editor editor = this.activity.getSharedPreferences("USER_RADIUS_SP", Context.MODE_PRIVATE).edit();
                editor.putInt("USER_STATUS", radius);
                editor.commit();
                Toast.makeText(this.activity.getApplicationContext(), "Search Radius is Set To " + radius, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Set Radius Between 1000 to 49999 Meters ", Toast.LENGTH_LONG).show();
            }
        } catch (NumberFormatException e) {
            // Reached for empty text, letters, surrounding spaces, or a number beyond the int
            // range.
            Toast.makeText(this.activity.getApplicationContext(), "Enter a Valid Radius", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Drives the search-radius dialog from MainActivity's action bar and checks what ends up in the
 * USER_RADIUS_SP preferences under USER_STATUS. answerDialog opens the dialog through the menu
 * item, reads the hint before typing, presses a button and lets the main looper finish.
 * savedRadius reads the kept value, with 1000 as the default when none was saved.
 */
package com.developer.apphub.findplacesarroundme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RadiusTest extends AppTest {

    /** Opens the dialog from the menu, types the text, presses the button; answers the hint. */
    static String answerDialog(MainActivity main, String text, int button) {
        Toolbar bar = main.findViewById(R.id.action_bar);
        // Runs the same handler a tap on the menu item would.
        bar.getMenu().performIdentifierAction(R.id.radius_setting, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input is the first child of the dialog's custom view container.
        EditText input = (EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        String hint = input.getHint().toString();
        input.setText(text);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return hint;
    }

    static int savedRadius(MainActivity main) {
        return main.getSharedPreferences("USER_RADIUS_SP", 0).getInt("USER_STATUS", 1000);
    }

    @Test
    public void submitKeepsTheRadiusTheHintShowsItAndTheNextSearchUsesIt() {
        MainActivity main = startMain();
        // Before any change, only one hospital is within range.
        assertEquals(1, search(main, R.id.hospital).placeAdapter.getCount());

        answerDialog(main, "5000", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Search Radius is Set To 5000", ShadowToast.getTextOfLatestToast());
        // The hint now shows the saved 5000, and an empty answer with the negative button keeps
        // it.
        assertEquals("5000", answerDialog(main, "", DialogInterface.BUTTON_NEGATIVE));

        search(main, R.id.hospital);
        // With 5000 m a second hospital appears in row 1.
        assertEquals("Hilltop Hospital", row(SearchActivity.listView, 1, R.id.name));
    }

    @Test
    public void submitKeepsOnly1000To49999AndRefusesNonNumbers() {
        MainActivity main = startMain();
        // Both ends are kept, so the range 1000 to 49999 is inclusive.
        for (String accepted : new String[]{"1000", "49999"}) {
            answerDialog(main, accepted, DialogInterface.BUTTON_POSITIVE);
            assertEquals(Integer.parseInt(accepted), savedRadius(main));
        }
        // One below and one above the range are refused, and the last accepted 49999 stays.
        for (String refused : new String[]{"999", "50000"}) {
            answerDialog(main, refused, DialogInterface.BUTTON_POSITIVE);
            assertEquals("Set Radius Between 1000 to 49999 Meters ", ShadowToast.getTextOfLatestToast());
            assertEquals(49999, savedRadius(main));
        }
        // An empty entry gets its own toast and also leaves the value unchanged.
        answerDialog(main, "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Enter a Valid Radius", ShadowToast.getTextOfLatestToast());
        assertEquals(49999, savedRadius(main));
    }

    @Test
    public void cancelKeepsTheOldRadius() {
        MainActivity main = startMain();
        answerDialog(main, "2000", DialogInterface.BUTTON_POSITIVE);
        // The negative button ignores the typed text.
        answerDialog(main, "3000", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2000, savedRadius(main));
    }
}

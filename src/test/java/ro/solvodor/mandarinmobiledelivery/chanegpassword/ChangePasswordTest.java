/*
 * Drives the change-password screen inside the main activity against the test backend. open()
 * navigates there and collects its inputs, submit() fills the three fields and returns the
 * resulting dialog message, and password() reads what the server stores for the courier. The tests
 * cover three cases. A successful change clears the fields once its dialog is dismissed. Empty or
 * mismatched fields are rejected before any request. A wrong old password or a 500 failure leaves
 * the stored password unchanged.
 */
package ro.solvodor.mandarinmobiledelivery.chanegpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ro.solvodor.mandarinmobiledelivery.AppTest;
import ro.solvodor.mandarinmobiledelivery.R;
import ro.solvodor.mandarinmobiledelivery.main.MainActivity;

public class ChangePasswordTest extends AppTest {

    /**
     * Old password, new password and confirmation, in layout order; submit() relies on that order
     * when filling them.
     */
    private List<EditText> fields;
    private Button submit;

    private void open() {
        loginAndrei();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.nav_change_password);
        idle();
        // After navigate() and idle(), the navigation host's primary navigation fragment is the
        // change-password screen.
        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        fields = views(screen, EditText.class);
        // The first Button found in the screen is taken as the submit button.
        submit = views(screen, Button.class).get(0);
    }

    private String submit(String old, String password, String confirm) {
        fields.get(0).setText(old);
        fields.get(1).setText(password);
        fields.get(2).setText(confirm);
        submit.performClick();
        idle();
        return dialogMessage();
    }

    private String password() {
        // Reads the server state directly, so tests check what was actually persisted rather than
        // what the form shows.
        return server.state().courier(ANDREI).password;
    }

    @Test
    public void changesThePasswordOnTheServerAndClearsTheFields() {
        open();
        assertEquals("Parola a fost schimbata", submit("parola123", "nouaParola", "nouaParola"));
        assertEquals("nouaParola", password());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        for (EditText field : fields) {
            assertEquals("", field.getText().toString());
        }
    }

    @Test
    public void emptyOrMismatchedFieldsAreCaughtBeforeSending() {
        open();
        assertEquals("Campul este obligatoriu", submit("parola123", "nouaParola", ""));
        assertEquals("Campul este obligatoriu", submit("", "nouaParola", "nouaParola"));
        assertEquals("Parolele nu coincid", submit("parola123", "nouaParola", "altaParola"));
        // None of the three rejected submissions reached the server, so the starting password is
        // still stored.
        assertEquals("parola123", password());
    }

    @Test
    public void serverRefusalAndFailedRequestAreShown() {
        open();
        assertEquals("Parola veche este incorecta", submit("gresita", "nouaParola", "nouaParola"));
        // A refused change keeps the typed old password in its field, unlike a success, which
        // clears all fields.
        assertEquals("gresita", fields.get(0).getText().toString());
        failWith = 500;
        assertTrue(submit("parola123", "nouaParola", "nouaParola").contains("serverul nu raspunde"));
        assertEquals("parola123", password());
    }
}

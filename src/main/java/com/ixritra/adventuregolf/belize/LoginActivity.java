/*
 * Lets a user sign in with email and password, open sign-up, or ask for a password reset by email.
 * The login button hides the keyboard, then starts a worker thread. That thread flags the backend
 * instance for updating and calls BackEndAPI.logUserIn, then posts the returned string to the UI
 * thread. There, "SUCCESS" opens MyAccountActivity; otherwise the string is shown in the warning
 * label. The reset dialog passes the typed address to Backendless.UserService.restorePassword and
 * reports the outcome through the same label, and back always goes to HomeActivity.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessFault;

public class LoginActivity extends Activity {

    // Login activity.  Uses Email and Password as credentials.

    EditText Email, Password;
    /**
     * Filled from the two fields inside the login thread just before the backend call; nothing
     * else in this class reads them.
     */
    String strEmail, strPassword;
    /**
     * Shared by the login result and both password-reset callbacks; each writer sets its text and
     * then makes it visible.
     */
    TextView lblWarning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_login);

        // The login layout uses the signup view ids for its email, password and warning widgets.
        Email = findViewById(R.id.signupEmail);
        Password = findViewById(R.id.signupPassword);
        lblWarning = findViewById(R.id.signupWarn);
        System.out.println("In Login Acivity");

    }

    @Override
    public void onBackPressed() {
        // Starts HomeActivity without calling super, so the default finish on back does not run
        // and this activity stays in the stack below it.
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
    }

    /**
     * Hides the keyboard of the given activity's window, whether or not a view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Opens SignupActivity on top of this screen without finishing it.
     */
    public void btnSignUp(View view) {
        Intent intent = new Intent(this, SignupActivity.class);
        startActivity(intent);
    }

    public void btnPasswordReset(View view) {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);

        builder.setTitle("Password reset");
        builder.setMessage("Please enter your email address and we will email you a new password.");
        // The dialog's only content is this text field; it is final so the OK listener can read it
        // after the dialog closes.
        final EditText input = new EditText(this);
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimmed so stray spaces around the address are not sent; an empty entry is still
                // passed on to the service.
                String myEmail = input.getText().toString().trim();

                // The call is asynchronous, and its callbacks write to lblWarning on this activity
                // rather than to the dialog, so the message appears on the login screen after the
                // dialog has gone.
                Backendless.UserService.restorePassword( myEmail, new AsyncCallback<Void>()
                {
                    @Override
                    public void handleResponse( Void response )
                    {
                        lblWarning.setText("Email sent successfully");
                        lblWarning.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void handleFault( BackendlessFault fault )
                    {
                        lblWarning.setText("Error: Please check you have the correct email");
                        lblWarning.setVisibility(View.VISIBLE);
                    }
                } );
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("CANCEL");
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    public void btnLogin(View v) {

        hideSoftKeyboard(LoginActivity.this);

        // the login call goes to the backend, so run it off the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // a potentially time consuming task... hence the thread
                final BackEndAPI myBackend = BackEndAPI.getInstance( LoginActivity.this );
                // Sets the flag that LoyaltyHistory's task checks through needsUpdating() before
                // it refetches loyalty points.
                myBackend.setNeedsUpdating();

                // The EditText contents are read here on the worker thread, after the click
                // handler has already returned.
                strEmail = Email.getText().toString();
                strPassword = Password.getText().toString();
                // Blocks this worker until the backend replies; the string is compared with
                // "SUCCESS" below and otherwise shown as the warning text.
                final String result = myBackend.logUserIn(strEmail, strPassword);
                System.out.println("Just tried to login");
                System.out.println(result);

                // Views may only be changed on the UI thread, so the result is handled there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == "SUCCESS") {
                            System.out.println("YES SIR");
                            final Intent intent = new Intent(getApplicationContext(), MyAccountActivity.class);
                            startActivity( intent );
                        }
                        if (result != "SUCCESS") {
                            System.out.println("NO SIR");
                           lblWarning.setText(result);
                           lblWarning.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
        thread.start();//start the thread

    }



}

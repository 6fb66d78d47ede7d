/*
 * Collects a new account's email, password (entered twice), name and surname, validates them,
 * registers the user with Backendless, signs them in and sends a welcome email. btnSignup reads
 * the fields and does all server work on a new background thread, because the registration call is
 * synchronous. View changes (progress bar, warning label, next screen) are posted back through
 * runOnUiThread. One result string carries either "SUCCESS" or the message to show, and it decides
 * whether the account screen opens or the warning is displayed.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.backendless.Backendless;
import com.backendless.BackendlessUser;
import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.messaging.EmailEnvelope;
import com.backendless.messaging.MessageStatus;

import java.util.HashSet;

public class SignupActivity extends Activity {

	/**
	 * Bound once in onCreate; btnSignup's worker thread reads their text on each attempt.
	 */
	EditText Email, Password, Name, Surname, ConfirmPassword;
	/**
	 * Overwritten by the worker thread on every signup attempt and used only within that attempt.
	 */
	String strEmail, strPassword, strPasswordConfirm, strName, strSurname;
	CheckBox Marketing;
	TextView lblWarning;
	ProgressBar ProgressRegistration;
	String EmailMarketing;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		
		Email = (EditText) findViewById(R.id.signupEmail);
		Password = (EditText) findViewById(R.id.signupPassword);
        ConfirmPassword = (EditText) findViewById(R.id.signupPasswordConfirm);
		Name = (EditText) findViewById(R.id.signupName);
		Surname = (EditText) findViewById(R.id.signupSurname);
		Marketing = (CheckBox) findViewById(R.id.signupMarketing);
		ProgressRegistration = (ProgressBar) findViewById(R.id.progressRegistration);
		lblWarning = (TextView) findViewById(R.id.signupWarn);

		System.out.println("In Signup Acivity");

	}
	
    /**
     * Hides the on-screen keyboard for the whole window by passing the decor view's token; the
     * flags value 0 requests no special hide behaviour.
     */
    public static void hideSoftKeyboard(Activity activity) {
        final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

	public void btnSignup(View view)
	{
        hideSoftKeyboard(this);
        System.out.println("signup1");
		// Runs off the main thread because Backendless.UserService.register and the login call
		// below block until the server answers.
		new Thread(new Runnable() {
			public void run() {
				BackEndAPI client = BackEndAPI.getInstance(SignupActivity.this);

				// Only the email is trimmed. Passwords and names are kept as typed, so a name made
				// only of spaces passes the emptiness check below.
				strEmail = Email.getText().toString().trim();
				strPassword = Password.getText().toString();
				strPasswordConfirm = ConfirmPassword.getText().toString();
                strName = Name.getText().toString();
                strSurname = Surname.getText().toString();

				String result;

				//Email validation
				if(!android.util.Patterns.EMAIL_ADDRESS.matcher(strEmail).matches())
				{
                    result = "Not a valid email format";

				} else
				{
                    result = "SUCCESS";

				}

				//Password validation
				if (!strPassword.equals(strPasswordConfirm)) {
                    result = "Passwords do not match!";

				}

				// 2. validate the user's email and password
				if (TextUtils.isEmpty(strPassword) || TextUtils.isEmpty(strEmail) || TextUtils.isEmpty(strName) || TextUtils.isEmpty(strSurname))
				{
					result = "Please fill in all boxes";

				}

                // Only a form that passed every check reaches the server; otherwise result already
                // holds the warning text.
                if (result.equals("SUCCESS")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressRegistration.setVisibility(View.VISIBLE);
                        }
                    });

					BackendlessUser user = new BackendlessUser();
                    System.out.println("signup3");
					user.setProperty("email", strEmail);
					user.setPassword(strPassword);
					user.setProperty("name", strName);
					user.setProperty("surname", strSurname);
					
					// An unchecked box leaves EmailMarketing unset on the user rather than storing
					// a false value.
					if (Marketing.isChecked())
					{
						user.setProperty("EmailMarketing", "TRUE");
					}
                    try
                    {
                        System.out.println("signup4");
                        // A BackendlessException here skips the login, the starter points and the
                        // email, and its message becomes the warning text.
                        BackendlessUser registeredUser = Backendless.UserService.register(user);
                        System.out.println("signup5: registration success");

                        // result now takes whatever logUserIn returns, so the account screen opens
                        // only if that value is "SUCCESS". The starter points and update flag
                        // below are applied whatever the value, unless an exception is thrown.
                        result = client.logUserIn(strEmail,strPassword);
                        System.out.println("signup6: login success");

                        client.addStarterPointsToCurrentUserSync();
                        client.setNeedsUpdating();
                            //PROMO
                            EmailEnvelope email = new EmailEnvelope();

                            // The welcome email goes only to the address stored on the registered
                            // user, using the named template. It is sent asynchronously and its
                            // outcome is only logged; it never changes result.
                            HashSet<String> to = new HashSet ();

                            to.add( registeredUser.getEmail() );

                            email.setTo( to );

                            Backendless.Messaging.sendEmailFromTemplate("WelcomeToCaddieClub",
                                email, new AsyncCallback<MessageStatus>() {
                                    @Override
                                    public void handleResponse(MessageStatus messageStatus)
                                    {
                                        Log.i("RtpSocket", "Email has been sent");
                                    }

                                    @Override
                                    public void handleFault(BackendlessFault fault)
                                    {
                                        Log.e("RtpSocket", fault.getMessage());
                                    }
                                });
                    }
                    catch (BackendlessException exception)
                    {
                        result =  exception.getMessage();

                        System.out.println("signup7: error" + result);

                    }
                }

                // Copied into a final local so the UI-thread runnable can read it.
                final String finalResult = result;
                runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalResult == "SUCCESS") {
                                System.out.println("signup YES SIR");

                                    Intent intent = new Intent(getApplicationContext(), MyAccountActivity.class);
                                    startActivity(intent);
                                }


                                // Any value other than success is shown in the warning label, and
                                // the progress bar is hidden so the form can be submitted again.
                                if (finalResult != "SUCCESS") {
                                    System.out.println("NO SIR");
                                    lblWarning.setText(finalResult);
                                    lblWarning.setVisibility(View.VISIBLE);
                                    ProgressRegistration.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
		}).start();
     }
}

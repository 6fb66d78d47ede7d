package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class UItest extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uitest);
		
		// The field is assigned here but declared below; it is the same TextView that doSomething
		// updates.
		mikesTextView = (TextView) findViewById(R.id.my_textview);
		mikesTextView.setText("robin rules android!!");
		
	}

	TextView mikesTextView;
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_uitest, menu);
		return true;
	}

	/**
	 * The settings item is consumed without doing anything; every other item goes to the default
	 * handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void doSomething(View v) {

		mikesTextView = (TextView) findViewById(R.id.my_textview);
		mikesTextView.setText("robin still rules android!!");		
	}

}

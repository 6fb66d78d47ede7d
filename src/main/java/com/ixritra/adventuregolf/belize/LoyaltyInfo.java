/*
 * Shows one loyalty entry, or a summary balance, from extras in the launching Intent. A true
 * "Summary" extra fills the labels from the "TotalPoints" int. Otherwise a serialized
 * LoyaltyPoints under "MyLoyaltyPoint" supplies type, description, value and creation date:
 * positive values are styled green with WON and negative ones orange with SPENT. For DURATION or
 * DATE expiry, the remaining days come from BackEndAPI.daysRemainingInReward, and a negative count
 * dims the value and marks it EXPIRED. With no extras the layout keeps its own text.
 */
package com.ixritra.adventuregolf.belize;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

public class LoyaltyInfo extends Activity {
    LoyaltyPoints myLoyaltyPoint;
    TextView lblBookingType, lblDateOfBooking, lblLoyaltyWon, lblRewardPoints, lblBookingDescription, lblLoyaltyLongDescription, lblExpires, lblLoyaltyExpires;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds no menu items; it only turns on the up arrow.
        getActionBar().setDisplayHomeAsUpEnabled(true);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_loyalty_info);
        // the loyalty points are fed to the activity via an intent
        System.out.println("0");
        Bundle extras = getIntent().getExtras();
        System.out.println("1");
        lblBookingType              = (TextView) findViewById(R.id.LoyaltyInfolblBookingType);
        lblDateOfBooking            = (TextView) findViewById(R.id.loyaltyInfolblDateOfBooking);
        lblLoyaltyWon               = (TextView) findViewById(R.id.loyaltyInfoLblLoyaltyWon);
        lblRewardPoints             = (TextView) findViewById(R.id.LoyaltyInfolblRewardPoints);
        lblBookingDescription       = (TextView) findViewById(R.id.loyaltyInfolblBookingDescription);
        lblLoyaltyLongDescription   = (TextView) findViewById(R.id.loyaltyInfolblLoyaltyLongDescription);
        lblExpires                  = (TextView) findViewById(R.id.loyaltyInfolblExpires);
        lblLoyaltyExpires           = (TextView) findViewById(R.id.loyaltyInfolblLoyaltyExpires);
        System.out.println("2");
        if (extras != null) {
            System.out.println("3");
            // getBoolean gives false when the key is missing, so a missing flag selects the
            // single-entry path.
            Boolean summaryFlag = extras.getBoolean("Summary");
            System.out.println("4");
            int totalPoints;
            if(summaryFlag) {
                // getInt gives 0 if "TotalPoints" is absent.
                totalPoints = extras.getInt("TotalPoints");
                lblDateOfBooking.setText("Today");
                lblLoyaltyWon.setText("BALANCE");
                lblBookingDescription.setText("Summary");
                lblLoyaltyLongDescription.setText("You have this many points available to spend today");
                lblExpires.setText("");
                lblLoyaltyExpires.setText("");
                lblRewardPoints.setText(String.valueOf(totalPoints));
                lblRewardPoints.setBackgroundResource(R.drawable.shape_loyalty_blue_large);
            }
            if(!summaryFlag) {
                System.out.println("5");
                // The single-entry path requires "MyLoyaltyPoint" to hold a LoyaltyPoints; if the
                // key is missing this is null and getCreated2 below throws NullPointerException.
                myLoyaltyPoint = (LoyaltyPoints) extras.getSerializable("MyLoyaltyPoint");
                System.out.println("6");

                // need to set a date
                Date myDate = myLoyaltyPoint.getCreated2();
                System.out.println("7");
                // The medium date format follows the device's locale settings.
                DateFormat myMedStringDate = android.text.format.DateFormat.getMediumDateFormat(this);
                System.out.println("8");
                String myStringDate = myMedStringDate.format(myDate);
                System.out.println("9");

                lblBookingDescription.setText(myLoyaltyPoint.getLoyaltyPointType());
                lblLoyaltyLongDescription.setText(myLoyaltyPoint.getLongDescription());
                System.out.println("10");
                String myLoyaltyPoints = String.valueOf(myLoyaltyPoint.getLoyaltyPointValue());
                lblRewardPoints.setText(myLoyaltyPoints);
                lblBookingType.setText("Reward Info");
                // Colour code items green for earn, orange for spend
                if (myLoyaltyPoint.getLoyaltyPointValue()>0) {
                    System.out.println("11");
                    lblDateOfBooking.setText("won on " + myStringDate);
                    lblRewardPoints.setBackgroundResource(R.drawable.shape_loyalty_green_large);
                    System.out.println("12");
                    lblLoyaltyWon.setText("WON");
                }
                if (myLoyaltyPoint.getLoyaltyPointValue()<0) {
                    lblDateOfBooking.setText("spent on " + myStringDate);
                    System.out.println("13");
                    lblRewardPoints.setBackgroundResource(R.drawable.shape_loyalty_orange_large);
                    lblLoyaltyWon.setText("SPENT");
                    System.out.println("14");
                }
                // Display expiry details: 'NEVER' by default, '# days' remaining for duration or date expiry
                lblLoyaltyExpires.setText("NEVER");
                // Any other type, or none, keeps "NEVER".
                if ("DURATION".equals(myLoyaltyPoint.getExpiryType()) || "DATE".equals(myLoyaltyPoint.getExpiryType())) {

                    // For example, 5 is shown as "5 days", and -2 is shown as "-2 days" plus the
                    // expired state below.
                    long myDaysRemaining = BackEndAPI.getInstance(this).daysRemainingInReward( myLoyaltyPoint );
                    lblLoyaltyExpires.setText(String.valueOf(myDaysRemaining)+" days");
                    // Decide if the points have expired or not
                    if (myDaysRemaining<0) {
                        lblRewardPoints.setAlpha(0.4f);
                        lblExpires.setText("EXPIRED");
                    }
                }
            }
        }
    }
}

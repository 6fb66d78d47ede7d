/*
 * Shows a loyalty-points history as a vertical list whose first row is a summary of the points
 * available today and whose other rows are the earned or spent entries. Because of that summary
 * row, row n shows entry n-1 of the list. Each row has connector views above and below it, hidden
 * at the top of the first row and the bottom of the last, so the list draws as one joined line.
 * Tapping a row's button opens the LoyaltyInfo screen, either with the total or with that row's
 * entry.
 */
package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RVadapter_LoyaltyPoints extends RecyclerView.Adapter<RVadapter_LoyaltyPoints.MyViewHolder> {

    private LayoutInflater inflater;
    List<LoyaltyPoints> data = Collections.emptyList();
    private Context myContext;

    BackEndAPI myBackend;

    public RVadapter_LoyaltyPoints(Context context, List<LoyaltyPoints> data) {
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.myContext = context;
        // Backend instance used to read the current points total and the days left on an entry
        // that expires.
        this.myBackend = BackEndAPI.getInstance(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.cell_loyaltyhistory_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        System.out.println("in onBindViewHolder - poisition is");
        System.out.println(position);

        myContext.getResources();


        // Rows that have expired are dimmed to 0.4 further down, so full opacity is restored
        // first, or a recycled row would stay dimmed.
        holder.myLoyaltyButton.setAlpha(1.0f);

        // Single-element array, so the value can be assigned after the declaration and still be
        // read by the anonymous listener, which can only capture final locals.
        final int[] TotalPoints = {0};

        //place total lines
        if (position == 0) {

            holder.myLoyaltyButton.setBackgroundResource(R.drawable.button_loyaltyhistory_blue);
            // First row has nothing above it, so only its lower connector is shown.
            holder.topConnector.setVisibility(View.INVISIBLE);
            holder.bottomConnector.setVisibility(View.VISIBLE);


            //process card
            TotalPoints[0] = myBackend.getLoyaltyPointsValue();

            holder.lblLoyaltyPointsDate.setText("Today");

            holder.lblLoyaltyPointsDescription.setText("You have " + String.valueOf(TotalPoints[0]) + " points to spend today");
            holder.lblLoyaltyDescription.setText("");

            holder.myLoyaltyButton.setText(String.valueOf(TotalPoints[0]));

            holder.myLoyaltyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(myContext, LoyaltyInfo.class);

                    //push the correct flag
                    intent.putExtra("Summary", true);

                    intent.putExtra("TotalPoints", TotalPoints[0]);
                    myContext.startActivity(intent);
                }
            });
        }


        //place specific line
        if (position > 0) {

            holder.topConnector.setVisibility(View.VISIBLE);
            holder.bottomConnector.setVisibility(View.VISIBLE);

                //get the history for here based on the position
                LoyaltyPoints current = data.get(position - 1);

                holder.myLoyaltyButton.setText(String.valueOf(current.getLoyaltyPointValue()));

                //Setup the Tag for the Launch
                holder.myLoyaltyButton.setTag(current);


                // Negative values are spending and are shown as a positive number, so -25 becomes
                // "You spent 25 points", with the spending date in the device's medium date
                // format.
                if (current.getLoyaltyPointValue() < 0) {
                    holder.myLoyaltyButton.setBackgroundResource(R.drawable.button_loyaltyhistory_orange);
                    holder.lblLoyaltyPointsDescription.setText("You spent " + String.valueOf((-current.getLoyaltyPointValue())) + " points");

                    //show the date the points were spent
                    Date spentDate = current.getCreated2();
                    java.text.DateFormat myDateFormat = android.text.format.DateFormat.getMediumDateFormat(myContext);
                    String finalDate = myDateFormat.format(spentDate);
                    holder.lblLoyaltyPointsDate.setText(finalDate);
                }

                if (current.getLoyaltyPointValue() > 0) {
                    holder.myLoyaltyButton.setBackgroundResource(R.drawable.button_loyaltyhistory_green);
                    holder.lblLoyaltyPointsDescription.setText("You won " + String.valueOf(current.getLoyaltyPointValue()) + " points");

                    //set default no expiry
                    if (current.getExpiryType() == null || current.getExpiryType().equals("NONE")) {
                        holder.lblLoyaltyPointsDate.setText("No Expiry");
                    }

                    // The constant is on the left of equals, so a null expiry type simply fails
                    // the test.
                    if ("DURATION".equals(current.getExpiryType()) || ("DATE".equals(current.getExpiryType()))) {

                        long daysRemaining = myBackend.daysRemainingInReward(current);

                        // Zero days left still counts as valid and shows "0 days"; only a negative
                        // count, such as -1, marks the entry "EXPIRED" and dims its button.
                        if (daysRemaining >= 0) {
                            holder.lblLoyaltyPointsDate.setText(String.valueOf(daysRemaining) + " days");
                        }

                        //set expired
                        if (daysRemaining < 0)

                        {
                            holder.lblLoyaltyPointsDate.setText("EXPIRED");
                            holder.myLoyaltyButton.setAlpha(0.4f);
                        }
                    }
                }

                holder.lblLoyaltyDescription.setText(current.getLoyaltyPointType());

                holder.myLoyaltyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(myContext, LoyaltyInfo.class);

                        //push the correct flag
                        intent.putExtra("Summary", false);

                        // The entry is read from the button's tag, set during binding, not
                        // captured from this call, so a recycled button always opens whichever
                        // entry it was last bound to.
                        intent.putExtra("MyLoyaltyPoint", (LoyaltyPoints) v.getTag());
                        myContext.startActivity(intent);
                    }
                });

            }

            //bottom line settings
            System.out.println("robin here at end");
            System.out.println(position);
            System.out.println(getItemCount() - 1);
            // With 3 entries there are 4 rows and row 3 is the last, so its lower connector is
            // hidden. With no entries, row 0 is both first and last, and both of its connectors
            // are hidden.
            if (position == getItemCount() - 1) {
                holder.bottomConnector.setVisibility(View.INVISIBLE);
            }
        }

    @Override
    public int getItemCount(){
        // One extra row for the summary at position 0.
        return data.size() + 1;
    }


    /**
     * Holds the button, the three labels and the two connector views of one row. They are looked
     * up once here so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        Button myLoyaltyButton;
        TextView lblLoyaltyPointsDescription;
        TextView lblLoyaltyPointsDate;
        TextView lblLoyaltyDescription;

        View topConnector;
        View bottomConnector;


        MyViewHolder(View itemView){
            super(itemView);

            //find each view in the cardview

            myLoyaltyButton = (Button) itemView.findViewById(R.id.btnLoyaltyPoints);

            lblLoyaltyPointsDescription = (TextView) itemView.findViewById(R.id.lblLoyaltyPointsDescription);
            lblLoyaltyPointsDate = (TextView) itemView.findViewById(R.id.lblLoyaltyPointsDate);

            lblLoyaltyDescription = (TextView) itemView.findViewById(R.id.lblLoyaltyDescription);


            topConnector = itemView.findViewById(R.id.topConnector);
            bottomConnector = itemView.findViewById(R.id.bottomConnector);

        }

    }


}

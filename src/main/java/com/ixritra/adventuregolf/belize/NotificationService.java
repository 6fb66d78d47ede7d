/*
 * Receives Backendless push messages through BackendlessFCMService and records each delivery in
 * Backendless. onMessage reads the message ID from the "MiniGolfAppMessageID" extra and pairs it
 * with this device's registration ID in a PushMessagesReceived object. It then saves that object
 * through Backendless.Persistence. A BackendlessException from the registration lookup or the save
 * is printed and dropped, and onMessage returns true either way.
 */
package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.backendless.Backendless;
import com.backendless.DeviceRegistration;
import com.backendless.exceptions.BackendlessException;
import com.backendless.push.BackendlessFCMService;

public class NotificationService extends BackendlessFCMService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public boolean onMessage(Context context, Intent message)
    {
        Log.i(NotificationService.class.getSimpleName(), "yes message received here");

        PushMessagesReceived pushMessage;
        String messageID;
        String deviceID;

        try {
            // create persistent object
            pushMessage = new PushMessagesReceived();

            // get all the data from the message and add in to the object
            messageID = message.getStringExtra("MiniGolfAppMessageID");
            System.out.println("in push async: messageID is " + messageID);
            // getStringExtra gives null when the extra is absent, and that null is stored as the
            // message ID.
            pushMessage.setMessageID(messageID);

            DeviceRegistration myDevice = Backendless.Messaging.getDeviceRegistration();
            System.out.println("in push async Device ID is");
            System.out.println(myDevice.getDeviceId());
            deviceID = myDevice.getDeviceId();
            pushMessage.setDeviceID(deviceID);


            // save as a new persistence object in Backendless
            Backendless.Persistence.save(pushMessage);

        } catch (BackendlessException e) {
            // saving the persistence object failed
            System.out.println(e.toString());
        }


        return true;
    }

}

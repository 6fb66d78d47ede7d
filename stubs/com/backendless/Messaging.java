/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process. The process has one device id; registering keeps its row in the "DeviceRegistration"
 * table; e-mails are kept in a list, which sentEmails() gives to tests.
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessException;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.messaging.EmailEnvelope;
import com.backendless.messaging.MessageStatus;
import com.backendless.push.DeviceRegistrationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Messaging {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private final List<String> sentEmails = new ArrayList<String>();

    public DeviceRegistration getDeviceRegistration() {
        Backendless.connect();
        return new DeviceRegistration(DEVICE_ID);
    }

    public void registerDevice(List<String> channels, AsyncCallback<DeviceRegistrationResult> callback) {
        try {
            Backendless.connect();
            Map<String, Object> registration = new HashMap<String, Object>();
            for (Map<String, Object> row : Backendless.Persistence.rows("DeviceRegistration")) {
                if (DEVICE_ID.equals(row.get("deviceId"))) {
                    registration = row;
                }
            }
            registration.put("deviceId", DEVICE_ID);
            registration.put("channels", new ArrayList<String>(channels));
            Backendless.Persistence.put("DeviceRegistration", registration);
        } catch (BackendlessException e) {
            callback.handleFault(new BackendlessFault(e));
            return;
        }
        callback.handleResponse(new DeviceRegistrationResult());
    }

    public void sendEmailFromTemplate(String templateName, EmailEnvelope envelope, AsyncCallback<MessageStatus> callback) {
        try {
            Backendless.connect();
            synchronized (sentEmails) {
                sentEmails.add(templateName + " to " + envelope.getTo());
            }
        } catch (BackendlessException e) {
            callback.handleFault(new BackendlessFault(e));
            return;
        }
        callback.handleResponse(new MessageStatus());
    }

    /** The e-mails sent, each as "template to [addresses]". */
    public List<String> sentEmails() {
        synchronized (sentEmails) {
            return new ArrayList<String>(sentEmails);
        }
    }

    void reset() {
        synchronized (sentEmails) {
            sentEmails.clear();
        }
    }
}

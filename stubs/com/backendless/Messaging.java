/*
 * Stand-in for the Backendless cloud service (sign-in, data tables, push registration, e-mail),
 * which cannot be reached here: only the members the app calls, state kept in memory for the
 * process.
 */
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.messaging.EmailEnvelope;
import com.backendless.messaging.MessageStatus;
import com.backendless.push.DeviceRegistrationResult;

import java.util.List;

public class Messaging {
    public DeviceRegistration getDeviceRegistration() {
        return new DeviceRegistration();
    }

    public void registerDevice(List<String> channels, AsyncCallback<DeviceRegistrationResult> callback) {
    }

    public void sendEmailFromTemplate(String templateName, EmailEnvelope envelope, AsyncCallback<MessageStatus> callback) {
    }
}

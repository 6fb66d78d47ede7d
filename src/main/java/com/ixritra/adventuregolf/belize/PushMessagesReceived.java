package com.ixritra.adventuregolf.belize;

/**
 * One push message received on this device, as saved in the backend's PushMessagesReceived table.
 */
public class PushMessagesReceived {
    /**
     * objectId has no setter in this class; only messageID and deviceID are set here.
     */
    private String objectId;
    private String messageID;
    private String deviceID;

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}

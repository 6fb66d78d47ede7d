/*
 * Plain serializable holder for one device's details: app and OS versions, an object id, a UUID
 * and two timestamps. The values are read and written only through getters and setters, none of
 * which check their input.
 */
package com.ixritra.adventuregolf.belize;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a String or a Date, both Serializable, so Java serialization can write an
 * instance whole.
 */
public class DeviceInfo implements Serializable {

    private String AppVersion;
    private String objectId;
    private String UUID;
    private Date created2;
    private String OS;
    private String Version;
    private Date loggedIn;

    public String getAppVersion() {

        return AppVersion;
    }
    public String getVersion() {

        return Version;
    }
    public void setAppVersion(String aAppVersion) {

        AppVersion = aAppVersion;
    }
    public void setVersion(String aVersion) {

        Version = aVersion;

    }

    public String getObjectId() {

        return objectId;
    }

    public void setObjectID(String aObjectID) {

        objectId = aObjectID;
    }

    public String getUUID() {

        return UUID;
    }
    public void setUUID(String aUUID) {

        UUID = aUUID;
    }

    public Date getCreated2() {
        return created2;
    }

    /**
     * The Date is kept by reference, not copied, so later changes to the caller's Date also change
     * this object's value; setLoggedIn behaves the same way.
     */
    public void setCreated2(Date aCreated2) {
        created2 = aCreated2;
    }

    public String getOS() {

        return OS;
    }
    public void setOS(String aOS) {

        OS = aOS;
    }

    public Date getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Date aLoggedIn) {

        loggedIn = aLoggedIn;
    }




}

/*
 * Serializable data holder for one loyalty point entry with plain getters and setters, so an entry
 * can travel to LoyaltyInfo as an Intent extra. LoyaltyInfo treats a positive point value as
 * earned and a negative one as spent, and it computes remaining days only for the "DURATION" and
 * "DATE" expiry types.
 */
package com.ixritra.adventuregolf.belize;

import com.backendless.BackendlessUser;

import java.io.Serializable;
import java.util.Date;

public class LoyaltyPoints implements Serializable {


    private String objectId;
    private BackendlessUser user;
    private String name;
    private Date dateTime;
    private Date created;
    /**
     * The date LoyaltyInfo formats as the won or spent date.
     */
    private Date created2;
    private String verified;
    private String loyaltyPointType;
    /**
     * Signed: LoyaltyInfo shows positive values as won and negative values as spent.
     */
    private int loyaltyPointValue;
    private String Notification;
    private String LoyaltyCardID;
    private String Description;
    private String LongDescription;
    /**
     * LoyaltyInfo compares this with "DURATION" and "DATE"; any other value, including null,
     * leaves the expiry shown as NEVER.
     */
    private String ExpiryType;
    private int ExpiryDuration;
    private Date ExpiryDate;


    public String getObjectId() {
        return objectId;
    }
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public BackendlessUser getUser() {
        return user;
    }
    public void setUser(BackendlessUser user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }

    public  Date getDateTime() { return dateTime; }
    public void setDateTime(Date dateTime) { this.dateTime = dateTime; }

    public  Date getCreated2() { return created2; }
    public void setCreated2(Date created2) { this.created2 = created2; }

    public String getVerified() {
        return verified;
    }
    public void setVerified(String verified) {
        this.verified = verified;
    }

    public  String getLoyaltyPointType() { return loyaltyPointType; }
    public void setLoyaltyPointType(String Type) { this.loyaltyPointType = Type; }

    public  int getLoyaltyPointValue() { return loyaltyPointValue; }
    public void setLoyaltyPointValue(int Value) { this.loyaltyPointValue = Value; }

    public String getNotification() { return Notification;}
    public void setNotification(String Notification) { this.Notification = Notification;}

    public String getLoyaltyCardID() { return LoyaltyCardID;}
    public void setLoyaltyCardID(String LoyaltyCardID) { this.LoyaltyCardID = LoyaltyCardID;}

    public String getDescription() { return Description;}
    // Description is not stored
    public void setDescription(String Description) {}

    public String getLongDescription() { return LongDescription;}
    public void setLongDescription(String LongDescription) { this.LongDescription = LongDescription;}

    public String getExpiryType() { return ExpiryType;}
    public void setExpiryType(String ExpiryType) { this.ExpiryType = ExpiryType;}

    public int getExpiryDuration() { return ExpiryDuration;}
    public void setExpiryDuration(int ExpiryDuration) { this.ExpiryDuration = ExpiryDuration;}

    public Date getExpiryDate() { return ExpiryDate;}
    public void setExpiryDate(Date ExpiryDate) { this.ExpiryDate = ExpiryDate;}

    }

/*
 * Process-wide holder for the camera ID, created lazily on the first getInstance call.
 */
package com.ixritra.adventuregolf.belize;

public class Globals
{
    private static Globals instance;

    private String theCameraID;

    // Constructor is 'private'...
    private Globals()
    {}

    public void setCameraID(String cameraID)
    {
        this.theCameraID = cameraID;
    }
    public String getCameraID()
    {
        return this.theCameraID;
    }

    /**
     * synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized Globals getInstance()
    {
        if(instance==null)
        {
            instance=new Globals();
        }
        return instance;
    }
}

/*
 * Data holder for one hole of a course, with its images, paths, durations, par and tip kept in
 * public fields.
 */
package com.ixritra.adventuregolf.belize;

public class Hole {

    public String name;
    public String otherImageThumb;
    public int[] holePath1;
    public int[] holePath2;
    public double holePath1Duration;
    public double holePath2Duration;
    public String thumbnail;
    public String detailOverlayImage;
    public String thumbnailOverlayImage;
    public String proTip;

    public String otherImage;

    public Integer number;
    public Integer par;
    public String description;
    public String detailImage;

    /**
     * number and par start at 0 and description empty; every other reference field stays null
     * until assigned.
     */
    public Hole(String s)
    {
        name = s;
        number = 0;
        par = 0;
        description = "";
    }

}

/*
 * Data holder for one course: descriptive strings, par, star-rating score thresholds, selfie hole
 * numbers and its holes. Only the name is set by the constructor; all other fields are assigned
 * directly.
 */
package com.ixritra.adventuregolf.belize;

public class GolfCourse {

    public String name;
    public String imageName;
    public String rollOverImage;
    public String shortDescription;
    public String longDescription;
    public String difficulty;
    public String courseColor;

    public Integer Par;
    public Integer scoreForStarRating1;
    public Integer scoreForStarRating2;
    public Integer scoreForStarRating3;
    public Integer scoreForStarRating4;
    public Integer scoreForStarRating5;

    public int selfieHoleNo;
    public int selfieHoleNo2;

    public GolfCourse(String s)
    {
        name = s;
    }

    public Hole[] holes;

    public String getImageName()
    {
        return this.imageName;
    }

    public String getRollOverImage()
    {
        return this.rollOverImage;
    }

    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

    /**
     * Hole numbers start at 1: getHole(1) returns holes[0], while 0 or a number beyond
     * holes.length throws ArrayIndexOutOfBoundsException, and holes must be assigned first.
     */
    public Hole getHole(int number)
    {
        return holes[number-1];
    }

}

/*
 * Holds a title and an integer icon id, both package-visible.
 */
package com.ixritra.adventuregolf.belize;

public class Information {

    String title;

    int iconID;

}

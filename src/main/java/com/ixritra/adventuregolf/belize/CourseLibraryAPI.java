/*
 * Holds one in-memory catalogue of golf courses, built once and shared through a single instance.
 * The private constructor fills in one course of eighteen holes by hand: each hole's text, par,
 * image file names and path data. It then stores that course in the list that getCourses returns.
 * The current course is looked up with an index kept in the app's "MyPref" shared preferences. A
 * separate in-memory index can be set and read, but that lookup never reads it. A course's image
 * name can also be found from its name by scanning the list.
 */
package com.ixritra.adventuregolf.belize;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Only one instance ever exists, so every caller shares its fields and its course list.
 */
public class CourseLibraryAPI  {


    public String Mike;

    /**
     * The only course built here, and the only entry of courses.
     */
    GolfCourse course1;
    /**
     * Backing list that getCourses returns as is, so a caller that adds or removes entries changes
     * what every other caller sees.
     */
    ArrayList<GolfCourse> courses;

/**
 * Returns null until setSelectedCourseIndex has been called, since nothing else assigns the field.
 */
public Integer getSelectedCourseIndex() {
    return selectedCourseIndex;
}

    /**
     * Changes only this in-memory value and writes nothing to shared preferences, so
     * getSelectedCourse still returns the course for the stored index.
     */
    public void setSelectedCourseIndex(Integer selectedCourseIndex) {
        this.selectedCourseIndex = selectedCourseIndex;
    }

    /**
     * A boxed Integer, so it can hold null; unboxing the getter's result into an int before the
     * setter has run throws NullPointerException.
     */
    private Integer selectedCourseIndex;
    /**
     * Created when the class is initialised, which the JVM does once and under its own lock, so
     * getInstance never returns null and never leads to a second instance.
     */
    private static CourseLibraryAPI singleton = new CourseLibraryAPI();

    public static CourseLibraryAPI getInstance() {
        return singleton;
    }

    /**
     * Private, so the static field is the only instance. All course data below is fixed at
     * construction, and nothing here reloads or rebuilds it later.
     */
    private CourseLibraryAPI() {

        course1 = new GolfCourse("Sirenian Bay");

        // Matches the sum of the hole pars, 18 holes at par 2 each gives 18 × 2 = 36; nothing
        // recomputes it, so a change to any hole's par must be made here too.
        course1.Par = 36;
        course1.selfieHoleNo = 9;
        course1.selfieHoleNo2 = 18;
        course1.difficulty = "";

        course1.shortDescription = "Inky's Miniature Golf";
        course1.longDescription = "Welcome to Inky's Miniature Golf Adventure in Belize. As you play around the course you will be introduced to some of the amazing animals Belize has to offer. Each hole has a sculpture of an animal created by a local artist. Use the app to record your score and watch how to best play each hole. At the end of the game see how your score compared to others!! Have fun!";
        course1.courseColor = "#3A8ECA";
        course1.difficulty = "";
        course1.scoreForStarRating1 = 200;
        course1.scoreForStarRating2 = 26;
        course1.scoreForStarRating3 = 18;
        course1.scoreForStarRating4 = 9;
        course1.scoreForStarRating5 = 0;

        // Each hole follows the same pattern: its number is its position in the holes array plus
        // one, and its image files share the prefix "c1h" plus that number, with a trailing "t"
        // for thumbnails and "other"/"othert" for the extra image pair.
        Hole h1 = new Hole("Inky");
        h1.number = 1;
        h1.description = "Inky Rocks, 'woodn't' you say? He escaped and made his way.";
        h1.par = 2;
        h1.thumbnail = "c1h1t.png";
        h1.detailImage = "c1h1.png";
        h1.proTip = "Inky Rocks, 'woodn't' you say? He escaped and made his way.";
        // Path data is a flat int array paired with a duration; only holes 2, 6, 12, 13, 14 and 18
        // also assign holePath2 and holePath2Duration, the rest never touch those fields here.
        h1.holePath1 = new int[]{634, 725, 661, 470, 235, 454};
        h1.holePath1Duration = 3.0;
        h1.otherImageThumb = "c1h1othert.png";
        h1.otherImage = "c1h1other.png";

        Hole h2 = new Hole("Toucan");
        h2.number = 2;
        h2.description = "'Toucan' play this game. (But call it a 'bill bird' if you want to sound like the locals!)";
        h2.par = 2;
        h2.thumbnail = "c1h2t.png";
        h2.detailImage = "c1h2.png";
        h2.proTip = "'Toucan' play this game. (But call it a 'bill bird' if you want to sound like the locals!)";
        h2.holePath1 = new int[]{136, 941, 394, 237};
        h2.holePath1Duration = 3.0;
        h2.holePath2 = new int[]{130, 941, 132, 891, 136, 845, 144, 778, 154, 721, 165, 670, 174, 639, 188, 598, 200, 569, 209, 549, 228, 519, 240, 504, 258, 487, 277, 473, 297, 461, 324, 449, 353, 438, 396, 426, 451, 414, 507, 406, 563, 401, 619, 398, 667, 397, 693, 397};
        h2.holePath2Duration = 4.0;
        h2.otherImageThumb = "c1h2othert.png";
        h2.otherImage = "c1h2other.png";

        Hole h3 = new Hole("Ocelot");
        h3.number = 3;
        h3.description = "Ocelot comes from the Mexican Aztec word for 'field tiger.'  That's why you'll hear the locals call them 'tyga cats'.";
        h3.par = 2;
        h3.thumbnail = "c1h3t.png";
        h3.detailImage = "c1h3.png";
        h3.proTip = "Ocelot comes from the Mexican Aztec word for 'field tiger.'  That's why you'll hear the locals call them 'tyga cats'.";
        h3.holePath1 = new int[]{609, 911, 614, 843, 620, 754, 625, 675, 628, 597, 631, 507, 631, 422, 629, 353, 624, 309, 621, 294, 617, 280, 609, 266, 600, 260, 585, 256, 570, 255, 546, 256, 505, 259, 441, 265, 352, 275, 299, 281, 254, 287};
        h3.holePath1Duration = 3.0;
        h3.otherImageThumb = "c1h3othert.png";
        h3.otherImage = "c1h3other.png";

        Hole h4 = new Hole("Kinkajou");
        h4.number = 4;
        h4.description = "Be quick and quiet like the Kinkajou and you just might make it!  Aim to the left, slow and steady to the hill, and straight to the hole!";
        h4.par = 2;
        h4.thumbnail = "c1h4t.png";
        h4.detailImage = "c1h4.png";
        h4.proTip = "Be quick and quiet like the kinajou and you just might make it!  Aim to the left, slow and steady to the hill, and straight to the hole!. The locals call the Kinkajou 'Nite Walker'";
        h4.holePath1 = new int[]{273, 987, 265, 942, 257, 888, 251, 831, 248, 780, 247, 732, 250, 687, 254, 656, 262, 622, 273, 596, 289, 570, 308, 547, 332, 527, 360, 502, 395, 470, 440, 426, 509, 359, 565, 304, 610, 256, 639, 220, 659, 191, 665, 174, 665, 164, 659, 155, 649, 150, 634, 145, 606, 142, 565, 141, 510, 143, 451, 147, 390, 153};
        h4.holePath1Duration = 5.0;
        h4.otherImageThumb = "c1h4othert.png";
        h4.otherImage = "c1h4other.png";

        Hole h5 = new Hole("Iguana");
        h5.number = 5;
        h5.description = "Hot as a sauna, watch out for that iguana!  Or Bamboo Chicken as it is called here in Belize. Between the rocks\u2026 or over if you dare!";
        h5.par = 2;
        h5.thumbnail = "c1h5t.png";
        h5.detailImage = "c1h5.png";
        h5.proTip = "Hot as a sauna, watch out for that iguana!  Or Bamboo Chicken as it is called here in Belize. Between the rocks\u2026 or over if you dare!";
        h5.holePath1 = new int[]{260, 900, 256, 161, 480, 253};
        h5.holePath1Duration = 3.0;
        h5.otherImageThumb = "c1h5othert.png";
        h5.otherImage = "c1h5other.png";

        Hole h6 = new Hole("Scarlet Macaw");
        h6.number = 6;
        h6.description = "You make the call at the Scarlet Macaw which way to go, Over the bridge or under the pass will get you there fast";
        h6.par = 2;
        h6.thumbnail = "c1h6t.png";
        h6.detailImage = "c1h6.png";
        h6.proTip = "You make the call at the Scarlet Macaw which way to go, Over the bridge or under the pass will get you there fast. The Creole name for Scarlet Macaw is 'Mach Parrot'";
        h6.holePath1  = new int[]{621, 820, 818, 506, 288, 391};
        h6.holePath1Duration = 3.0;
        h6.holePath2 = new int[]{625, 810, 462, 500, 710, 330, 522, 196, 288, 392};
        h6.holePath2Duration = 4.0;
        // Only holes 6, 9, 15 and 18 assign detailOverlayImage and thumbnailOverlayImage; the
        // other holes leave both unset here.
        h6.detailOverlayImage = "c1h6o.png";
        h6.thumbnailOverlayImage = "c1h6to.png";
        h6.otherImageThumb = "c1h6othert.png";
        h6.otherImage = "c1h6other.png";


        Hole h7 = new Hole("Armadillo");
        h7.number = 7;
        h7.description = "Roll like an Armadillo straight into the hole!  These guys are known as 'Hamadillus' here in Belize.";
        h7.par = 2;
        h7.thumbnail = "c1h7t.png";
        h7.detailImage = "c1h7.png";
        h7.proTip = "Roll like an Armadillo straight into the hole!  These guys are known as 'Hamadillus' here in Belize.";

        h7.holePath1 = new int[]{286, 891, 338, 278, 497, 318};
        h7.holePath1Duration = 3.0;
        h7.otherImageThumb = "c1h7othert.png";
        h7.otherImage = "c1h7other.png";


        Hole h8 = new Hole("Jaguar");
        h8.number = 8;
        h8.description = "A hole-in-one on this hole is elusive, just like the jaguar or tyga as known here.  They're found throughout Belize but seldom seen.";
        h8.par = 2;
        h8.thumbnail = "c1h8t.png";
        h8.detailImage = "c1h8.png";
        h8.proTip = "A hole-in-one on this hole is elusive, just like the jaguar or tyga as known here.  They're found throughout Belize but seldom seen.";
        h8.holePath1 = new int[]{136, 774, 123, 533, 123, 511, 125, 492, 129, 472, 137, 456, 151, 452, 167, 453, 182, 455, 652, 490};
        h8.holePath1Duration = 3.0;
        h8.otherImageThumb = "c1h8othert.png";
        h8.otherImage = "c1h8other.png";

        Hole h9 = new Hole("Tree Frog");
        h9.number = 9;
        h9.description = "Hop between the logs to score well at the Frog!";
        h9.par = 2;
        h9.thumbnail = "c1h9t.png";
        h9.detailImage = "c1h9.png";
        h9.proTip = "Hop between the logs to score well at the Frog! Creole for Frog is Toad. Confusing hey?!";
        h9.holePath1 = new int[]{287, 936, 396, 214};
        h9.holePath1Duration = 3.0;
        h9.detailOverlayImage="c1h9o.png";
        h9.thumbnailOverlayImage="c1h9to.png";
        h9.otherImageThumb = "c1h9othert.png";
        h9.otherImage = "c1h9other.png";

        Hole h10 = new Hole("Crocodile");
        h10.number = 10;
        h10.description = "Don't let the croc snag your ball!  Hit the rock and watch it roll.";
        h10.par = 2;
        h10.thumbnail = "c1h10t.png";
        h10.detailImage = "c1h10.png";
        h10.proTip = "Don't let the croc snag your ball!  Hit the rock and watch it roll.";
        h10.holePath1 = new int[]{244, 1016, 679, 790, 455, 332};
        h10.holePath1Duration = 3.0;

        h10.otherImageThumb = "c1h10othert.png";
        h10.otherImage = "c1h10other.png";

        Hole h11 = new Hole("Fox");
        h11.number = 11;
        h11.description = "You'll have to be clever as the fox to beat this hole!  It's trickier than it looks.";
        h11.par = 2;
        h11.thumbnail = "c1h11t.png";
        h11.detailImage = "c1h11.png";
        h11.proTip = "You'll have to be clever as the fox to beat this hole!  It's trickier than it looks.";
        h11.holePath1 = new int[]{410, 943, 485, 163};
        h11.holePath1Duration = 3.0;
        h11.otherImageThumb = "c1h11othert.png";
        h11.otherImage = "c1h11other.png";

        Hole h12 = new Hole("Coatimundi");
        h12.number = 12;
        h12.description = "Risk it high to get in the hole or play it safe and hope for a roll.  Watch out for the mischevious coatis! Known as 'Quash' here in Belize.";
        h12.par = 2;
        h12.thumbnail = "c1h12t.png";
        h12.detailImage = "c1h12.png";
        h12.proTip = "Risk it high to get in the hole or play it safe and hope for a roll.  Watch out for the mischevious coatis! Known as 'Quash' here in Belize.";
        h12.holePath1  = new int[]{453, 1013, 331, 286, 617, 232};
        h12.holePath1Duration = 3.5;
        h12.holePath2  = new int[]{453, 1013, 488, 561};
        h12.holePath2Duration = 2.0;
        h12.otherImageThumb = "c1h12othert.png";
        h12.otherImage = "c1h12other.png";

        Hole h13 = new Hole("Gibnut");
        h13.number = 13;
        h13.description = "Hit a hole-in-one to be on par with the 'Royal Rat' as the Gibnut is known in Belize.";
        h13.par = 2;
        h13.thumbnail = "c1h13t.png";
        h13.detailImage = "c1h13.png";
        h13.proTip = "Hit a hole-in-one to be on par with the 'Royal Rat' as the Gibnut is known in Belize.";
        h13.holePath1 = new int[]{441, 1042, 303, 717, 295, 690, 292, 664, 292, 638, 296, 607, 303, 581, 312, 555, 483, 196};
        h13.holePath1Duration = 3.5;
        h13.holePath2 = new int[]{441, 1042, 413, 212, 483, 196};
        h13.holePath2Duration = 3.0;
        h13.otherImageThumb = "c1h13othert.png";
        h13.otherImage = "c1h13other.png";

        Hole h14 = new Hole("Tapir");
        h14.number = 14;
        h14.description = "Plan your shot carefully, the national animal of Belize is watching!  Meet the Tapir, or 'mountain cow' as he's known here.";
        h14.par = 2;
        h14.thumbnail = "c1h14t.png";
        h14.detailImage = "c1h14.png";
        h14.proTip = "Plan your shot carefully, the national animal of Belize is watching!  Meet the Tapir, or 'mountain cow' as he's known here.";
        h14.holePath1 = new int[]{475, 963, 660, 199};
        h14.holePath1Duration = 2.5;
        h14.holePath2 = new int[]{475, 963, 481, 369, 226, 364};
        h14.holePath2Duration = 3.0;
        h14.otherImageThumb = "c1h14othert.png";
        h14.otherImage = "c1h14other.png";

        Hole h15 = new Hole("Howler Monkey");
        h15.number = 15;
        h15.description = "Watch out!  That back hill is tough to get over.  You'll have these monkeys howling if you miss!";
        h15.par = 2;
        h15.thumbnail = "c1h15t.png";
        h15.detailImage = "c1h15.png";
        h15.proTip = "Watch out!  That back hill is tough to get over.  You'll have these monkeys howling if you miss!";
        h15.holePath1 = new int[]{430, 989, 283, 353, 500, 206};
        h15.holePath1Duration = 3.0;
        h15.detailOverlayImage="c1h15o.png";
        h15.thumbnailOverlayImage="c1h15to.png";
        h15.otherImageThumb = "c1h15othert.png";
        h15.otherImage = "c1h15other.png";

        Hole h16 = new Hole("Jabiru");
        h16.number = 16;
        h16.description = "Fly high and low to clear the humps and bumps.  Look for the Jabiru to deliver you to the hole, aka Belize Stork.";
        h16.par = 2;
        h16.thumbnail = "c1h16t.png";
        h16.detailImage = "c1h16.png";
        h16.proTip = "Fly high and low to clear the humps and bumps.  Look for the Jabiru to deliver you to the hole, aka Belize Stork";
        h16.holePath1 = new int[]{450, 989, 449, 782, 450, 762, 452, 743, 456, 685, 456, 661, 454, 638, 450, 574, 449, 552, 450, 532, 452, 513, 458, 474, 460, 452, 459, 431, 442, 271};
        h16.holePath1Duration = 3.0;
        h16.otherImageThumb = "c1h16othert.png";
        h16.otherImage = "c1h16other.png";

        Hole h17 = new Hole("Boa");
        h17.number = 17;
        h17.description = "Be like the Boa and twist and turn your way to the hole.";
        h17.par = 2;
        h17.thumbnail = "c1h17t.png";
        h17.detailImage = "c1h17.png";
        h17.proTip = "Be like the Boa and twist and turn your way to the hole.";
        h17.holePath1 = new int[]{124, 782, 178, 549, 697, 377};
        h17.holePath1Duration = 3.0;
        h17.otherImageThumb = "c1h17othert.png";
        h17.otherImage = "c1h17other.png";

        Hole h18 = new Hole("Peccary");
        h18.number = 18;
        h18.description = "Don\u2019t be weary of the Peccary, for this is your final hole.  Thanks for playing around with us";
        h18.par = 2;
        h18.thumbnail = "c1h18t.png";
        h18.detailImage = "c1h18.png";
        h18.proTip = "Don\u2019t be weary of the Peccary, for this is your final hole.  Thanks for playing around with us";
        h18.holePath1 = new int[]{413, 919, 494, 166};
        h18.holePath1Duration = 2.5;
        h18.holePath2 = new int[]{413, 919, 303, 376, 494, 166};
        h18.holePath2Duration = 3;
        h18.detailOverlayImage="c1h18o.png";
        h18.thumbnailOverlayImage="c1h18to.png";
        h18.otherImageThumb = "c1h18othert.png";
        h18.otherImage = "c1h18other.png";



        course1.rollOverImage = "button_course1";
        // This is the value getImageForCourse returns when asked for "Sirenian Bay".
        course1.imageName = "mainlogo_200.png";
        // Array order fixes each hole's position: h1 lands at index 0 and h18 at index 17, so
        // holes[n - 1] is hole n as long as this order matches the number fields.
        course1.holes = new Hole[]{h1, h2, h3, h4, h5, h6, h7, h8, h9, h10, h11, h12, h13, h14, h15, h16, h17, h18};


        // A new course has to be built and added here for getCourses, getSelectedCourse and
        // getImageForCourse to see it; its position in this list is the index getSelectedCourse
        // looks up.
        courses = new ArrayList<GolfCourse>();
        courses.add(course1);

    }



    /**
     * Hands out the live list, not a copy; CourseselectorActivity passes it straight to its
     * adapter.
     */
    public List<GolfCourse> getCourses() {
        return courses;
    }


    /**
     * Reads the index from the private "MyPref" preferences file. If no index
     * has been stored, the default is -1, and courses.get(-1) throws IndexOutOfBoundsException.
     * Any stored value other than 0 also throws, because the list has one entry.
     */
    public GolfCourse getSelectedCourse() {
        // the selected index is read from shared preferences, not from the field
        SharedPreferences sharedPref = MyCustomApplication.getContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // getInt throws ClassCastException if a value of another type is stored under this key,
        // and the key must match exactly the one used by whatever code writes the selection.
        int selectedIndex = sharedPref.getInt("selectedCourseIndex", -1);
        System.out.println("selectedCourseIndex is from sharedPreferences is:" + selectedIndex);

        return courses.get(selectedIndex);



    }



    /**
     * Exact, case-sensitive match on course name: "Sirenian Bay" yields "mainlogo_200.png", while
     * "sirenian bay" or an unknown name yields the empty string. A null courseName throws
     * NullPointerException because equals is called on it.
     */
    public String getImageForCourse(String courseName ) {

        String myReturn = "";

        // The loop never breaks, so if two courses shared a name the later one's image would be
        // returned.
        for (GolfCourse golfCourse : courses) {


            if (courseName.equals(golfCourse.name)) {

                myReturn = golfCourse.imageName;
            }


        }

        return myReturn;


    }
};

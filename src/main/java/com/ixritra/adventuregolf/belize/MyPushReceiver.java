/*
 * Declares an empty class with no fields or methods.
 */
package com.ixritra.adventuregolf.belize;

public class MyPushReceiver {}

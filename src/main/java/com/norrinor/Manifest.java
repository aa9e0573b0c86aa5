/*
 * Holds the app's custom permission name as a string constant for code to reference.
 */
package com.norrinor;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.norrinor.permission.C2D_MESSAGE";
  }
}

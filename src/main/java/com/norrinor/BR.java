/*
 * Gives each data binding variable a fixed integer id, equal to its index in DataBinderMapper's
 * name table.
 */
package com.norrinor;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int complaint = 2;

  public static final int complaintResponse = 3;

  public static final int fragment = 4;

  public static final int onItemClickListener = 5;

  public static final int progressList = 6;

  /**
   * Differs from progressList only in case, so it is a separate variable with its own id.
   */
  public static final int progresslist = 7;

  public static final int selected = 8;

  public static final int user = 9;
}

/*
 * Fixed integer ids, one per bindable variable name, with _all as 0 and the other names numbered 1
 * to 12 in alphabetical order; library_common's BR holds the same mapping.
 */
package com.iflytek.library_base;

public class BR {
  public static final int _all = 0;

  public static final int audio = 1;

  public static final int audioName = 2;

  public static final int checked = 3;

  public static final int clickListener = 4;

  public static final int date = 5;

  public static final int f = 6;

  public static final int imageBgSrc = 7;

  public static final int imageSrc = 8;

  public static final int lockBeanObserver = 9;

  public static final int time = 10;

  public static final int vm = 11;

  public static final int week = 12;
}

package com.iflytek.preeducation.pages;

/**
 * Data-binding variable ids of the pages' layouts (what data binding's compiler would generate).
 * _all (0) notifies every bound property at once; the values match com.iflytek.library_base.BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int f = 6;

  public static final int vm = 11;
}

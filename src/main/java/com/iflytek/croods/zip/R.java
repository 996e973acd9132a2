package com.iflytek.croods.zip;

public final class R {

  public static final class xml {

    public static final int file_path = 2132017152;

    private xml() {
    }
  }

  public static final class string {

    public static final int app_name = 2131820779;

    private string() {
    }
  }

  private R() {
  }
}

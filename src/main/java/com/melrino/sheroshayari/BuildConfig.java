package com.melrino.sheroshayari;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}

package com.renrevan.whitetile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}

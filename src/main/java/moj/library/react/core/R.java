package moj.library.react.core;

public final class R {
  private R() {}

  public static final class id {
    public static final int container_rn = 0x7f0a0246;

    private id() {}
  }

  public static final class layout {
    public static final int activity_rn = 0x7f0d0042;

    private layout() {}
  }
}

package app.lens2;

public final class Defaults6 {

  public Defaults6() {
    // Reads the shared defaults so that they are initialized.
    LensDefaults defaults = LensDefaults.INSTANCE;
  }
}

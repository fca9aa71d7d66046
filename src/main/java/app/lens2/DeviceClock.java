package app.lens2;

/** The device's clock. */
public final class DeviceClock implements Clock2 {
}

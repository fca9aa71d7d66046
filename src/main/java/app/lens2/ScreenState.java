package app.lens2;

public final class ScreenState extends Marker10 {
    public DefaultLensesComponent lensesComponent;
    public ActionHandler actionHandler;
    public fl3 updates;
}

package app.lens2;

/** The lenses component a screen works with. */
public class DefaultLensesComponent {
}

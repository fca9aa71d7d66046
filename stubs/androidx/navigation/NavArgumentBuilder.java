package androidx.navigation;

/** Stand-in: navigation's argument builder (navigation is not served): the argument's type, text unless set. */
public final class NavArgumentBuilder {
    private NavType type = NavType.StringType;

    public NavType getType() {
        return type;
    }

    public void setType(NavType type) {
        this.type = type;
    }
}

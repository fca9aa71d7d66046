/*
 * Navigation destinations as singleton subclasses, each carrying a fixed route string.
 * NavigateBuilder pops to NameCompletionRoute's string, so editing that string moves the pop
 * target.
 */
package app.postlogin;

public abstract class Route {
    public final String route;

    public Route(String route) {
        this.route = route;
    }

    public static final class ContactSyncPopupRoute extends Route {
        public static final ContactSyncPopupRoute instance = new ContactSyncPopupRoute();

        private ContactSyncPopupRoute() {
            super("contactSyncPopup");
        }
    }

    public static final class NameCompletionRoute extends Route {
        public static final NameCompletionRoute instance = new NameCompletionRoute();

        private NameCompletionRoute() {
            super("nameCompletion");
        }
    }
}

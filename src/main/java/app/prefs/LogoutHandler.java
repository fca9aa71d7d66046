package app.prefs;

public class LogoutHandler {
}

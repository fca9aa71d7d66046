package sharechat.library.cvo;

public final class R {

    private R() {
    }
}

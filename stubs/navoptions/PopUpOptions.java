// Stand-in: navigation's PopUpToBuilder under a renamed name (navigation is not served): whether the popped-to destination goes too.
package navoptions;

public final class PopUpOptions {
    public boolean inclusive;
}

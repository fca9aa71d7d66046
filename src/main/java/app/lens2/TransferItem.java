package app.lens2;

/** An item of a transfer. */
public class TransferItem {
}

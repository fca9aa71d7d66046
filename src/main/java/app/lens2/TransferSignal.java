package app.lens2;

/** A signal of a transfer (its end or failure). */
public class TransferSignal {
}

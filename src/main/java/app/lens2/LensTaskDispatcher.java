/*
 * Hashes the bytes it receives with SHA-256 and stores the lowercase hex digest under the asset's
 * id in the use case's checksums.
 */
package app.lens2;

/** The lens tasks' step (kind 1: an asset's fetched bytes give its checksum, kept by the use case). */
public final class LensTaskDispatcher implements LensConsumer {
    public final Object target;
    public final int kind;
    public final Object argument;

    public LensTaskDispatcher(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void accept3(Object value) {
        UpdateChecksumUseCase useCase = (UpdateChecksumUseCase) target;
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest((byte[]) value);
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits: 0x0A becomes 0a, so a 32-byte digest
            // gives 64 characters.
            for (byte b : digest) hex.append(String.format("%02x", b));
            useCase.checksums.put(((Asset) argument).id, hex.toString());
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected. The
            // exception is rethrown unchecked because accept3 declares no checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}

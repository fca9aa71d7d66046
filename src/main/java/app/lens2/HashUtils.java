/*
 * Mostly stateless helpers. parseSps walks an H.264 sequence parameter set with the private Bits
 * reader: it keeps the profile, constraint and level bytes, skips every syntax element up to the
 * VUI aspect ratio, and returns those values with the pixel aspect ratio. skipScalingList consumes
 * scaling lists without keeping them. onError and reportError hand an error to the current
 * thread's uncaught-exception handler.
 */
package app.lens2;

/** Helpers of the lens code: parsing an H.264 sequence parameter set, reporting undeliverable errors. */
public final class HashUtils {
    /**
     * Indexed by aspect_ratio_idc; entries 0 and 1 both give 1, and for example an idc of 14 picks
     * 4/3.
     */
    private static final float[] ASPECT_RATIOS = {1f, 1f, 12f / 11, 10f / 11, 16f / 11, 40f / 33, 24f / 11, 20f / 11,
            32f / 11, 80f / 11, 18f / 11, 15f / 11, 64f / 33, 160f / 99, 4f / 3, 3f / 2, 2f};
    private static final int EXTENDED_SAR = 255;

    private HashUtils() {
    }

    /** The next step of a data class's hash: the hash so far plus the value's, times 31. */
    public static int hashWith(int hash, String value) {
        // Example: hash 0 with "a" (hashCode 97) gives 97 * 31 = 3007; int overflow wraps
        // silently.
        return (hash + value.hashCode()) * 31;
    }

    /** Readies the lens core's native side before its library loader is used; the natives are not shipped here. */
    public static void initialize() {
    }

    /** An error no subscriber can take: handed to the thread's uncaught-exception handler. */
    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        // Thread's getter falls back to the ThreadGroup when no handler is set, so a live thread
        // normally has one; with null the error is dropped.
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    public static void reportError(Throwable error) {
        onError(error);
    }

    /** Parses the SPS NAL unit that starts at offset (its header byte) and ends before limit. */
    public static SpsData parseSps(int offset, int limit, byte[] data) {
        // offset + 1 steps over the one-byte NAL header.
        Bits bits = new Bits(data, offset + 1, limit);
        int profileIdc = bits.read(8);
        int constraints = bits.read(8);
        int levelIdc = bits.read(8);
        // seq_parameter_set_id, read and not kept.
        bits.ue();
        // These profiles carry chroma format, bit depth and scaling matrix fields in their SPS;
        // other profiles go straight to log2_max_frame_num.
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244 || profileIdc == 44
                || profileIdc == 83 || profileIdc == 86 || profileIdc == 118 || profileIdc == 128 || profileIdc == 138) {
            int chromaFormat = bits.ue();
            // separate_colour_plane_flag is present only for chroma format 3 (4:4:4).
            if (chromaFormat == 3) bits.read(1);
            // The luma and chroma bit depths, then the qpprime transform-bypass flag.
            bits.ue();
            bits.ue();
            bits.read(1);
            // seq_scaling_matrix_present_flag. When it is set there are 8 list flags, or 12 for
            // 4:4:4; the first six lists are 4x4 (16 entries) and the rest 8x8 (64).
            if (bits.read(1) == 1) {
                for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                    if (bits.read(1) == 1) skipScalingList(bits, i < 6 ? 16 : 64);
                }
            }
        }
        // log2_max_frame_num_minus4.
        bits.ue();
        // pic_order_cnt_type picks what follows: type 0 has one length field, type 1 has a flag,
        // two offsets and a counted cycle of offsets, and type 2 has nothing.
        int pocType = bits.ue();
        if (pocType == 0) {
            bits.ue();
        } else if (pocType == 1) {
            bits.read(1);
            // Signed se values use the same bits as ue, so reading them with ue skips them
            // correctly.
            bits.ue();
            bits.ue();
            for (int i = bits.ue(); i > 0; i--) bits.ue();
        }
        // max_num_ref_frames, the gaps flag, then the picture width and height in macroblock
        // units.
        bits.ue();
        bits.read(1);
        bits.ue();
        bits.ue();
        // frame_mbs_only_flag; when it is 0, mb_adaptive_frame_field_flag follows.
        if (bits.read(1) == 0) bits.read(1);
        // direct_8x8_inference_flag.
        bits.read(1);
        // frame_cropping_flag, followed by four crop offsets when it is set.
        if (bits.read(1) == 1) {
            bits.ue();
            bits.ue();
            bits.ue();
            bits.ue();
        }
        // Kept when there is no VUI, no aspect info, or an idc beyond the table.
        float ratio = 1f;
        // vui_parameters_present_flag, then aspect_ratio_info_present_flag; && stops after the
        // first one when the VUI is absent.
        if (bits.read(1) == 1 && bits.read(1) == 1) {
            int idc = bits.read(8);
            if (idc == EXTENDED_SAR) {
                int width = bits.read(16);
                int height = bits.read(16);
                // Explicit sample width and height, for example 4 and 3 give about 1.333; a zero
                // in either keeps the ratio at 1.
                if (width != 0 && height != 0) ratio = (float) width / height;
            } else if (idc < ASPECT_RATIOS.length) {
                ratio = ASPECT_RATIOS[idc];
            }
        }
        return new SpsData(profileIdc, constraints, levelIdc, ratio);
    }

    /**
     * Reads a delta only while next is non-zero; once a delta makes next 0, the rest of the list
     * repeats last and consumes no bits.
     */
    private static void skipScalingList(Bits bits, int size) {
        int last = 8;
        int next = 8;
        for (int i = 0; i < size; i++) {
            if (next != 0) {
                int delta = bits.ue();
                // Maps ue codes to signed deltas: 1 gives 1, 2 gives -1, 3 gives 2, 4 gives -2.
                delta = (delta & 1) == 1 ? (delta + 1) / 2 : -(delta / 2);
                // Adding 256 before % 256 keeps the result in 0..255 for negative deltas; last 8
                // with delta -10 gives 254.
                next = (last + delta + 256) % 256;
            }
            last = next == 0 ? last : next;
        }
    }

    /** Reads bits of a NAL unit, skipping emulation-prevention bytes (0x03 after two zeros). */
    private static final class Bits {
        private final byte[] data;
        private final int limit;
        private int byteOffset;
        private int bitOffset;

        Bits(byte[] data, int offset, int limit) {
            this.data = data;
            this.byteOffset = offset;
            this.limit = limit;
        }

        /**
         * Reads count bits, most significant first, and throws ArrayIndexOutOfBoundsException
         * rather than read past limit.
         */
        int read(int count) {
            int value = 0;
            for (int i = 0; i < count; i++) {
                if (byteOffset >= limit) throw new ArrayIndexOutOfBoundsException(byteOffset);
                value = value << 1 | (data[byteOffset] >> (7 - bitOffset)) & 1;
                if (++bitOffset == 8) {
                    bitOffset = 0;
                    byteOffset++;
                    // On entering a new byte, a 0x03 preceded by two zero bytes is emulation
                    // prevention and is stepped over, so the bitstream reads as if it were absent.
                    if (byteOffset >= 2 && byteOffset < limit && data[byteOffset] == 3
                            && data[byteOffset - 1] == 0 && data[byteOffset - 2] == 0) byteOffset++;
                }
            }
            return value;
        }

        int ue() {
            int zeros = 0;
            while (read(1) == 0) zeros++;
            // Exp-Golomb: count the leading zeros, then read that many bits; 00111 has 2 zeros and
            // suffix 3, giving 3 + 3 = 6.
            return (1 << zeros) - 1 + (zeros > 0 ? read(zeros) : 0);
        }
    }
}

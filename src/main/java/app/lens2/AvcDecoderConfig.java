/*
 * Parses an AVC decoder configuration record into its parameter sets, NAL length size, pixel
 * aspect ratio and codec string. parse reads in a fixed order: it skips four header bytes, reads
 * the length-size byte, copies every SPS and then every PPS with a four-byte start code in front,
 * and finally reads the first SPS for aspect ratio and profile fields. Index overruns while
 * reading become a CodecException. The constructor only stores what parse computed.
 */
package app.lens2;

import java.util.ArrayList;

public final class AvcDecoderConfig {
   public final ArrayList nalUnits;
   public final int nalLengthSize;
   public final float pixelAspectRatio;
   public final String codecString;

   public static AvcDecoderConfig parse( ParsableByteArray data) throws CodecException {
      try {
         data.skip(4);
         // The low two bits plus one give the NAL length field size: 0xFF gives 3 + 1 = 4, and
         // 0xFC gives 1.
         int nalLengthSize = (data.readUnsignedByte() & 3) + 1;
         // A size of 3 is rejected, leaving 1, 2 or 4.
         if (nalLengthSize == 3) {
            throw new IllegalStateException();
         }
         ArrayList nalUnits = new ArrayList<byte[]>();
         // Only the low five bits count SPS entries; for example 0xE1 gives 1.
         int spsCount = data.readUnsignedByte() & 31;
         // Each parameter set is stored with the NAL start code in front of it.
         for (int i = 0; i < spsCount; ++i) {
            int length = data.readUnsignedShort();
            // The start offset is taken before skipping, so the bytes can then be copied straight
            // out of the backing array.
            int position = data.position;
            data.skip(length);
            byte[] bytes = data.data;
            byte[] startCode = NalUnits.START_CODE;
            byte[] nalUnit = new byte[length + 4];
            System.arraycopy(startCode, 0, nalUnit, 0, 4);
            System.arraycopy(bytes, position, nalUnit, 4, length);
            nalUnits.add(nalUnit);
         }

         // The PPS count uses the whole byte, unlike the masked SPS count.
         int ppsCount = data.readUnsignedByte();
         for (int i = 0; i < ppsCount; ++i) {
            int length = data.readUnsignedShort();
            int position = data.position;
            data.skip(length);
            byte[] bytes = data.data;
            byte[] startCode = NalUnits.START_CODE;
            byte[] nalUnit = new byte[length + 4];
            System.arraycopy(startCode, 0, nalUnit, 0, 4);
            System.arraycopy(bytes, position, nalUnit, 4, length);
            nalUnits.add(nalUnit);
         }

         float pixelAspectRatio = 1.0F;
         // codecString stays null and the aspect ratio stays 1.0 when the record has no SPS.
         String codecString = null;
         if (spsCount > 0) {
            // SPS entries are added before PPS entries, so index 0 is the first SPS whenever
            // spsCount is positive.
            byte[] sps = (byte[]) nalUnits.get(0);
            byte[] spsBytes = (byte[]) nalUnits.get(0);
            SpsData spsData = HashUtils.parseSps(nalLengthSize, sps.length, spsBytes);
            pixelAspectRatio = spsData.pixelAspectRatio;
            int profileIdc = spsData.profileIdc;
            int compatibilityFlags = spsData.compatibilityFlags;
            int levelIdc = spsData.levelIdc;
            // Produces three two-digit uppercase hex fields; profile 100, flags 0 and level 31
            // give "avc1.64001F".
            codecString = String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), Integer.valueOf(levelIdc));
         }

         return new AvcDecoderConfig(nalUnits, nalLengthSize, pixelAspectRatio, codecString);
      } catch (ArrayIndexOutOfBoundsException e) {
         throw CodecException.create("Error parsing AVC config", e);
      }
   }

   public AvcDecoderConfig( ArrayList nalUnits, int nalLengthSize, float pixelAspectRatio,  String codecString) {
      super();
      this.nalUnits = nalUnits;
      this.nalLengthSize = nalLengthSize;
      this.pixelAspectRatio = pixelAspectRatio;
      this.codecString = codecString;
   }
}

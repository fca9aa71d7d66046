/*
 * Scans consecutive ID3 tags at the start of a peekable input. Tags are decoded into a
 * ParcelableEntries of frames until one decodes, and every later tag is only skipped. All reading
 * is peeking: after the loop the peek position is reset and then advanced by the total size of the
 * tags found, so the next peek starts just past them. A tag with an unsupported header or with
 * frames that fail validation gives null, but its bytes still count toward the skipped length.
 */
package app.lens2;

import java.io.EOFException;
import java.util.ArrayList;

public final class Id3Parser {
	/**
	 * Holds the current 10-byte header, and each pass of the loop overwrites it.
	 */
	public final ByteReader parseBuffer = new ByteReader(HEADER_SIZE);

	public final ParcelableEntries parseTag(PeekableInput input, FramePredicate loadErrorHandlingPolicy) throws EOFException {
		ParcelableEntries tag = null;
		int numberHeaders = 0;
		while (true) {
			try {
				// Running out of input while peeking a header ends the scan normally and does not
				// propagate the exception.
				input.peekFully(parseBuffer.data, 0, HEADER_SIZE, false);
			} catch (EOFException eof) {
				break;
			}
			parseBuffer.setPosition(0);
			// The first three bytes must equal ID, and any other value ends the scan.
			if (parseBuffer.readUnsignedInt24() != ID)
				break;

			parseBuffer.skipBytes(3); // Skip major version, minor version and flags.
			// The size is stored as a synchsafe integer with 7 bits per byte.
			int sizeByte0 = parseBuffer.readUnsignedByte();
			int sizeByte1 = parseBuffer.readUnsignedByte();
			int sizeByte2 = parseBuffer.readUnsignedByte();
			// The bytes 0, 0, 2, 1, for example, give 2<<7 | 1 = 257 frame bytes, so the tag spans
			// 267 bytes.
			int framesSize = parseBuffer.readUnsignedByte() | (sizeByte0 << 21 | sizeByte1 << 14 | sizeByte2 << 7);
			int tagSize = HEADER_SIZE + framesSize;
			decode: {
				if (tag == null) {
					// Copies the header that was already peeked and then peeks the frames after
					// it, so the decoder sees the whole tag in one array.
					byte[] id3Data = new byte[tagSize];
					System.arraycopy(parseBuffer.data, 0, id3Data, 0, HEADER_SIZE);
					input.peekFully(id3Data, HEADER_SIZE, framesSize, false);
					Id3Decoder id3Decoder = new Id3Decoder(loadErrorHandlingPolicy);
					ArrayList frames = new ArrayList<>();
					ByteReader id3Buffer = new ByteReader(id3Data, tagSize);
					Id3Header header;
					readHeader: {
						// Fewer than 10 bytes or a wrong identifier gives a null header, so this
						// tag yields null.
						if (id3Buffer.limit - id3Buffer.position >= HEADER_SIZE) {
							int id = id3Buffer.readUnsignedInt24();
							if (id == ID) {
								int majorVersion = id3Buffer.readUnsignedByte();
								id3Buffer.skipBytes(1);
								int flags = id3Buffer.readUnsignedByte();
								int framesLength = id3Buffer.readUnsignedByte() << 21 | id3Buffer.readUnsignedByte() << 14
										| id3Buffer.readUnsignedByte() << 7 | id3Buffer.readUnsignedByte();
								if (majorVersion == 2) {
									// A version 2 tag with flag 0x40 set is not decoded.
									if ((flags & 0x40) != 0) {
										header = null;
										break readHeader;
									}
								} else if (majorVersion == 3) {
									// Skip the extended header.
									if ((flags & 0x40) != 0) {
										// readInt has already consumed 4 bytes, so the frames
										// shrink by the skipped size plus those 4.
										int extendedHeaderSize = id3Buffer.readInt();
										id3Buffer.skipBytes(extendedHeaderSize);
										framesLength -= extendedHeaderSize + 4;
									}
								} else {
									if (majorVersion != 4) {
										header = null;
										break readHeader;
									}
									// Skip the extended header.
									if ((flags & 0x40) != 0) {
										int extendedHeaderSize = id3Buffer.readUnsignedByte() << 21 | id3Buffer.readUnsignedByte() << 14
												| id3Buffer.readUnsignedByte() << 7 | id3Buffer.readUnsignedByte();
										// The version 4 size includes its own 4 bytes, so only
										// size - 4 bytes remain to skip.
										id3Buffer.skipBytes(extendedHeaderSize - 4);
										framesLength -= extendedHeaderSize;
									}
									if ((flags & 0x10) != 0) {
										// A set 0x10 flag removes 10 trailing bytes from the frame
										// length.
										framesLength -= 10;
									}
								}
								// Only versions below 4 apply the tag-level unsynchronization flag
								// 0x80.
								boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
								header = new Id3Header(majorVersion, framesLength, unsynchronized);
							} else {
								String.format("", Integer.valueOf(id));
								header = null;
							}
						} else {
							header = null;
						}
					}
					if (header != null) {
						int start = id3Buffer.position;
						int frameHeaderSize;
						if (header.majorVersion == 2) {
							// Version 2 frame headers are 6 bytes long, and later versions use 10.
							frameHeaderSize = 6;
						} else {
							frameHeaderSize = 10;
						}
						int framesLength = header.framesSize;
						if (header.isUnsynchronized) {
							// Drop each zero byte that follows a 0xFF byte.
							byte[] data = id3Buffer.data;
							int index = start;
							while (true) {
								int next = index + 1;
								if (next >= start + framesLength) {
									break;
								}
								if ((data[index] & 0xff) == 255 && data[next] == 0) {
									// Shifts the remaining data left over the zero byte and
									// shortens the length by one, so FF 00 E0 becomes FF E0.
									System.arraycopy(data, index + 2, data, next, framesLength - (index - start) - 2);
									framesLength--;
								}
								index = next;
							}
						}
						// Limiting the buffer to the possibly shortened frames keeps the bytes
						// after them from being read as frames.
						id3Buffer.setLimit(start + framesLength);
						boolean unsignedSizes;
						// Frames that fail validation with signed sizes are retried with unsigned
						// sizes for version 4 only; any other failure makes this tag null.
						if (!Id3Decoder.validateFrames(id3Buffer, header.majorVersion, frameHeaderSize, false)) {
							if (header.majorVersion != 4) {
								tag = null;
								break decode;
							}
							unsignedSizes = true;
							if (!Id3Decoder.validateFrames(id3Buffer, 4, frameHeaderSize, true)) {
								tag = null;
								break decode;
							}
						} else {
							unsignedSizes = false;
						}
						while (id3Buffer.limit - id3Buffer.position >= frameHeaderSize) {
							Id3Frame frame = Id3Decoder.decodeFrame(header.majorVersion, id3Buffer, unsignedSizes, frameHeaderSize, id3Decoder.framePredicate);
							if (frame != null) {
								frames.add(frame);
							}
						}
						tag = new ParcelableEntries(frames);
					} else {
						tag = null;
					}
				} else {
					// Once a tag has been decoded, later tags only move the peek position past
					// their frames.
					input.advancePeekPosition(framesSize, false);
				}
			}

			// Counts the header plus the frames, so the final advance lands after every tag.
			numberHeaders += tagSize;
		}
		// Resetting the peek position first drops any peeking done while decoding, so only the
		// combined tag length is skipped.
		input.peekPosition = 0;
		input.advancePeekPosition(numberHeaders, false);
		return tag;
	}

	private static final int ID = 4801587;

	private static final int HEADER_SIZE = 10;
}

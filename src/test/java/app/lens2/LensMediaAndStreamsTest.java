/*
 * Plain JUnit tests, with no Robolectric runner, for four lens library pieces. AvcDecoderConfig
 * parses a hand-built avcC record. ResultHandler acts as take-until between two sources.
 * ByteArrayImmutableMap compares byte-array values by content. MulticastProcessor emits only as
 * far as the smallest outstanding demand. Source and Recorder are minimal test doubles for the
 * stream interfaces. Taker keeps its subscription so the test can set demand and cancel.
 */
package app.lens2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The lens library's AVC config parsing, take-until stream and byte-array map. */
public class LensMediaAndStreamsTest {
    private static final byte[] SPS = {0x67, 0x64, 0x00, 0x1F, (byte) 0xAC, (byte) 0xE9, (byte) 0xEC, 0x3A};
    private static final byte[] PPS = {0x68, (byte) 0xEE, 0x3C, (byte) 0x80};

    /**
     * After four leading bytes left zero, the record holds the length-size byte, a count byte, a
     * two-byte SPS length, the SPS, a PPS count of 1, a two-byte PPS length and the PPS. Its size,
     * 4+2+2+8+1+2+4 = 23, fits these fields exactly.
     */
    private static byte[] avcC(int lengthSizeByte) {
        byte[] record = new byte[4 + 2 + 2 + SPS.length + 1 + 2 + PPS.length];
        int i = 4;
        // In avcC the low two bits of this byte plus one give the NAL length size: 0xFF gives 4,
        // and 0xFE gives 3, which the parser refuses.
        record[i++] = (byte) lengthSizeByte;
        record[i++] = (byte) 0xE1;
        record[i++] = 0;
        // Only the low byte of each length is written and the high byte stays 0, so these lengths
        // work only while the arrays stay under 256 bytes.
        record[i++] = (byte) SPS.length;
        System.arraycopy(SPS, 0, record, i, SPS.length);
        i += SPS.length;
        record[i++] = 1;
        record[i++] = 0;
        record[i++] = (byte) PPS.length;
        System.arraycopy(PPS, 0, record, i, PPS.length);
        return record;
    }

    @Test
    public void avcConfigGivesStartCodedParameterSetsCodecAndPixelRatio() throws Exception {
        AvcDecoderConfig config = AvcDecoderConfig.parse(new ParsableByteArray(avcC(0xFF)));
        assertEquals(4, config.nalLengthSize);
        assertEquals("avc1.64001F", config.codecString);
        assertEquals(4f / 3, config.pixelAspectRatio, 1e-6);
        assertEquals(2, config.nalUnits.size());
        byte[] sps = (byte[]) config.nalUnits.get(0);
        // Each parameter set is returned with a four-byte start code 0,0,0,1 in front, so the SPS
        // grows from 8 to 12 bytes.
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67}, java.util.Arrays.copyOf(sps, 5));
        assertEquals(SPS.length + 4, sps.length);
    }

    @Test
    public void avcConfigRefusesLengthSizeThreeAndTruncatedData() {
        assertThrows(IllegalStateException.class, () -> AvcDecoderConfig.parse(new ParsableByteArray(avcC(0xFE))));
        // The SPS begins at index 8 and runs 8 bytes, so cutting the record to 12 bytes ends it
        // mid-SPS. The parser then fails with CodecException rather than an index error.
        byte[] truncated = java.util.Arrays.copyOf(avcC(0xFF), 12);
        CodecException error = assertThrows(CodecException.class, () -> AvcDecoderConfig.parse(new ParsableByteArray(truncated)));
        assertEquals("Error parsing AVC config", error.getMessage());
    }

    /** A source that keeps its observers and lets the test push to them. */
    private static final class Source implements qv_2, EventListener {
        /**
         * Every observer subscribed is kept, and push delivers to all of them.
         */
        final List<ow2> observers = new ArrayList<>();
        int disposed;

        @Override
        public void m(ow2 observer) {
            observers.add(observer);
            // Each subscription gets a disposable that only counts disposals, so the test can
            // check that take-until released both sources.
            observer.b(new DisposableBase() {
                @Override
                public void d() {
                    disposed++;
                }
            });
        }

        @Override
        public void onEvent(Object observer) {
            // onEvent subscribes its argument just as m does.
            m((ow2) observer);
        }

        void push(Object value) {
            // Iterating over a copy keeps delivery working if an observer subscribes during a
            // push.
            for (ow2 observer : new ArrayList<>(observers)) observer.onNext(value);
        }
    }

    private static final class Recorder implements ow2 {
        final List<Object> events = new ArrayList<>();

        @Override
        public void b(gd_2 subscription) {
        }

        @Override
        public void onNext(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            events.add(error);
        }

        @Override
        public void onComplete() {
            events.add("end");
        }
    }

    @Test
    public void takeUntilPassesValuesUntilTheOtherSourceEmits() {
        Source main = new Source();
        Source other = new Source();
        Recorder recorder = new Recorder();
        // The recorder is subscribed to main through the operator, with other acting as the stop
        // signal.
        new ResultHandler(main, other).m(recorder);
        main.push(1);
        main.push(2);
        // Once other emits, the recorder gets "end", both sources are disposed, and main's later 3
        // is never delivered.
        other.push("stop");
        main.push(3);
        assertEquals(List.of(1, 2, "end"), recorder.events);
        assertEquals(1, main.disposed);
        assertEquals(1, other.disposed);
    }

    @Test
    public void byteArrayMapComparesContentAndRefusesNullsAndFrozenChanges() {
        ByteArrayImmutableMap map = new ByteArrayImmutableMap();
        map.put("k", new byte[]{1, 2});
        Map<Object, Object> plain = new HashMap<>();
        plain.put("k", new byte[]{1, 2});
        // The arrays in the two maps are different objects, yet the maps are equal, because values
        // are compared by content.
        assertTrue(map.equals(plain));
        plain.put("k", new byte[]{2, 1});
        assertFalse(map.equals(plain));
        // Hash codes follow content too, so swapping the bytes to 2,1 changes the hash.
        assertNotEquals(map.hashCode(), new ByteArrayImmutableMap(plain).hashCode());

        Map<Object, Object> withNull = new HashMap<>();
        withNull.put("a", new byte[0]);
        withNull.put("b", null);
        // The null value makes putAll throw. The size stays 1, so the valid entry for "a" was not
        // kept either.
        assertThrows(NullPointerException.class, () -> map.putAll(withNull));
        assertEquals(1, map.size());
        // The shared EMPTY map refuses every change.
        assertThrows(UnsupportedOperationException.class, () -> ByteArrayImmutableMap.EMPTY.put("k", "v"));
    }

    private static final class Taker implements LensObserver2 {
        final List<Object> events = new ArrayList<>();
        /**
         * The subscription is stored so the test can request items and cancel.
         */
        Subscription subscription;

        @Override
        public void onSubscribe(Subscription subscription) {
            this.subscription = subscription;
        }

        @Override
        public void onNext(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            events.add(error);
        }

        @Override
        public void onComplete() {
            events.add("end");
        }
    }

    @Test
    public void multicastEmitsOnlyAsFarAsTheSmallestDemand() {
        MulticastProcessor processor = MulticastProcessor.create();
        // The queue is prepared before any subscriber arrives, so items can wait until there is
        // demand.
        processor.prepareQueue();
        Taker eager = new Taker();
        Taker slow = new Taker();
        processor.subscribe(eager);
        processor.subscribe(slow);
        eager.subscription.request(5);
        slow.subscription.request(1);
        // Demand is the smaller of 5 and 1, so only "a" goes out and "b" stays queued.
        processor.onNext("a");
        processor.onNext("b");
        assertEquals(List.of("a"), eager.events);
        // Once the slow one cancels, the next drain sends the rest.
        slow.subscription.cancel();
        // Completion drains the queue: the eager taker gets "b" and then "end".
        processor.onComplete();
        assertEquals(List.of("a", "b", "end"), eager.events);
        assertEquals(List.of("a"), slow.events);

        Taker late = new Taker();
        processor.subscribe(late);
        // A subscriber after completion gets only the completion, with no replay of earlier items.
        assertEquals(List.of("end"), late.events);
    }
}

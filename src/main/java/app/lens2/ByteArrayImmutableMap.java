/*
 * LinkedHashMap that compares and hashes byte[] keys and values by content and that can be frozen.
 * Clearing the public mutable flag makes clear, put, putAll and remove throw
 * UnsupportedOperationException. put and putAll reject null keys and values. EMPTY is a shared
 * instance frozen in the static initializer.
 */
package app.lens2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ByteArrayImmutableMap extends LinkedHashMap {
   /**
    * Starts true; once it is set to false, every mutator listed below throws, even when the call
    * would change nothing.
    */
   public boolean mutable = true;
   public static final ByteArrayImmutableMap EMPTY;

   public ByteArrayImmutableMap() {
   }

   public ByteArrayImmutableMap(Map map) {
      super(map);
   }

   @Override
   public void clear() {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      }
      super.clear();
   }

   /**
    * Equal to any Map that has the same size, the same keys and matching values; value pairs that
    * are both byte[] are compared by content, and all other values with equals.
    */
   public boolean equals( Object other) {
      boolean result;
      if (other instanceof Map) {
         mismatch: {
            Map map = (Map) other;
            if (this == other) {
               return true;
            }
            if (this.size() == map.size()) {
                for (Object o : this.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    if (!map.containsKey(entry.getKey())) {
                        break mismatch;
                    }

                    Object value = entry.getValue();
                    Object otherValue = map.get(entry.getKey());
                    if (value instanceof byte[] && otherValue instanceof byte[]) {
                        if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                            break mismatch;
                        }

                    } else if (!value.equals(otherValue)) {
                        break mismatch;
                    }
                }

                return true;
            }
         }

         result = false;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Sums keyHash ^ valueHash over all entries, so iteration order does not change the result.
    */
   public int hashCode() {
      int result = 0;

      for (Map.Entry entry : (Set<Map.Entry>) this.entrySet()) {
         Object key = entry.getKey();
         int keyHash;
         if (key instanceof byte[]) {
            // Byte arrays hash by content, seeded with their length; 0 becomes 1.
            byte[] bytes = (byte[]) key;
            // For {1, 2}: start at 2, then 2*31+1 = 63, then 63*31+2 = 1955.
            keyHash = bytes.length;
            for (byte b : bytes) {
               keyHash = keyHash * 31 + b;
            }
            if (keyHash == 0) {
               keyHash = 1;
            }
         } else {
            // Keys or values that implement Sized cannot be hashed and make this method throw.
            if (key instanceof Sized) {
               throw new UnsupportedOperationException();
            }

            keyHash = key.hashCode();
         }

         Object value = entry.getValue();
         int valueHash;
         if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            valueHash = bytes.length;
            for (byte b : bytes) {
               valueHash = valueHash * 31 + b;
            }
            if (valueHash == 0) {
               valueHash = 1;
            }
         } else {
            if (value instanceof Sized) {
               throw new UnsupportedOperationException();
            }

            valueHash = value.hashCode();
            }
         result += keyHash ^ valueHash;
      }

      return result;
   }

   public Object put( Object key,  Object value) {
      if (this.mutable) {
         // A null key or value throws NullPointerException before anything is stored.
         Objects.requireNonNull(key);
         Objects.requireNonNull(value);
         //noinspection unchecked
         return super.put(key, value);
      } else {
         throw new UnsupportedOperationException();
      }
   }

   public void putAll( Map map) {
      if (!this.mutable) {
         throw new UnsupportedOperationException();
      } else {
         // Every entry is checked before any is inserted, so a null anywhere leaves this map
         // unchanged.
         Iterator keys = map.keySet().iterator();

         //noinspection ForLoopReplaceableByForEach
         while(keys.hasNext()) {
            Object k = keys.next();
            Objects.requireNonNull(k);
            Objects.requireNonNull(map.get(k));
         }

         //noinspection unchecked
         super.putAll(map);
      }
   }

   public Set entrySet() {
      // An empty map returns the shared immutable empty set instead of a live view.
      Set delegatedVal = this.isEmpty() ? Collections.emptySet() : super.entrySet();
      return delegatedVal;
   }

   public Object remove( Object key) {
      if (this.mutable) {
         Object removed = super.remove(key);
         return removed;
      } else {
         throw new UnsupportedOperationException();
      }
   }

   static {
      // EMPTY is frozen at class load, so any mutation of it throws.
      ByteArrayImmutableMap empty = new ByteArrayImmutableMap();
      empty.mutable = false;
      EMPTY = empty;
   }
}

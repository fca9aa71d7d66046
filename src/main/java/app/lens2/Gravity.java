/*
 * Immutable hashed collection kept in two arrays. elements holds the items in order for iteration,
 * copying and listing, and table is an open-addressed index that only contains reads. The hash is
 * computed up front and returned unchanged.
 */
package app.lens2;

public final class Gravity extends DimensionDefaults {
   /**
    * The empty instance has a null table, so contains returns false for any argument.
    */
   public static final Gravity EMPTY = new Gravity(new Object[0], 0, (Object[])null, 0, 0);
   public final transient Object[] elements;
   public final transient int hash;
   public final transient Object[] table;
   public final transient int tableMask;
   public final transient int size;

   public Gravity(Object[] elements, int hash, Object[] table, int tableMask, int size) {
      this.elements = elements;
      this.table = table;
      this.tableMask = tableMask;
      this.hash = hash;
      this.size = size;
   }

   @Override
   public final boolean contains(Object target) {
      Object[] table = this.table;
      if (target != null && table != null) {
         // The mixed hash is masked to a slot, then each probe moves one slot on and wraps through
         // the mask. With tableMask 7 and a mixed hash of 13, the probes visit 5, 6, 7, then 0.
         // The loop stops only at a match or a null slot, so the table must keep at least one null
         // slot.
         int index = LensUtils2.mixHash(target.hashCode());

         // Open addressing: probe until an empty slot or a match is found.
         while(true) {
            index &= this.tableMask;
            Object candidate = table[index];
            if (candidate == null) {
               return false;
            }

            if (candidate.equals(target)) {
               return true;
            }

            ++index;
         }
      }

      return false;
   }

   @Override
   public final ColorDefaults asList() {
      return ColorDefaults.asImmutableList(this.size, this.elements);
   }

   @Override
   public final int copyInto(int offset, Object[] destination) {
      // Copies size elements to destination starting at offset and returns the next free index;
      // offset 3 with size 4 returns 7.
      System.arraycopy(this.elements, 0, destination, offset, this.size);
      return offset + this.size;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final boolean isPartial() {
      return false;
   }

   @Override
   public final ReadOnlyIterator iterator() {
      return this.delegateList().listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }
}

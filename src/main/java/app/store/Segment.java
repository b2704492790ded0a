/*
 * Keeps a named segment's position, age and usage counters: offset and timestamp are replaced
 * outright by their setters, while capacity, size and hits change only by the deltas passed to the
 * add methods.
 */
package app.store;

public class Segment {

   private final String name;
   private long offset = 0;
   private long capacity = 0;
   private long timestamp = 0;
   private long size = 0;
   private int hits = 0;

   /**
    * Every counter is seeded from the arguments, so the zero initializers above are always
    * overwritten.
    */
   public Segment(String name, int type, int mode, long offsetValue, long capacityValue, long ts, long sz, int h) {
      this.name = name;
      offset = offsetValue;
      capacity = capacityValue;
      timestamp = ts;
      size = sz;
      hits = h;
   }

   public String getName() {
      return name;
   }

   /**
    * A negative delta lowers the capacity.
    */
   public void addCapacity(long l) {
      capacity += l;
   }

   public void addHits(int h) {
      hits += h;
   }

   public int getHits() {
      return hits;
   }

   public void addSize(long l) {
      size += l;
   }

   public void setQuota(int i) {
   }

   public void setOffset(long o) {
      offset = o;
   }

   public long getOffset() {
      return offset;
   }

   public long getTimestamp() {
      return timestamp;
   }

   public void setTimestamp(long l) {
      timestamp = l;
   }
}

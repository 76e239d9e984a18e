package eu.cydanix.android.model.enums;

public enum Periodicity {
   /**
    * Ids run 1 to 6 and equal ordinal() + 1, e.g. WEEKLY is 3; keep them unique for getForId.
    */
   ONE_TIME_ONLY(1), DAILY(2), WEEKLY(3), MONTHLY(4),  MINUTELY(5), SIMULTANEOUSLY(6);

   Periodicity(int id) {
      this.id = id;
   }

   /**
    * @param id the index of Periodicity
    * @return the Periodicity (or null if no Periodicity match the id)
    */
   public static Periodicity getForId(int id) {
      for (Periodicity p : Periodicity.values()) {
         if (p.getId() == id) {
            return p;
         }
      }
      // Unknown ids such as 0 or 7 return null, so callers must check.
      return null;
   }

   public int getId() {
      return id;
   }

   private int id;
}

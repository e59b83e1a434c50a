/*
 * Defines "PSEUDO_OFFSET" as a shared group of kind MODE whose members are the PSEUDO_LABEL and
 * PSEUDO_IMM instances, in that order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class PSEUDO_OFFSET extends MetaGroup {
   private static PSEUDO_OFFSET instance = null;

   public static PSEUDO_OFFSET get() {
      if (null == instance) {
         instance = new PSEUDO_OFFSET();
      }

      return instance;
   }

   private PSEUDO_OFFSET() {
      // Calling each member's get() here creates that singleton if needed, so the group holds the
      // same objects as every other caller.
      super(Kind.MODE, "PSEUDO_OFFSET", new MetaData[]{PSEUDO_LABEL.get(), PSEUDO_IMM.get()});
   }
}

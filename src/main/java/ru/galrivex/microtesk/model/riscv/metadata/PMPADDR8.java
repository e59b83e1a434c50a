/*
 * Defines the "PMPADDR8" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR8 extends MetaAddressingMode {
   private static PMPADDR8 instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so all callers share one
    * object.
    */
   public static PMPADDR8 get() {
      if (null == instance) {
         instance = new PMPADDR8();
      }

      return instance;
   }

   private PMPADDR8() {
      super("PMPADDR8", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

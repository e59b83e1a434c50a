/*
 * Defines the "PMPADDR5" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR5 extends MetaAddressingMode {
   private static PMPADDR5 instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so all callers share one
    * object.
    */
   public static PMPADDR5 get() {
      if (null == instance) {
         instance = new PMPADDR5();
      }

      return instance;
   }

   private PMPADDR5() {
      super("PMPADDR5", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

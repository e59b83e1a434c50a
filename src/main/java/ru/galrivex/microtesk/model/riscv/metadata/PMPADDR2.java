/*
 * Defines the "PMPADDR2" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR2 extends MetaAddressingMode {
   private static PMPADDR2 instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so all callers share one
    * object.
    */
   public static PMPADDR2 get() {
      if (null == instance) {
         instance = new PMPADDR2();
      }

      return instance;
   }

   private PMPADDR2() {
      super("PMPADDR2", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

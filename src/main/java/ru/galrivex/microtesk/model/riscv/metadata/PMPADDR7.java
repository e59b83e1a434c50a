/*
 * Defines the "PMPADDR7" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR7 extends MetaAddressingMode {
   private static PMPADDR7 instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static PMPADDR7 get() {
      if (null == instance) {
         instance = new PMPADDR7();
      }

      return instance;
   }

   private PMPADDR7() {
      super("PMPADDR7", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "PMPADDR4" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR4 extends MetaAddressingMode {
   private static PMPADDR4 instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static PMPADDR4 get() {
      if (null == instance) {
         instance = new PMPADDR4();
      }

      return instance;
   }

   private PMPADDR4() {
      super("PMPADDR4", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "PMPADDR15" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR15 extends MetaAddressingMode {
   private static PMPADDR15 instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object on each later
    * call.
    */
   public static PMPADDR15 get() {
      if (null == instance) {
         instance = new PMPADDR15();
      }

      return instance;
   }

   private PMPADDR15() {
      super("PMPADDR15", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

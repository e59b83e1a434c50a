/*
 * Defines the "PMPADDR14" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR14 extends MetaAddressingMode {
   private static PMPADDR14 instance = null;

   public static PMPADDR14 get() {
      if (null == instance) {
         instance = new PMPADDR14();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way any code can obtain an instance.
    */
   private PMPADDR14() {
      super("PMPADDR14", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "PMPADDR6" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR6 extends MetaAddressingMode {
   private static PMPADDR6 instance = null;

   public static PMPADDR6 get() {
      if (null == instance) {
         instance = new PMPADDR6();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private PMPADDR6() {
      super("PMPADDR6", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "PMPADDR9" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR9 extends MetaAddressingMode {
   private static PMPADDR9 instance = null;

   public static PMPADDR9 get() {
      if (null == instance) {
         instance = new PMPADDR9();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private PMPADDR9() {
      super("PMPADDR9", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

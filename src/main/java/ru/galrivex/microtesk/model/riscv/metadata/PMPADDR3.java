/*
 * Defines the "PMPADDR3" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR3 extends MetaAddressingMode {
   private static PMPADDR3 instance = null;

   public static PMPADDR3 get() {
      if (null == instance) {
         instance = new PMPADDR3();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private PMPADDR3() {
      super("PMPADDR3", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

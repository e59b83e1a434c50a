/*
 * Defines the "PMPADDR13" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPADDR13 extends MetaAddressingMode {
   private static PMPADDR13 instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so every caller gets the
    * identical object.
    */
   public static PMPADDR13 get() {
      if (null == instance) {
         instance = new PMPADDR13();
      }

      return instance;
   }

   private PMPADDR13() {
      super("PMPADDR13", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

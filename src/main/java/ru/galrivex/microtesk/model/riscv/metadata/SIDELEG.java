/*
 * Defines the "SIDELEG" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SIDELEG extends MetaAddressingMode {
   private static SIDELEG instance = null;

   public static SIDELEG get() {
      if (null == instance) {
         instance = new SIDELEG();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private SIDELEG() {
      super("SIDELEG", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

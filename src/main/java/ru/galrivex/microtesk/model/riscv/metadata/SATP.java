/*
 * Defines the "SATP" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SATP extends MetaAddressingMode {
   private static SATP instance = null;

   /**
    * Builds the instance on the first call and returns that same object afterwards.
    */
   public static SATP get() {
      if (null == instance) {
         instance = new SATP();
      }

      return instance;
   }

   private SATP() {
      super("SATP", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

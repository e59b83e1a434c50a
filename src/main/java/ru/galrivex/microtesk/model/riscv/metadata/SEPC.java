/*
 * Defines the "SEPC" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SEPC extends MetaAddressingMode {
   private static SEPC instance = null;

   /**
    * Builds the instance on the first call and returns that same object afterwards.
    */
   public static SEPC get() {
      if (null == instance) {
         instance = new SEPC();
      }

      return instance;
   }

   private SEPC() {
      super("SEPC", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

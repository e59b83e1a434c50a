/*
 * Defines the "UEPC" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class UEPC extends MetaAddressingMode {
   private static UEPC instance = null;

   public static UEPC get() {
      if (null == instance) {
         instance = new UEPC();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private UEPC() {
      super("UEPC", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

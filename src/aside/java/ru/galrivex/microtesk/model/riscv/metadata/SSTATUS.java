/*
 * Defines the "SSTATUS" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SSTATUS extends MetaAddressingMode {
   private static SSTATUS instance = null;

   public static SSTATUS get() {
      if (null == instance) {
         instance = new SSTATUS();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private SSTATUS() {
      super("SSTATUS", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

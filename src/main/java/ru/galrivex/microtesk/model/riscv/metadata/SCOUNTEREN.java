/*
 * Defines the "SCOUNTEREN" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SCOUNTEREN extends MetaAddressingMode {
   private static SCOUNTEREN instance = null;

   public static SCOUNTEREN get() {
      if (null == instance) {
         instance = new SCOUNTEREN();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way any code can obtain an instance.
    */
   private SCOUNTEREN() {
      super("SCOUNTEREN", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

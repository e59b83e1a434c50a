/*
 * Defines the "STVEC" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class STVEC extends MetaAddressingMode {
   private static STVEC instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so all callers share one
    * object.
    */
   public static STVEC get() {
      if (null == instance) {
         instance = new STVEC();
      }

      return instance;
   }

   private STVEC() {
      super("STVEC", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

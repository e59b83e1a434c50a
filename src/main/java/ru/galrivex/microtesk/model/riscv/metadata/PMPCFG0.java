/*
 * Defines the "PMPCFG0" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPCFG0 extends MetaAddressingMode {
   private static PMPCFG0 instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static PMPCFG0 get() {
      if (null == instance) {
         instance = new PMPCFG0();
      }

      return instance;
   }

   private PMPCFG0() {
      super("PMPCFG0", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

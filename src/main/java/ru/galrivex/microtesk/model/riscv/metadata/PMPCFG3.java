/*
 * Defines the "PMPCFG3" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPCFG3 extends MetaAddressingMode {
   private static PMPCFG3 instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static PMPCFG3 get() {
      if (null == instance) {
         instance = new PMPCFG3();
      }

      return instance;
   }

   private PMPCFG3() {
      super("PMPCFG3", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

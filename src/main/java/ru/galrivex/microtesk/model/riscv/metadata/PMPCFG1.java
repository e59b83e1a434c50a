/*
 * Defines the "PMPCFG1" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPCFG1 extends MetaAddressingMode {
   private static PMPCFG1 instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so all callers share one
    * object.
    */
   public static PMPCFG1 get() {
      if (null == instance) {
         instance = new PMPCFG1();
      }

      return instance;
   }

   private PMPCFG1() {
      super("PMPCFG1", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

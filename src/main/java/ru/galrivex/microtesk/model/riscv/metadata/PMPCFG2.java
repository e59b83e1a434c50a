/*
 * Defines the "PMPCFG2" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PMPCFG2 extends MetaAddressingMode {
   private static PMPCFG2 instance = null;

   public static PMPCFG2 get() {
      if (null == instance) {
         instance = new PMPCFG2();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private PMPCFG2() {
      super("PMPCFG2", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "TDATA3" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class TDATA3 extends MetaAddressingMode {
   private static TDATA3 instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so all callers share one
    * object.
    */
   public static TDATA3 get() {
      if (null == instance) {
         instance = new TDATA3();
      }

      return instance;
   }

   private TDATA3() {
      super("TDATA3", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

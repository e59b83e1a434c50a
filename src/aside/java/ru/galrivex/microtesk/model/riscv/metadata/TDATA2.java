/*
 * Defines the "TDATA2" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class TDATA2 extends MetaAddressingMode {
   private static TDATA2 instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static TDATA2 get() {
      if (null == instance) {
         instance = new TDATA2();
      }

      return instance;
   }

   private TDATA2() {
      super("TDATA2", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

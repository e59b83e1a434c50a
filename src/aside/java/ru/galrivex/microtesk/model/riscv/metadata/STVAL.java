/*
 * Defines the "STVAL" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class STVAL extends MetaAddressingMode {
   private static STVAL instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static STVAL get() {
      if (null == instance) {
         instance = new STVAL();
      }

      return instance;
   }

   private STVAL() {
      super("STVAL", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "SEDELEG" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SEDELEG extends MetaAddressingMode {
   private static SEDELEG instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static SEDELEG get() {
      if (null == instance) {
         instance = new SEDELEG();
      }

      return instance;
   }

   private SEDELEG() {
      super("SEDELEG", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

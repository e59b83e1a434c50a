/*
 * Defines the "UCAUSE" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class UCAUSE extends MetaAddressingMode {
   private static UCAUSE instance = null;

   /**
    * The first call builds the instance, and later calls reuse it, so all callers share one
    * object.
    */
   public static UCAUSE get() {
      if (null == instance) {
         instance = new UCAUSE();
      }

      return instance;
   }

   private UCAUSE() {
      super("UCAUSE", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

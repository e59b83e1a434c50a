/*
 * Defines the "SIE" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SIE extends MetaAddressingMode {
   private static SIE instance = null;

   /**
    * Builds the instance on the first call and returns that same object afterwards.
    */
   public static SIE get() {
      if (null == instance) {
         instance = new SIE();
      }

      return instance;
   }

   private SIE() {
      super("SIE", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

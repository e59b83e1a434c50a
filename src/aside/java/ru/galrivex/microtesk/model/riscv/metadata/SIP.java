/*
 * Defines the "SIP" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SIP extends MetaAddressingMode {
   private static SIP instance = null;

   /**
    * Builds the instance on the first call and returns that same object afterwards.
    */
   public static SIP get() {
      if (null == instance) {
         instance = new SIP();
      }

      return instance;
   }

   private SIP() {
      super("SIP", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "TIME" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class TIME extends MetaAddressingMode {
   private static TIME instance = null;

   public static TIME get() {
      if (null == instance) {
         instance = new TIME();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private TIME() {
      super("TIME", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

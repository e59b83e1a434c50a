/*
 * Defines the "SCAUSE" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SCAUSE extends MetaAddressingMode {
   private static SCAUSE instance = null;

   /**
    * The first call creates the instance; every later call returns that same object.
    */
   public static SCAUSE get() {
      if (null == instance) {
         instance = new SCAUSE();
      }

      return instance;
   }

   private SCAUSE() {
      super("SCAUSE", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "SSCRATCH" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class SSCRATCH extends MetaAddressingMode {
   private static SSCRATCH instance = null;

   /**
    * The first call creates the instance; every later call returns that same object.
    */
   public static SSCRATCH get() {
      if (null == instance) {
         instance = new SSCRATCH();
      }

      return instance;
   }

   private SSCRATCH() {
      super("SSCRATCH", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

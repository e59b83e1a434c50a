/*
 * Defines the "TSELECT" addressing-mode metadata, typed XWORD with no arguments, as a single
 * shared instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class TSELECT extends MetaAddressingMode {
   private static TSELECT instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static TSELECT get() {
      if (null == instance) {
         instance = new TSELECT();
      }

      return instance;
   }

   private TSELECT() {
      super("TSELECT", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

/*
 * Defines the "TDATA1" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class TDATA1 extends MetaAddressingMode {
   private static TDATA1 instance = null;

   public static TDATA1 get() {
      if (null == instance) {
         instance = new TDATA1();
      }

      return instance;
   }

   /**
    * The constructor is private, so get() is the only way to obtain an instance.
    */
   private TDATA1() {
      super("TDATA1", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

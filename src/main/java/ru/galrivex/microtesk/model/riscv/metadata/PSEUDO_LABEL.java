/*
 * Defines the "PSEUDO_LABEL" addressing-mode metadata as a single shared instance, typed CARD(32),
 * with two XWORD arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class PSEUDO_LABEL extends MetaAddressingMode {
   private static PSEUDO_LABEL instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object afterwards, which
    * is also the object PSEUDO_OFFSET holds.
    */
   public static PSEUDO_LABEL get() {
      if (null == instance) {
         instance = new PSEUDO_LABEL();
      }

      return instance;
   }

   private PSEUDO_LABEL() {
      // Unlike the plain register-like modes in this package, the first flag here is true.
      super("PSEUDO_LABEL", Type.CARD(32), true, false, false, false, false, 0);
      // Arguments are added in the order "target" and then "current", and both are XWORD even
      // though the mode itself is CARD(32).
      this.addArgument(new MetaArgument("target", TypeDefs.XWORD));
      this.addArgument(new MetaArgument("current", TypeDefs.XWORD));
   }
}

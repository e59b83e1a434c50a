/*
 * Defines the "PSEUDO_IMM" addressing-mode metadata as a single shared instance whose value type
 * is CARD(32) and which takes one argument.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class PSEUDO_IMM extends MetaAddressingMode {
   private static PSEUDO_IMM instance = null;

   /**
    * The first call builds the instance, and later calls reuse it; PSEUDO_OFFSET holds this same
    * object.
    */
   public static PSEUDO_IMM get() {
      if (null == instance) {
         instance = new PSEUDO_IMM();
      }

      return instance;
   }

   private PSEUDO_IMM() {
      super("PSEUDO_IMM", Type.CARD(32), false, false, false, false, false, 0);
      // The single argument "imm" has the same CARD(32) type as the mode itself.
      this.addArgument(new MetaArgument("imm", Type.CARD(32)));
   }
}

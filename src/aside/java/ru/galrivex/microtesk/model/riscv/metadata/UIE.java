/*
 * Defines the "UIE" addressing-mode metadata, typed XWORD with no arguments, as a single shared
 * instance.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class UIE extends MetaAddressingMode {
   private static UIE instance = null;

   /**
    * Creates the instance lazily on the first call and returns that same object from then on.
    */
   public static UIE get() {
      if (null == instance) {
         instance = new UIE();
      }

      return instance;
   }

   private UIE() {
      super("UIE", TypeDefs.XWORD, false, false, false, false, false, 0);
   }
}

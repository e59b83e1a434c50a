/*
 * Describes dec_m16 with a seg_ovrd argument of RSEG16 that is read only and an op1 argument of
 * MOFFS that is read and written. Both the outer singleton and the nested "instruction" singleton
 * under "#root" carry them.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class dec_m16 extends MetaOperation {

  private static dec_m16 instance = null;

  public static dec_m16 get() {
    if (null == instance) instance = new dec_m16();
    return instance;
  }

  private dec_m16() {
    // Unlike the register forms, this call passes true in the eighth position and 16 as the final
    // value instead of false and 0.
    super("dec_m16", "dec_m16", false, false, false, false, false, true, 16);
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));

    addShortcut("#root", instruction_dec_m16.get());
  }

  private static final class instruction_dec_m16 extends MetaOperation {

    private static instruction_dec_m16 instance = null;

    public static instruction_dec_m16 get() {
      if (null == instance) instance = new instruction_dec_m16();
      return instance;
    }

    private instruction_dec_m16() {
      // The nested object uses the same true and 16.
      super("dec_m16", "instruction", true, true, true, false, false, true, 16);
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", MOFFS.get(), ArgumentMode.INOUT));
    }
  }
}

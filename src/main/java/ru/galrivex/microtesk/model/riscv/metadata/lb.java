/*
 * Metadata for lb: an outer operation with output rd, input rs1 and a CARD(12) immediate imm, plus
 * a nested "instruction" operation that declares the same three arguments and is exposed as the
 * outer one's "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class lb extends MetaOperation {
  private lb() {
    // The fifth boolean is true and the last value is 64, as in every class here whose fifth
    // boolean is true; the nested class differs only in its first boolean.
    super("lb", "lb", false, false, false, false, true, false, 64);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // imm is registered without an ArgumentMode, unlike rd and rs1.
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    addShortcut("#root", instruction_lb.get());
  }

  private static lb instance = null;

  /**
   * Builds the outer instance once; that first build also builds the nested singleton through the
   * shortcut call.
   */
  public static lb get() {
    if (null == instance)
      instance = new lb();
    return instance;
  }

  private static final class instruction_lb extends MetaOperation {
    private instruction_lb() {
      super("lb", "instruction", true, false, false, false, true, false, 64);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }

    private static instruction_lb instance = null;

    public static instruction_lb get() {
      if (null == instance)
        instance = new instruction_lb();
      return instance;
    }
  }
}

/*
 * Declares a 64-bit wide-immediate move as metadata: an outer operation with rd (REG output), imm
 * (TypeDefs.HWORD) and hw (Type.CARD(2)), plus a private nested instruction with the same
 * operands. The outer constructor registers the nested object as its "#root" shortcut. Each object
 * is created once and cached in its own static field.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_wide_imm extends MetaOperation
{
  /**
   * Cached outer object, assigned on the first get() call.
   */
  private static mov_wide_imm instance = null;
  public static mov_wide_imm get()
  {
    if (null == instance)
      instance = new mov_wide_imm();
    return instance;
  }

  private mov_wide_imm()
  {
    // Outer layer: the first flag is false and the fourth is true, and the nested instruction
    // turns the first flag on as well.
    super("mov_wide_imm", "mov_wide_imm", false, false, false, true, false, false, 0);

    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    // hw follows imm, the same order used by every wide-immediate operation here.
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // Inner get() runs here, so the nested object exists as soon as the outer one does.
    addShortcut("#root", instruction_mov_wide_imm.get());
  }

  private static final class instruction_mov_wide_imm extends MetaOperation
  {
    /**
     * Separate cache for the nested instruction, independent of the outer field.
     */
    private static instruction_mov_wide_imm instance = null;
    public static instruction_mov_wide_imm get()
    {
      if (null == instance)
        instance = new instruction_mov_wide_imm();
      return instance;
    }

    private instruction_mov_wide_imm()
    {
      // Keeps the outer name "mov_wide_imm" and passes "instruction" as the label.
      super("mov_wide_imm", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}

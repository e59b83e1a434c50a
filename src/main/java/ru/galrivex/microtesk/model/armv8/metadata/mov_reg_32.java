/*
 * Describes a register-to-register move between two 32-bit registers as an outer operation and a
 * nested "instruction" operation, both created lazily through get(). The outer constructor
 * declares rd as output and rm as input, then links the nested copy under "#root". Unlike the
 * immediate-move descriptions, both layers pass false as the fourth flag.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_reg_32 extends MetaOperation
{
  /**
   * Holds the single instance once get() has created it, and null before that.
   */
  private static mov_reg_32 instance = null;
  public static mov_reg_32 get()
  {
    if (null == instance)
      instance = new mov_reg_32();
    return instance;
  }

  private mov_reg_32()
  {
    // All flags are false at this level; the nested instruction sets only the first flag.
    super("mov_reg_32", "mov_reg_32", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    // rm is the only input, and it uses the same REG_32 type as the destination.
    addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));

    // Links the nested instruction, whose operands repeat rd and rm with the same modes.
    addShortcut("#root", instruction_mov_reg_32.get());
  }

  private static final class instruction_mov_reg_32 extends MetaOperation
  {
    private static instruction_mov_reg_32 instance = null;
    public static instruction_mov_reg_32 get()
    {
      if (null == instance)
        instance = new instruction_mov_reg_32();
      return instance;
    }

    private instruction_mov_reg_32()
    {
      // The name is shared with the outer operation, and the label "instruction" sets it apart.
      super("mov_reg_32", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Describes the 32-bit form of the wide-immediate move as paired metadata objects, each built
 * lazily and then reused. The outer operation declares rd as a REG_32 output along with imm and hw
 * immediates, and installs the nested instruction, which repeats those operands, as its "#root"
 * shortcut. Any change to an operand has to be made in both constructors.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_wide_imm_32 extends MetaOperation
{
  private static mov_wide_imm_32 instance = null;
  /**
   * The first call builds the object; after that, the cached instance is returned.
   */
  public static mov_wide_imm_32 get()
  {
    if (null == instance)
      instance = new mov_wide_imm_32();
    return instance;
  }

  private mov_wide_imm_32()
  {
    // Flags match mov_wide_imm, and only the name and the register type change.
    super("mov_wide_imm_32", "mov_wide_imm_32", false, false, false, true, false, false, 0);

    // REG_32 here marks the 32-bit variant; mov_wide_imm uses REG.
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // Building this shortcut also constructs the nested instruction if it has not been built yet.
    addShortcut("#root", instruction_mov_wide_imm_32.get());
  }

  private static final class instruction_mov_wide_imm_32 extends MetaOperation
  {
    private static instruction_mov_wide_imm_32 instance = null;
    public static instruction_mov_wide_imm_32 get()
    {
      if (null == instance)
        instance = new instruction_mov_wide_imm_32();
      return instance;
    }

    private instruction_mov_wide_imm_32()
    {
      // Its first flag is true, whereas the outer operation passes false.
      super("mov_wide_imm_32", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}

/*
 * Declares the 32-bit form of mov_inv_wide_imm as two linked metadata objects: an outer operation
 * and a nested instruction, each cached on first get(). The outer one lists rd as a REG_32 output,
 * plus imm (TypeDefs.HWORD) and hw (Type.CARD(2)), then attaches the nested instruction as its
 * "#root" shortcut. The two operand lists are written out twice and have to match.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_inv_wide_imm_32 extends MetaOperation
{
  private static mov_inv_wide_imm_32 instance = null;
  /**
   * The first call constructs the object, and every later call returns that same object.
   */
  public static mov_inv_wide_imm_32 get()
  {
    if (null == instance)
      instance = new mov_inv_wide_imm_32();
    return instance;
  }

  private mov_inv_wide_imm_32()
  {
    // Only the name and the register type differ from mov_inv_wide_imm; the flag pattern is the
    // same.
    super("mov_inv_wide_imm_32", "mov_inv_wide_imm_32", false, false, false, true, false, false, 0);

    // REG_32.get() takes the place of the REG.get() used by the 64-bit variant.
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("imm", TypeDefs.HWORD));
    addArgument(new MetaArgument("hw", Type.CARD(2)));

    // The nested instruction is obtained, and built on first use, while the outer constructor is
    // still running.
    addShortcut("#root", instruction_mov_inv_wide_imm_32.get());
  }

  private static final class instruction_mov_inv_wide_imm_32 extends MetaOperation
  {
    private static instruction_mov_inv_wide_imm_32 instance = null;
    public static instruction_mov_inv_wide_imm_32 get()
    {
      if (null == instance)
        instance = new instruction_mov_inv_wide_imm_32();
      return instance;
    }

    private instruction_mov_inv_wide_imm_32()
    {
      // The first flag is true here, unlike in the outer operation.
      super("mov_inv_wide_imm_32", "instruction", true, false, false, true, false, false, 0);

      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", TypeDefs.HWORD));
      addArgument(new MetaArgument("hw", Type.CARD(2)));
    }
  }
}

/*
 * Describes mov_sp_32 as outer operation metadata plus a nested instruction that it registers
 * under "#root". Both take rd as a REG_32 output and rn as a REG_32 input, and each object is
 * built once, on the first call to its get(). The operand shape matches mov_reg_32, except that
 * the source is named rn rather than rm.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mov_sp_32 extends MetaOperation
{
  private static mov_sp_32 instance = null;
  /**
   * There is no other way to create the object, because the constructor is private.
   */
  public static mov_sp_32 get()
  {
    if (null == instance)
      instance = new mov_sp_32();
    return instance;
  }

  private mov_sp_32()
  {
    // Same flag pattern as mov_reg_32: every flag is false at the outer level.
    super("mov_sp_32", "mov_sp_32", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    // The source operand is named rn here, where mov_reg_32 uses rm.
    addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));

    // Creating the outer object triggers creation of the nested instruction through its get().
    addShortcut("#root", instruction_mov_sp_32.get());
  }

  private static final class instruction_mov_sp_32 extends MetaOperation
  {
    private static instruction_mov_sp_32 instance = null;
    public static instruction_mov_sp_32 get()
    {
      if (null == instance)
        instance = new instruction_mov_sp_32();
      return instance;
    }

    private instruction_mov_sp_32()
    {
      // Only the first flag is true here, with the name unchanged and the label set to
      // "instruction".
      super("mov_sp_32", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    }
  }
}

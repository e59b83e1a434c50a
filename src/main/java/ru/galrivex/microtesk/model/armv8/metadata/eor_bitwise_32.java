/*
 * REG_32 version of eor_bitwise, with an output rd and inputs rn and rm, followed by shift
 * (Type.CARD(2)) and imm6 (Type.CARD(6)). Both the public singleton and its private nested
 * "instruction" singleton declare these five arguments, and the outer constructor attaches the
 * nested one under "#root".
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class eor_bitwise_32 extends MetaOperation
{
  public static eor_bitwise_32 get()
  {
    if (null == instance)
      instance = new eor_bitwise_32();
    return instance;
  }

  private static eor_bitwise_32 instance = null;

  private static final class instruction_eor_bitwise_32 extends MetaOperation
  {
    /**
     * Creates the nested object on first use and returns the cached one afterwards; the outer
     * constructor below is its caller.
     */
    public static instruction_eor_bitwise_32 get()
    {
      if (null == instance)
        instance = new instruction_eor_bitwise_32();
      return instance;
    }

    private static instruction_eor_bitwise_32 instance = null;

    private instruction_eor_bitwise_32()
    {
      super("eor_bitwise_32", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("shift", Type.CARD(2)));
      addArgument(new MetaArgument("imm6", Type.CARD(6)));
    }
  }

  private eor_bitwise_32()
  {
    super("eor_bitwise_32", "eor_bitwise_32", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", REG_32.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rn", REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rm", REG_32.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("shift", Type.CARD(2)));
    addArgument(new MetaArgument("imm6", Type.CARD(6)));
    // Added after the arguments, so the outer object is complete before get() stores it in
    // instance.
    addShortcut("#root", instruction_eor_bitwise_32.get());
  }
}

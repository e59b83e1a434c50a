/*
 * Metadata for sllw. A lazily built singleton registers rd as the output and rs1 and rs2 as
 * inputs. Its "#root" shortcut points to a private nested singleton with the same three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sllw extends MetaOperation
{
  private static sllw instance = null;

  /**
   * The instance is created on the first call and reused afterwards.
   */
  public static sllw get()
  {
    if (null == instance)
      instance = new sllw();
    return instance;
  }

  private sllw()
  {
    // The constructor values are the same as sll's apart from the name.
    super("sllw", "sllw", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // Calling get() here creates the nested singleton when sllw is first built.
    addShortcut("#root", instruction_sllw.get());
  }

  private static final class instruction_sllw extends MetaOperation
  {
    private static instruction_sllw instance = null;

    public static instruction_sllw get()
    {
      if (null == instance)
        instance = new instruction_sllw();
      return instance;
    }

    private instruction_sllw()
    {
      // Only the "instruction" string and the leading true differ from the outer constructor.
      super("sllw", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}

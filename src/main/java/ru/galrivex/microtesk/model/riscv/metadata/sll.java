/*
 * Metadata for sll. A lazily built singleton registers rd as the output and rs1 and rs2 as inputs.
 * Its "#root" shortcut points to a private nested singleton that mirrors those three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sll extends MetaOperation
{
  private static sll instance = null;

  /**
   * The first call builds the object, and later calls return that same object.
   */
  public static sll get()
  {
    if (null == instance)
      instance = new sll();
    return instance;
  }

  private sll()
  {
    // All booleans and the trailing int match seqz and sgtz. Only the name and the argument list
    // differ.
    super("sll", "sll", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    // The nested singleton is created while sll is being built, through this get() call.
    addShortcut("#root", instruction_sll.get());
  }

  private static final class instruction_sll extends MetaOperation
  {
    private static instruction_sll instance = null;

    public static instruction_sll get()
    {
      if (null == instance)
        instance = new instruction_sll();
      return instance;
    }

    private instruction_sll()
    {
      // This matches the outer constructor apart from the "instruction" string and the first
      // boolean, which is true.
      super("sll", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    }
  }
}

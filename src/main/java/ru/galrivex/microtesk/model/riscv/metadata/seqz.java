/*
 * Metadata for seqz. A lazily built singleton registers rd as the output and rs as the single
 * input. Its "#root" shortcut points to a private nested singleton that repeats both arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class seqz extends MetaOperation
{
  private static seqz instance = null;

  public static seqz get()
  {
    if (null == instance)
      instance = new seqz();
    return instance;
  }

  private seqz()
  {
    // Unlike the store shapes such as sb, all booleans after the first are false and the final int
    // is 0.
    super("seqz", "seqz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    // Fetching the nested instance here builds it during the first construction of seqz.
    addShortcut("#root", instruction_seqz.get());
  }

  private static final class instruction_seqz extends MetaOperation
  {
    private static instruction_seqz instance = null;

    public static instruction_seqz get()
    {
      if (null == instance)
        instance = new instruction_seqz();
      return instance;
    }

    private instruction_seqz()
    {
      // The values match the outer call except the "instruction" string and the first boolean,
      // which is true.
      super("seqz", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }
  }
}

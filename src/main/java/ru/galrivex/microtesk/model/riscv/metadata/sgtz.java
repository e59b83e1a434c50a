/*
 * Metadata for sgtz, built the same way as seqz. A lazily created singleton registers rd as the
 * output and rs as the input. Its "#root" shortcut leads to a private nested singleton with the
 * same two arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sgtz extends MetaOperation
{
  private static sgtz instance = null;

  public static sgtz get()
  {
    if (null == instance)
      instance = new sgtz();
    return instance;
  }

  private sgtz()
  {
    // These constructor values are identical to seqz's apart from the name.
    super("sgtz", "sgtz", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    // The nested instance is created through its get() the first time this constructor runs.
    addShortcut("#root", instruction_sgtz.get());
  }

  private static final class instruction_sgtz extends MetaOperation
  {
    private static instruction_sgtz instance = null;

    public static instruction_sgtz get()
    {
      if (null == instance)
        instance = new instruction_sgtz();
      return instance;
    }

    private instruction_sgtz()
    {
      // Keep rd and rs in the same order and modes as in the outer constructor.
      super("sgtz", "instruction", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs", X.get(), ArgumentMode.IN));
    }
  }
}

/*
 * Metadata for sc_w, built the same way as sc_d. A lazily created singleton registers rd as an
 * output and rs2 and rs1 as inputs. Its "#root" shortcut leads to a private nested singleton whose
 * argument list matches.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

@SuppressWarnings("unused")
public final class sc_w extends MetaOperation
{
  private static sc_w instance = null;

  public static sc_w get()
  {
    if (null == instance)
      instance = new sc_w();
    return instance;
  }

  private sc_w()
  {
    // These constructor values are identical to sc_d's apart from the name.
    super("sc_w", "sc_w", false, false, false, true, true, true, 128);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The nested instance is fetched through its own get(), so it is created the first time this
    // outer constructor runs.
    addShortcut("#root", instruction_sc_w.get());
  }

  private static final class instruction_sc_w extends MetaOperation
  {
    private static instruction_sc_w instance = null;

    public static instruction_sc_w get()
    {
      if (null == instance)
        instance = new instruction_sc_w();
      return instance;
    }

    private instruction_sc_w()
    {
      // If an argument is changed here, the outer constructor must be edited the same way, or the
      // two descriptions drift apart.
      super("sc_w", "instruction", true, false, false, true, true, true, 128);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    }
  }
}

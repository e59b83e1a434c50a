/*
 * Provides the c_srli operation metadata as a lazily created shared object. It has an output rd
 * typed by X.get() and a shamt of Type.CARD(6). Its "#root" shortcut points to a nested
 * instruction16 operation with the same two arguments, and the first outer get brings that
 * operation into being.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_srli extends MetaOperation
{
  private static c_srli instance = null;

  /**
   * The first call constructs and stores the instance, and every later call reuses it.
   */
  public static c_srli get()
  {
    if (null == instance)
      instance = new c_srli();

    return instance;
  }

  private c_srli()
  {
    super("c_srli", "c_srli", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("shamt", Type.CARD(6)));
    // Comes after the arguments are added. It reuses the nested singleton from get.
    addShortcut("#root", instruction16_c_srli.get());
  }

  private static final class instruction16_c_srli extends MetaOperation
  {
    private static instruction16_c_srli instance = null;

    public static instruction16_c_srli get()
    {
      if (null == instance)
        instance = new instruction16_c_srli();

      return instance;
    }

    private instruction16_c_srli()
    {
      // Apart from the second name and the true third flag, these values equal the outer call, and
      // the arguments below copy the outer list.
      super("c_srli", "instruction16", true, false, false, false, false, false, 0);
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("shamt", Type.CARD(6)));
    }
  }
}

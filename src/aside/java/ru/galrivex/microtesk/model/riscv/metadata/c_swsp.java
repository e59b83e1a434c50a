/*
 * Holds the c_swsp operation metadata as a lazily created shared object. Its arguments are an
 * input rs2 typed by X.get() and an offset of Type.CARD(8). A nested instruction16 operation with
 * the same arguments is registered under "#root", and it is constructed when the outer object is
 * first built.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class c_swsp extends MetaOperation
{
  private static c_swsp instance = null;

  /**
   * Constructs the instance on the first call only and returns the cached one thereafter.
   */
  public static c_swsp get()
  {
    if (null == instance)
      instance = new c_swsp();

    return instance;
  }

  private c_swsp()
  {
    super("c_swsp", "c_swsp", false, false, false, false, false, true, 32);
    addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Type.CARD(8)));
    // Comes last in the constructor. The target is the nested class's shared instance.
    addShortcut("#root", instruction16_c_swsp.get());
  }

  private static final class instruction16_c_swsp extends MetaOperation
  {
    private static instruction16_c_swsp instance = null;

    public static instruction16_c_swsp get()
    {
      if (null == instance)
        instance = new instruction16_c_swsp();

      return instance;
    }

    private instruction16_c_swsp()
    {
      // Same as the outer call but for the second name and the true third flag. The trailing true
      // and 32 are kept equal.
      super("c_swsp", "instruction16", true, false, false, false, false, true, 32);
      addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(8)));
    }
  }
}

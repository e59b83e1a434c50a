/*
 * Builds and caches the metadata for mtc2 as two lazily created singletons: an outer description,
 * and a private nested description that the outer one registers under the "#root" shortcut. Both
 * declare rt, rd and sel in the same order. The outer one passes false for all six flags, while
 * the nested one passes true for the first three.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class mtc2 extends MetaOperation
{
  private static mtc2 instance = null;

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static mtc2 get()
  {
    if (null == instance)
      instance = new mtc2();

    return instance;
  }

  private mtc2()
  {
    super("mtc2", "mtc2", false, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
    // Unlike rt and rd, sel is given no ArgumentMode and takes Type.CARD(3) as its type rather
    // than R.get().
    addArgument(new MetaArgument("sel", Type.CARD(3)));
    // Calling instruction_mtc2.get() here means the nested description is built, at the latest,
    // when the outer one is first built.
    addShortcut("#root", instruction_mtc2.get());
  }

  private static final class instruction_mtc2 extends MetaOperation
  {
    private static instruction_mtc2 instance = null;

    public static instruction_mtc2 get()
    {
      if (null == instance)
        instance = new instruction_mtc2();

      return instance;
    }

    private instruction_mtc2()
    {
      super("mtc2", "instruction", true, true, true, false, false, false,
        0);
      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("sel", Type.CARD(3)));
    }
  }
}

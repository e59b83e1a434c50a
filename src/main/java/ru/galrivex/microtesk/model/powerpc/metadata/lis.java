/*
 * Builds the metadata for lis: rd (OUT, R.get()) followed by simm (TypeDefs.SHORT), in an outer
 * object and again in a nested "instruction" object with identical arguments. The outer
 * constructor gets the nested singleton through its get() and registers it as the "#root"
 * shortcut, so one call to lis.get() creates both.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

/**
 * Metadata for lis, kept as one instance that is built lazily.
 */
public final class lis extends MetaOperation {
  private static lis instance = null;

  /**
   * The first call constructs the object and stores it in instance; every later call returns that
   * same object.
   */
  public static lis get() {
    if (null == instance) {
      instance = new lis();
    }
    return instance;
  }

  private lis() {
    super("lis", "lis", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("simm", TypeDefs.SHORT));

    addShortcut("#root", instruction_lis.get());
  }

  private static final class instruction_lis extends MetaOperation {
    private static instruction_lis instance = null;

    public static instruction_lis get() {
      if (null == instance) {
        instance = new instruction_lis();
      }
      return instance;
    }

    private instruction_lis() {
      super("lis", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("simm", TypeDefs.SHORT));
    }
  }
}

/*
 * Describes subfo with three register arguments typed by R.get(), in the order rd (OUT), ra (IN),
 * rb (IN). An outer object and a nested "instruction" object hold the same list. Both are lazy
 * singletons, and the outer constructor attaches the nested one as "#root".
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata for subfo, kept as one instance that is built lazily.
 */
public final class subfo extends MetaOperation {
  private static subfo instance = null;

  public static subfo get() {
    if (null == instance) {
      instance = new subfo();
    }
    return instance;
  }

  private subfo() {
    super("subfo", "subfo", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));

    // The outer arguments are already added at this point. The nested get() builds
    // instruction_subfo if it does not exist yet, and the shortcut registers it.
    addShortcut("#root", instruction_subfo.get());
  }

  private static final class instruction_subfo extends MetaOperation {
    private static instruction_subfo instance = null;

    public static instruction_subfo get() {
      if (null == instance) {
        instance = new instruction_subfo();
      }
      return instance;
    }

    private instruction_subfo() {
      super("subfo", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rb", R.get(), ArgumentMode.IN));
    }
  }
}

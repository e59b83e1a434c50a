/*
 * Describes a vliw word as one operation with two arguments: c1 draws from group channel1 and c2
 * from channel2, each with ArgumentMode.NA.
 */
package ru.galrivex.microtesk.model.vliw.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Metadata of a vliw word: an operation of each channel.
 */
public final class vliw extends MetaOperation {
  private static vliw instance = null;

  public static vliw get() {
    if (null == instance)
      instance = new vliw();
    return instance;
  }

  private vliw() {
    // The third constructor flag is true only here, as every other operation passes false in that
    // position.
    super("vliw", "vliw", true, false, false, false, false, false, 0);

    addArgument(new MetaArgument("c1", channel1.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("c2", channel2.get(), ArgumentMode.NA));
  }
}

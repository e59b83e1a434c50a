/*
 * Lazily builds a single call operation metadata object with one argument, delta, typed by
 * DELTA.get() and marked IN. It adds no nested operation or shortcut, and passes true as its first
 * flag.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class call extends MetaOperation
{
  private static call instance = null;

  public static call get()
  {
    if (null == instance)
      instance = new call();

    return instance;
  }

  private call()
  {
    super
    (
      "call",
      "call",
      true, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "delta", DELTA.get(), ArgumentMode.IN));
  }
}

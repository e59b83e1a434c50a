/*
 * Defines a singleton MetaOperation named "instruction" with no arguments and no shortcuts, built
 * on the first get() call.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class instruction extends MetaOperation {

  private static instruction instance = null;

  public static instruction get() {
    if (null == instance) instance = new instruction();
    return instance;
  }

  /**
   * These flag values equal those every nested per-instruction operation passes.
   */
  private instruction() {
    super("instruction", "instruction", true, true, true, false, false, false, 0);
  }
}

/*
 * Gives ret operation metadata with no arguments or shortcuts, only its name twice and the first
 * flag set true.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

// Synonyms for jalr
public final class ret extends MetaOperation {
  private static ret instance = null;

  public static ret get() {
    if (null == instance) {
      instance = new ret();
    }
    return instance;
  }

  private ret() {
    super("ret", "ret", true, false, false, false, false, false, 0);

  }
}

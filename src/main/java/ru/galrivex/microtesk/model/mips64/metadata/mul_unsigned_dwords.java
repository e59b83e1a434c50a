/*
 * Keeps mul_unsigned_dwords metadata in a single lazily created singleton. Its constructor passes
 * the operation name twice, sets only the first of six flags to true and ends with 0. The two
 * arguments are declared through the MetaArgument constructor that takes no ArgumentMode.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 * Shared metadata with two TypeDefs.DWORD arguments, temp_a and temp_b. It has no nested
 * instruction entry.
 */
public final class mul_unsigned_dwords extends MetaOperation
{
  private static mul_unsigned_dwords instance = null;

  /**
   * The instance is created on the first call, and every later call gets the same object.
   */
  public static mul_unsigned_dwords get()
  {
    if (null == instance)
      instance = new mul_unsigned_dwords();

    return instance;
  }

  private mul_unsigned_dwords()
  {
    super("mul_unsigned_dwords", "mul_unsigned_dwords", true, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("temp_a", TypeDefs.DWORD));
    addArgument(new MetaArgument("temp_b", TypeDefs.DWORD));
  }
}

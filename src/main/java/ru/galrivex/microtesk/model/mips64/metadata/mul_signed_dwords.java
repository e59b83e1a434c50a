/*
 * Defines mul_signed_dwords metadata as a single lazily created singleton with no nested entry and
 * no shortcut. It passes true as the first flag and false for the rest. It declares temp_a and
 * temp_b, both TypeDefs.DWORD, with no ArgumentMode.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mul_signed_dwords extends MetaOperation
{
  private static mul_signed_dwords instance = null;

  /**
   * Returns the one cached instance and builds it on the first call.
   */
  public static mul_signed_dwords get()
  {
    if (null == instance)
      instance = new mul_signed_dwords();

    return instance;
  }

  private mul_signed_dwords()
  {
    super("mul_signed_dwords", "mul_signed_dwords", true, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("temp_a", TypeDefs.DWORD));
    addArgument(new MetaArgument("temp_b", TypeDefs.DWORD));
  }
}

/*
 * Groups the eight TEST variants, covering register, memory and immediate forms at 8 and 16 bits,
 * into a single descriptor named "TEST".
 */
package ru.galrivex.microtesk.model.x86.op;

import ru.galrivex.microtesk.model.api.instruction.Operation;

public abstract class TEST extends Operation {
  public static final String NAME = "TEST";

  private TEST() {}

  public static final IInfo INFO = new InfoOrRule("TEST", new IInfo[] {TEST_R8R8.INFO, TEST_M8R8.INFO,
      TEST_R8IMM8.INFO, TEST_M8IMM8.INFO, TEST_R16R16.INFO, TEST_M16R16.INFO, TEST_R16IMM16.INFO,
      TEST_M16IMM16.INFO});
}

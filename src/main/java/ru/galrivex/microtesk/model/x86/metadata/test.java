/*
 * Collects eight test variants into one OP-kind group named "test". The first get() builds the
 * group and, through each variant's get(), all of their wrapper and nested entries. test_proc_word
 * is not a member.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class test extends MetaGroup {
  static private test instance = null;

  static public test get() {
    if (null == instance) {
      instance = new test();
    }

    return instance;
  }

  private test() {
    super(
        Kind.OP,
        "test",
        new MetaData[] {
            test_r8r8.get(),
            test_m8r8.get(),
            test_r8i8.get(),
            test_m8i8.get(),
            test_r16r16.get(),
            test_m16r16.get(),
            test_r16i16.get(),
            test_m16i16.get()
        });
  }
}

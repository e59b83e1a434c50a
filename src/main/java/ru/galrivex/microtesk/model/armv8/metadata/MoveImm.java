/*
 * Collects ten operation metadata objects under the name "MoveImm" with Kind.OP: movz, movk, movn,
 * mov_inv_wide_imm and mov_wide_imm, each in a plain and a _32 form. get() builds the group once
 * and returns the same instance afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class MoveImm extends MetaGroup {

  private static MoveImm instance = null;

  public static MoveImm get() {
    if (null == instance) {
      instance = new MoveImm();
    }
    return instance;
  }

  private MoveImm() {
    // Each member's get() runs only once, inside this constructor, when MoveImm.get() is first
    // called; the array keeps the order written here.
    super(
        Kind.OP,
        "MoveImm",
        new MetaData[] {
          movz.get(),
          movz_32.get(),
          movk.get(),
          movk_32.get(),
          movn.get(),
          movn_32.get(),
          mov_inv_wide_imm.get(),
          mov_inv_wide_imm_32.get(),
          mov_wide_imm.get(),
          mov_wide_imm_32.get()
        });
  }
}

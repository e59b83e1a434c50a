/*
 * Holds one set of scratch variables for the operations and decoders. Each field is a one-element
 * VAR memory with its own type. The fields are set by instance initializers, so every instance
 * that the factory creates defines its own memories. Instances come only from the factory returned
 * by newFactory, because the constructor is private.
 */
package ru.galrivex.microtesk.model.powerpc;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.memory.Memory.Kind;

/**
 * Per-instance set of scratch variables, each a one-element VAR memory: the fixed encoding fields
 * that the operations' init methods store and the temporaries of their actions.
 */
public final class TempVars extends TemporaryVariables {
  /**
   * A field's type fixes its range: OPCD is 6 bits wide, so it holds 0..63.
   */
  public final Memory OPCD = Memory.def(Kind.VAR, "OPCD", Type.CARD(6), 1);
  public final Memory XO_10 = Memory.def(Kind.VAR, "XO_10", Type.CARD(10), 1);
  public final Memory XO_9 = Memory.def(Kind.VAR, "XO_9", Type.CARD(9), 1);
  public final Memory BXO_10 = Memory.def(Kind.VAR, "BXO_10", Type.CARD(10), 1);
  /**
   * OE, Rc, AA and LK are single-bit BIT variables, so they hold only 0 or 1.
   */
  public final Memory OE = Memory.def(Kind.VAR, "OE", TypeDefs.BIT, 1);
  public final Memory Rc = Memory.def(Kind.VAR, "Rc", TypeDefs.BIT, 1);
  public final Memory AA = Memory.def(Kind.VAR, "AA", TypeDefs.BIT, 1);
  public final Memory LK = Memory.def(Kind.VAR, "LK", TypeDefs.BIT, 1);
  public final Memory BO = Memory.def(Kind.VAR, "BO", Type.CARD(5), 1);
  public final Memory upd_flag_mmu = Memory.def(Kind.VAR, "upd_flag_mmu", TypeDefs.BIT, 1);
  public final Memory gpr_reg_number = Memory.def(Kind.VAR, "gpr_reg_number", Type.CARD(5), 1);
  public final Memory temp = Memory.def(Kind.VAR, "temp", TypeDefs.WORD, 1);
  public final Memory temp0 = Memory.def(Kind.VAR, "temp0", TypeDefs.WORD, 1);
  public final Memory temp1 = Memory.def(Kind.VAR, "temp1", TypeDefs.WORD, 1);
  public final Memory temp2 = Memory.def(Kind.VAR, "temp2", TypeDefs.WORD, 1);
  public final Memory temp3 = Memory.def(Kind.VAR, "temp3", TypeDefs.WORD, 1);
  /**
   * temp33 is one bit wider than the WORD temporaries, so it can hold the sum of two WORD values:
   * 0xFFFFFFFF + 0xFFFFFFFF = 0x1FFFFFFFE needs 33 bits.
   */
  public final Memory temp33 = Memory.def(Kind.VAR, "temp33", Type.CARD(33), 1);
  public final Memory temp64 = Memory.def(Kind.VAR, "temp64", TypeDefs.DWORD, 1);
  public final Memory temp64_0 = Memory.def(Kind.VAR, "temp64_0", TypeDefs.DWORD, 1);
  /**
   * tempL is the signed 64-bit LONG type, unlike temp64 and temp64_0, which are unsigned DWORD.
   */
  public final Memory tempL = Memory.def(Kind.VAR, "tempL", TypeDefs.LONG, 1);
  /**
   * temp_address is 29 bits wide, the width that indexes every one of MEM's 2^29 elements.
   */
  public final Memory temp_address = Memory.def(Kind.VAR, "temp_address", TypeDefs.POWERPC_ADDRESS, 1);
  /**
   * temp_lo_index is 3 bits wide, so it ranges over 0..7.
   */
  public final Memory temp_lo_index = Memory.def(Kind.VAR, "temp_lo_index", Type.CARD(3), 1);
  public final Memory temp_bit = Memory.def(Kind.VAR, "temp_bit", TypeDefs.BIT, 1);
  public final Memory temp_bit0 = Memory.def(Kind.VAR, "temp_bit0", TypeDefs.BIT, 1);

  private TempVars() {}

  private static final class TempVarsFactory implements TemporaryVariables.Factory<TempVars> {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  /**
   * Each call returns a new factory, and each create() builds a new TempVars whose field
   * initializers define new variables.
   */
  public static TemporaryVariables.Factory<TempVars> newFactory() {
    return new TempVarsFactory();
  }
}

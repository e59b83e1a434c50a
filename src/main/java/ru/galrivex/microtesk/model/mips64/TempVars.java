/*
 * Defines the MIPS64 model's scratch storage. Each field is a one-element VAR memory of a fixed
 * type, and the private constructor passes every field to addVariable. newFactory hands out a
 * factory whose create builds a new TempVars. The decoders in this package call
 * TempVars.newFactory().create() at the start of each decode. Field initializers run before the
 * constructor body, so every Memory already exists when addVariable receives it.
 */
package ru.galrivex.microtesk.model.mips64;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.memory.Memory.Kind;

/**
 * Scratch variables of the MIPS64 model, each a one-element VAR memory; every create() call of
 * the factory yields a fresh set.
 */
public final class TempVars extends TemporaryVariables {
  /**
   * is_delay_slot and last_branch_instruction are BIT, one bit each, while jump_address is DWORD,
   * 64 bits wide.
   */
  public final Memory is_delay_slot = Memory.def(Kind.VAR, "is_delay_slot", TypeDefs.BIT, 1);
  public final Memory jump_address = Memory.def(Kind.VAR, "jump_address", TypeDefs.DWORD, 1);
  public final Memory last_branch_instruction = Memory.def(Kind.VAR, "last_branch_instruction", TypeDefs.BIT, 1);
  /**
   * fmt_fpu and hint use Type.CARD(5) and fpu_cond uses Type.CARD(4) directly rather than a named
   * TypeDefs type.
   */
  public final Memory fmt_fpu = Memory.def(Kind.VAR, "fmt_fpu", Type.CARD(5), 1);
  public final Memory fpu_cond = Memory.def(Kind.VAR, "fpu_cond", Type.CARD(4), 1);
  public final Memory hint = Memory.def(Kind.VAR, "hint", Type.CARD(5), 1);
  /**
   * temp through temp3 are WORD, 32 bits. temp33 and temp65 are one bit wider than WORD and DWORD,
   * and temp28 has 28 bits.
   */
  public final Memory temp = Memory.def(Kind.VAR, "temp", TypeDefs.WORD, 1);
  public final Memory temp0 = Memory.def(Kind.VAR, "temp0", TypeDefs.WORD, 1);
  public final Memory temp1 = Memory.def(Kind.VAR, "temp1", TypeDefs.WORD, 1);
  public final Memory temp2 = Memory.def(Kind.VAR, "temp2", TypeDefs.WORD, 1);
  public final Memory temp3 = Memory.def(Kind.VAR, "temp3", TypeDefs.WORD, 1);
  public final Memory temp28 = Memory.def(Kind.VAR, "temp28", Type.CARD(28), 1);
  public final Memory temp33 = Memory.def(Kind.VAR, "temp33", Type.CARD(33), 1);
  public final Memory temp64 = Memory.def(Kind.VAR, "temp64", TypeDefs.DWORD, 1);
  public final Memory temp64_0 = Memory.def(Kind.VAR, "temp64_0", TypeDefs.DWORD, 1);
  public final Memory temp64_1 = Memory.def(Kind.VAR, "temp64_1", TypeDefs.DWORD, 1);
  public final Memory temp64_2 = Memory.def(Kind.VAR, "temp64_2", TypeDefs.DWORD, 1);
  public final Memory temp64_3 = Memory.def(Kind.VAR, "temp64_3", TypeDefs.DWORD, 1);
  public final Memory temp65 = Memory.def(Kind.VAR, "temp65", Type.CARD(65), 1);
  /**
   * temp128 and its two siblings are QWORD, 128 bits, the same width as the JTLB_ENTRY used by
   * temp_jtlb_entry.
   */
  public final Memory temp128 = Memory.def(Kind.VAR, "temp128", TypeDefs.QWORD, 1);
  public final Memory temp128_1 = Memory.def(Kind.VAR, "temp128_1", TypeDefs.QWORD, 1);
  public final Memory temp128_2 = Memory.def(Kind.VAR, "temp128_2", TypeDefs.QWORD, 1);
  public final Memory tempCPR = Memory.def(Kind.VAR, "tempCPR", TypeDefs.DWORD, 1);
  public final Memory tempCP2CPR = Memory.def(Kind.VAR, "tempCP2CPR", TypeDefs.DWORD, 1);
  /**
   * tempI and tempL use the INT and LONG types, 32 and 64 bits, while temp_fp_s and temp_fp_d hold
   * FLOAT32 and FLOAT64.
   */
  public final Memory tempI = Memory.def(Kind.VAR, "tempI", TypeDefs.INT, 1);
  public final Memory tempL = Memory.def(Kind.VAR, "tempL", TypeDefs.LONG, 1);
  public final Memory temp_bit = Memory.def(Kind.VAR, "temp_bit", TypeDefs.BIT, 1);
  public final Memory temp_fp_s = Memory.def(Kind.VAR, "temp_fp_s", TypeDefs.FLOAT32, 1);
  public final Memory temp_fp_d = Memory.def(Kind.VAR, "temp_fp_d", TypeDefs.FLOAT64, 1);
  public final Memory temp_reverse = Memory.def(Kind.VAR, "temp_reverse", TypeDefs.BYTE, 1);
  /**
   * The four JTLB parts are DWORD, 64 bits each, and temp_jtlb_entry holds the combined 128-bit
   * JTLB_ENTRY.
   */
  public final Memory temp_jtlb_index = Memory.def(Kind.VAR, "temp_jtlb_index", TypeDefs.DWORD, 1);
  public final Memory temp_jtlb_entry_hi = Memory.def(Kind.VAR, "temp_jtlb_entry_hi", TypeDefs.DWORD, 1);
  public final Memory temp_jtlb_entry_lo0 = Memory.def(Kind.VAR, "temp_jtlb_entry_lo0", TypeDefs.DWORD, 1);
  public final Memory temp_jtlb_entry_lo1 = Memory.def(Kind.VAR, "temp_jtlb_entry_lo1", TypeDefs.DWORD, 1);
  public final Memory temp_jtlb_entry = Memory.def(Kind.VAR, "temp_jtlb_entry", TypeDefs.JTLB_ENTRY, 1);

  /**
   * Private, so the factory is the only way to build one. A field left out of these calls is still
   * allocated but never handed to addVariable.
   */
  private TempVars() {
    addVariable(is_delay_slot);
    addVariable(jump_address);
    addVariable(last_branch_instruction);
    addVariable(fmt_fpu);
    addVariable(fpu_cond);
    addVariable(hint);
    addVariable(temp);
    addVariable(temp0);
    addVariable(temp1);
    addVariable(temp2);
    addVariable(temp3);
    addVariable(temp28);
    addVariable(temp33);
    addVariable(temp64);
    addVariable(temp64_0);
    addVariable(temp64_1);
    addVariable(temp64_2);
    addVariable(temp64_3);
    addVariable(temp65);
    addVariable(temp128);
    addVariable(temp128_1);
    addVariable(temp128_2);
    addVariable(tempCPR);
    addVariable(tempCP2CPR);
    addVariable(tempI);
    addVariable(tempL);
    addVariable(temp_bit);
    addVariable(temp_fp_s);
    addVariable(temp_fp_d);
    addVariable(temp_reverse);
    addVariable(temp_jtlb_index);
    addVariable(temp_jtlb_entry_hi);
    addVariable(temp_jtlb_entry_lo0);
    addVariable(temp_jtlb_entry_lo1);
    addVariable(temp_jtlb_entry);
  }

  /**
   * Holds no state; each create call runs the private constructor once.
   */
  private static final class TempVarsFactory implements TemporaryVariables.Factory<TempVars> {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  /**
   * Returns a new factory object on every call; the decoders call it and then create() within each
   * decode.
   */
  public static TemporaryVariables.Factory<TempVars> newFactory() {
    return new TempVarsFactory();
  }
}

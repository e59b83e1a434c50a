/*
 * Declares the RISC-V model's scratch variables as one-element Memory storages of kind VAR and
 * registers each with the TemporaryVariables base. Field initializers run before the constructor
 * body, so every variable already exists when addVariable is called on it. Instances come only
 * from the factory returned by newFactory, with one new set built per create call.
 */
package ru.galrivex.microtesk.model.riscv;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * Class which specifies the temporary variables used in the RISC-V model.
 * 
 */

public final class TempVars extends TemporaryVariables {

  /**
   * Each variable holds a single value, hence the element count of 1 throughout; its width comes
   * from the type given, for example XWORD gives 64 bits.
   */
  public final Memory prev_pc = Memory.def(Memory.Kind.VAR, "prev_pc", TypeDefs.XWORD, 1);
  public final Memory tmp_address = Memory.def(Memory.Kind.VAR, "tmp_address", TypeDefs.XWORD, 1);
  public final Memory tmp_index = Memory.def(Memory.Kind.VAR, "tmp_index", TypeDefs.XWORD, 1);
  public final Memory tmp_bit = Memory.def(Memory.Kind.VAR, "tmp_bit", TypeDefs.BIT, 1);
  public final Memory tmp_byte = Memory.def(Memory.Kind.VAR, "tmp_byte", TypeDefs.BYTE, 1);
  public final Memory tmp_half = Memory.def(Memory.Kind.VAR, "tmp_half", TypeDefs.HWORD, 1);
  public final Memory tmp_dword = Memory.def(Memory.Kind.VAR, "tmp_dword", TypeDefs.DWORD, 1);
  public final Memory tmp_word = Memory.def(Memory.Kind.VAR, "tmp_word", TypeDefs.WORD, 1);
  public final Memory tmp_int1 = Memory.def(Memory.Kind.VAR, "tmp_int1", TypeDefs.INT, 1);
  public final Memory tmp_int2 = Memory.def(Memory.Kind.VAR, "tmp_int2", TypeDefs.INT, 1);
  public final Memory tmp_long1 = Memory.def(Memory.Kind.VAR, "tmp_long1", TypeDefs.LONG, 1);
  public final Memory tmp_long2 = Memory.def(Memory.Kind.VAR, "tmp_long2", TypeDefs.LONG, 1);
  public final Memory temp_fps = Memory.def(Memory.Kind.VAR, "temp_fps", TypeDefs.FLOAT32, 1);
  public final Memory temp_fps2 = Memory.def(Memory.Kind.VAR, "temp_fps2", TypeDefs.FLOAT32, 1);
  public final Memory temp_fps3 = Memory.def(Memory.Kind.VAR, "temp_fps3", TypeDefs.FLOAT32, 1);
  public final Memory temp_fpd = Memory.def(Memory.Kind.VAR, "temp_fpd", TypeDefs.FLOAT64, 1);
  public final Memory temp_fpd2 = Memory.def(Memory.Kind.VAR, "temp_fpd2", TypeDefs.FLOAT64, 1);
  public final Memory temp_fpd3 = Memory.def(Memory.Kind.VAR, "temp_fpd3", TypeDefs.FLOAT64, 1);
  /**
   * CARD(5) holds 0 to 31, enough to index any bit of a 32-bit value.
   */
  public final Memory tmp_bit_offset =
      Memory.def(Memory.Kind.VAR, "tmp_bit_offset", Type.CARD(5), 1);
  /**
   * Widths 7, 3 and 7 match the opcode, funct3 and funct7 fields of a RISC-V instruction encoding.
   */
  public final Memory opcode_xtype = Memory.def(Memory.Kind.VAR, "opcode_xtype", Type.CARD(7), 1);
  public final Memory funct3 = Memory.def(Memory.Kind.VAR, "funct3", Type.CARD(3), 1);
  public final Memory funct7 = Memory.def(Memory.Kind.VAR, "funct7", Type.CARD(7), 1);
  /**
   * Twelve bits index every one of the 4096 entries of PE.CSR, the same width as
   * TypeDefs.CSR_ADDRESS.
   */
  public final Memory csr_index = Memory.def(Memory.Kind.VAR, "csr_index", Type.CARD(12), 1);
  public final Memory temp_address_load =
      Memory.def(Memory.Kind.VAR, "temp_address_load", TypeDefs.DWORD, 1);
  public final Memory temp_address_tail =
      Memory.def(Memory.Kind.VAR, "temp_address_tail", Type.CARD(2), 1);
  public final Memory load_value = Memory.def(Memory.Kind.VAR, "load_value", TypeDefs.DWORD, 1);
  /**
   * Three bits, the same width as PE.FRM_FRM and PE.FCSR_FRM, so a value read from either fits
   * without truncation.
   */
  public final Memory RoundingMode = Memory.def(Memory.Kind.VAR, "RoundingMode", Type.CARD(3), 1);
  public final Memory tmp_ui3 = Memory.def(Memory.Kind.VAR, "tmp_ui3", Type.CARD(3), 1);
  public final Memory sign_bit = Memory.def(Memory.Kind.VAR, "sign_bit", TypeDefs.BIT, 1);
  /**
   * exponent and precision are 8 and 23 bits wide, the sizes FLOAT32 is built from in TypeDefs, so
   * together with sign_bit they total 1 + 8 + 23 = 32 bits.
   */
  public final Memory exponent = Memory.def(Memory.Kind.VAR, "exponent", Type.CARD(8), 1);
  public final Memory precision = Memory.def(Memory.Kind.VAR, "precision", Type.CARD(23), 1);
  public final Memory sign_bit_d = Memory.def(Memory.Kind.VAR, "sign_bit_d", TypeDefs.BIT, 1);
  /**
   * The double-precision parts are 11 and 52 bits wide, matching FLOAT64, and with sign_bit_d give
   * 1 + 11 + 52 = 64 bits.
   */
  public final Memory exponent_d = Memory.def(Memory.Kind.VAR, "exponent_d", Type.CARD(11), 1);
  public final Memory precision_d = Memory.def(Memory.Kind.VAR, "precision_d", Type.CARD(52), 1);
  public final Memory jump_imm20 = Memory.def(Memory.Kind.VAR, "jump_imm20", Type.CARD(20), 1);
  public final Memory jump_imm12 = Memory.def(Memory.Kind.VAR, "jump_imm12", Type.CARD(12), 1);
  public final Memory c_jump_imm11 = Memory.def(Memory.Kind.VAR, "c_jump_imm11", Type.CARD(11), 1);
  public final Memory c_jump_imm8 = Memory.def(Memory.Kind.VAR, "c_jump_imm8", Type.CARD(8), 1);
  /**
   * tmp_rv64m is XWORD, 64 bits, while tmp_rv32m is XDWORD, 128 bits, twice the register width.
   */
  public final Memory tmp_rv64m = Memory.def(Memory.Kind.VAR, "tmp_rv64m", TypeDefs.XWORD, 1);
  public final Memory tmp_rv32m = Memory.def(Memory.Kind.VAR, "tmp_rv32m", TypeDefs.XDWORD, 1);
  public final Memory tmp_delta = Memory.def(Memory.Kind.VAR, "tmp_delta", Type.CARD(32), 1);

  /**
   * Private, so instances come only through TempVarsFactory; each of the 41 fields above gets
   * exactly one addVariable call here.
   */
  private TempVars() {
    // Registration Section

    addVariable(prev_pc);
    addVariable(tmp_address);
    addVariable(tmp_index);
    addVariable(tmp_bit);
    addVariable(tmp_byte);
    addVariable(tmp_half);
    addVariable(tmp_dword);
    addVariable(tmp_word);
    addVariable(tmp_int1);
    addVariable(tmp_int2);
    addVariable(tmp_long1);
    addVariable(tmp_long2);
    addVariable(temp_fps);
    addVariable(temp_fps2);
    addVariable(temp_fps3);
    addVariable(temp_fpd);
    addVariable(temp_fpd2);
    addVariable(temp_fpd3);
    addVariable(tmp_bit_offset);
    addVariable(opcode_xtype);
    addVariable(funct3);
    addVariable(funct7);
    addVariable(csr_index);
    addVariable(temp_address_load);
    addVariable(temp_address_tail);
    addVariable(load_value);
    addVariable(RoundingMode);
    addVariable(tmp_ui3);
    addVariable(sign_bit);
    addVariable(exponent);
    addVariable(precision);
    addVariable(sign_bit_d);
    addVariable(exponent_d);
    addVariable(precision_d);
    addVariable(jump_imm20);
    addVariable(jump_imm12);
    addVariable(c_jump_imm11);
    addVariable(c_jump_imm8);
    addVariable(tmp_rv64m);
    addVariable(tmp_rv32m);
    addVariable(tmp_delta);
  }

  private static final class TempVarsFactory implements Factory {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  /**
   * Each call returns a new factory; every create builds a separate TempVars whose field
   * initializers run their own Memory.def calls.
   */
  public static TemporaryVariables.Factory newFactory() {
    return new TempVarsFactory();
  }
}

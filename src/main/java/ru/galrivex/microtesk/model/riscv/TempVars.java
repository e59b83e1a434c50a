/*
 * Declares a fixed set of named scratch variables and registers them with the TemporaryVariables
 * base class. Each variable is made by Memory.def as a VAR of count 1, typed either by a TypeDefs
 * constant or by a Type.CARD of a given width. The constructor is private, so instances come only
 * from the factory returned by newFactory. Each create call builds a new TempVars, which runs
 * every field initializer and Memory.def call again. The decoders in this package ask for such an
 * instance at the start of each decode call.
 */
package ru.galrivex.microtesk.model.riscv;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;
import ru.galrivex.microtesk.model.memory.Memory.Kind;

public final class TempVars extends TemporaryVariables {
  /**
   * XWORD is CARD(64) in TypeDefs, so prev_pc, tmp_address and tmp_index each hold 64 bits.
   */
  public final Memory prev_pc = Memory.def(Kind.VAR, "prev_pc", TypeDefs.XWORD, 1);
  public final Memory tmp_address = Memory.def(Kind.VAR, "tmp_address", TypeDefs.XWORD, 1);
  public final Memory tmp_index = Memory.def(Kind.VAR, "tmp_index", TypeDefs.XWORD, 1);
  /**
   * The width grows through this group: BIT 1, BYTE 8, HWORD 16, WORD 32, DWORD 64 (three of them)
   * and QWORD 128.
   */
  public final Memory tmp_bit = Memory.def(Kind.VAR, "tmp_bit", TypeDefs.BIT, 1);
  public final Memory tmp_byte = Memory.def(Kind.VAR, "tmp_byte", TypeDefs.BYTE, 1);
  public final Memory tmp_half = Memory.def(Kind.VAR, "tmp_half", TypeDefs.HWORD, 1);
  public final Memory tmp_word = Memory.def(Kind.VAR, "tmp_word", TypeDefs.WORD, 1);
  public final Memory tmp_dword = Memory.def(Kind.VAR, "tmp_dword", TypeDefs.DWORD, 1);
  public final Memory tmp_dword1 = Memory.def(Kind.VAR, "tmp_dword1", TypeDefs.DWORD, 1);
  public final Memory tmp_dword2 = Memory.def(Kind.VAR, "tmp_dword2", TypeDefs.DWORD, 1);
  public final Memory tmp_qword = Memory.def(Kind.VAR, "tmp_qword", TypeDefs.QWORD, 1);
  /**
   * INT is Type.INT(16 << 1), which is 32 bits, and LONG is Type.INT(16 << 2), which is 64 bits;
   * two variables of each are declared.
   */
  public final Memory tmp_int1 = Memory.def(Kind.VAR, "tmp_int1", TypeDefs.INT, 1);
  public final Memory tmp_int2 = Memory.def(Kind.VAR, "tmp_int2", TypeDefs.INT, 1);
  public final Memory tmp_long1 = Memory.def(Kind.VAR, "tmp_long1", TypeDefs.LONG, 1);
  public final Memory tmp_long2 = Memory.def(Kind.VAR, "tmp_long2", TypeDefs.LONG, 1);
  /**
   * mem_index uses an inline CARD(53) rather than a TypeDefs type, so its width is set only here.
   */
  public final Memory mem_index = Memory.def(Kind.VAR, "mem_index", Type.CARD(53), 1);
  /**
   * Three variables each are declared for FLOAT32 and FLOAT64.
   */
  public final Memory temp_fps = Memory.def(Kind.VAR, "temp_fps", TypeDefs.FLOAT32, 1);
  public final Memory temp_fps2 = Memory.def(Kind.VAR, "temp_fps2", TypeDefs.FLOAT32, 1);
  public final Memory temp_fps3 = Memory.def(Kind.VAR, "temp_fps3", TypeDefs.FLOAT32, 1);
  public final Memory temp_fpd = Memory.def(Kind.VAR, "temp_fpd", TypeDefs.FLOAT64, 1);
  public final Memory temp_fpd2 = Memory.def(Kind.VAR, "temp_fpd2", TypeDefs.FLOAT64, 1);
  public final Memory temp_fpd3 = Memory.def(Kind.VAR, "temp_fpd3", TypeDefs.FLOAT64, 1);
  /**
   * Six bits cover values 0 to 63, which is exactly one bit position inside a 64-bit XWORD value.
   */
  public final Memory tmp_bit_offset = Memory.def(Kind.VAR, "tmp_bit_offset", Type.CARD(6), 1);
  /**
   * opcode_xtype and funct7 are 7 bits and funct3 is 3 bits, the same widths as the fixed fields
   * that the decoders match.
   */
  public final Memory opcode_xtype = Memory.def(Kind.VAR, "opcode_xtype", Type.CARD(7), 1);
  public final Memory funct3 = Memory.def(Kind.VAR, "funct3", Type.CARD(3), 1);
  public final Memory funct7 = Memory.def(Kind.VAR, "funct7", Type.CARD(7), 1);
  /**
   * Twelve bits give indexes 0 to 4095, the same width as CSR_ADDRESS in TypeDefs.
   */
  public final Memory csr_index = Memory.def(Kind.VAR, "csr_index", Type.CARD(12), 1);
  public final Memory rd_var = Memory.def(Kind.VAR, "rd_var", TypeDefs.XWORD, 1);
  public final Memory rs2_var = Memory.def(Kind.VAR, "rs2_var", TypeDefs.XWORD, 1);
  /**
   * temp_address_load is a full DWORD, while temp_address_tail keeps only 2 bits, so its values
   * run from 0 to 3.
   */
  public final Memory temp_address_load = Memory.def(Kind.VAR, "temp_address_load", TypeDefs.DWORD, 1);
  public final Memory temp_address_tail = Memory.def(Kind.VAR, "temp_address_tail", Type.CARD(2), 1);
  public final Memory load_value = Memory.def(Kind.VAR, "load_value", TypeDefs.XWORD, 1);
  /**
   * A 3-bit CARD holds values 0 to 7.
   */
  public final Memory RoundingMode = Memory.def(Kind.VAR, "RoundingMode", Type.CARD(3), 1);
  public final Memory tmp_ui3 = Memory.def(Kind.VAR, "tmp_ui3", Type.CARD(3), 1);

  // f-extension regs
  public final Memory sign_bit = Memory.def(Kind.VAR, "sign_bit", TypeDefs.BIT, 1);
  /**
   * Sign 1 + exponent 8 + precision 23 add up to 32 bits, matching the 23 and 8 given to
   * Type.FLOAT for FLOAT32 plus one bit.
   */
  public final Memory exponent = Memory.def(Kind.VAR, "exponent", Type.CARD(8), 1);
  public final Memory precision = Memory.def(Kind.VAR, "precision", Type.CARD(23), 1);

  // d-extension regs
  public final Memory sign_bit_d = Memory.def(Kind.VAR, "sign_bit_d", TypeDefs.BIT, 1);
  /**
   * Sign 1 + exponent 11 + precision 52 add up to 64 bits, matching the 52 and 11 given to
   * Type.FLOAT for FLOAT64 plus one bit.
   */
  public final Memory exponent_d = Memory.def(Kind.VAR, "exponent_d", Type.CARD(11), 1);
  public final Memory precision_d = Memory.def(Kind.VAR, "precision_d", Type.CARD(52), 1);
  
  // jump_imm regs
  public final Memory jump_imm20 = Memory.def(Kind.VAR, "jump_imm20", Type.CARD(20), 1);
  public final Memory jump_imm12 = Memory.def(Kind.VAR, "jump_imm12", Type.CARD(12), 1);
  public final Memory c_jump_imm11 = Memory.def(Kind.VAR, "c_jump_imm11", Type.CARD(11), 1);
  public final Memory c_jump_imm8 = Memory.def(Kind.VAR, "c_jump_imm8", Type.CARD(8), 1);
  
  public final Memory funct2 = Memory.def(Kind.VAR, "funct2", Type.CARD(2), 1);
  /**
   * func7_0 at 4 bits plus func7_1 at 3 bits add up to 7, the width of funct7.
   */
  public final Memory func7_0 = Memory.def(Kind.VAR, "func7_0", Type.CARD(4), 1);
  public final Memory func7_1 = Memory.def(Kind.VAR, "func7_1", Type.CARD(3), 1);
  public final Memory vp = Memory.def(Kind.VAR, "vp", TypeDefs.BIT, 1);
  public final Memory vs2_const = Memory.def(Kind.VAR, "vs2_const", Type.CARD(5), 1);
  public final Memory m = Memory.def(Kind.VAR, "m", Type.CARD(2), 1);
  public final Memory im_2b = Memory.def(Kind.VAR, "im_2b", Type.CARD(2), 1);
  public final Memory tmp_rv64m = Memory.def(Kind.VAR, "tmp_rv64m", TypeDefs.XWORD, 1);
  /**
   * tmp_rv32m is XDWORD, which is 128 bits, twice the 64 bits of tmp_rv64m.
   */
  public final Memory tmp_rv32m = Memory.def(Kind.VAR, "tmp_rv32m", TypeDefs.XDWORD, 1);
  public final Memory tmp_delta = Memory.def(Kind.VAR, "tmp_delta", Type.CARD(32), 1);
  public final Memory jump_imm32 = Memory.def(Kind.VAR, "jump_imm32", Type.CARD(32), 1);

  // v-extension regs
  public final Memory v_funct3 = Memory.def(Kind.VAR, "v_funct3", Type.CARD(3), 1);
  /**
   * v_funct3, v_funct6 and v_funct7 are 3, 6 and 7 bits wide; v_mop and v_nf are 3 bits, and
   * v_lumop and v_sumop are 5.
   */
  public final Memory v_funct6 = Memory.def(Kind.VAR, "v_funct6", Type.CARD(6), 1);
  public final Memory v_funct7 = Memory.def(Kind.VAR, "v_funct7", Type.CARD(7), 1);
  public final Memory v_vm = Memory.def(Kind.VAR, "v_vm", TypeDefs.BIT, 1);
  public final Memory v_mop = Memory.def(Kind.VAR, "v_mop", Type.CARD(3), 1);
  public final Memory v_nf = Memory.def(Kind.VAR, "v_nf", Type.CARD(3), 1);
  public final Memory v_lumop = Memory.def(Kind.VAR, "v_lumop", Type.CARD(5), 1);
  public final Memory v_sumop = Memory.def(Kind.VAR, "v_sumop", Type.CARD(5), 1);
  public final Memory v_long = Memory.def(Kind.VAR, "v_long", TypeDefs.LONG, 1);

  /**
   * Every field must also be passed to addVariable here, in declaration order; a field that is
   * declared but not added is never registered with the base class.
   */
  private TempVars() {
    addVariable(prev_pc);
    addVariable(tmp_address);
    addVariable(tmp_index);
    addVariable(tmp_bit);
    addVariable(tmp_byte);
    addVariable(tmp_half);
    addVariable(tmp_word);
    addVariable(tmp_dword);
    addVariable(tmp_dword1);
    addVariable(tmp_dword2);
    addVariable(tmp_qword);
    addVariable(tmp_int1);
    addVariable(tmp_int2);
    addVariable(tmp_long1);
    addVariable(tmp_long2);
    addVariable(mem_index);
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
    addVariable(rd_var);
    addVariable(rs2_var);
    addVariable(temp_address_load);
    addVariable(temp_address_tail);
    addVariable(load_value);
    addVariable(RoundingMode);
    addVariable(tmp_ui3);
    // f-extension regs
    addVariable(sign_bit);
    addVariable(exponent);
    addVariable(precision);
    // d-extension regs
    addVariable(sign_bit_d);
    addVariable(exponent_d);
    addVariable(precision_d);
    addVariable(jump_imm20);
    addVariable(jump_imm12);
    addVariable(c_jump_imm11);
    addVariable(c_jump_imm8);
    addVariable(funct2);
    addVariable(func7_0);
    addVariable(func7_1);
    addVariable(vp);
    addVariable(vs2_const);
    addVariable(m);
    addVariable(im_2b);
    addVariable(tmp_rv64m);
    addVariable(tmp_rv32m);
    addVariable(tmp_delta);
    addVariable(jump_imm32);
    // v-extension regs
    addVariable(v_funct3);
    addVariable(v_funct6);
    addVariable(v_funct7);
    addVariable(v_vm);
    addVariable(v_mop);
    addVariable(v_nf);
    addVariable(v_lumop);
    addVariable(v_sumop);
    addVariable(v_long);
  }

  /**
   * Kept private so that code outside this class can reach it only through newFactory.
   */
  private static final class TempVarsFactory
      implements TemporaryVariables.Factory<TempVars> {
    @Override
    public TempVars create() {
      return new TempVars();
    }
  }

  /**
   * Returns a new factory object on each call, and each create on it builds a separate TempVars.
   */
  public static TemporaryVariables.Factory<TempVars> newFactory() {
    return new TempVarsFactory();
  }
}

/*
 * Models the single-precision sign-XOR copy: the 32-bit result keeps bits 30..0 of rs1, and its
 * bit 31 is the XOR of bit 31 of rs1 and rs2. It sits in the low half of rd, whose upper 32 bits
 * are set to ones. Info builds the op from three F operands, and Info_instruction, its "#root"
 * shortcut, wraps it in an instruction. syntax and image give the text and the 32-bit encoding.
 * action computes in the shared temp_fps temporary and then calls process_float_exception_flags.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fsgnjx_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsgnjx_s", fsgnjx_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      return new fsgnjx_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsgnjx_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      // Same lookup as Info.create, with the result wrapped in an instruction.
      return new instruction(new fsgnjx_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  //ATTRIBUTES
  public final F rd;
  public final F rs1;
  public final F rs2;

  //CONSTRUCTOR
  public fsgnjx_s(F rd, F rs1, F rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    // Registering under Info's argument names lets the base class resolve operands by name.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  /*MODEL_SYNTAX_BEGIN*/
  public String syntax(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    return String.format("fsgnjx.s %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars));
  }
  /*MODEL_SYNTAX_END*/

  @Override
  public String image(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    // The leading 7-bit field 0010000 marks the single form and the 3-bit field 010 marks XOR. The
    // widths 7+5+5+3+5+7 make 32 bits, and each register image must be five characters because %5s
    // only pads.
    return String.format("0010000%5s%5s%3s%5s1010011", rs2.image(tempVars), rs1.image(tempVars), "010", rd.image(tempVars));
  }

  /*MODEL_ACTION_BEGIN*/
  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    PE pe = (PE) procElem;
    TempVars tempVars = (TempVars) temp;
    // Both sources are read into temp_fps before rd is touched, so aliasing rd with rs1 or rs2
    // does not change the result.
    tempVars.temp_fps.access().bitField(30, 0).store(rs1.access(pe, tempVars).bitField(30, 0).load());
    // Only the low 32 bits of each source take part; bits 63..32 of rs1 and rs2 are ignored.
    tempVars.temp_fps.access().bitField(31, 31).store(rs1.access(pe, tempVars).bitField(31, 31).load().xor(rs2.access(pe, tempVars).bitField(31, 31).load()));
    // Filling rd with ones first leaves its upper 32 bits set once the low half is written below.
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)));
    // Example: low rs1 bits 0xBF800000 (bit 31 = 1) with rs2 bit 31 = 1 give bit 31 = 0, so rd
    // becomes 0xFFFFFFFF3F800000.
    rd.access(pe, tempVars).bitField(31, 0).store(tempVars.temp_fps.access().bitField(31, 0).load());
    new process_float_exception_flags().execute(pe, tempVars);
  }
  /*MODEL_ACTION_END*/
}

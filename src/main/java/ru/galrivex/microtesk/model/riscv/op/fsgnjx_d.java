/*
 * Models the double-precision sign-XOR copy: the result keeps bits 62..0 of rs1, and its bit 63 is
 * the XOR of the sign bits of rs1 and rs2. Info builds the op from three F operands, and its
 * "#root" shortcut Info_instruction returns the same op wrapped in an instruction. syntax gives
 * the assembly text and image gives the 32-bit encoding. action builds the result in the shared
 * temp_fpd temporary, writes rd from it, and ends with process_float_exception_flags.
 */
package ru.galrivex.microtesk.model.riscv.op;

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

public final class fsgnjx_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsgnjx_d", fsgnjx_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      return new fsgnjx_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsgnjx_d", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      // Differs from Info.create only by wrapping the op in an instruction.
      return new instruction(new fsgnjx_d(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  //ATTRIBUTES
  public final F rd;
  public final F rs1;
  public final F rs2;

  //CONSTRUCTOR
  public fsgnjx_d(F rd, F rs1, F rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    // Operand names match Info's declarations so the base class can find each operand by name.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  /*MODEL_SYNTAX_BEGIN*/
  public String syntax(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    return String.format("fsgnjx.d %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars));
  }
  /*MODEL_SYNTAX_END*/

  @Override
  public String image(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    // Same layout as the other double sign-copy ops except that the 3-bit field is 010. The widths
    // 7+5+5+3+5+7 total 32, and each %5s field needs a five-character register image because it
    // only pads.
    return String.format("0010001%5s%5s%3s%5s1010011", rs2.image(tempVars), rs1.image(tempVars), "010", rd.image(tempVars));
  }

  /*MODEL_ACTION_BEGIN*/
  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    PE pe = (PE) procElem;
    TempVars tempVars = (TempVars) temp;
    // Staging in temp_fpd keeps both sources intact until rd is written, even when rd aliases rs1
    // or rs2.
    tempVars.temp_fpd.access().bitField(62, 0).store(rs1.access(pe, tempVars).bitField(62, 0).load());
    // Example: if both sign bits are 1, 1 XOR 1 = 0, so two negative inputs give a positive
    // result; one negative input gives a negative result.
    tempVars.temp_fpd.access().bitField(63, 63).store(rs1.access(pe, tempVars).bitField(63, 63).load().xor(rs2.access(pe, tempVars).bitField(63, 63).load()));
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), 0));
    // The staged 64 bits overwrite the zero just stored. The flag step follows the write.
    rd.access(pe, tempVars).bitField(63, 0).store(tempVars.temp_fpd.access().bitField(63, 0).load());
    new process_float_exception_flags().execute(pe, tempVars);
  }
  /*MODEL_ACTION_END*/
}

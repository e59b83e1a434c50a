/*
 * Models the double-precision sign-negating copy: the result keeps bits 62..0 of rs1 and takes the
 * inverted bit 63 of rs2. Info declares the three F operands and builds the op from an argument
 * map. Info_instruction, registered as the "#root" shortcut, builds the same op wrapped in an
 * instruction. syntax and image render the assembly text and the 32-bit encoding. action computes
 * the result in the shared temp_fpd temporary, copies it into rd, and then runs
 * process_float_exception_flags.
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

public final class fsgnjn_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsgnjn_d", fsgnjn_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      // The shortcut lets a caller at the "#root" level get a ready instruction without creating
      // this op and wrapping it separately.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      return new fsgnjn_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsgnjn_d", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      // Operand lookup is the same as in Info.create; only the instruction wrapper differs.
      return new instruction(new fsgnjn_d(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  //ATTRIBUTES
  public final F rd;
  public final F rs1;
  public final F rs2;

  //CONSTRUCTOR
  public fsgnjn_d(F rd, F rs1, F rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    // Registers the operands under the same names Info declares, so the base class can look them
    // up by name.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  /*MODEL_SYNTAX_BEGIN*/
  public String syntax(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    return String.format("fsgnjn.d %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars));
  }
  /*MODEL_SYNTAX_END*/

  @Override
  public String image(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    // Field widths add up to 32 bits: 7 for 0010001, 5 for rs2, 5 for rs1, 3 for 001, 5 for rd and
    // 7 for 1010011. %5s only pads with spaces, so each register image must already be five
    // characters.
    return String.format("0010001%5s%5s%3s%5s1010011", rs2.image(tempVars), rs1.image(tempVars), "001", rd.image(tempVars));
  }

  /*MODEL_ACTION_BEGIN*/
  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    PE pe = (PE) procElem;
    TempVars tempVars = (TempVars) temp;
    // Both source parts are staged in temp_fpd before rd is written, so the result stays correct
    // when rd is the same register as rs1 or rs2.
    tempVars.temp_fpd.access().bitField(62, 0).store(rs1.access(pe, tempVars).bitField(62, 0).load());
    // Example: rs1 = 0x3FF0000000000000 and rs2 bit 63 = 0 give bit 63 = 1, so the staged value is
    // 0xBFF0000000000000.
    tempVars.temp_fpd.access().bitField(63, 63).store(rs2.access(pe, tempVars).bitField(63, 63).load().not());
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), 0));
    // Bits 63..0 of rd receive the staged value and replace the zero written just above. The flag
    // step runs only after rd holds the result.
    rd.access(pe, tempVars).bitField(63, 0).store(tempVars.temp_fpd.access().bitField(63, 0).load());
    new process_float_exception_flags().execute(pe, tempVars);
  }
  /*MODEL_ACTION_END*/
}

/*
 * Models the single-precision sign-negating copy: the 32-bit result keeps bits 30..0 of rs1 and
 * takes the inverted bit 31 of rs2. It is then placed in the low half of the 64-bit rd, with the
 * upper half set to all ones. Info builds the op from three F operands. Info_instruction, its
 * "#root" shortcut, wraps the same op in an instruction. syntax and image give the text and the
 * 32-bit encoding. action works through the shared temp_fps temporary and then calls
 * process_float_exception_flags.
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

public final class fsgnjn_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsgnjn_s", fsgnjn_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      return new fsgnjn_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsgnjn_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      F rs2 = (F) getArgument("rs2", args);
      // Same argument lookup as Info.create, with the result wrapped in an instruction.
      return new instruction(new fsgnjn_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  //ATTRIBUTES
  public final F rd;
  public final F rs1;
  public final F rs2;

  //CONSTRUCTOR
  public fsgnjn_s(F rd, F rs1, F rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;
    // Names must match those declared in Info so the base class can resolve the operands.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  /*MODEL_SYNTAX_BEGIN*/
  public String syntax(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    return String.format("fsgnjn.s %s, %s, %s", rd.text(tempVars), rs1.text(tempVars), rs2.text(tempVars));
  }
  /*MODEL_SYNTAX_END*/

  @Override
  public String image(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    // Identical to the double form except that the leading 7-bit field is 0010000 instead of
    // 0010001. The widths 7+5+5+3+5+7 give 32 bits, and each register image must already be five
    // characters because %5s only pads.
    return String.format("0010000%5s%5s%3s%5s1010011", rs2.image(tempVars), rs1.image(tempVars), "001", rd.image(tempVars));
  }

  /*MODEL_ACTION_BEGIN*/
  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    PE pe = (PE) procElem;
    TempVars tempVars = (TempVars) temp;
    // Staging in temp_fps reads both sources before rd changes, which matters when rd is also rs1
    // or rs2.
    tempVars.temp_fps.access().bitField(30, 0).store(rs1.access(pe, tempVars).bitField(30, 0).load());
    // Only bit 31 of rs2 is used; its upper 32 bits play no part.
    tempVars.temp_fps.access().bitField(31, 31).store(rs2.access(pe, tempVars).bitField(31, 31).load().not());
    // rd is filled with all ones first, so after the next store only the low 32 bits change and
    // the upper 32 stay set.
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)));
    // Example: low rs1 bits 0x3F800000 with rs2 bit 31 = 1 give bit 31 = 0, so rd ends as
    // 0xFFFFFFFF3F800000.
    rd.access(pe, tempVars).bitField(31, 0).store(tempVars.temp_fps.access().bitField(31, 0).load());
    new process_float_exception_flags().execute(pe, tempVars);
  }
  /*MODEL_ACTION_END*/
}

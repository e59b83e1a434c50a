/*
 * Models the double-precision square root of rs1 into rd. Info builds the op from two F operands,
 * and Info_instruction, its "#root" shortcut, returns the same op wrapped in an instruction.
 * syntax gives the two-operand assembly text, and image gives the 32-bit encoding with a fixed
 * zero in the second-source field. action casts the low 64 bits of rs1 to TypeDefs.FLOAT64 and
 * takes the square root into the shared temp_fpd temporary. It then copies that into rd and runs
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fsqrt_d extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsqrt_d", fsqrt_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      return new fsqrt_d(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsqrt_d", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      // Same operand lookup as Info.create, with the op wrapped in an instruction.
      return new instruction(new fsqrt_d(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  //ATTRIBUTES
  public final F rd;
  public final F rs1;

  //CONSTRUCTOR
  public fsqrt_d(F rd, F rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    // Names match Info's declarations so the base class can resolve both operands.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  /*MODEL_SYNTAX_BEGIN*/
  public String syntax(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    return String.format("fsqrt.d %s, %s", rd.text(tempVars), rs1.text(tempVars));
  }
  /*MODEL_SYNTAX_END*/

  @Override
  public String image(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    // With only one source, the rs2 field is fixed at "00000". The 3-bit field is filled from the
    // string form of a 3-bit zero value, not from any operand.
    return String.format("0101101%5s%5s%3s%5s1010011", "00000", rs1.image(tempVars), Data.valueOf(Type.CARD(3), 0).toString(), rd.image(tempVars));
  }

  /*MODEL_ACTION_BEGIN*/
  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    PE pe = (PE) procElem;
    TempVars tempVars = (TempVars) temp;
    // The root is computed into temp_fpd before rd is changed, so rd may safely name the same
    // register as rs1.
    tempVars.temp_fpd.access().store(Data.cast(TypeDefs.FLOAT64, rs1.access(pe, tempVars).bitField(63, 0).load()).sqrt());
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), 0));
    // The 64-bit result replaces the zero stored just above. Flags are processed only after rd
    // holds it.
    rd.access(pe, tempVars).bitField(63, 0).store(tempVars.temp_fpd.access().bitField(63, 0).load());
    new process_float_exception_flags().execute(pe, tempVars);
  }
  /*MODEL_ACTION_END*/
}

/*
 * Models the single-precision square root. The low 32 bits of rs1 are cast to TypeDefs.FLOAT32,
 * and their root is placed in the low half of rd, whose upper 32 bits are set to ones. Info builds
 * the op from two F operands, and Info_instruction, its "#root" shortcut, wraps the same op in an
 * instruction. syntax and image give the text and the 32-bit encoding. action computes in the
 * shared temp_fps temporary and ends with process_float_exception_flags.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;

public final class fsqrt_s extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "fsqrt_s", fsqrt_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      return new fsqrt_s(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fsqrt_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      F rd = (F) getArgument("rd", args);
      F rs1 = (F) getArgument("rs1", args);
      // Only the instruction wrapper differs from Info.create.
      return new instruction(new fsqrt_s(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  //ATTRIBUTES
  public final F rd;
  public final F rs1;

  //CONSTRUCTOR
  public fsqrt_s(F rd, F rs1) {
    this.rd = rd;
    this.rs1 = rs1;
    // Operand names must match Info's so the base class can find them.
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  /*MODEL_SYNTAX_BEGIN*/
  public String syntax(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    return String.format("fsqrt.s %s, %s", rd.text(tempVars), rs1.text(tempVars));
  }
  /*MODEL_SYNTAX_END*/

  @Override
  public String image(TemporaryVariables temp) {
    TempVars tempVars = (TempVars) temp;
    // Leading field 0101100 marks the single form, against 0101101 for double. rs2 is fixed at
    // "00000", and the 3-bit field comes from the string form of a 3-bit zero value.
    return String.format("0101100%5s%5s%3s%5s1010011", "00000", rs1.image(tempVars), Data.valueOf(Type.CARD(3), 0).toString(), rd.image(tempVars));
  }

  /*MODEL_ACTION_BEGIN*/
  public void action(ProcessingElement procElem, TemporaryVariables temp) {
    PE pe = (PE) procElem;
    TempVars tempVars = (TempVars) temp;
    // Only bits 31..0 of rs1 are read. Computing into temp_fps first keeps the source intact if rd
    // is also rs1.
    tempVars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32, rs1.access(pe, tempVars).bitField(31, 0).load()).sqrt());
    // rd is set to all ones so that its upper 32 bits remain ones after the low half is written.
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)));
    // Example: a 32-bit result of 0x40000000 leaves rd as 0xFFFFFFFF40000000.
    rd.access(pe, tempVars).bitField(31, 0).store(tempVars.temp_fps.access().bitField(31, 0).load());
    new process_float_exception_flags().execute(pe, tempVars);
  }
  /*MODEL_ACTION_END*/
}

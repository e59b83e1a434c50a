/*
 * Models single-precision floating-point division. action first sets rounding mode 0, then divides
 * the FLOAT32 casts of the low 32 bits of rs1 and rs2 into temp_fps. It fills rd with all ones and
 * overwrites the low 32 bits with the quotient, then processes the exception flags. syntax and
 * image give the assembly text and the 32-bit encoding. Info and Info_instruction build the bare
 * op and the instruction-wrapped op from the same arguments.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.math.BigInteger;
import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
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

/**
 * Floating-Point division (single precision).
 * 
 * <p> Computes the single-precision floating-point quotient of <i>rs1</i> and <i>rs2</i>
 *     using rounding mode 0.</p>
 * 
 * <p> The result of <b>DIV</b> is written into the lower 32 bits of the <i>rd</i> register,
 *     the upper bits are set to ones.</p>
 */
public final class fdiv_s extends IsaPrimitive {
  public final F rd, rs1, rs2;

  /**
   * Declares rd, rs1 and rs2 as F operands. create casts each looked-up argument back to F.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "fdiv_s", fdiv_s.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      // Registers the instruction-wrapping builder under "#root".
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final F rd = (F) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new fdiv_s(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fdiv_s", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final F rd = (F) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new instruction(new fdiv_s(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Keeps the operands in fields and registers them under the names Info declares.
   */
  public fdiv_s(final F rd, final F rs1, final F rs2) {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    return String.format("fdiv.s %s, %s, %s",
        rd.text(tempVars),
        rs1.text(tempVars), 
        rs2.text(tempVars));
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // funct7 here is "0001100", the single-precision counterpart of fdiv.d's "0001101". The
    // rounding field is written from a zero CARD(3) value, matching the mode that action sets.
    return String.format("0001100%5s%5s%3s%5s1010011",
        rs2.image(tempVars),
        rs1.image(tempVars),
        Data.valueOf(Type.CARD(3),0).toString(), // Using Round Mode 0
        rd.image(tempVars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;

    // The rounding mode is set before the divide so that the quotient below is rounded under mode
    // 0, the same mode the encoding carries.
    new setSFRoundingMode(new Immediate(Data.valueOf(Type.CARD(3),0))).execute(pe, tempVars);
    tempVars.temp_fps.access().store(
        Data.cast(
            TypeDefs.FLOAT32, 
            rs1.access(pe, tempVars).bitField(31, 0).load())
        .divide(
            Data.cast(
                TypeDefs.FLOAT32, 
                rs2.access(pe, tempVars).bitField(31, 0).load())
            
            ));
    // Filling all 64 bits with ones first means that, after the low half is replaced, the upper 32
    // bits stay set.
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), new BigInteger("ffffffffffffffff", 16)));
    // Worked example: a quotient of 1.5f has bits 3FC00000, so rd becomes FFFFFFFF3FC00000.
    rd.access(pe, tempVars).bitField(31, 0).store(tempVars.temp_fps.access().bitField(31, 0).load());

    // process exception flags
    (new process_float_exception_flags()).execute(pe, tempVars);
  }
}

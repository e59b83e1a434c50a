/*
 * Models double-precision floating-point division. action reads the low 64 bits of rs1 and rs2 as
 * FLOAT64, divides them, stages the quotient in temp_fpd, copies its 64 bits into rd, and then
 * runs the shared exception-flag op. syntax gives the assembly form and image gives the 32-bit
 * encoding with a fixed rounding-mode field. Info and its "#root" shortcut Info_instruction build
 * either the bare op or an instruction-wrapped op from the same three F arguments.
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

/**
 * Floating-Point division (double precision).
 * 
 * <p> Computes the double-precision floating-point quotient of <i>rs1</i> and <i>rs2</i>.
 *     Floating-point exception flags are processed afterwards.</p>
 * 
 * <p> The result of <b>DIV</b> is written into the <i>rd</i> register.</p>
 */
public final class fdiv_d extends IsaPrimitive {
  public final F rd, rs1, rs2;

  /**
   * All three operands are F registers. create retrieves them by name and casts them, so a wrong
   * kind fails at that cast.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "fdiv_d", fdiv_d.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
      // Through this shortcut, the same arguments can produce an instruction wrapper around a new
      // fdiv_d.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final F rd = (F) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new fdiv_d(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "fdiv_d", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", F.INFO);
      addArgument("rs2", F.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final F rd = (F) getArgument("rd", arguments);
      final F rs1 = (F) getArgument("rs1", arguments);
      final F rs2 = (F) getArgument("rs2", arguments);
      return new instruction(new fdiv_d(rd, rs1, rs2));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * The operand names registered here are the ones syntax, image and action rely on through the
   * fields.
   */
  public fdiv_d(final F rd, final F rs1, final F rs2) {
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
    return String.format("fdiv.d %s, %s, %s",
        rd.text(tempVars),
        rs1.text(tempVars), 
        rs2.text(tempVars));
  }

  @Override
  public String image(final TemporaryVariables tv) {
    final TempVars tempVars = (TempVars) tv;
    // Fields are funct7 "0001101", rs2, rs1, a 3-bit rounding field built from a zero CARD(3)
    // value, rd and opcode "1010011". %3s and %5s pad only with spaces.
    return String.format("0001101%5s%5s%3s%5s1010011",
        rs2.image(tempVars),
        rs1.image(tempVars),
        Data.valueOf(Type.CARD(3),0).toString(), // Using round mode = 0
        rd.image(tempVars));
  }

  /**
   * The quotient rs1 / rs2 is computed from FLOAT64 casts of bits 63..0 of each source and stored
   * into temp_fpd. The exception-flag op runs only after rd already holds the result.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tv) {
    final PE pe = (PE) procElem;
    final TempVars tempVars = (TempVars) tv;

    // Double Precision Float Division
    tempVars.temp_fpd.access().store(
        Data.cast(
            TypeDefs.FLOAT64, 
            rs1.access(pe, tempVars).bitField(63, 0).load())
        .divide(
            Data.cast(
                TypeDefs.FLOAT64, 
                rs2.access(pe, tempVars).bitField(63, 0).load())
            
            ));
    rd.access(pe, tempVars).store(Data.valueOf(Type.CARD(64), 0));
    // All 64 bits of temp_fpd are copied into rd, so rd ends up holding exactly the quotient's bit
    // pattern.
    rd.access(pe, tempVars).bitField(63, 0).store(tempVars.temp_fpd.access().bitField(63, 0).load());

    // process exception flags
    (new process_float_exception_flags()).execute(pe, tempVars);
  }
}

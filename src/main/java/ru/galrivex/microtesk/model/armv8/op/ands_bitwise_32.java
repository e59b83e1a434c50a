/*
 * Models a 32-bit flag-setting bitwise instruction whose second operand is register rm with a
 * two-bit shift kind and a six-bit amount. It prints the instruction as assembly, encodes it as a
 * 32-character bit string, and runs it by handing the operands to bitwise_op_32. Info describes
 * the argument types and builds a bare operation from an argument map. Info_instruction, attached
 * to Info as a "#root" shortcut, builds the same operation already wrapped in instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ands_bitwise_32 extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ands_bitwise_32", ands_bitwise_32.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));

      // Registers Info_instruction under "#root", so a caller holding only INFO can still obtain
      // the operation wrapped as a whole instruction.
      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    /**
     * If getArgument returns an object of another class for one of these names, the cast throws
     * ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new ands_bitwise_32(rd, rn, rm, shift, imm6);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "ands_bitwise_32", instruction.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final REG_32 rm = (REG_32) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new instruction(new ands_bitwise_32(rd, rn, rm, shift, imm6));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  /**
   * The fields and the registered argument list hold the same five objects. The names passed to
   * addArgument must match those declared in Info, or lookups by name disagree.
   */
  public ands_bitwise_32(REG_32 rd, REG_32 rn, REG_32 rm, Immediate shift, Immediate imm6)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.rm = rm;
    this.shift = shift;
    this.imm6 = imm6;

    addArgument("rd", rd);
    addArgument("rn", rn);
    addArgument("rm", rm);
    addArgument("shift", shift);
    addArgument("imm6", imm6);
  }

  /**
   * The body only casts its input, yet syntax, image and action each call it first, so any setup
   * placed here runs before all three.
   */
  @Override
  public void init(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;
  }

  public String syntax(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;

    init(tv);
    return String.format
      (
        "ands %s, %s, %s, %s",
        rd.text(tv), rn.text(tv), rm.text(tv),

  // Shift, count
        new bitwise_syntax(shift, imm6).text(tv)
      );
  }

  @Override
  public String image(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;

    init(tv);
    // The widths sum to 1 + 7 + 2 + 1 + 5 + 6 + 5 + 5 = 32 bits: a leading one-bit constant 0, a
    // fixed run, shift, a fixed 0, rm, imm6, rn and rd. String.format pads short pieces with
    // spaces, so each operand string must already be full width.
    return String.format
      (
        "%s1101010%2s0%5s%6s%5s%5s",
        Data.valueOf(TypeDefs.BIT,0).toString(),

  // Shift
        shift.access().load().toString(),

  // Rm
        rm.image(tv),

  // Imm
        imm6.access().load().toString(),

  // Rn
        rn.image(tv),

  // Rd
        rd.image(tv)
      );
  }

  public void action(ProcessingElement procElem, TemporaryVariables current)
  {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) current;

    // Execution is delegated wholly to bitwise_op_32. imm6 is passed before shift, the reverse of
    // the constructor order, and is followed by a fixed two-bit 0, a one-bit 1 and a one-bit 0.
    init(tv);
    (
      new bitwise_op_32
      (
        rd,
        rn,
        rm,
        imm6,
        shift,
        new Immediate(Data.valueOf(Type.CARD(2),0)),
        new Immediate(Data.valueOf(TypeDefs.BIT,1)),
        new Immediate(Data.valueOf(TypeDefs.BIT,0))
      )
    )
      .execute(pe, tv);
  }

  public void decode(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;
  }

}

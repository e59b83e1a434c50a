/*
 * Models the bic instruction on REG operands with a shifted register rm. It prints the
 * instruction, encodes it as a 32-character bit string, and runs it by passing the operands to
 * bitwise_op. The layout mirrors ands_bitwise_32, with REG in place of REG_32, different leading
 * and middle fixed bits, and bitwise_op in place of bitwise_op_32. Info builds the bare operation,
 * and its "#root" shortcut Info_instruction builds one wrapped in instruction. syntax, image and
 * action each call init first.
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
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class bic_bitwise extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bic_bitwise", bic_bitwise.class, null);

      // These five names are the keys that create looks up, and they must match the names in the
      // constructor's addArgument calls.
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));

      addShortcut(new Info_instruction(), new String[]{ "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // If getArgument returns an object of another class for one of these names, the cast throws
      // ClassCastException.
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new bic_bitwise(rd, rn, rm, shift, imm6);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bic_bitwise", instruction.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final REG rm = (REG) getArgument("rm", args);
      final Immediate shift = (Immediate) getArgument("shift", args);
      final Immediate imm6 = (Immediate) getArgument("imm6", args);

      return new instruction(new bic_bitwise(rd, rn, rm, shift, imm6));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  public bic_bitwise(REG rd, REG rn, REG rm, Immediate shift, Immediate imm6)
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
   * Only casts its input; any setup placed here runs before syntax, image and action.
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

// Bitwise bit clear
    return String.format
      (
        "bic %s, %s, %s, %s",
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
    // The widths sum to 1 + 7 + 2 + 1 + 5 + 6 + 5 + 5 = 32. The leading bit is the one-bit
    // constant 1, and the bit between shift and rm is a fixed 1, where ands_bitwise_32 has 0 in
    // both places. String.format would space-pad pieces shorter than their width.
    return String.format
      (
        "%s0001010%2s1%5s%6s%5s%5s",
        Data.valueOf(TypeDefs.BIT,1).toString(),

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

    // Delegates to bitwise_op with imm6 before shift, then a fixed tail of two-bit 0, one-bit 0
    // and one-bit 1. The last two are swapped relative to the ands_bitwise_32 call.
    init(tv);
    (
      new bitwise_op
      (
        rd,
        rn,
        rm,
        imm6,
        shift,
        new Immediate(Data.valueOf(Type.CARD(2),0)),
        new Immediate(Data.valueOf(TypeDefs.BIT,0)),
        new Immediate(Data.valueOf(TypeDefs.BIT,1))
      )
    )
      .execute(pe, tv);
  }

  /**
   * decode does nothing beyond casting its input.
   */
  public void decode(TemporaryVariables current)
  {
    final PE pe = null;
    final TempVars tv = (TempVars) current;
  }

}

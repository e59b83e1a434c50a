/*
 * Models the eon op over REG operands: destination rd, sources rn and rm, a 2-bit shift and a
 * 6-bit imm6. syntax renders each register through its text method and the last operand through
 * bitwise_syntax. image assembles the 32-character encoding directly from the fields. action hands
 * every operand plus three fixed immediates to bitwise_op, which does the work. The Info classes
 * declare the five argument types and build the op on its own or wrapped in instruction.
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

public final class eon_bitwise extends IsaPrimitive {
  // Attributes

  public final REG rd;
  public final REG rn;
  public final REG rm;
  public final Immediate shift;
  public final Immediate imm6;

  // Constructors

  public eon_bitwise(final REG rd, final REG rn, final REG rm, final Immediate shift,
      final Immediate imm6) {
    super();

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

  // Initialization

  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // Gives four comma-separated operands. The fourth is whatever bitwise_syntax makes of shift
    // and imm6.
    return String.format("eon %s, %s, %s, %s", rd.text(vars), rn.text(vars), rm.text(vars),
        new bitwise_syntax(shift, imm6).text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // The layout is a leading bit 1, the literal 1001010, shift in 2 characters, a literal 1, then
    // rm 5, imm6 6, rn 5 and rd 5, for 1+7+2+1+5+6+5+5 = 32 characters. %Ns pads with spaces and
    // never truncates, so each piece must already be exactly its width. The leading 1 is the only
    // place this layout differs from eon_bitwise_32.
    return String.format("%s1001010%2s1%5s%6s%5s%5s", Data.valueOf(TypeDefs.BIT, 1).toString(),
        shift.access().load().toString(), rm.image(vars), imm6.access().load().toString(),
        rn.image(vars), rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // bitwise_op takes imm6 before shift, the reverse of this constructor's order. The three
    // trailing constants 0b10, 0 and 1 are fixed for this op and match those eon_bitwise_32 passes
    // to bitwise_op_32.
    new bitwise_op(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(Type.CARD(2), 0b10)),
        new Immediate(Data.valueOf(TypeDefs.BIT, 0)), new Immediate(Data.valueOf(TypeDefs.BIT, 1)))
        .execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  // Info

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "eon_bitwise", eon_bitwise.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
      // Registers a shortcut under "#root" so that Info_instruction can build the op wrapped in
      // instruction with the same five arguments.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    /**
     * Each argument is looked up by the name declared above and cast. A value of the wrong kind
     * fails with ClassCastException before any op is built.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG) getArgument("rd", args);
      REG rn = (REG) getArgument("rn", args);
      REG rm = (REG) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new eon_bitwise(rd, rn, rm, shift, imm6);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "eon_bitwise", instruction.class, null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG rd = (REG) getArgument("rd", args);
      REG rn = (REG) getArgument("rn", args);
      REG rm = (REG) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new instruction(new eon_bitwise(rd, rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
}

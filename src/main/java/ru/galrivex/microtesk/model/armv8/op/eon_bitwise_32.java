/*
 * Models the eon op over REG_32 operands: destination rd, sources rn and rm, a 2-bit shift and a
 * 6-bit imm6. It mirrors eon_bitwise with two differences. Its image begins with bit 0, and its
 * action calls bitwise_op_32 instead of bitwise_op. syntax builds the text from the registers and
 * bitwise_syntax, and the Info classes declare argument types and build the op alone or wrapped in
 * instruction.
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

public final class eon_bitwise_32 extends IsaPrimitive {
  // Attributes

  public final REG_32 rd;
  public final REG_32 rn;
  public final REG_32 rm;
  public final Immediate shift;
  public final Immediate imm6;

  // Constructors

  public eon_bitwise_32(final REG_32 rd, final REG_32 rn, final REG_32 rm, final Immediate shift,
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

    // Uses the same "eon" mnemonic as eon_bitwise, so the text differs only through what
    // REG_32.text returns for the registers.
    return String.format("eon %s, %s, %s, %s", rd.text(vars), rn.text(vars), rm.text(vars),
        new bitwise_syntax(shift, imm6).text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // The layout is a leading bit 0, the literal 1001010, shift in 2 characters, a literal 1, then
    // rm 5, imm6 6, rn 5 and rd 5, 32 characters in all. Since %Ns only pads with spaces, each
    // piece must already be exactly its width. That leading 0 is what separates this encoding from
    // eon_bitwise's.
    return String.format("%s1001010%2s1%5s%6s%5s%5s", Data.valueOf(TypeDefs.BIT, 0).toString(),
        shift.access().load().toString(), rm.image(vars), imm6.access().load().toString(),
        rn.image(vars), rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // Operands go in the order rd, rn, rm, imm6, shift, so imm6 comes before shift unlike the
    // constructor. The fixed trailing constants 0b10, 0 and 1 are identical to those in
    // eon_bitwise, so only the register width path changes.
    new bitwise_op_32(rd, rn, rm, imm6, shift, new Immediate(Data.valueOf(Type.CARD(2), 0b10)),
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
      super(IsaPrimitiveKind.OP, "eon_bitwise_32", eon_bitwise_32.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
      // The "#root" shortcut lets Info_instruction create the op wrapped in instruction, with the
      // same REG_32 and immediate argument types.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    /**
     * Arguments are fetched by their declared names and cast to REG_32 or Immediate. A value of
     * the wrong kind fails with ClassCastException before construction.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32) getArgument("rd", args);
      REG_32 rn = (REG_32) getArgument("rn", args);
      REG_32 rm = (REG_32) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new eon_bitwise_32(rd, rn, rm, shift, imm6);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "eon_bitwise_32", instruction.class, null);

      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
      addArgument("shift", Type.CARD(2));
      addArgument("imm6", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      REG_32 rd = (REG_32) getArgument("rd", args);
      REG_32 rn = (REG_32) getArgument("rn", args);
      REG_32 rm = (REG_32) getArgument("rm", args);
      Immediate shift = (Immediate) getArgument("shift", args);
      Immediate imm6 = (Immediate) getArgument("imm6", args);
      return new instruction(new eon_bitwise_32(rd, rn, rm, shift, imm6));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
}

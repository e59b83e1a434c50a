/*
 * Models an instruction hint that carries a 7-bit unsigned immediate. Info builds a hint from a
 * named argument map, and its "#root" shortcut builds the same hint already wrapped in an
 * instruction. syntax, image and action each call init first with the shared temporary variables,
 * then read imm7 through access().load(). syntax prints the immediate in decimal, image splices
 * its text into a fixed 32-character pattern, and action compares it against the values 1 to 5.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class hint extends IsaPrimitive {
  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "hint", hint.class, null);
      addArgument("imm7", Type.CARD(7));
      // The "#root" shortcut lets the factory build this op as a top-level instruction in one
      // step, through Info_instruction, which takes the same imm7 argument.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm7 = (Immediate) getArgument("imm7", args);

      return new hint(imm7);
    }
  }

  static private final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "hint", instruction.class, null);
      addArgument("imm7", Type.CARD(7));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm7 = (Immediate) getArgument("imm7", args);

      return new instruction(new hint(imm7));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm7;

  /**
   * The constructor stores imm7 in the public field and also registers it under "imm7", the name
   * that Info's create reads it back by.
   */
  public hint(final Immediate imm7) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.imm7 = imm7;
    addArgument("imm7", imm7);
  }

  @Override
  public void init(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }

  public String syntax(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // bigIntegerValue() turns the stored 7-bit data into a number, so imm7 = 5 prints as "hint
    // #5".
    return String.format("hint #%d", imm7.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // 20 fixed characters, then 7 for imm7, then 5 fixed characters make a 32-character image; %7s
    // pads with leading spaces if the text of imm7 is shorter than 7.
    return String.format(
      "11010101000000110010%7s11111",
      imm7.access().load().toString());
  }

  public void action(final ProcessingElement __pe, final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) __pe;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    if (imm7.access().load().equals(Data.valueOf(Type.CARD(7), 1))) {} else if (imm7.access().load().equals(Data.valueOf(Type.CARD(7), 2))) {} else if (imm7.access().load().equals(Data.valueOf(Type.CARD(7), 3))) {} else if (imm7.access().load().equals(Data.valueOf(Type.CARD(7), 4))) {} else if (imm7.access().load().equals(Data.valueOf(Type.CARD(7), 5))) {}
  }

  public void decode(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }
}

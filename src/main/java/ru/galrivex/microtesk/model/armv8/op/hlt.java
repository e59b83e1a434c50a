/*
 * Models the halt instruction with a 16-bit immediate of type TypeDefs.HWORD. Info creates the op
 * from a named argument map, and its "#root" shortcut creates it already wrapped in an
 * instruction. syntax and image each call init first and read imm16 through access().load().
 * action only runs init, so executing this op changes no processor state.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class hlt extends IsaPrimitive {
  static private final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "hlt", hlt.class, null);
      addArgument("imm16", TypeDefs.HWORD);
      // Registering Info_instruction under "#root" lets the same imm16 argument produce a
      // top-level instruction in one step.
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm16 = (Immediate) getArgument("imm16", args);

      return new hlt(imm16);
    }
  }

  static private final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "hlt", instruction.class, null);
      addArgument("imm16", TypeDefs.HWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm16 = (Immediate) getArgument("imm16", args);

      return new instruction(new hlt(imm16));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm16;

  /**
   * The constructor records imm16 in the public field and also under the name "imm16", the same
   * name Info uses to look it up.
   */
  public hlt(final Immediate imm16) {
    this.modifier = Primitive.Modifier.NORMAL;
    this.imm16 = imm16;
    addArgument("imm16", imm16);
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

    // The value is printed in hex, so imm16 = 255 gives "hlt #0xff".
    return String.format("hlt #0x%x", imm16.access().load().bigIntegerValue(false));
  }

  @Override
  public String image(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);

    // 11 fixed characters, then 16 for imm16, then 5 fixed characters make 32; %16s pads with
    // leading spaces if the text of imm16 is shorter.
    return String.format(
      "11010100010%16s00000",
      imm16.access().load().toString());
  }

  public void action(final ProcessingElement __pe, final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = (PE) __pe;
    final TempVars vars = (TempVars) __tmpvars;

    init(vars);
  }

  public void decode(final TemporaryVariables __tmpvars) {
    @SuppressWarnings("unused")
    final PE pe = null;
    final TempVars vars = (TempVars) __tmpvars;
  }
}

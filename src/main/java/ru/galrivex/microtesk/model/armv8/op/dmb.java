/*
 * Models the dmb op, a barrier that takes one 4-bit immediate. init writes 0b01 into the shared
 * temporary opc_58. syntax, image and action each call init first and then pass imm4 together with
 * that opc_58 value to MemBarrier, which produces both the encoding and the behaviour. The nested
 * Info classes declare the argument type and build the op either on its own or wrapped in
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class dmb extends IsaPrimitive {
  // Attributes

  public final Immediate imm4;

  // Constructors

  public dmb(final Immediate imm4) {
    super();

    this.modifier = Primitive.Modifier.NORMAL;
    this.imm4 = imm4;

    addArgument("imm4", imm4);
  }

  // Initialization

  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;

    // This store must happen before MemBarrier reads opc_58, because other ops such as dsb write a
    // different value into the same temporary. Without it, image and action would encode whatever
    // the previous op left there.
    vars.opc_58.access().store(Data.valueOf(Type.CARD(2), 0b01));
  }

  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // Prints the immediate in decimal, so imm4 holding 9 gives "dmb #9".
    return String.format("dmb #%d", imm4.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // The "%s" format passes MemBarrier's image through unchanged, so the whole encoding comes
    // from MemBarrier and the current opc_58.
    return String.format("%s", new MemBarrier(imm4, new Immediate(vars.opc_58.access()))
        .image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    new MemBarrier(imm4, new Immediate(vars.opc_58.access())).execute(pe, vars);
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  // Info

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dmb", dmb.class, null);

      addArgument("imm4", Type.CARD(4));
      // The shortcut under "#root" lets the op be built already wrapped in instruction, through
      // Info_instruction, which declares the same imm4 argument.
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate imm4 = (Immediate) getArgument("imm4", args);
      return new dmb(imm4);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dmb", instruction.class, null);

      addArgument("imm4", Type.CARD(4));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate imm4 = (Immediate) getArgument("imm4", args);
      return new instruction(new dmb(imm4));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
}

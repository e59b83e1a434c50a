/*
 * Models a supervisor call that carries a single immediate. Info creates the bare operation, and
 * its "#root" shortcut creates the same operation wrapped in an instruction. syntax prints the
 * immediate in decimal, image places its string form between fixed characters, and action runs
 * CallSupervisor with it.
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

/**
 * @brief SVC, supervisor call
 */
public final class svc extends IsaPrimitive {

  /**
   * imm16 is the only argument, and it is typed as TypeDefs.HWORD.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "svc", svc.class, null);

      addArgument("imm16", TypeDefs.HWORD);

      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm16 = (Immediate) getArgument("imm16", args);

      return new svc(imm16);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "svc", instruction.class, null);

      addArgument("imm16", TypeDefs.HWORD);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate imm16 = (Immediate) getArgument("imm16", args);

      return new instruction(new svc(imm16));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm16;

  /**
   * Stores the immediate and registers it under "imm16" so it can be looked up by name.
   */
  public svc(final Immediate imm16) {
    modifier = Primitive.Modifier.NORMAL;
    this.imm16 = imm16;

    addArgument("imm16", imm16);
  }

  @Override
  public void init(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;

  }

  public String syntax(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // The value is printed as a decimal integer; for example, an immediate holding 5 gives "svc
    // #5".
    return String.format("svc #%d", imm16.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    // There is no width specifier, so the immediate's string form is inserted as it is between 11
    // fixed leading characters and 5 fixed trailing ones. A 16-character immediate gives a
    // 32-character word.
    return String.format("11010100000%s00001", imm16.access().load().toString());
  }

  /**
   * All effects of the call come from CallSupervisor, which is given the same processing element
   * and temporary variables.
   */
  public void action(final ProcessingElement proc, final TemporaryVariables __tv) {
    final PE __pe = (PE) proc;
    final TempVars __tmpv = (TempVars) __tv;
    init(__tmpv);
    (new CallSupervisor(imm16)).execute(__pe, __tmpv);
  }

  public void decode(final TemporaryVariables __tv) {
    final PE __pe = null;
    final TempVars __tmpv = (TempVars) __tv;

  }
}

/*
 * Describes the ADD operation of the instruction-set model. Its Info registers the primitive and
 * adds a "#root" shortcut that builds an alu_instr wrapping a fresh ADD with operands op1 (OPRNDL)
 * and op2 (OPRNDR). An ADD instance prints as "add" and encodes as "00". Its action adds the
 * shared temporaries SRC1 and SRC2 into DEST and traces the sum. init and decode only cast the
 * temporaries.
 */
package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDL;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDR;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ADD extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ADD", ADD.class, null);

      addShortcut(
          new Info_alu_instr(),
          "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ADD();
    }
  }

  private static final class Info_alu_instr extends IsaPrimitiveInfoAnd {
    Info_alu_instr() {
      super(IsaPrimitiveKind.OP, "ADD", alu_instr.class, null);

      addArgument("op1", OPRNDL.INFO);

      addArgument("op2", OPRNDR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Looks up both operands by name in args and returns the enclosing alu_instr, not the ADD
      // itself.
      final IsaPrimitive op1 = getArgument("op1", args);

      final IsaPrimitive op2 = getArgument("op2", args);

      return new alu_instr(new ADD(), op1, op2);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public ADD() {
    modifier = Primitive.Modifier.NORMAL;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
	@SuppressWarnings("unused")
	final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    return String.format("add");
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
	@SuppressWarnings("unused")
	final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
    // The encoding this primitive contributes is the fixed string 00.
    return String.format("00");
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // Stores SRC1 + SRC2 into DEST, then the trace reloads all three. With SRC1 = 3 and SRC2 = 4,
    // DEST becomes 7 and the trace reads "3 + 4 = 7".
    vars.DEST.access().store(vars.SRC1.access().load().add(vars.SRC2.access().load()));
    Execution.trace("%d + %d = %d", vars.SRC1.access().load().bigIntegerValue(),
      vars.SRC2.access().load().bigIntegerValue(),
      vars.DEST.access().load().bigIntegerValue());
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
	final PE pe = null;
    @SuppressWarnings("unused")
	final TempVars vars = (TempVars)tempVars;
  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
	final PE pe = null;
    @SuppressWarnings("unused")
	final TempVars vars = (TempVars)tempVars;
  }
}

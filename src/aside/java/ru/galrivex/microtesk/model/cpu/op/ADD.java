/*
 * Models the add operation as an OP primitive: it prints as a fixed mnemonic, its image is fixed
 * text, and its action stores the sum of the SRC1 and SRC2 temporaries into DEST and then traces
 * the three values. The INFO descriptor builds a bare ADD. Its root shortcut instead builds an
 * alu_instr that wraps a new ADD together with the op1 and op2 operands. This class reads SRC1,
 * SRC2 and DEST from the shared temporaries without ever setting them, so they must already be
 * bound when action runs.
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

public final class ADD extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ADD", ADD.class, null);
      // Registering this shortcut under the root context lets ADD be requested on its own and
      // still produce a complete alu_instr with both of its operands.
      addShortcut(new Info_alu_instr(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      return new ADD();
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  
  private static final class Info_alu_instr extends IsaPrimitiveInfoAnd
  {
    Info_alu_instr()
    {
      super(IsaPrimitiveKind.OP, "ADD", alu_instr.class, null);
      addArgument("op1", OPRNDL.INFO);
      addArgument("op2", OPRNDR.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive op1 = getArgument("op1", args);
      final IsaPrimitive op2 = getArgument("op2", args);
     // Each call makes a fresh ADD, so the wrapper never shares its op child with another
     // instruction.
     return new alu_instr(new ADD(), op1, op2);
    }

  }


  
  
  public ADD()
  {
  }

  public String syntax(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    return String.format("add");
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

    return String.format("00");
  }

  public void action(final ProcessingElement procElem,
      final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars) tempVars;
    // The result is written through DEST's location, so which storage changes depends on how DEST
    // was bound, not on anything in this class.
    vars.DEST.access().store(
        vars.SRC1.access().load()
        .add(vars.SRC2.access().load()));
    
    // All three values are loaded again after the store, so the trace shows what DEST now holds;
    // if DEST and a source name the same location, that source is printed with its new value.
    Execution.trace("%d + %d = %d", vars.SRC1.access().load().bigIntegerValue(),
        vars.SRC2.access().load().bigIntegerValue(),
        vars.DEST.access().load().bigIntegerValue());
    
  }
  @Override
  public void init(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }
}

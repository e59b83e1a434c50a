/*
 * Models an internal op that copies a word-sized immediate into the PE's PID register. Only Info
 * builds it, and it has no "#root" shortcut, so it is never created wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.minimips.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Sets the process identifier PID that the memory translation reads.
 */
public final class instantiate extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "instantiate", instantiate.class, null);
      // pid takes the WORD type itself as its kind, so create receives an Immediate rather than an
      // addressing mode.
      addArgument("pid", TypeDefs.WORD);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> arguments)
    {
      final Immediate pid = (Immediate)getArgument("pid", arguments);
      return new instantiate(pid);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate pid;

  public instantiate(Immediate pid)
  {
    super();

    // INTERNAL here, where the branch ops in this package use NORMAL.
    this.modifier = Primitive.Modifier.INTERNAL;
    this.pid = pid;

    addArgument("pid", pid);
  }

  public String syntax(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    return String.format("instantiate %d", this.pid.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables temporaryVariables)
  {
    final PE pe = null;
    final TempVars vars = (TempVars) temporaryVariables;
    // The image is only the pid's string form, with no opcode field in front of it.
    return String.format("%s", this.pid.access().load().toString());
  }

  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables)
  {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) temporaryVariables;
    // The value is loaded from the immediate on each call and stored whole, so pid 5 leaves PID
    // holding 5.
    pe.PID.access().store(this.pid.access().load());
  }
}

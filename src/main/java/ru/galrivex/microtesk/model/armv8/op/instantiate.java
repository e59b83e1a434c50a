/*
 * Internal operation that gives a processing element its identity from one DWORD-typed immediate,
 * pid. Info reads pid from the argument map, and the constructor registers it again on the
 * instance. Of the methods shown, only action has effects: it traces the value, then writes it to
 * two registers.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class instantiate extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "instantiate", instantiate.class, null);
      addArgument("pid", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate pid = ((Immediate)(getArgument("pid", args)));
      return new instantiate(pid);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate pid;

  public instantiate(Immediate pid)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.pid = pid;
    addArgument("pid", pid);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = ((PE)(procElem));
    final TempVars vars__ = ((TempVars)(tempVars));
    // The trace prints pid in decimal through bigIntegerValue before any register changes.
    Execution.trace("instantiate with pid=%d", pid.access().load().bigIntegerValue());
    // MPIDR_EL1 receives the whole pid, while processorID gets only bits 31..0. For pid
    // 0x100000003 the first holds 0x100000003 and the second holds 3.
    pe__.MPIDR_EL1.access().store(pid.access().load());
    pe__.processorID.access().store(pid.access().bitField(31, 0).load());
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }
}

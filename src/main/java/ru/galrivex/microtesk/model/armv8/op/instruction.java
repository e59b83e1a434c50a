/*
 * Internal wrapper that turns an ArmIsa command into a complete instruction. Its text and image
 * come straight from the command. Its action runs the command and then moves PC to the next
 * instruction unless the command signalled a branch. The Info_instruction shortcuts of other
 * operations build this class around a fresh primitive.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class instruction extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "instruction", instruction.class, null);
      addArgument("command", ArmIsa.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final IsaPrimitive command = ((IsaPrimitive)(getArgument("command", args)));
      return new instruction(command);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive command;

  public instruction(IsaPrimitive command)
  {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.command = command;
    addArgument("command", command);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    return command.text(vars__);
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    return command.image(vars__);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = ((PE)(procElem));
    final TempVars vars__ = ((TempVars)(tempVars));
    // BRANCH is cleared before the command runs so that a flag left set by an earlier instruction
    // cannot suppress this one's PC update. A command that changes control flow must set BRANCH to
    // a non-zero value.
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0));
    command.execute(pe__, vars__);
    // PC advances by 4 only when BRANCH is still 0, for example from 0x1000 to 0x1004. Otherwise
    // PC keeps whatever value it holds after the command.
    if (pe__.BRANCH.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)))
    {
      pe__.PC.access().store(pe__.PC.access().load().add(Data.valueOf(TypeDefs.DWORD, 4)));
    }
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

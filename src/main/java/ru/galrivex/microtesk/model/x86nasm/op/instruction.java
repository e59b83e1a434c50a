package ru.galrivex.microtesk.model.x86nasm.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86nasm.PE;
import ru.galrivex.microtesk.model.x86nasm.TempVars;
import ru.galrivex.microtesk.model.x86nasm.TypeDefs;

/**
 * Root wrapper for every operation. It runs the wrapped operation and then moves IP either to the
 * branch target or past the image size the operation recorded.
 */
public final class instruction extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "instruction", instruction.class, null);
      addArgument("operation", x86.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      IsaPrimitive operation = getArgument("operation", args);
      return new instruction(operation);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive operation;

  public instruction(IsaPrimitive operation)
  {
    this.operation = operation;
    addArgument("operation", operation);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    return operation.text(vars__);
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars__ = (TempVars)tempVars;
    return operation.image(vars__);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;

    // Cleared before each operation so a jump taken by the previous instruction cannot redirect
    // this one. Only an operation that stores BRANCH = 1 changes control flow.
    pe__.BRANCH.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars__.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 0));

    operation.execute(pe__, vars__);

    if (pe__.BRANCH.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      pe__.IP.access().store(pe__.NEXTPC.access().load());
    }
    else
    {
      pe__.IP.access().store(pe__.IP.access().load().add(Data.zeroExtend(TypeDefs.WORD, vars__.instruction_image_size.access().load())));
    }
  }
}

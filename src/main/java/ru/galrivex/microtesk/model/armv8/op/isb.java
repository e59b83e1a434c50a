/*
 * Operation with a 4-bit unsigned immediate that prints as isb #imm4 and delegates both its
 * encoding and its behaviour to MemBarrier. init writes the constant 2 into the shared temporary
 * opc_58. image and action each call init before building a MemBarrier from imm4 and opc_58, so
 * MemBarrier sees 2 as its second operand. Info creates a bare instance, and its #root shortcut
 * wraps it in instruction so that PC advances after execution.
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

public final class isb extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "isb", isb.class, null);
      addArgument("imm4", Type.CARD(4));
      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate imm4 = ((Immediate)(getArgument("imm4", args)));
      return new isb(imm4);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "isb", instruction.class, null);
      addArgument("imm4", Type.CARD(4));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate imm4 = ((Immediate)(getArgument("imm4", args)));
      return new instruction(new isb(imm4));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate imm4;

  public isb(Immediate imm4)
  {
    this.modifier = Primitive.Modifier.NORMAL;
    this.imm4 = imm4;
    addArgument("imm4", imm4);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    // opc_58 lives in the TempVars that operations share, so it is rewritten on each call instead
    // of being set once. It is stored as the 2-bit unsigned value 2.
    vars__.opc_58.access().store(Data.valueOf(Type.CARD(2), 2));
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // imm4 is printed in decimal, so imm4 = 15 yields isb #15.
    return String.format("isb #%d", imm4.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    // The whole image comes from MemBarrier and is passed through %s unchanged, so its length and
    // layout are whatever MemBarrier.image returns.
    return String.format("%s", new MemBarrier(imm4, new Immediate(vars__.opc_58.access())).image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = ((PE)(procElem));
    final TempVars vars__ = ((TempVars)(tempVars));
    init(vars__);
    new MemBarrier(imm4, new Immediate(vars__.opc_58.access())).execute(pe__, vars__);
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = ((TempVars)(tempVars));
  }
}

/*
 * Models the neg pseudo-instruction as a subtraction of rs from the register with index 0,
 * delegating both encoding and execution to sub. Info builds an instance from the rd and rs
 * arguments, and its "#root" shortcut Info_instruction builds the same instance wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

// Type: op
public final class neg extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "neg", neg.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new neg(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      // The shortcut registers the same rd and rs argument names as Info, so one argument map
      // serves both create methods.
      super(IsaPrimitiveKind.OP, "neg", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new instruction(new neg(rd, rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs;

  public neg(X rd, X rs) 
  {
    this.rd = rd;
    this.rs = rs;

    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    return String.format("neg %s, %s", rd.text(vars), rs.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // The middle operand is a new X whose 5-bit index is 0. Because the operands reach sub in the
    // order rd, that register, rs, the encoding is sub's with rs1 set to index 0.
    return String.format("%s", new sub(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0x0))), rs).image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // The same sub is rebuilt and executed, so rd gets register 0 minus rs: if register 0 reads as
    // 0 and rs holds 5, rd ends up holding -5.
    new sub(rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0x0))), rs).execute(pe, vars);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}

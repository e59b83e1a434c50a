/*
 * Models the 32-bit word multiply as an operation primitive. Info turns an argument map into an
 * instance, and its "#root" shortcut Info_instruction builds the same instance wrapped in an
 * instruction. Each instance renders its three X operands in three ways: as assembly text, as an
 * encoding bit string, or as an effect on the processing element. The effect passes the product
 * through the shared temporary tmp_rv64m.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

// Type: op
public final class mulw extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "mulw", mulw.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new mulw(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "mulw", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new instruction(new mulw(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final X rs2;

  public mulw(X rd, X rs1, X rs2) 
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.rs2 = rs2;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("rs2", rs2);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    return String.format("mulw %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Fields run from bit 31 down: a fixed 7-bit group, rs2, rs1, a fixed 3-bit group, rd, and a
    // fixed 7-bit group, with each register image supplying its own bits.
    return String.format("0000001%s%s000%s0111011", rs2.image(vars), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Zero-extending the operands instead of sign-extending them does not change the result,
    // because bits 31..0 of a product depend only on bits 31..0 of the factors.
    vars.tmp_rv64m.access().store(Data.zeroExtend(TypeDefs.XWORD, rs1.access(pe, vars).bitField(31, 0).load()).multiply(Data.zeroExtend(TypeDefs.XWORD, rs2.access(pe, vars).bitField(31, 0).load())));
    // Only the low word survives. For 0x7FFFFFFF times 2 the product is 0xFFFFFFFE, whose bit 31
    // is set, so sign extension fills every higher bit of rd with ones.
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.XWORD, vars.tmp_rv64m.access().bitField(31, 0).load()));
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

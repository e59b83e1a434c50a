/*
 * Models the register-register bitwise OR as an operation primitive. Info builds an instance from
 * three X arguments, and its "#root" shortcut Info_instruction builds it wrapped in an
 * instruction. An instance prints itself as assembly text, encodes itself as a bit string, and in
 * action combines the two source registers into rd.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

// Type: op
public final class or extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "or", or.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("rs2", X.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The keys read here must match those registered in the Info constructor above.
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final X rs2 = (X) getArgument("rs2", args);
      return new or(rd, rs1, rs2);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "or", instruction.class, null);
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
      return new instruction(new or(rd, rs1, rs2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final X rs2;

  /**
   * Registering the operands under the same names Info uses keeps create and this constructor in
   * step.
   */
  public or(X rd, X rs1, X rs2) 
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
    return String.format("or %s, %s, %s", rd.text(vars), rs1.text(vars), rs2.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // Same field order as mulw, read from bit 31 down: fixed 7 bits, rs2, rs1, fixed 3 bits, rd,
    // fixed 7 bits.
    return String.format("0000000%s%s110%s0110011", rs2.image(vars), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Both sources are loaded before rd is stored, so rd may name rs1 or rs2. For example, 0b1010
    // OR 0b0110 stores 0b1110, across the full register width with no extension.
    rd.access(pe, vars).store(rs1.access(pe, vars).load().or(rs2.access(pe, vars).load()));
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

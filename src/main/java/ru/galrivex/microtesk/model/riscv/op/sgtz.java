/*
 * Implements the set-if-greater-than-zero pseudo-operation by delegating to slt with register 0 as
 * the first source. In the standard slt behaviour, rd becomes 1 when 0 < rs as signed values. A
 * "#root" shortcut lets the operation be built directly as an instruction. syntax prints the
 * pseudo form, while image and action both use the slt expansion, so the encoding is exactly that
 * of slt.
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

public final class sgtz extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "sgtz", sgtz.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      // The shortcut shares the rd and rs argument names, so the same argument map works for both
      // descriptors.
      addShortcut(new sgtz.Info_instruction(), new String[] {
        "#root"
      });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rd = (X)getArgument("rd", args);
      X rs = (X)getArgument("rs", args);
      return new sgtz(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "sgtz", ru.galrivex.microtesk.model.riscv.op.instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rd = (X)getArgument("rd", args);
      X rs = (X)getArgument("rs", args);
      // Wraps the new sgtz in an instruction, which is the class this descriptor declares.
      return new instruction(new sgtz(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new sgtz.Info();

  public final X rd;

  public final X rs;
  public sgtz(X rd, X rs)
  {
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    return String.format("sgtz %s, %s", new Object[] { this.rd.text(vars), this.rs.text(vars) });
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // A fresh X over the 5-bit constant 0 is built on each call and goes in slt's first source
    // slot, with rs second.
    return String.format("%s", new Object[] { new slt(this.rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.rs).image(vars) });
  }
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    // Executes that same slt built the same way, so behaviour and encoding always match.
    new slt(this.rd, new X(new Immediate(Data.valueOf(Type.CARD(5), 0))), this.rs).execute(pe, vars);
  }
}

/*
 * Models the not pseudo-instruction as an exclusive-or of rs with an all-ones 12-bit immediate,
 * delegating encoding and execution to xori. Info builds an instance from rd and rs, and its
 * "#root" shortcut Info_instruction builds it wrapped in an instruction.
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
public final class not extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "not", not.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The casts assume the map holds X values under "rd" and "rs"; a primitive of another type
      // there raises ClassCastException.
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new not(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "not", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs = (X) getArgument("rs", args);
      return new instruction(new not(rd, rs));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs;

  public not(X rd, X rs) 
  {
    this.rd = rd;
    this.rs = rs;

    // Registering the operands under the same names as Info keeps lookups by name consistent with
    // create.
    addArgument("rd", rd);
    addArgument("rs", rs);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    return String.format("not %s, %s", rd.text(vars), rs.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // 0xfff sets every bit of the unsigned 12-bit immediate, so the encoding is that of xori rd,
    // rs with an all-ones immediate field.
    return String.format("%s", new xori(rd, rs, new Immediate(Data.valueOf(Type.CARD(12), 0xfff))).image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Each of the low 12 bits of rs is XORed with 1 and so flipped; for example 0x0F0 becomes
    // 0xF0F. Whether the higher bits flip as well depends on how xori widens its immediate.
    new xori(rd, rs, new Immediate(Data.valueOf(Type.CARD(12), 0xfff))).execute(pe, vars);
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

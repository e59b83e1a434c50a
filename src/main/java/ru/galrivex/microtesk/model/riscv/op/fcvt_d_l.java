/*
 * Converts a 64-bit integer register value to a double-precision value in an F register, as a
 * primitive that can be created from named operands, printed as assembly, encoded and executed.
 * Info creates the bare op, and through the shortcut registered under "#root", Info_instruction
 * creates the same op wrapped in an instruction. The constructor keeps rd and rs1 in fields and
 * also records them by name with the base class.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.F;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fcvt_d_l extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fcvt_d_l", fcvt_d_l.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    /**
     * The casts fix the operand kinds: rd must be an F operand and rs1 an X operand, or a
     * ClassCastException is thrown here.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new fcvt_d_l(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fcvt_d_l", instruction.class, null);
      addArgument("rd", F.INFO);
      addArgument("rs1", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final F rd = (F) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      return new instruction(new fcvt_d_l(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final F rd;
  public final X rs1;

  public fcvt_d_l(F rd, X rs1)
  {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    return String.format("fcvt.d.l %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // The fixed five-bit field 00010 sits where a second source register would go, and it is what
    // separates this encoding from fcvt_d_lu, which uses 00011. The three-bit field is a zero
    // value.
    return String.format("1101001%5s%5s%3s%5s1010011", "00010", rs1.image(vars), Data.valueOf(Type.CARD(3),0), rd.image(vars));
  }

  public void action(ProcessingElement _pe, TemporaryVariables tempVars)
  {
    final PE pe = (PE) _pe;
    final TempVars vars = (TempVars) tempVars;
    // rd and rs1 belong to different register files, so no operand copy is needed. For example,
    // rs1 = 3 gives rd = 0x4008000000000000, the bit pattern of 3.0. rs1 is read as signed.
    rd.access(pe,vars).store(Data.intToFloat(TypeDefs.FLOAT64,Data.cast(TypeDefs.XINT,rs1.access(pe,vars).load())));
  }
}

/*
 * Classifies a single-precision value held in the low 32 bits of an F register and writes a
 * one-hot class mask into an X register. Info and Info_instruction create the bare op and the
 * instruction-wrapped op from named rd and rs1 arguments, and the constructor records both
 * operands with the base class. action splits the value into sign, exponent and fraction
 * temporaries, clears rd and then walks an if-else chain in which the first matching case sets one
 * bit.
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

public final class fclass_s extends IsaPrimitive
{

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fclass_s", fclass_s.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      return new fclass_s(rd, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fclass_s", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", F.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final F rs1 = (F) getArgument("rs1", args);
      return new instruction(new fclass_s(rd, rs1));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final F rs1;

  public fclass_s(X rd, F rs1)
  {
    this.rd = rd;
    this.rs1 = rs1;
    addArgument("rd", rd);
    addArgument("rs1", rs1);
  }

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    return String.format("fclass.s %s, %s", rd.text(vars), rs1.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars) tempVars;
    // Fields run from most significant down: a fixed seven-bit prefix, a fixed five-bit zero
    // field, the rs1 image, the fixed three-bit field 001, the rd image and a fixed seven-bit
    // suffix.
    return String.format("1110000%5s%5s%3s%5s1010011", "00000", rs1.image(vars), "001", rd.image(vars));
  }

  public void action(ProcessingElement _pe, TemporaryVariables tempVars)
  {
    final PE pe = (PE) _pe;
    final TempVars vars = (TempVars) tempVars;
    // The float copy is used only by the NaN tests; the other cases compare the raw bit fields
    // taken on the next three lines.
    vars.temp_fps.access().store(Data.cast(TypeDefs.FLOAT32,rs1.access(pe,vars).bitField(31,0).load()));
    vars.sign_bit.access().store(rs1.access(pe,vars).bitField(31,31).load());
    vars.exponent.access().store(rs1.access(pe,vars).bitField(30,23).load());
    vars.precision.access().store(rs1.access(pe,vars).bitField(22,0).load());
    // Clearing rd first leaves exactly one set bit in the result, since each branch below stores a
    // single bit.
    rd.access(pe,vars).store(Data.valueOf(TypeDefs.XWORD,0));
    // The four exact patterns come first: exponent 255 with a zero fraction is an infinity and
    // exponent 0 with a zero fraction is a zero. Bits 0, 3, 4 and 7 therefore mark negative
    // infinity, negative zero, positive zero and positive infinity; for example, 0x80000000 gives
    // rd = 8.
    if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,1)) &&
        vars.exponent.access().load().equals(Data.valueOf(Type.CARD(8),255)) &&
        vars.precision.access().load().equals(Data.valueOf(Type.CARD(23),0)))
    {
      rd.access(pe,vars).bitField(0,0).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,1)) &&
        vars.exponent.access().load().equals(Data.valueOf(Type.CARD(8),0)) &&
        vars.precision.access().load().equals(Data.valueOf(Type.CARD(23),0)))
    {
      rd.access(pe,vars).bitField(3,3).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,0)) &&
        vars.exponent.access().load().equals(Data.valueOf(Type.CARD(8),0)) &&
        vars.precision.access().load().equals(Data.valueOf(Type.CARD(23),0)))
    {
      rd.access(pe,vars).bitField(4,4).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,0)) &&
        vars.exponent.access().load().equals(Data.valueOf(Type.CARD(8),255)) &&
        vars.precision.access().load().equals(Data.valueOf(Type.CARD(23),0)))
    {
      rd.access(pe,vars).bitField(7,7).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.temp_fps.access().load().isSignalingNan())
    {
      rd.access(pe,vars).bitField(8,8).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.temp_fps.access().load().isNan())
    {
      rd.access(pe,vars).bitField(9,9).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,0)) &&
        vars.exponent.access().load().equals(Data.valueOf(Type.CARD(8),0)))
    {
      rd.access(pe,vars).bitField(5,5).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,1)) &&
        vars.exponent.access().load().equals(Data.valueOf(Type.CARD(8),0)))
    {
      rd.access(pe,vars).bitField(2,2).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,1)))
    {
      rd.access(pe,vars).bitField(1,1).store(Data.valueOf(Type.CARD(1),1));
    }
    else if (vars.sign_bit.access().load().equals(Data.valueOf(TypeDefs.BIT,0)))
    {
      rd.access(pe,vars).bitField(6,6).store(Data.valueOf(Type.CARD(1),1));
    }
    else
    {
      rd.access(pe,vars).store(Data.valueOf(TypeDefs.XWORD,0));
    }
  }
}
